/*
 * Collects column assignments and WHERE conditions for an UPDATE on MultiShopTbl through Orma's
 * Updater base class. The setters write into the inherited contents store, keyed by backquoted
 * column name, and return this. The id filters add conditions to the same object, so assignments
 * and filters can be chained in any order before the update runs.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public  class MultiShopTbl_Updater extends Updater<MultiShopTbl, MultiShopTbl_Updater> {
    /**
     * Supplies the id column definition that the filters below compare against.
     */
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_Updater(OrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor behind clone(); the schema reference is reused rather than rebuilt.
     */
    public MultiShopTbl_Updater(MultiShopTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    public MultiShopTbl_Updater(MultiShopTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MultiShopTbl_Updater clone() {
        return new MultiShopTbl_Updater(this);
    }

    @Override
    @NonNull
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    /**
     * The key is the backquoted column name, the same form the ShopInfoTbl relation uses for its
     * ContentValues keys.
     */
    public MultiShopTbl_Updater domain(@NonNull String domain) {
        contents.put("`domain`", domain);
        return this;
    }

    /**
     * Stores the boxed value under the shop_id column key; nothing is written until the update
     * executes.
     */
    public MultiShopTbl_Updater shop_id(@NonNull Integer shop_id) {
        contents.put("`shop_id`", shop_id);
        return this;
    }

    /**
     * The filters restrict which rows receive the assignments; each passes its SQL operator as a
     * string to where().
     */
    public MultiShopTbl_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public MultiShopTbl_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The in() flag chooses negation: false gives IN, true gives NOT IN.
     */
    public MultiShopTbl_Updater idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public MultiShopTbl_Updater idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Varargs form wraps the array with Arrays.asList and delegates to the Collection overload.
     */
    public final MultiShopTbl_Updater idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final MultiShopTbl_Updater idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public MultiShopTbl_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public MultiShopTbl_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public MultiShopTbl_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public MultiShopTbl_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public MultiShopTbl_Updater idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }

}
