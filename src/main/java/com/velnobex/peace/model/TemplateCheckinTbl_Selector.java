/*
 * Builds SELECT queries over TemplateCheckinTbl through Orma's fluent Selector, adding conditions
 * and ordering on the app_func_code key. Each method passes a column from this selector's schema
 * to the inherited where, in or orderBy helper and returns the selector, so calls chain; the
 * schema comes from the constructor or is copied from another selector or a relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateCheckinTbl_Selector extends Selector<TemplateCheckinTbl, TemplateCheckinTbl_Selector> {

    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Selector(OrmaConnection connection, TemplateCheckinTbl_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    public TemplateCheckinTbl_Selector(TemplateCheckinTbl_Selector other) {
        super(other);
        this.schema = other.getSchema();
    }

    public TemplateCheckinTbl_Selector(TemplateCheckinTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Copies through the copy constructor, so the clone keeps this selector's schema.
     */
    @Override
    public TemplateCheckinTbl_Selector clone() {
        return new TemplateCheckinTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }

    public TemplateCheckinTbl_Selector app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateCheckinTbl_Selector app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * The boolean is the negation flag: this method passes false, and app_func_codeNotIn passes
     * true for the NOT IN form.
     */
    public TemplateCheckinTbl_Selector app_func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.app_func_code, values);
    }

    public TemplateCheckinTbl_Selector app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    /**
     * The varargs forms wrap the array with Arrays.asList and delegate to the Collection versions.
     */
    public final TemplateCheckinTbl_Selector app_func_codeIn(@NonNull String... values) {
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateCheckinTbl_Selector app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }

    /**
     * Comparisons run on TEXT values, so they follow SQLite string ordering: under the default
     * collation "B10" sorts before "B9".
     */
    public TemplateCheckinTbl_Selector app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateCheckinTbl_Selector app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateCheckinTbl_Selector app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateCheckinTbl_Selector app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

    /**
     * Sorts by the key; the Asc and Desc forms differ only in the order direction taken from the
     * column.
     */
    public TemplateCheckinTbl_Selector orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateCheckinTbl_Selector orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}
