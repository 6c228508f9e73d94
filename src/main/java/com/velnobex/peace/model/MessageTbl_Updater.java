/*
 * Builds an UPDATE for MessageTbl rows with Orma's Updater. The setter methods, named after
 * columns, record new values in the inherited contents map under column names wrapped in
 * backquotes. The message_id filter methods add WHERE conditions through the base class. Both
 * kinds return the updater so calls chain. Only columns whose setter is called are put into
 * contents, so one field can be changed without touching the others.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class MessageTbl_Updater
        extends Updater<MessageTbl, MessageTbl_Updater> {
    /**
     * Taken from the source when copying or building from a relation, so every filter refers to
     * the same message_id column definition.
     */
    final MessageTbl_Schema schema;

    
    public MessageTbl_Updater(OrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    
    public MessageTbl_Updater(MessageTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    
    public MessageTbl_Updater(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    
    public MessageTbl_Updater clone() {
        return new MessageTbl_Updater(this);
    }

    @Override
    @NonNull
    
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    
    /**
     * The key includes the backquotes, so it must match the escaped column name exactly; an
     * unquoted key would be a different entry in contents.
     */
    public MessageTbl_Updater message_subject(@NonNull String message_subject) {
        contents.put("`message_subject`", message_subject);
        return this;
    }

    
    public MessageTbl_Updater message_body(@NonNull String message_body) {
        contents.put("`message_body`", message_body);
        return this;
    }

    
    /**
     * This is one of three setters, with youtube_flg and youtube_url, that accept null. A null
     * argument is stored with putNull, so the column is set to SQL NULL.
     */
    public MessageTbl_Updater img_url(@Nullable String img_url) {
        if(img_url == null) {
            contents.putNull("`img_url`");
        }
        else {
            contents.put("`img_url`", img_url);
        }
        return this;
    }

    
    public MessageTbl_Updater coupon_flg(@NonNull String coupon_flg) {
        contents.put("`coupon_flg`", coupon_flg);
        return this;
    }

    
    public MessageTbl_Updater coupon_url(@NonNull String coupon_url) {
        contents.put("`coupon_url`", coupon_url);
        return this;
    }

    
    public MessageTbl_Updater youtube_flg(@Nullable String youtube_flg) {
        if(youtube_flg == null) {
            contents.putNull("`youtube_flg`");
        }
        else {
            contents.put("`youtube_flg`", youtube_flg);
        }
        return this;
    }

    
    public MessageTbl_Updater youtube_url(@Nullable String youtube_url) {
        if(youtube_url == null) {
            contents.putNull("`youtube_url`");
        }
        else {
            contents.put("`youtube_url`", youtube_url);
        }
        return this;
    }

    
    /**
     * Flag columns such as read_flg, coupon_flg and youtube_flg are strings here, so the stored
     * value is exactly the text passed in.
     */
    public MessageTbl_Updater read_flg(@NonNull String read_flg) {
        contents.put("`read_flg`", read_flg);
        return this;
    }

    
    public MessageTbl_Updater send_time(@NonNull String send_time) {
        contents.put("`send_time`", send_time);
        return this;
    }

    
    public MessageTbl_Updater facebook_body(@NonNull String facebook_body) {
        contents.put("`facebook_body`", facebook_body);
        return this;
    }

    
    public MessageTbl_Updater facebook_url(@NonNull String facebook_url) {
        contents.put("`facebook_url`", facebook_url);
        return this;
    }

    
    public MessageTbl_Updater facebook_img(@NonNull String facebook_img) {
        contents.put("`facebook_img`", facebook_img);
        return this;
    }

    
    public MessageTbl_Updater intro_facebook(@NonNull String intro_facebook) {
        contents.put("`intro_facebook`", intro_facebook);
        return this;
    }

    
    public MessageTbl_Updater twiter_body(@NonNull String twiter_body) {
        contents.put("`twiter_body`", twiter_body);
        return this;
    }

    
    public MessageTbl_Updater line_body(@NonNull String line_body) {
        contents.put("`line_body`", line_body);
        return this;
    }

    
    public MessageTbl_Updater mail_subject(@NonNull String mail_subject) {
        contents.put("`mail_subject`", mail_subject);
        return this;
    }

    
    public MessageTbl_Updater mail_body(@NonNull String mail_body) {
        contents.put("`mail_body`", mail_body);
        return this;
    }

    
    /**
     * Sets a new message_id value on the matched rows; this differs from message_idEq below, which
     * only chooses which rows are updated.
     */
    public MessageTbl_Updater message_id(@NonNull String message_id) {
        contents.put("`message_id`", message_id);
        return this;
    }

    
    /**
     * Example: message_idEq("m1").read_flg("1") records read_flg = "1" in contents and adds the
     * condition message_id = "m1". Filters and setters fill separate parts of the statement.
     */
    public MessageTbl_Updater message_idEq(@NonNull String message_id) {
        return where(schema.message_id, "=", message_id);
    }

    
    public MessageTbl_Updater message_idNotEq(@NonNull String message_id) {
        return where(schema.message_id, "<>", message_id);
    }

    
    /**
     * False yields IN and true yields NOT IN over the same collection of message_id values.
     */
    public MessageTbl_Updater message_idIn(@NonNull Collection<String> values) {
        return in(false, schema.message_id, values);
    }

    
    public MessageTbl_Updater message_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.message_id, values);
    }

    
    /**
     * Varargs forms wrap the array with Arrays.asList and reuse the Collection overloads, so both
     * paths build the same condition.
     */
    public final MessageTbl_Updater message_idIn(@NonNull String... values) {
        return message_idIn(Arrays.asList(values));
    }

    
    public final MessageTbl_Updater message_idNotIn(@NonNull String... values) {
        return message_idNotIn(Arrays.asList(values));
    }

    
    public MessageTbl_Updater message_idLt(@NonNull String message_id) {
        return where(schema.message_id, "<", message_id);
    }

    
    public MessageTbl_Updater message_idLe(@NonNull String message_id) {
        return where(schema.message_id, "<=", message_id);
    }

    
    public MessageTbl_Updater message_idGt(@NonNull String message_id) {
        return where(schema.message_id, ">", message_id);
    }

    
    public MessageTbl_Updater message_idGe(@NonNull String message_id) {
        return where(schema.message_id, ">=", message_id);
    }

}
