package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

/**
 * Builds UPDATE statements for TemplateCheckinTbl. The setters put values into contents under the
 * backtick-escaped column name, and the where-helpers filter only on app_func_code.
 */
public class TemplateCheckinTbl_Updater extends Updater<TemplateCheckinTbl, TemplateCheckinTbl_Updater> {

    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Updater(OrmaConnection connection, TemplateCheckinTbl_Schema schema) {
        super(connection);
        this.schema = schema;
    }

    public TemplateCheckinTbl_Updater(TemplateCheckinTbl_Updater other) {
        super(other);
        // The copy reuses the other updater's schema, so any table alias carries over.
        this.schema = other.getSchema();
    }

    public TemplateCheckinTbl_Updater(TemplateCheckinTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Updater clone() {
        return new TemplateCheckinTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Set the value of {@code disp_name} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater disp_name(@NonNull String value) {
        // The key is the escaped column name. Calling the same setter twice replaces the earlier
        // value instead of adding a second assignment.
        contents.put("`disp_name`", value);
        return this;
    }

    /**
     * Set the value of {@code disp_name_on} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater disp_name_on(@NonNull String value) {
        contents.put("`disp_name_on`", value);
        return this;
    }

    /**
     * Set the value of {@code font_color_code} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater font_color_code(@NonNull String value) {
        contents.put("`font_color_code`", value);
        return this;
    }

    /**
     * Set the value of {@code font_color_code_hover} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater font_color_code_hover(@NonNull String value) {
        contents.put("`font_color_code_hover`", value);
        return this;
    }

    /**
     * Set the value of {@code font_color_code_on} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater font_color_code_on(@NonNull String value) {
        contents.put("`font_color_code_on`", value);
        return this;
    }

    /**
     * Set the value of {@code img_name} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater img_name(@NonNull String value) {
        contents.put("`img_name`", value);
        return this;
    }

    /**
     * Set the value of {@code img_name_hover} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater img_name_hover(@NonNull String value) {
        contents.put("`img_name_hover`", value);
        return this;
    }

    /**
     * Set the value of {@code img_name_on} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater img_name_on(@NonNull String value) {
        contents.put("`img_name_on`", value);
        return this;
    }

    /**
     * Set the value of {@code app_func_code} column.
     *
     * @param value Must not be null.
     */
    public TemplateCheckinTbl_Updater app_func_code(@NonNull String value) {
        // This changes the primary key itself. Setting a code that another row already holds will
        // conflict with the PRIMARY KEY constraint.
        contents.put("`app_func_code`", value);
        return this;
    }

    public TemplateCheckinTbl_Updater app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateCheckinTbl_Updater app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateCheckinTbl_Updater app_func_codeIn(@NonNull Collection<String> values) {
        // The first argument of in() selects NOT IN when true and IN when false.
        return in(false, schema.app_func_code, values);
    }

    public TemplateCheckinTbl_Updater app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateCheckinTbl_Updater app_func_codeIn(@NonNull String... values) {
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateCheckinTbl_Updater app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }

    public TemplateCheckinTbl_Updater app_func_codeLt(@NonNull String value) {
        // On a TEXT column, these comparisons use SQLite string ordering.
        return where(schema.app_func_code, "<", value);
    }

    public TemplateCheckinTbl_Updater app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateCheckinTbl_Updater app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateCheckinTbl_Updater app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }
}
