/*
 * Builds a DELETE against the TemplateTabMenuTbl table, narrowed only by conditions on func_code.
 * Each condition method returns this deleter for chaining, and the inherited execution step then
 * removes the matching rows. The schema field supplies the column objects that the conditions
 * name. It comes from the caller, from another deleter when copying, or from a relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTabMenuTbl_Deleter extends Deleter<TemplateTabMenuTbl, TemplateTabMenuTbl_Deleter> {
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Deleter(OrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Used by clone, so a copied deleter keeps the schema of its source.
     */
    public TemplateTabMenuTbl_Deleter(TemplateTabMenuTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * TemplateTabMenuTbl_Relation.deleter() builds its deleter here, taking the relation's schema.
     */
    public TemplateTabMenuTbl_Deleter(TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    
    @Override
    public TemplateTabMenuTbl_Deleter clone() {
        return new TemplateTabMenuTbl_Deleter(this);
    }

    @Override @NonNull
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    
    public TemplateTabMenuTbl_Deleter func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    /**
     * '<>' selects every row except the one whose code equals the argument.
     */
    public TemplateTabMenuTbl_Deleter func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateTabMenuTbl_Deleter func_codeIn(@NonNull Collection<String> values) {
        // in(false, ...) gives IN over the values, and in(true, ...) gives NOT IN.
        return in(false, schema.func_code, values);
    }

    public TemplateTabMenuTbl_Deleter func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }

    /**
     * Final varargs wrappers turn the array into a list with Arrays.asList and pass it to the
     * Collection overloads.
     */
    public final TemplateTabMenuTbl_Deleter func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateTabMenuTbl_Deleter func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    /**
     * These are text comparisons. Under binary collation, func_codeLt("a") also matches "B",
     * because uppercase letters have lower codes than lowercase ones.
     */
    public TemplateTabMenuTbl_Deleter func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateTabMenuTbl_Deleter func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateTabMenuTbl_Deleter func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateTabMenuTbl_Deleter func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

}
