/*
 * Collects column values and row conditions for an UPDATE on TemplateTbl. Each column method
 * stores one value in the base class's contents under the backtick-quoted column name and returns
 * this, so calls chain and only the columns set this way are written. The id methods narrow which
 * rows the update touches. TemplateTbl_Relation's upsert runs idEq, then putAll, then execute, and
 * uses the returned count of changed rows to decide between its update and insert paths.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_Updater
        extends Updater<TemplateTbl, TemplateTbl_Updater> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Updater(OrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Updater(TemplateTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Used by TemplateTbl_Relation.updater(); the base class receives the relation and the schema
     * is taken from it.
     */
    public TemplateTbl_Updater(TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_Updater clone() {
        return new TemplateTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Keys are spelled and quoted exactly as in the relation's upsert; contents is keyed by
     * string, so a differently spelled key would be a separate entry rather than the same column.
     */
    public TemplateTbl_Updater is_txt_update(boolean is_txt_update) {
        contents.put("`is_txt_update`", is_txt_update);
        return this;
    }

    public TemplateTbl_Updater is_img_update(boolean is_img_update) {
        contents.put("`is_img_update`", is_img_update);
        return this;
    }

    /**
     * The string setters mark null as not allowed; message_banner_bg_code is the only column here
     * whose setter accepts null.
     */
    public TemplateTbl_Updater txt_version(@NonNull String txt_version) {
        contents.put("`txt_version`", txt_version);
        return this;
    }

    public TemplateTbl_Updater img_version(@NonNull String img_version) {
        contents.put("`img_version`", img_version);
        return this;
    }

    public TemplateTbl_Updater h_logo_type(@NonNull String h_logo_type) {
        contents.put("`h_logo_type`", h_logo_type);
        return this;
    }

    public TemplateTbl_Updater h_logo_text(@NonNull String h_logo_text) {
        contents.put("`h_logo_text`", h_logo_text);
        return this;
    }

    public TemplateTbl_Updater h_logo_text_color_code(@NonNull String h_logo_text_color_code) {
        contents.put("`h_logo_text_color_code`", h_logo_text_color_code);
        return this;
    }

    public TemplateTbl_Updater h_bg_type(@NonNull String h_bg_type) {
        contents.put("`h_bg_type`", h_bg_type);
        return this;
    }

    public TemplateTbl_Updater h_bg_code(@NonNull String h_bg_code) {
        contents.put("`h_bg_code`", h_bg_code);
        return this;
    }

    public TemplateTbl_Updater hbg_bg_code(@NonNull String hbg_bg_code) {
        contents.put("`hbg_bg_code`", hbg_bg_code);
        return this;
    }

    public TemplateTbl_Updater hbg_txt_code(@NonNull String hbg_txt_code) {
        contents.put("`hbg_txt_code`", hbg_txt_code);
        return this;
    }

    public TemplateTbl_Updater t_bg_type(@NonNull String t_bg_type) {
        contents.put("`t_bg_type`", t_bg_type);
        return this;
    }

    public TemplateTbl_Updater t_bg_code(@NonNull String t_bg_code) {
        contents.put("`t_bg_code`", t_bg_code);
        return this;
    }

    /**
     * Null goes through putNull so the column is set to SQL NULL; any other string is stored as
     * given. Example: message_banner_bg_code(null).idEq(2) clears that column on row 2.
     */
    public TemplateTbl_Updater message_banner_bg_code(@Nullable String message_banner_bg_code) {
        if (message_banner_bg_code == null) {
            contents.putNull("`message_banner_bg_code`");
        }
        else {
            contents.put("`message_banner_bg_code`", message_banner_bg_code);
        }
        return this;
    }

    public TemplateTbl_Updater download_url(@NonNull String download_url) {
        contents.put("`download_url`", download_url);
        return this;
    }

    public TemplateTbl_Updater init_regist_url(@NonNull String init_regist_url) {
        contents.put("`init_regist_url`", init_regist_url);
        return this;
    }

    public TemplateTbl_Updater setting_url(@NonNull String setting_url) {
        contents.put("`setting_url`", setting_url);
        return this;
    }

    /**
     * This is the column the selector's MIN, MAX, SUM and AVG helpers aggregate.
     */
    public TemplateTbl_Updater use_wifi_flg(int use_wifi_flg) {
        contents.put("`use_wifi_flg`", use_wifi_flg);
        return this;
    }

    public TemplateTbl_Updater send_interval(@NonNull String send_interval) {
        contents.put("`send_interval`", send_interval);
        return this;
    }

    public TemplateTbl_Updater is_show_message_list_img(boolean is_show_message_list_img) {
        contents.put("`is_show_message_list_img`", is_show_message_list_img);
        return this;
    }

    public TemplateTbl_Updater message_detail_color(@NonNull String message_detail_color) {
        contents.put("`message_detail_color`", message_detail_color);
        return this;
    }

    /**
     * Row conditions matching those on the relation and selector; each adds one WHERE term on id
     * and returns the updater for chaining.
     */
    public TemplateTbl_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * in(false, ...) yields IN and in(true, ...) NOT IN; the varargs overloads below wrap their
     * arrays with Arrays.asList and land here.
     */
    public TemplateTbl_Updater idIn(@NonNull Collection<Long> ids) {
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Updater idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final TemplateTbl_Updater idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Updater idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * BETWEEN is inclusive: idBetween(10, 12) targets ids 10, 11 and 12.
     */
    public TemplateTbl_Updater idBetween(long a, long b) {
        return whereBetween(schema.id, a, b);
    }
}
