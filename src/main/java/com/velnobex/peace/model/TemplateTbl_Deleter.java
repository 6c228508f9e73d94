/*
 * Builds DELETE statements for TemplateTbl rows, with conditions only on the long id primary key.
 * Each condition passes the schema's id column, an operator and a value to the inherited where, in
 * or whereBetween helpers and returns their result, so calls can be chained. The schema comes from
 * the caller, a copied deleter, or a relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/**
 * See the original source at [{@link TemplateTbl}].
 */
@SuppressWarnings("NullableProblems")
public class TemplateTbl_Deleter extends Deleter<TemplateTbl, TemplateTbl_Deleter> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Deleter(OrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Deleter(TemplateTbl_Deleter that) {
        super(that);
        // The copy takes the source's schema, so the clone targets the same table and alias.
        this.schema = that.getSchema();
    }

    public TemplateTbl_Deleter(final TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_Deleter clone() {
        return new TemplateTbl_Deleter(this);
    }

    @Override
    @NonNull
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTbl_Deleter idEq(long id) {
        // id is a primitive long here, so a null id cannot be passed; only the Collection and
        // varargs forms take boxed Long values.
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateTbl_Deleter idIn(@NonNull Collection<Long> values) {
        // false builds IN, and true in idNotIn builds NOT IN over the id column.
        return in(false, schema.id, values);
    }

    public TemplateTbl_Deleter idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    public final TemplateTbl_Deleter idIn(@NonNull Long... values) {
        // Wraps the boxed Long varargs with Arrays.asList and passes them on to the Collection
        // overload.
        return idIn(Arrays.asList(values));
    }

    public final TemplateTbl_Deleter idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public TemplateTbl_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateTbl_Deleter idBetween(long idA, long idB) {
        // Passes both bounds to whereBetween in the order given; for example, idBetween(3, 5)
        // gives 3 as the first bound and 5 as the second.
        return whereBetween(schema.id, idA, idB);
    }
}
