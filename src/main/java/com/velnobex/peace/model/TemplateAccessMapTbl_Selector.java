/*
 * Builds SELECT queries on TemplateAccessMapTbl through Orma's Selector, adding conditions and
 * orderings on the app_func_code key column. Each condition method passes the schema's
 * app_func_code ColumnDef, an operator and values to the base class, then returns its result so
 * calls can be chained. The schema comes from the constructor argument, from the selector being
 * copied, or from the relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Collection;

public class TemplateAccessMapTbl_Selector extends Selector<TemplateAccessMapTbl, TemplateAccessMapTbl_Selector> {
    /**
     * Source of the app_func_code ColumnDef that every condition and ordering uses.
     */
    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Selector(OrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAccessMapTbl_Selector(TemplateAccessMapTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateAccessMapTbl_Selector(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Selector clone() {
        return new TemplateAccessMapTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    public TemplateAccessMapTbl_Selector app_func_codeEq(@NonNull String app_func_code) {
        // Compares whole strings; the "<>" in app_func_codeNotEq keeps rows whose key differs.
        return where(schema.app_func_code, "=", app_func_code);
    }

    public TemplateAccessMapTbl_Selector app_func_codeNotEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<>", app_func_code);
    }

    public TemplateAccessMapTbl_Selector app_func_codeIn(@NonNull Collection<String> values) {
        // in(false, ...) produces IN and in(true, ...) produces NOT IN over the given values.
        return in(false, schema.app_func_code, values);
    }

    public TemplateAccessMapTbl_Selector app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateAccessMapTbl_Selector app_func_codeIn(@NonNull String... values) {
        // Wraps the array with Arrays.asList and delegates, so app_func_codeIn("a", "b") acts like
        // the Collection overload.
        return app_func_codeIn(java.util.Arrays.asList(values));
    }

    public final TemplateAccessMapTbl_Selector app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    public TemplateAccessMapTbl_Selector app_func_codeLt(@NonNull String app_func_code) {
        // Lt, Le, Gt and Ge compare the TEXT key as strings, not numbers, so "10" sorts before
        // "9".
        return where(schema.app_func_code, "<", app_func_code);
    }

    public TemplateAccessMapTbl_Selector app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    public TemplateAccessMapTbl_Selector app_func_codeGt(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">", app_func_code);
    }

    public TemplateAccessMapTbl_Selector app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }

    public TemplateAccessMapTbl_Selector orderByApp_func_codeAsc() {
        // Orders by the key using the ColumnDef's ascending or descending term.
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAccessMapTbl_Selector orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}
