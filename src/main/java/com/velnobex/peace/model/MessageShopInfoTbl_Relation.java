/*
 * Queries the shop table: it holds the schema, narrows rows with shop_id conditions and ordering,
 * and hands out selector, updater and deleter objects built from itself. reload and
 * upsertWithoutTransaction both key on shop_id. They run an update or select through those
 * builders and then read the row back, so the model they return is what the database holds, not
 * the caller's object.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class MessageShopInfoTbl_Relation extends Relation<MessageShopInfoTbl, MessageShopInfoTbl_Relation> {
    final MessageShopInfoTbl_Schema schema;

    public MessageShopInfoTbl_Relation(OrmaConnection conn, MessageShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public MessageShopInfoTbl_Relation(MessageShopInfoTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public MessageShopInfoTbl_Relation clone() {
        return new MessageShopInfoTbl_Relation(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Reads only model.shop_id and fetches the stored row with that id as a new object; the passed
     * model is left as it was.
     */
    @CheckResult
    @NonNull
    public MessageShopInfoTbl reload(@NonNull MessageShopInfoTbl model) {
        return selector().shop_idEq(model.shop_id).value();
    }

    @NonNull
    @Override
    public MessageShopInfoTbl upsertWithoutTransaction(@NonNull MessageShopInfoTbl model) {
        // Holds all five columns, with keys backquoted the same way as the updater's setters;
        // shop_id is included so that an insert carries its key.
        ContentValues contentValues = new ContentValues();
        contentValues.put("`shop_name`", model.shop_name);
        contentValues.put("`shps_domain_name`", model.shps_domain_name);
        contentValues.put("`shop_email`", model.shop_email);
        contentValues.put("`shop_phoneno`", model.shop_phoneno);
        contentValues.put("`shop_id`", model.shop_id);
        // Tries an update first; shop_id is the primary key, so at most one row matches and
        // updatedRows is 0 or 1.
        int updatedRows = updater().shop_idEq(model.shop_id).putAll(contentValues).execute();
        MessageShopInfoTbl tbl;
        // Example: the first upsert for "s1" updates 0 rows and inserts; a second call with "s1"
        // updates 1 row, takes this branch and reads that row back.
        if (updatedRows != 0) {
            tbl = selector().shop_idEq(model.shop_id).value();
        }
        else {
            // The insert returns the SQLite rowid, which findByRowId uses to read back the new
            // row.
            long rowId = conn.insert(schema, contentValues, 0);
            tbl = conn.findByRowId(schema, rowId);
        }
        return tbl;
    }

    /**
     * Each call builds a new selector from this relation; updater and deleter below do the same.
     */
    @NonNull
    @Override
    public MessageShopInfoTbl_Selector selector() {
        return new MessageShopInfoTbl_Selector(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Updater updater() {
        return new MessageShopInfoTbl_Updater(this);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl_Deleter deleter() {
        return new MessageShopInfoTbl_Deleter(this);
    }

    public MessageShopInfoTbl_Relation shop_idEq(@NonNull String shop_id) {
        return where(schema.shop_id, "=", shop_id);
    }

    public MessageShopInfoTbl_Relation shop_idNotEq(@NonNull String shop_id) {
        return where(schema.shop_id, "<>", shop_id);
    }

    public MessageShopInfoTbl_Relation shop_idIn(@NonNull Collection<String> values) {
        return in(false, schema.shop_id, values);
    }

    public MessageShopInfoTbl_Relation shop_idNotIn(@NonNull Collection<String> values) {
        return in(true, schema.shop_id, values);
    }

    public final MessageShopInfoTbl_Relation shop_idIn(@NonNull String... values) {
        return shop_idIn(Arrays.asList(values));
    }

    public final MessageShopInfoTbl_Relation shop_idNotIn(@NonNull String... values) {
        return shop_idNotIn(Arrays.asList(values));
    }

    public MessageShopInfoTbl_Relation shop_idLt(@NonNull String shop_id) {
        return where(schema.shop_id, "<", shop_id);
    }

    public MessageShopInfoTbl_Relation shop_idLe(@NonNull String shop_id) {
        return where(schema.shop_id, "<=", shop_id);
    }

    public MessageShopInfoTbl_Relation shop_idGt(@NonNull String shop_id) {
        return where(schema.shop_id, ">", shop_id);
    }

    public MessageShopInfoTbl_Relation shop_idGe(@NonNull String shop_id) {
        return where(schema.shop_id, ">=", shop_id);
    }

    /**
     * Ascending TEXT order, so "10" sorts before "9".
     */
    public MessageShopInfoTbl_Relation orderByShop_idAsc() {
        return orderBy(schema.shop_id.orderInAscending());
    }

    public MessageShopInfoTbl_Relation orderByShop_idDesc() {
        return orderBy(schema.shop_id.orderInDescending());
    }
}
