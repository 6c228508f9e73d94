package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/** Relation of {@link MessageTbl}. */
public  class MessageTbl_Relation extends Relation<MessageTbl, MessageTbl_Relation> {
    final MessageTbl_Schema schema;

    public MessageTbl_Relation(OrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageTbl_Relation(MessageTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public MessageTbl_Relation clone() {
        return new MessageTbl_Relation(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Looks the row up again by primary key only, ignoring this relation's other conditions.
     */
    @CheckResult
    @NonNull
    public MessageTbl reload(@NonNull MessageTbl model) {
        // The row must still exist, since the result is marked non-null.
        return selector().message_idEq(model.message_id).value();
    }

    @NonNull
    @Override
    public MessageTbl upsertWithoutTransaction(@NonNull MessageTbl model) {
        // Columns are written back-quoted to match the quoted names the schema uses.
        ContentValues _cv = new ContentValues();
        _cv.put("`message_subject`", model.message_subject);
        _cv.put("`message_body`", model.message_body);
        // Same value either way; a null stores SQL NULL, which this nullable column accepts.
        _cv.put("`img_url`", model.img_url != null ? model.img_url : null);
        _cv.put("`coupon_flg`", model.coupon_flg);
        _cv.put("`coupon_url`", model.coupon_url);
        _cv.put("`youtube_flg`", model.youtube_flg != null ? model.youtube_flg : null);
        _cv.put("`youtube_url`", model.youtube_url != null ? model.youtube_url : null);
        _cv.put("`read_flg`", model.read_flg);
        _cv.put("`send_time`", model.send_time);
        _cv.put("`facebook_body`", model.facebook_body);
        _cv.put("`facebook_url`", model.facebook_url);
        _cv.put("`facebook_img`", model.facebook_img);
        _cv.put("`intro_facebook`", model.intro_facebook);
        _cv.put("`twiter_body`", model.twiter_body);
        _cv.put("`line_body`", model.line_body);
        _cv.put("`mail_subject`", model.mail_subject);
        _cv.put("`mail_body`", model.mail_body);

        // Placed last, and the update filter on message_id already picks the row, so the key
        // rewrites to itself.
        _cv.put("`message_id`", model.message_id);

        // A primary key match updates at most one row; any non-zero count means the row exists and
        // is read back.
        if (0 != updater().message_idEq(model.message_id).putAll(_cv).execute()) {
            return selector().message_idEq(model.message_id).value();
        }
        else {
            // Runs only when no row has this id; the returned SQLite rowid finds the inserted row,
            // since the text key is not the rowid.
            long _id = conn.insert(schema, _cv, 0);
            // Read back so the caller gets stored values, not the passed model.
            return conn.findByRowId(schema, _id);
        }

    }

    @NonNull
    @Override
    public MessageTbl_Selector selector() {
        // Passes this relation so the selector keeps its conditions and ordering.
        return new MessageTbl_Selector(this);
    }

    @NonNull
    @Override
    public MessageTbl_Updater updater() {
        return new MessageTbl_Updater(this);
    }

    @NonNull
    @Override
    public MessageTbl_Deleter deleter() {
        return new MessageTbl_Deleter(this);
    }

    // WHERE-related methods

    /**
     * Add a WHERE condition to this query to extract rows, requiring {@code message_id} and other conditions are satisfied.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idEq(@NonNull String message_id) {
        // Matches at most one row, since message_id is the primary key.
        return where(schema.message_id, "=", message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows, requiring {@code message_id} NOT equal to the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idNotEq(@NonNull String message_id) {
        return where(schema.message_id, "<>", message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows, requiring {@code message_id} is one of the values in the given Collection.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idIn(@NonNull Collection<String> message_id) {
        // The false flag makes IN; message_idNotIn passes true for NOT IN.
        return in(false, schema.message_id, message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows, requiring {@code message_id} is not one of the values in the given Collection.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idNotIn(@NonNull Collection<String> message_id) {
        return in(true, schema.message_id, message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows, requiring {@code message_id} is one of the specified values.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     * @see MessageTbl_Relation#message_idIn(Collection message_id)
     */
    public final MessageTbl_Relation message_idIn(@NonNull String... message_id) {
        return message_idIn(Arrays.asList(message_id));
    }

    /**
     * Add a WHERE condition to this query to extract rows, requiring {@code message_id} is not one of the specified values.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     * @see MessageTbl_Relation#message_idNotIn(Collection message_id)
     */
    public final MessageTbl_Relation message_idNotIn(@NonNull String... message_id) {
        return message_idNotIn(Arrays.asList(message_id));
    }

    /**
     * Add a WHERE condition to this query to extract rows where {@code message_id} is less than the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idLt(@NonNull String message_id) {
        // Text comparison, so "10" counts as less than "9".
        return where(schema.message_id, "<", message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows where {@code message_id} is less than or equal to the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idLe(@NonNull String message_id) {
        return where(schema.message_id, "<=", message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows where {@code message_id} is greater than the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idGt(@NonNull String message_id) {
        return where(schema.message_id, ">", message_id);
    }

    /**
     * Add a WHERE condition to this query to extract rows where {@code message_id} is greater than or equal to the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation message_idGe(@NonNull String message_id) {
        return where(schema.message_id, ">=", message_id);
    }

    // ORDER BY-related methods

    /**
     * Add an ORDER BY clause to this query to sort rows by {@code message_id} in ascending order.
     *
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation orderByMessage_idAsc() {
        // Text order, so "10" comes before "9"; numeric ids sort out of numeric order.
        return orderBy(schema.message_id.orderInAscending());
    }

    /**
     * Add an ORDER BY clause to this query to sort rows by {@code message_id} in descending order.
     *
     * @return new {@code Relation<MessageTbl>}
     */
    public MessageTbl_Relation orderByMessage_idDesc() {
        return orderBy(schema.message_id.orderInDescending());
    }
}
