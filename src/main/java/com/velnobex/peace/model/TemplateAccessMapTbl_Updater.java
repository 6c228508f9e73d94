/*
 * Builds UPDATE statements for TemplateAccessMapTbl through Orma's Updater. The five setters store
 * a value under the backtick-quoted column name in the base class's contents. The app_func_code
 * methods add conditions that choose which rows change. Setters return this and conditions return
 * the base class's result, so both can be chained in any order; the schema comes from the
 * constructor argument, the copied updater, or the relation.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Collection;

public class TemplateAccessMapTbl_Updater extends Updater<TemplateAccessMapTbl, TemplateAccessMapTbl_Updater> {
    /**
     * Supplies the app_func_code ColumnDef that every condition method uses.
     */
    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Updater(OrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateAccessMapTbl_Updater(TemplateAccessMapTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateAccessMapTbl_Updater(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Updater clone() {
        return new TemplateAccessMapTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    public TemplateAccessMapTbl_Updater disp_name(@NonNull String disp_name) {
        // Keys keep the backticks so they match the escaped column names used in the table's SQL.
        contents.put("`disp_name`", disp_name);
        return this;
    }

    public TemplateAccessMapTbl_Updater disp_name_on(@NonNull String disp_name_on) {
        contents.put("`disp_name_on`", disp_name_on);
        return this;
    }

    public TemplateAccessMapTbl_Updater font_color_code(@NonNull String font_color_code) {
        contents.put("`font_color_code`", font_color_code);
        return this;
    }

    public TemplateAccessMapTbl_Updater font_color_code_hover(@NonNull String font_color_code_hover) {
        contents.put("`font_color_code_hover`", font_color_code_hover);
        return this;
    }

    public TemplateAccessMapTbl_Updater app_func_code(@NonNull String app_func_code) {
        // Writes a new primary key value into the rows the conditions match.
        contents.put("`app_func_code`", app_func_code);
        return this;
    }

    public TemplateAccessMapTbl_Updater app_func_codeEq(@NonNull String app_func_code) {
        // Conditions narrow which rows are updated, using "=", "<>", "<", "<=", ">" and ">=", plus
        // IN and NOT IN through in(false, ...) and in(true, ...).
        return where(schema.app_func_code, "=", app_func_code);
    }

    public TemplateAccessMapTbl_Updater app_func_codeNotEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<>", app_func_code);
    }

    public TemplateAccessMapTbl_Updater app_func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.app_func_code, values);
    }

    public TemplateAccessMapTbl_Updater app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateAccessMapTbl_Updater app_func_codeIn(@NonNull String... values) {
        // The varargs overloads wrap the array in a list and delegate to the Collection forms.
        return app_func_codeIn(java.util.Arrays.asList(values));
    }

    public final TemplateAccessMapTbl_Updater app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    public TemplateAccessMapTbl_Updater app_func_codeLt(@NonNull String app_func_code) {
        // String comparison on the TEXT key, so app_func_codeLt("B") matches "A9" but not "B0".
        return where(schema.app_func_code, "<", app_func_code);
    }

    public TemplateAccessMapTbl_Updater app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    public TemplateAccessMapTbl_Updater app_func_codeGt(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">", app_func_code);
    }

    public TemplateAccessMapTbl_Updater app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }
}
