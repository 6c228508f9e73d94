/*
 * Accumulates WHERE conditions on member_id for a DELETE from ShopInfoTbl through Orma's Deleter
 * base class. Each filter passes its SQL operator to where(), in() or whereBetween() and returns
 * the deleter, so conditions chain. The schema, passed in or taken from a relation or another
 * deleter, supplies the member_id column definition that every condition refers to.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public  class ShopInfoTbl_Deleter extends Deleter<ShopInfoTbl, ShopInfoTbl_Deleter> {
    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Deleter(OrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); super(that) hands the existing deleter to the base class
     * and the schema reference is reused.
     */
    public ShopInfoTbl_Deleter(ShopInfoTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Built by ShopInfoTbl_Relation.deleter(); the schema comes from that relation.
     */
    public ShopInfoTbl_Deleter(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public ShopInfoTbl_Deleter clone() {
        return new ShopInfoTbl_Deleter(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Equality on the primary key, so at most one row can match.
     */
    public ShopInfoTbl_Deleter member_idEq(int member_id) {
        return where(schema.member_id, "=", member_id);
    }

    public ShopInfoTbl_Deleter member_idNotEq(int member_id) {
        return where(schema.member_id, "<>", member_id);
    }

    /**
     * The in() flag chooses negation: false gives IN, true gives NOT IN in member_idNotIn.
     */
    public ShopInfoTbl_Deleter member_idIn(@NonNull Collection<Integer> values) {
        return in(false, schema.member_id, values);
    }

    public ShopInfoTbl_Deleter member_idNotIn(@NonNull Collection<Integer> values) {
        return in(true, schema.member_id, values);
    }

    /**
     * Varargs form wraps the array with Arrays.asList and delegates to the Collection overload.
     */
    public final ShopInfoTbl_Deleter member_idIn(@NonNull Integer... values) {
        return member_idIn(Arrays.asList(values));
    }

    public final ShopInfoTbl_Deleter member_idNotIn(@NonNull Integer... values) {
        return member_idNotIn(Arrays.asList(values));
    }

    public ShopInfoTbl_Deleter member_idLt(int member_id) {
        return where(schema.member_id, "<", member_id);
    }

    public ShopInfoTbl_Deleter member_idLe(int member_id) {
        return where(schema.member_id, "<=", member_id);
    }

    public ShopInfoTbl_Deleter member_idGt(int member_id) {
        return where(schema.member_id, ">", member_id);
    }

    public ShopInfoTbl_Deleter member_idGe(int member_id) {
        return where(schema.member_id, ">=", member_id);
    }

    /**
     * The two bounds are passed to whereBetween in the order given.
     */
    public ShopInfoTbl_Deleter member_idBetween(int member_idA, int member_idB) {
        return whereBetween(schema.member_id, member_idA, member_idB);
    }

}
