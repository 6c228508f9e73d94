/*
 * Builds a DELETE on the check-in template table, limited by conditions on app_func_code. Each
 * method adds its condition through the base class and returns this deleter for chaining. A
 * deleter can be created from a connection and schema, copied by clone, or derived from a relation
 * by that relation's deleter method.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateCheckinTbl_Deleter extends Deleter<TemplateCheckinTbl, TemplateCheckinTbl_Deleter> {

    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Deleter(OrmaConnection conn, TemplateCheckinTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateCheckinTbl_Deleter(TemplateCheckinTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * TemplateCheckinTbl_Relation.deleter calls this with itself, so the deleter reads the same
     * schema.
     */
    public TemplateCheckinTbl_Deleter(TemplateCheckinTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Deleter clone() {
        return new TemplateCheckinTbl_Deleter(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Equality on the primary key, so a single Eq condition matches at most one row.
     */
    public TemplateCheckinTbl_Deleter app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.app_func_code, value);
    }

    /**
     * Passes true as the flag that turns IN into NOT IN for the given values.
     */
    public TemplateCheckinTbl_Deleter app_func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.app_func_code, value);
    }

    public final TemplateCheckinTbl_Deleter app_func_codeIn(@NonNull String... value) {
        return app_func_codeIn(Arrays.asList(value));
    }

    public final TemplateCheckinTbl_Deleter app_func_codeNotIn(@NonNull String... value) {
        return app_func_codeNotIn(Arrays.asList(value));
    }

    /**
     * Each range bound adds one condition on the text key.
     */
    public TemplateCheckinTbl_Deleter app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateCheckinTbl_Deleter app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

}
