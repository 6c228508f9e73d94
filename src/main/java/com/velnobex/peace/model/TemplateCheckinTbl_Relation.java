/*
 * Represents a query over the check-in template table and hands out a selector, updater and
 * deleter built from itself, so each shares this relation's schema. Its condition and ordering
 * methods on app_func_code return this relation for chaining. reload and upsertWithoutTransaction
 * both look rows up by that key. The upsert first tries an update keyed on it and falls back to an
 * insert when nothing matched; in both cases it reads the stored row back.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class TemplateCheckinTbl_Relation extends Relation<TemplateCheckinTbl, TemplateCheckinTbl_Relation> {

    final TemplateCheckinTbl_Schema schema;

    public TemplateCheckinTbl_Relation(OrmaConnection conn, TemplateCheckinTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateCheckinTbl_Relation(TemplateCheckinTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public TemplateCheckinTbl_Relation clone() {
        return new TemplateCheckinTbl_Relation(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Fetches the stored row whose key equals the model's, so unsaved field changes on the passed
     * model are not in the result.
     */
    @CheckResult
    @NonNull
    public TemplateCheckinTbl reload(@NonNull TemplateCheckinTbl model) {
        return selector()
.app_func_codeEq(model.app_func_code)
                .value();
    }

    /**
     * Opens no transaction of its own, so the update and the following read or insert run as
     * separate statements unless the caller wraps them.
     */
    @NonNull
    @Override
    public TemplateCheckinTbl upsertWithoutTransaction(@NonNull TemplateCheckinTbl model) {
        // All nine columns, including the key itself, go into one ContentValues that serves both
        // the update and the fallback insert.
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`disp_name_on`", model.disp_name_on);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_hover`", model.font_color_code_hover);
        values.put("`font_color_code_on`", model.font_color_code_on);
        values.put("`img_name`", model.img_name);
        values.put("`img_name_hover`", model.img_name_hover);
        values.put("`img_name_on`", model.img_name_on);
        values.put("`app_func_code`", model.app_func_code);
        // Updates the row with the same key; because it is the primary key, this matches zero or
        // one rows.
        int numberOfRows = updater()
.app_func_codeEq(model.app_func_code)
                .putAll(values)
                .execute();
        // A non-zero count means the row existed: for example, 1 updated row leads to reading it
        // back by key, while 0 falls through to the insert branch.
        if (numberOfRows != 0) {
            return selector()
                    .app_func_codeEq(model.app_func_code)
                    .value();
        }
        else {
            // No row had this key, so the values are inserted and the new row is loaded back by
            // the row id the insert returned.
            long rowId = conn.insert(schema, values, 0);
            return conn.findByRowId(schema, rowId);
        }
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Selector selector() {
        return new TemplateCheckinTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Updater updater() {
        return new TemplateCheckinTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateCheckinTbl_Deleter deleter() {
        return new TemplateCheckinTbl_Deleter(this);
    }

    public TemplateCheckinTbl_Relation app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.app_func_code, value);
    }

    public TemplateCheckinTbl_Relation app_func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.app_func_code, value);
    }

    public final TemplateCheckinTbl_Relation app_func_codeIn(@NonNull String... value) {
        return app_func_codeIn(Arrays.asList(value));
    }

    public final TemplateCheckinTbl_Relation app_func_codeNotIn(@NonNull String... value) {
        return app_func_codeNotIn(Arrays.asList(value));
    }

    public TemplateCheckinTbl_Relation app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateCheckinTbl_Relation app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

    /**
     * Sorts by the text key ascending; the Desc variant below reverses the order.
     */
    public TemplateCheckinTbl_Relation orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateCheckinTbl_Relation orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }

}
