/*
 * Gives typed access to the TemplateTbl table through the Orma Relation base: it hands out a
 * selector, updater and deleter built from itself, adds id conditions and ordering, and implements
 * a single-row upsert. Each builder gets this relation in its constructor and takes its schema
 * from it, so all of them address the same table description. Upsert tries an update by id, falls
 * back to an insert, then re-reads the stored row, so the caller gets what the database holds
 * rather than the object passed in.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_Relation
        extends Relation<TemplateTbl, TemplateTbl_Relation> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Relation(OrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone: the base class receives the source relation, and the copy
     * points at the same schema object.
     */
    public TemplateTbl_Relation(TemplateTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public TemplateTbl_Relation clone() {
        return new TemplateTbl_Relation(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    @NonNull
    @CheckResult
    public TemplateTbl reload(@NonNull TemplateTbl model) {
        return selector().idEq(model.id).value();
    }

    @Override
    @NonNull
    public TemplateTbl upsertWithoutTransaction(@NonNull TemplateTbl model) {
        // Every column except id goes into the values, so both the update and the insert write the
        // whole model; id only locates the row.
        ContentValues values = new ContentValues();
        values.put("`is_txt_update`", model.is_txt_update);
        values.put("`is_img_update`", model.is_img_update);
        values.put("`txt_version`", model.txt_version);
        values.put("`img_version`", model.img_version);
        values.put("`h_logo_type`", model.h_logo_type);
        values.put("`h_logo_text`", model.h_logo_text);
        values.put("`h_logo_text_color_code`", model.h_logo_text_color_code);
        values.put("`h_bg_type`", model.h_bg_type);
        values.put("`h_bg_code`", model.h_bg_code);
        values.put("`hbg_bg_code`", model.hbg_bg_code);
        values.put("`hbg_txt_code`", model.hbg_txt_code);
        values.put("`t_bg_type`", model.t_bg_type);
        values.put("`t_bg_code`", model.t_bg_code);
        values.put("`message_banner_bg_code`", model.message_banner_bg_code != null ? model.message_banner_bg_code : null);
        values.put("`download_url`", model.download_url);
        values.put("`init_regist_url`", model.init_regist_url);
        values.put("`setting_url`", model.setting_url);
        values.put("`use_wifi_flg`", model.use_wifi_flg);
        values.put("`send_interval`", model.send_interval);
        values.put("`is_show_message_list_img`", model.is_show_message_list_img);
        values.put("`message_detail_color`", model.message_detail_color);
        // An id of 0 skips the update attempt. Example: id 7 with a stored row updates 1 row and
        // returns it re-read; id 7 with no such row updates 0 rows and falls through to the
        // insert.
        if (model.id != 0L) {
            int rows = updater().idEq(model.id).putAll(values).execute();
            if (rows != 0) {
                return selector().idEq(model.id).value();
            }
        }
        // The values carry no id, so the inserted row does not take model.id; the result is read
        // back by the row id the insert reports.
        long rowId = conn.insert(schema, values, 0);
        return conn.findByRowId(schema, rowId);
    }

    @NonNull
    @Override
    public TemplateTbl_Selector selector() {
        return new TemplateTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Updater updater() {
        return new TemplateTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Deleter deleter() {
        return new TemplateTbl_Deleter(this);
    }

    /**
     * Each id condition adds one comparison via the base class's where helper and returns the
     * relation typed for chaining.
     */
    public TemplateTbl_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The first argument to in picks IN (false) or NOT IN (true); the varargs forms below wrap
     * their arrays with Arrays.asList and land here.
     */
    public TemplateTbl_Relation idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Relation idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final TemplateTbl_Relation idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Relation idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * BETWEEN includes both ends: idBetween(3, 5) matches ids 3, 4 and 5.
     */
    public TemplateTbl_Relation idBetween(long a, long b) {
        return whereBetween(schema.id, a, b);
    }

    public TemplateTbl_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public TemplateTbl_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }
}
