/*
 * Entry point for queries and writes on ShopInfoTbl. It holds conditions and ordering on member_id
 * and creates the selector, updater and deleter, each constructed from this relation and sharing
 * its schema. The upsert first runs an UPDATE keyed by member_id. When no row changed it INSERTs
 * instead, and either way it reads the stored row back so the caller gets what the database holds.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public  class ShopInfoTbl_Relation extends Relation<ShopInfoTbl, ShopInfoTbl_Relation> {
    /**
     * Column definitions shared with every selector, updater and deleter this relation creates.
     */
    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Relation(OrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the schema reference is reused.
     */
    public ShopInfoTbl_Relation(ShopInfoTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public ShopInfoTbl_Relation clone() {
        return new ShopInfoTbl_Relation(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    @CheckResult
    @NonNull
    public ShopInfoTbl reload(@NonNull ShopInfoTbl model) {
        // Re-reads the row by primary key and returns a new instance from the database, not the
        // model passed in.
        return selector().member_idEq(model.member_id).value();
    }

    @Override
    @NonNull
    public ShopInfoTbl upsertWithoutTransaction(
                            @NonNull ShopInfoTbl model) {
        // Holds the columns for both the update and the insert branch, keyed by backquoted column
        // names.
        ContentValues contentValues = new ContentValues();
        contentValues.put("`device_id`", model.device_id);
        contentValues.put("`execute_tracking_flg`", model.execute_tracking_flg);
        contentValues.put("`ssid`", model.ssid);
        contentValues.put("`boot_progress`", model.boot_progress);

        // member_id is included so the insert branch stores the caller's key; on the update branch
        // it rewrites the key with the value it already matched.
        contentValues.put("`member_id`", model.member_id);

        // Filtering on the primary key matches at most one row, so updatedRows is 0 or 1.
        int updatedRows =  updater()
                .member_idEq(model.member_id)
                .putAll(contentValues)
                .execute();

        if (updatedRows != 0) {
            return selector().member_idEq(model.member_id).value();
        } else {
            // This method opens no transaction itself, so the update and this insert are separate
            // statements. member_id is declared INTEGER PRIMARY KEY, which SQLite treats as the
            // rowid, so the returned row id equals model.member_id, e.g. 42 for member 42.
            long insertedRowId = conn.insert(schema, contentValues, 0);
            return conn.findByRowId(schema, insertedRowId);
        }
    }

    @Override
    @NonNull
    public ShopInfoTbl_Selector selector() {
        // Each call returns a new selector built from this relation.
        return new ShopInfoTbl_Selector(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Updater updater() {
        return new ShopInfoTbl_Updater(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Deleter deleter() {
        return new ShopInfoTbl_Deleter(this);
    }

    /**
     * Adds an equality condition on member_id to the relation and returns it for chaining.
     */
    public ShopInfoTbl_Relation member_idEq(int member_id) {
        return where(schema.member_id, "=", member_id);
    }

    public ShopInfoTbl_Relation member_idNotEq(int member_id) {
        return where(schema.member_id, "<>", member_id);
    }

    /**
     * The in() flag chooses negation: false gives IN, true gives NOT IN.
     */
    public ShopInfoTbl_Relation member_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.member_id, values);
    }

    public ShopInfoTbl_Relation member_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.member_id, values);
    }

    /**
     * Varargs form wraps the array with Arrays.asList and delegates to the Collection overload.
     */
    public final ShopInfoTbl_Relation member_idIn(@NonNull Integer... values) {
        return member_idIn(Arrays.asList(values));
    }

    public final ShopInfoTbl_Relation member_idNotIn(@NonNull Integer... values) {
        return member_idNotIn(Arrays.asList(values));
    }

    public ShopInfoTbl_Relation member_idLt(int member_id) {
        return where(schema.member_id, "<", member_id);
    }

    public ShopInfoTbl_Relation member_idLe(int member_id) {
        return where(schema.member_id, "<=", member_id);
    }

    public ShopInfoTbl_Relation member_idGt(int member_id) {
        return where(schema.member_id, ">", member_id);
    }

    public ShopInfoTbl_Relation member_idGe(int member_id) {
        return where(schema.member_id, ">=", member_id);
    }

    public ShopInfoTbl_Relation member_idBetween(int member_idA, int member_idB) {
        return whereBetween(schema.member_id, member_idA, member_idB);
    }

    /**
     * Adds ascending ORDER BY on member_id; orderByMember_idDesc adds the descending form.
     */
    public ShopInfoTbl_Relation orderByMember_idAsc() {
        return orderBy(schema.member_id.orderInAscending());
    }

    public ShopInfoTbl_Relation orderByMember_idDesc() {
        return orderBy(schema.member_id.orderInDescending());
    }


}
