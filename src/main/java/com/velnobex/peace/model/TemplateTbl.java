/*
 * Declares the TemplateTbl row model for Orma: an auto-incremented long id plus flag, int and
 * String columns, as the inline comments describe. Every field is public and read or written
 * directly, as the table-menu schema does with its own model. The companion deleter filters rows
 * by id.
 */
package com.velnobex.peace.model;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateTbl {

    /**
     * SQLite assigns the id on insert; the deleter's id conditions match against this column.
     */
    @PrimaryKey(autoincrement = true)
    public long id;

    @Column
    public boolean is_txt_update; //テキストが更新されたかどうか

    @Column
    public boolean is_img_update; //画像が更新されたかどうか

    @Column
    public int use_wifi_flg; //WiFi接続時のみDLをするかどうか

    @Column
    public String img_version; //画像バージョン

    @Column
    public String txt_version; //テキストバージョン

    @Column
    public String h_bg_code; //ヘッダー背景色コード

    @Column
    public String h_bg_type; //ヘッダー背景色タイプ

    @Column
    public String t_bg_code; //タブメニュー背景色コード

    @Column
    public String t_bg_type; //タブメニュー背景色タイプ

    @Column
    public String h_logo_type; //ロゴタイプ

    @Column
    public String h_logo_text; //ロゴテキスト

    @Column
    public String h_logo_text_color_code; //ロゴテキスト色

    @Column
    public String send_interval; //データ送信時間間隔

    @Column
    public String download_url;

    @Column
    public String setting_url;

    @Column
    public String init_regist_url;

    @Column
    public String hbg_bg_code;

    @Column
    public String hbg_txt_code;

    @Column
    public boolean is_show_message_list_img; //メッセージ一覧の1項目に画像表示するかどうか

    @Nullable
    @Column
    public String message_banner_bg_code; //メッセージバナーの背景色

    @Column
    public String message_detail_color; //メッセージ詳細の色
}
