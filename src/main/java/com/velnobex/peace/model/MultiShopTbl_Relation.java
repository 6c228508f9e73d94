/*
 * Represents a query over MultiShopTbl rows that can be narrowed by id and ordered by id. It hands
 * out a selector, an updater and a deleter, each built from itself, for reading, changing and
 * removing rows. It also supplies reload and an upsert that tries an UPDATE by id and falls back
 * to an INSERT. All of these use the connection and schema kept here.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class MultiShopTbl_Relation
        extends Relation<MultiShopTbl, MultiShopTbl_Relation> {
    final MultiShopTbl_Schema schema;

    
    public MultiShopTbl_Relation(OrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    
    public MultiShopTbl_Relation(MultiShopTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    
    public MultiShopTbl_Relation clone() {
        return new MultiShopTbl_Relation(this);
    }

    @Override
    @NonNull
    
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    
    /**
     * Looks the row up again by model.id alone, so the result reflects the database, not the other
     * fields set on model.
     */
    @CheckResult
    @NonNull
    public MultiShopTbl reload(@NonNull MultiShopTbl model) {
        return selector().idEq(model.id).value();
    }

    
    /**
     * Only domain and shop_id go into contentValues, never id; the id is used just to choose
     * between the update and insert paths.
     */
    @Override
    @NonNull
    public MultiShopTbl upsertWithoutTransaction(@NonNull MultiShopTbl model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("`domain`", model.domain);
        contentValues.put("`shop_id`", model.shop_id);
        // An id of 0 skips the update; when an id is set but updatedRows is 0, control falls
        // through to the insert.
        if (model.id != 0L) { // update
            int updatedRows = updater().idEq(model.id).putAll(contentValues).execute();
            if (updatedRows != 0) {
                return selector().idEq(model.id).value();
            }
        }
        // Since id is absent from contentValues, the database assigns one. For example, a model
        // with id 5 and no row 5 is inserted under the next autoincrement id, and the returned
        // object carries that id, not 5.
        long rowId = conn.insert(schema, contentValues, 0); // insert
        return conn.findByRowId(schema, rowId);
    }

    /**
     * Each call builds a new selector from this relation through the Selector's Relation
     * constructor.
     */
    @Override
    @NonNull
    
    public MultiShopTbl_Selector selector() {
        return new MultiShopTbl_Selector(this);
    }

    @Override
    @NonNull
    
    public MultiShopTbl_Updater updater() {
        return new MultiShopTbl_Updater(this);
    }

    @Override
    @NonNull
    
    public MultiShopTbl_Deleter deleter() {
        return new MultiShopTbl_Deleter(this);
    }

    
    public MultiShopTbl_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    
    public MultiShopTbl_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    
    public MultiShopTbl_Relation idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    
    public MultiShopTbl_Relation idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    
    public final MultiShopTbl_Relation idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    
    public final MultiShopTbl_Relation idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    
    public MultiShopTbl_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    
    public MultiShopTbl_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    
    public MultiShopTbl_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    
    public MultiShopTbl_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    
    public MultiShopTbl_Relation idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }

    
    public MultiShopTbl_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    
    public MultiShopTbl_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

}
