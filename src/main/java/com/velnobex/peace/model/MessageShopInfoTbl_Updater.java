/*
 * Builds UPDATE statements on the shop table in two parts: column setters record new values in the
 * base class's contents under backquoted column names, and shop_id filters add WHERE conditions
 * through the base where or in. Both kinds return the updater so calls chain, and the schema field
 * supplies the columns the filters name. The relation's upsert narrows to one shop_id and adds all
 * five values with putAll under the same keys.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class MessageShopInfoTbl_Updater extends Updater<MessageShopInfoTbl, MessageShopInfoTbl_Updater> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Updater(OrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Updater(MessageShopInfoTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    public MessageShopInfoTbl_Updater(MessageShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Updater clone() {
        return new MessageShopInfoTbl_Updater(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * The key is the backquoted column name, the same form the upsert's ContentValues use.
     */
    public MessageShopInfoTbl_Updater shop_name(@NonNull String shop_name) {
        contents.put("`shop_name`", shop_name);
        return this;
    }

    public MessageShopInfoTbl_Updater shps_domain_name(@NonNull String shps_domain_name) {
        contents.put("`shps_domain_name`", shps_domain_name);
        return this;
    }

    public MessageShopInfoTbl_Updater shop_email(@NonNull String shop_email) {
        contents.put("`shop_email`", shop_email);
        return this;
    }

    public MessageShopInfoTbl_Updater shop_phoneno(@NonNull String shop_phoneno) {
        contents.put("`shop_phoneno`", shop_phoneno);
        return this;
    }

    /**
     * Sets a new primary key value on the matched rows, unlike the shop_id filter methods below,
     * which only choose rows.
     */
    public MessageShopInfoTbl_Updater shop_id(@NonNull String shop_id) {
        contents.put("`shop_id`", shop_id);
        return this;
    }


    /**
     * Picks rows by key; combined with the setter above, updater().shop_id("new").shop_idEq("old")
     * would change that row's key.
     */
    public MessageShopInfoTbl_Updater shop_idEq(@NonNull String shop_id) {
        return where(schema.shop_id, "=", shop_id);
    }

    public MessageShopInfoTbl_Updater shop_idNotEq(@NonNull String shop_id) {
        return where(schema.shop_id, "<>", shop_id);
    }

    /**
     * The false flag selects IN; shop_idNotIn passes true for NOT IN.
     */
    public MessageShopInfoTbl_Updater shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_Updater shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    /**
     * Wraps the array with Arrays.asList and defers to the Collection overload.
     */
    public final MessageShopInfoTbl_Updater shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_Updater shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    /**
     * TEXT comparison, so shop_idLt("9") also updates a row whose id is "10".
     */
    public MessageShopInfoTbl_Updater shop_idLt(@NonNull String shop_id) {
        return where(schema.shop_id, "<", shop_id);
    }

    public MessageShopInfoTbl_Updater shop_idLe(@NonNull String shop_id) {
        return where(schema.shop_id, "<=", shop_id);
    }

    public MessageShopInfoTbl_Updater shop_idGt(@NonNull String shop_id) {
        return where(schema.shop_id, ">", shop_id);
    }

    public MessageShopInfoTbl_Updater shop_idGe(@NonNull String shop_id) {
        return where(schema.shop_id, ">=", shop_id);
    }
}
