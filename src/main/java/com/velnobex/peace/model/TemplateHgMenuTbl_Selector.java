/*
 * Builds read queries on the menu table. Filter methods on func_code add conditions through the
 * inherited where and in helpers, and the two order methods sort by that key; each returns this
 * selector for chaining. Instances come from a connection and schema, from another selector, or
 * from a relation, as TemplateHgMenuTbl_Relation.selector() and reload do.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateHgMenuTbl_Selector extends Selector<TemplateHgMenuTbl, TemplateHgMenuTbl_Selector> {

    final TemplateHgMenuTbl_Schema schema;

    public TemplateHgMenuTbl_Selector(OrmaConnection conn,
            TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateHgMenuTbl_Selector(TemplateHgMenuTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateHgMenuTbl_Selector(TemplateHgMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * The copy shares the schema object with this selector.
     */
    @Override
    public TemplateHgMenuTbl_Selector clone() {
        return new TemplateHgMenuTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }


    public TemplateHgMenuTbl_Selector func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * Matches rows whose key is one of values; func_codeNotIn passes true to get the opposite.
     */
    public TemplateHgMenuTbl_Selector func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.func_code, values);
    }

    public TemplateHgMenuTbl_Selector func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }


    /**
     * Varargs shortcut: Arrays.asList(values) feeds the collection overload, as in
     * func_codeIn("A", "B").
     */
    final public TemplateHgMenuTbl_Selector func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    final public TemplateHgMenuTbl_Selector func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    /**
     * Comparisons are between TEXT values, so under SQLite's default byte ordering "B" < "a" and
     * "10" < "9".
     */
    public TemplateHgMenuTbl_Selector func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_Selector func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    /**
     * Sorts by func_code in ascending text order; orderByFunc_codeDesc reverses it.
     */
    public TemplateHgMenuTbl_Selector orderByFunc_codeAsc() {
        return orderBy(schema.func_code.orderInAscending());
    }

    public TemplateHgMenuTbl_Selector orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }
}
