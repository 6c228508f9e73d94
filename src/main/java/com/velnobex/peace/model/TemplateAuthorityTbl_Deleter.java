/*
 * Builds DELETE statements for TemplateAuthorityTbl through Orma's Deleter, limiting the rows
 * removed with conditions on the app_func_code key. Each condition method hands the schema's
 * app_func_code ColumnDef, an operator and values to the base class, then returns the deleter so
 * calls can be chained. The schema is taken from the constructor argument, the copied deleter, or
 * the relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Collection;

public class TemplateAuthorityTbl_Deleter extends Deleter<TemplateAuthorityTbl, TemplateAuthorityTbl_Deleter> {
    /**
     * Source of the app_func_code ColumnDef that every condition uses.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Deleter(OrmaConnection conn, TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAuthorityTbl_Deleter(TemplateAuthorityTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateAuthorityTbl_Deleter(TemplateAuthorityTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Deleter clone() {
        return new TemplateAuthorityTbl_Deleter(this);
    }

    @NonNull
    @Override
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    public TemplateAuthorityTbl_Deleter app_func_codeEq(@NonNull String app_func_code) {
        // app_func_code is the model's primary key, so an Eq condition matches at most one row.
        return where(schema.app_func_code, "=", app_func_code);
    }

    public TemplateAuthorityTbl_Deleter app_func_codeNotEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<>", app_func_code);
    }

    public TemplateAuthorityTbl_Deleter app_func_codeIn(@NonNull Collection<String> values) {
        // in(false, ...) removes rows whose key is in the values; in(true, ...) removes rows whose
        // key is not.
        return in(false, schema.app_func_code, values);
    }

    public TemplateAuthorityTbl_Deleter app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateAuthorityTbl_Deleter app_func_codeIn(@NonNull String... values) {
        // Wraps the array with Arrays.asList, so app_func_codeIn("a", "b") works like the
        // Collection overload.
        return app_func_codeIn(java.util.Arrays.asList(values));
    }

    public final TemplateAuthorityTbl_Deleter app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    public TemplateAuthorityTbl_Deleter app_func_codeLt(@NonNull String app_func_code) {
        // Range conditions compare the TEXT key as strings, so app_func_codeLt("B") matches "A1"
        // but not "B0".
        return where(schema.app_func_code, "<", app_func_code);
    }

    public TemplateAuthorityTbl_Deleter app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    public TemplateAuthorityTbl_Deleter app_func_codeGt(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">", app_func_code);
    }

    public TemplateAuthorityTbl_Deleter app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }
}
