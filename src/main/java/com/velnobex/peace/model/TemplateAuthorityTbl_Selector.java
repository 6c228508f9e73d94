/*
 * Builds SELECT queries over TemplateAuthorityTbl with conditions and ordering on the key column
 * app_func_code, holding the schema that names the table, its alias and its columns. It can start
 * from a connection and schema, from another selector, or from a relation, whose selector() method
 * uses the last form.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

/**
 * Query selector for {@link TemplateAuthorityTbl}.
 */
public class TemplateAuthorityTbl_Selector extends Selector<TemplateAuthorityTbl, TemplateAuthorityTbl_Selector> {

    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Selector(OrmaConnection conn, TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;

    }

    public TemplateAuthorityTbl_Selector(TemplateAuthorityTbl_Selector that) {
        super(that);

        // Copies take the schema from their source, so the alias and column definitions stay the
        // same across clones.
        this.schema = that.getSchema();
    }

    public TemplateAuthorityTbl_Selector(TemplateAuthorityTbl_Relation relation) {
        super(relation);
        // The schema comes from the relation rather than from a separate argument, so a selector
        // made this way shares the relation's schema.
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Selector clone() {
        return new TemplateAuthorityTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    public TemplateAuthorityTbl_Selector app_func_codeEq(@NonNull String app_func_code) {
        // Same key conditions as the relation but returning a selector, so they chain before the
        // results are read; app_func_codeEq("A") matches at most one row since the column is the
        // primary key.
        return where(schema.app_func_code, "=", app_func_code);
    }

    public TemplateAuthorityTbl_Selector app_func_codeNotEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<>", app_func_code);
    }

    public TemplateAuthorityTbl_Selector app_func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.app_func_code, values);
    }

    public TemplateAuthorityTbl_Selector app_func_codeNotIn(@NonNull Collection<String> values) {
        // true asks for NOT IN, false for IN.
        return in(true, schema.app_func_code, values);
    }

    public final TemplateAuthorityTbl_Selector app_func_codeIn(@NonNull String... values) {
        // Varargs are wrapped in a list view and passed to the collection form.
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateAuthorityTbl_Selector app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }

    public TemplateAuthorityTbl_Selector app_func_codeLt(@NonNull String app_func_code) {
        // Text comparison follows BINARY collation, so app_func_codeLt("a") also matches "Z".
        return where(schema.app_func_code, "<", app_func_code);
    }

    public TemplateAuthorityTbl_Selector app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    public TemplateAuthorityTbl_Selector app_func_codeGt(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">", app_func_code);
    }

    public TemplateAuthorityTbl_Selector app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }

    public TemplateAuthorityTbl_Selector orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAuthorityTbl_Selector orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }

}
