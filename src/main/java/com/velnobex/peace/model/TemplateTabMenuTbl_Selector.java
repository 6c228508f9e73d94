/*
 * Builds SELECT queries against TemplateTabMenuTbl, with conditions and ordering only on the
 * func_code primary key. Each condition method passes the schema's func_code column, an SQL
 * operator and a value to the inherited where or in helpers and returns their result, so calls can
 * be chained. The schema comes from the caller, another selector, or a relation, and a copy keeps
 * the same schema.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

/**
 * See the original source at [{@link TemplateTabMenuTbl}].
 */
@SuppressWarnings("NullableProblems")
public class TemplateTabMenuTbl_Selector extends Selector<TemplateTabMenuTbl, TemplateTabMenuTbl_Selector> {

    /**
     * Supplies the func_code ColumnDef that every condition and ordering method here refers to.
     */
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Selector(OrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTabMenuTbl_Selector(TemplateTabMenuTbl_Selector that) {
        super(that);
        // The copy takes the source's schema, so any alias it had carries over to the cloned
        // query.
        this.schema = that.getSchema();
    }

    public TemplateTabMenuTbl_Selector(final TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTabMenuTbl_Selector clone() {
        return new TemplateTabMenuTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTabMenuTbl_Selector func_codeEq(@NonNull String func_code) {
        // func_code is TEXT, so <, <=, > and >= compare as strings; for example, "10" sorts before
        // "9".
        return where(schema.func_code, "=", func_code);
    }

    public TemplateTabMenuTbl_Selector func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateTabMenuTbl_Selector func_codeIn(@NonNull Collection<String> values) {
        // false builds an IN condition, and true in func_codeNotIn builds NOT IN over the same
        // column.
        return in(false, schema.func_code, values);
    }

    public TemplateTabMenuTbl_Selector func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }

    public final TemplateTabMenuTbl_Selector func_codeIn(@NonNull String... values) {
        // The varargs form wraps the arguments with Arrays.asList and passes them on to the
        // Collection overload.
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateTabMenuTbl_Selector func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    public TemplateTabMenuTbl_Selector func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateTabMenuTbl_Selector func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateTabMenuTbl_Selector func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateTabMenuTbl_Selector func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    public TemplateTabMenuTbl_Selector orderByFunc_codeAsc() {
        // Sorts by string order of func_code, so "2" comes after "10".
        return orderBy(schema.func_code.orderInAscending());
    }

    public TemplateTabMenuTbl_Selector orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
     }
}
