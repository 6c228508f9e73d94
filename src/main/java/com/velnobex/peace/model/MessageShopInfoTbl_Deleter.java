/*
 * Builds DELETE conditions on the shop table: each shop_id filter adds a condition through the
 * base class's where or in and returns the deleter so calls chain. The schema field supplies the
 * column definition every filter names. It comes from the constructor argument, the copied
 * deleter, or the relation the deleter is built from.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class MessageShopInfoTbl_Deleter extends Deleter<MessageShopInfoTbl, MessageShopInfoTbl_Deleter> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Deleter(OrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Deleter(MessageShopInfoTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    public MessageShopInfoTbl_Deleter(MessageShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Copies through the copy constructor, so the clone keeps the same schema object.
     */
    @Override
    public MessageShopInfoTbl_Deleter clone() {
        return new MessageShopInfoTbl_Deleter(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    public MessageShopInfoTbl_Deleter shop_idEq(@NonNull String shop_id) {
        return where(schema.shop_id, "=", shop_id);
    }

    public MessageShopInfoTbl_Deleter shop_idNotEq(@NonNull String shop_id) {
        return where(schema.shop_id, "<>", shop_id);
    }

    /**
     * The false flag selects IN; shop_idNotIn passes true for NOT IN.
     */
    public MessageShopInfoTbl_Deleter shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_Deleter shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    /**
     * Wraps the array with Arrays.asList and defers to the Collection overload.
     */
    public final MessageShopInfoTbl_Deleter shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_Deleter shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    /**
     * Compares as SQLite TEXT, so order is by character, not by number: shop_idLt("9") also
     * matches "10".
     */
    public MessageShopInfoTbl_Deleter shop_idLt(@NonNull String shop_id) {
        return where(schema.shop_id, "<", shop_id);
    }

    public MessageShopInfoTbl_Deleter shop_idLe(@NonNull String shop_id) {
        return where(schema.shop_id, "<=", shop_id);
    }

    public MessageShopInfoTbl_Deleter shop_idGt(@NonNull String shop_id) {
        return where(schema.shop_id, ">", shop_id);
    }

    public MessageShopInfoTbl_Deleter shop_idGe(@NonNull String shop_id) {
        return where(schema.shop_id, ">=", shop_id);
    }
}
