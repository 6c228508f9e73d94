package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

/** Deleter of {@link MessageTbl}. */
public  class MessageTbl_Deleter extends Deleter<MessageTbl, MessageTbl_Deleter> {
    /**
     * Shared with the copies made by the copy constructors and clone, so every derived deleter
     * builds conditions against the same column definitions.
     */
    final MessageTbl_Schema schema;

    public MessageTbl_Deleter(OrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copies the accumulated WHERE conditions, so adding a condition to the copy leaves this
     * deleter unchanged.
     */
    public MessageTbl_Deleter(MessageTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts from the relation's conditions, so a delete built here removes only rows the relation
     * would select.
     */
    public MessageTbl_Deleter(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageTbl_Deleter clone() {
        return new MessageTbl_Deleter(this);
    }

    @NonNull
    @Override
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    // WHERE-related methods

    /**
     * Add a WHERE condition to delete rows, requiring {@code message_id} and other conditions are satisfied.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idEq(@NonNull String message_id) {
        // message_id is the primary key, so this matches at most one row.
        return where(schema.message_id, "=", message_id);
    }

    /**
     * Add a WHERE condition to delete rows, requiring {@code message_id} NOT equal to the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idNotEq(@NonNull String message_id) {
        // Deletes every row but the given one, which is all rows when the id is absent.
        return where(schema.message_id, "<>", message_id);
    }

    /**
     * Add a WHERE condition to delete rows, requiring {@code message_id} is one of the values in the given Collection.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idIn(@NonNull Collection<String> message_id) {
        // The false flag builds IN; with NOT IN the same helper takes true.
        return in(false, schema.message_id, message_id);
    }

    /**
     * Add a WHERE condition to delete rows, requiring {@code message_id} is not one of the values in the given Collection.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idNotIn(@NonNull Collection<String> message_id) {
        return in(true, schema.message_id, message_id);
    }

    /**
     * Add a WHERE condition to delete rows, requiring {@code message_id} is one of the specified values.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     * @see MessageTbl_Deleter#message_idIn(Collection message_id)
     */
    public final MessageTbl_Deleter message_idIn(@NonNull String... message_id) {
        // Arrays.asList wraps the varargs array; with no arguments the collection is empty.
        return message_idIn(Arrays.asList(message_id));
    }

    /**
     * Add a WHERE condition to delete rows, requiring {@code message_id} is not one of the specified values.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     * @see MessageTbl_Deleter#message_idNotIn(Collection message_id)
     */
    public final MessageTbl_Deleter message_idNotIn(@NonNull String... message_id) {
        return message_idNotIn(Arrays.asList(message_id));
    }

    /**
     * Add a WHERE condition to delete rows where {@code message_id} is less than the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idLt(@NonNull String message_id) {
        // Compares as strings, so "10" sorts before "9" and is less than it.
        return where(schema.message_id, "<", message_id);
    }

    /**
     * Add a WHERE condition to delete rows where {@code message_id} is less than or equal to the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idLe(@NonNull String message_id) {
        return where(schema.message_id, "<=", message_id);
    }

    /**
     * Add a WHERE condition to delete rows where {@code message_id} is greater than the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idGt(@NonNull String message_id) {
        // String comparison, so "9" is greater than "10".
        return where(schema.message_id, ">", message_id);
    }

    /**
     * Add a WHERE condition to delete rows where {@code message_id} is greater than or equal to the specified value.
     *
     * @param message_id Column {@code message_id} (PRIMARY KEY)
     * @return new {@code Deleter<MessageTbl>}
     */
    public MessageTbl_Deleter message_idGe(@NonNull String message_id) {
        return where(schema.message_id, ">=", message_id);
    }
}
