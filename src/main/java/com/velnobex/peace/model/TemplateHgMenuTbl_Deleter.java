/*
 * Builds a delete on the menu table, filtered by the text key func_code. Each filter method adds a
 * condition through the inherited where or in helpers and returns this deleter, so conditions
 * chain before the delete runs. The constructors take the schema from a connection argument,
 * another deleter, or a relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateHgMenuTbl_Deleter extends Deleter<TemplateHgMenuTbl, TemplateHgMenuTbl_Deleter> {

    /**
     * Schema supplying the func_code column definition that every filter compares against.
     */
    final TemplateHgMenuTbl_Schema schema;

    public TemplateHgMenuTbl_Deleter(OrmaConnection conn,
            TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateHgMenuTbl_Deleter(TemplateHgMenuTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateHgMenuTbl_Deleter(TemplateHgMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateHgMenuTbl_Deleter clone() {
        return new TemplateHgMenuTbl_Deleter(this);
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }


    public TemplateHgMenuTbl_Deleter func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_Deleter func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    /**
     * In this call, in with false matches keys in values; func_codeNotIn passes true to match keys
     * outside them.
     */
    public TemplateHgMenuTbl_Deleter func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.func_code, values);
    }

    public TemplateHgMenuTbl_Deleter func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }


    /**
     * Wraps the varargs array in a fixed-size list view and delegates to the collection overload.
     */
    final public TemplateHgMenuTbl_Deleter func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    final public TemplateHgMenuTbl_Deleter func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    /**
     * Range filters compare TEXT values, so ordering is by string, not number: "10" sorts before
     * "9".
     */
    public TemplateHgMenuTbl_Deleter func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_Deleter func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_Deleter func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_Deleter func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }


}
