/*
 * Builds SELECT queries on the shop table: each shop_id filter adds a condition through the base
 * class's where or in, and the two ordering methods add an ORDER BY on shop_id. All of them return
 * the selector so calls chain. The schema field supplies the column definitions and comes from the
 * constructor argument, the copied selector, or the source relation. The relation's reload and
 * upsert read rows back through shop_idEq here.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class MessageShopInfoTbl_Selector extends Selector<MessageShopInfoTbl, MessageShopInfoTbl_Selector> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Selector(OrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Selector(MessageShopInfoTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Used by the relation's selector(), taking the relation's schema.
     */
    public MessageShopInfoTbl_Selector(MessageShopInfoTbl_Relation relation) {

        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Selector clone() {
        return new MessageShopInfoTbl_Selector(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }


    public MessageShopInfoTbl_Selector shop_idEq(@NonNull String shop_id) {
        return where(schema.shop_id, "=", shop_id);
    }

    public MessageShopInfoTbl_Selector shop_idNotEq(@NonNull String shop_id) {
        return where(schema.shop_id, "<>", shop_id);
    }

    /**
     * The false flag selects IN; shop_idNotIn passes true for NOT IN.
     */
    public MessageShopInfoTbl_Selector shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_Selector shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    /**
     * Wraps the array with Arrays.asList and defers to the Collection overload.
     */
    public final MessageShopInfoTbl_Selector shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_Selector shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    /**
     * TEXT comparison: shop_idLt("9") also matches "10", since characters compare one at a time.
     */
    public MessageShopInfoTbl_Selector shop_idLt(@NonNull String shop_id) {
        return where(schema.shop_id, "<", shop_id);
    }

    public MessageShopInfoTbl_Selector shop_idLe(@NonNull String shop_id) {
        return where(schema.shop_id, "<=", shop_id);
    }

    public MessageShopInfoTbl_Selector shop_idGt(@NonNull String shop_id) {
        return where(schema.shop_id, ">", shop_id);
    }

    public MessageShopInfoTbl_Selector shop_idGe(@NonNull String shop_id) {
        return where(schema.shop_id, ">=", shop_id);
    }

    /**
     * Uses the ascending ordering term of the shop_id column definition; the Desc variant uses the
     * descending one.
     */
    public MessageShopInfoTbl_Selector orderByShop_idAsc() {
        return orderBy(schema.shop_id.orderInAscending());
    }

    public MessageShopInfoTbl_Selector orderByShop_idDesc() {
        return orderBy(schema.shop_id.orderInDescending());
    }
}
