/*
 * Builds UPDATE statements for TemplateTabMenuTbl. Setter methods record new column values in the
 * inherited contents under backtick-quoted column names. The func_code condition methods limit
 * which rows get those values, using the same where and in helpers as the selector. Setters return
 * this for chaining, so the values and the conditions can be given in either order before the
 * update is run.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * See the original source at [{@link TemplateTabMenuTbl}].
 */
@SuppressWarnings("NullableProblems")
public class TemplateTabMenuTbl_Updater extends Updater<TemplateTabMenuTbl, TemplateTabMenuTbl_Updater> {

    /**
     * Supplies the func_code column to the condition methods; the setters use literal column names
     * instead.
     */
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Updater(OrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTabMenuTbl_Updater(TemplateTabMenuTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateTabMenuTbl_Updater(final TemplateTabMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTabMenuTbl_Updater clone() {
        return new TemplateTabMenuTbl_Updater(this);
    }

    @Override
    @NonNull
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTabMenuTbl_Updater disp_name(@NonNull String disp_name) {
        // The key is the backtick-quoted column name, matching the quoting used in the schema's
        // SQL.
        contents.put("`disp_name`", disp_name);
        return this;
    }

    public TemplateTabMenuTbl_Updater url(@NonNull String url) {
        contents.put("`url`", url);
        return this;
    }

    public TemplateTabMenuTbl_Updater disp_sort_num(@NonNull String disp_sort_num) {
        contents.put("`disp_sort_num`", disp_sort_num);
        return this;
    }

    public TemplateTabMenuTbl_Updater icon_name(@NonNull String icon_name) {
        contents.put("`icon_name`", icon_name);
        return this;
    }

    public TemplateTabMenuTbl_Updater executing_icon_name(@NonNull String executing_icon_name) {
        contents.put("`executing_icon_name`", executing_icon_name);
        return this;
    }

    public TemplateTabMenuTbl_Updater font_color_code(@NonNull String font_color_code) {
        contents.put("`font_color_code`", font_color_code);
        return this;
    }

    public TemplateTabMenuTbl_Updater font_color_code_on(@NonNull String font_color_code_on) {
        contents.put("`font_color_code_on`", font_color_code_on);
        return this;
    }

    public TemplateTabMenuTbl_Updater func_code(@NonNull String func_code) {
        // Changing func_code changes the primary key, so an update that sets it to a value another
        // row already has breaks the table's PRIMARY KEY constraint.
        contents.put("`func_code`", func_code);
        return this;
    }

    public TemplateTabMenuTbl_Updater func_codeEq(@NonNull String func_code) {
        // Comparisons on func_code follow TEXT string order, as in the selector; for example,
        // func_codeLt("5") also matches "10".
        return where(schema.func_code, "=", func_code);
    }

    public TemplateTabMenuTbl_Updater func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateTabMenuTbl_Updater func_codeIn(@NonNull Collection<String> values) {
        // false builds IN, and true in func_codeNotIn builds NOT IN; the varargs overloads below
        // wrap their arguments with Arrays.asList.
        return in(false, schema.func_code, values);
    }

    public TemplateTabMenuTbl_Updater func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }

    public final TemplateTabMenuTbl_Updater func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateTabMenuTbl_Updater func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    public TemplateTabMenuTbl_Updater func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateTabMenuTbl_Updater func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateTabMenuTbl_Updater func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateTabMenuTbl_Updater func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

}
