/*
 * Builds SELECT queries over MessageTbl rows with Orma's Selector. Each message_id method adds one
 * condition or ordering through the base class and returns the selector, so calls can be chained.
 * The constructors take a connection and schema, another selector, or a MessageTbl_Relation. In
 * each case they keep the same schema object, and every filter uses that schema's message_id
 * column definition.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class MessageTbl_Selector
        extends Selector<MessageTbl, MessageTbl_Selector> {
    /**
     * Clone and both copy constructors take the source's schema reference rather than building a
     * new one.
     */
    final MessageTbl_Schema schema;

    
    public MessageTbl_Selector(OrmaConnection conn, MessageTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    
    public MessageTbl_Selector(MessageTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    
    public MessageTbl_Selector(MessageTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    
    public MessageTbl_Selector clone() {
        return new MessageTbl_Selector(this);
    }

    @Override
    @NonNull
    
    public MessageTbl_Schema getSchema() {
        return schema;
    }

    
    public MessageTbl_Selector message_idEq(@NonNull String message_id) {
        return where(schema.message_id, "=", message_id);
    }

    
    public MessageTbl_Selector message_idNotEq(@NonNull String message_id) {
        return where(schema.message_id, "<>", message_id);
    }

    
    /**
     * Passing false gives IN; the NOT IN variant below passes true to the same base method.
     */
    public MessageTbl_Selector message_idIn(@NonNull Collection<String> values) {
        return in(false, schema.message_id, values);
    }

    
    public MessageTbl_Selector message_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.message_id, values);
    }

    
    /**
     * Arrays.asList wraps the varargs array so both forms go through the Collection overload; a
     * call with no arguments passes an empty list.
     */
    public final MessageTbl_Selector message_idIn(@NonNull String... values) {
        return message_idIn(Arrays.asList(values));
    }

    
    public final MessageTbl_Selector message_idNotIn(@NonNull String... values) {
        return message_idNotIn(Arrays.asList(values));
    }

    
    public MessageTbl_Selector message_idLt(@NonNull String message_id) {
        return where(schema.message_id, "<", message_id);
    }

    
    public MessageTbl_Selector message_idLe(@NonNull String message_id) {
        return where(schema.message_id, "<=", message_id);
    }

    
    public MessageTbl_Selector message_idGt(@NonNull String message_id) {
        return where(schema.message_id, ">", message_id);
    }

    
    public MessageTbl_Selector message_idGe(@NonNull String message_id) {
        return where(schema.message_id, ">=", message_id);
    }

    
    /**
     * Ordering uses the column definition's ascending term, so rows follow however the database
     * compares message_id values.
     */
    public MessageTbl_Selector orderByMessage_idAsc() {
        return orderBy(schema.message_id.orderInAscending());
    }

    
    public MessageTbl_Selector orderByMessage_idDesc() {
        return orderBy(schema.message_id.orderInDescending());
    }

}
