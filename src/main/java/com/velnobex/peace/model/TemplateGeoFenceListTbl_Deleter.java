/*
 * Builds delete conditions for the TemplateGeoFenceListTbl table, limited to predicates on the
 * integer id column. A deleter can be created from a connection plus schema, copied from another
 * deleter, or started from a relation. Each id method adds one comparison through the inherited
 * where, in or whereBetween helpers and returns the deleter, so calls can be chained before it
 * runs.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateGeoFenceListTbl_Deleter
        extends Deleter<TemplateGeoFenceListTbl, TemplateGeoFenceListTbl_Deleter>
{
    /**
     * Column definitions that every predicate uses; the copy and relation constructors read it
     * from the source's getSchema, so the deleter always uses the same schema as its source.
     */
    final TemplateGeoFenceListTbl_Schema schema;

    public TemplateGeoFenceListTbl_Deleter(OrmaConnection conn, TemplateGeoFenceListTbl_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    public TemplateGeoFenceListTbl_Deleter(TemplateGeoFenceListTbl_Deleter that)
    {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateGeoFenceListTbl_Deleter(TemplateGeoFenceListTbl_Relation relation)
    {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateGeoFenceListTbl_Deleter clone()
    {
        return new TemplateGeoFenceListTbl_Deleter(this);
    }

    @NonNull
    @Override
    public TemplateGeoFenceListTbl_Schema getSchema()
    {
        return schema;
    }


    public TemplateGeoFenceListTbl_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateGeoFenceListTbl_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The boolean passed to in selects the form: false here gives IN, and true in idNotIn gives
     * NOT IN.
     */
    public TemplateGeoFenceListTbl_Deleter idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public TemplateGeoFenceListTbl_Deleter idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Varargs form that wraps the array with Arrays.asList and calls the Collection overload, so
     * idIn(1L, 2L) behaves like idIn(Arrays.asList(1L, 2L)).
     */
    @SuppressWarnings("unchecked")
    public final TemplateGeoFenceListTbl_Deleter idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final TemplateGeoFenceListTbl_Deleter idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public TemplateGeoFenceListTbl_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateGeoFenceListTbl_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateGeoFenceListTbl_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateGeoFenceListTbl_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateGeoFenceListTbl_Deleter idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }

}
