package com.velnobex.peace.model;

import android.support.annotation.Nullable;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

/**
 * メッセージテーブル
 */
@Table
public class MessageTbl {

    //メッセージID
    @PrimaryKey(autoincrement = false)
    public String message_id;

    //件名
    // Whether it can be null or not is determined by @Nullable annotation.
    // It uses the NOT NULL constraint if @Nullable is not appended.
    @Column
    public String message_subject;

    //内容
    @Column
    public String message_body;

    /**
     * Optional image link; the only nullable columns are this, youtube_flg and youtube_url, so
     * upsert may store NULL here.
     */
    @Nullable
    @Column
    public String img_url;

    @Column
    public String coupon_flg;

    @Column
    public String coupon_url;

    @Nullable
    @Column
    public String youtube_flg;

    @Nullable
    @Column
    public String youtube_url;

    /**
     * NOT NULL like every unannotated column, so a new row must carry a read_flg value.
     */
    @Column
    public String read_flg;

    @Column
    public String send_time;

    @Column
    public String facebook_body;

    @Column
    public String facebook_url;

    @Column
    public String facebook_img;

    @Column
    public String intro_facebook;

    @Column
    public String twiter_body;

    @Column
    public String line_body;

    @Column
    public String mail_subject;

    @Column
    public String mail_body;

}
