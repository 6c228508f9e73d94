/*
 * Represents a query over the TemplateGeoFenceListTbl table that can be narrowed and ordered by
 * id, and creates selector, updater and deleter objects from itself. It also implements upsert:
 * the model's columns are first written by updating the row with the model's id, and when that
 * changes no row a new row is inserted and read back. The schema field supplies the column
 * definitions that every helper uses.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class TemplateGeoFenceListTbl_Relation
        extends Relation<TemplateGeoFenceListTbl, TemplateGeoFenceListTbl_Relation>
{
    final TemplateGeoFenceListTbl_Schema schema;

    public TemplateGeoFenceListTbl_Relation(OrmaConnection conn, TemplateGeoFenceListTbl_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    public TemplateGeoFenceListTbl_Relation(TemplateGeoFenceListTbl_Relation that)
    {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public TemplateGeoFenceListTbl_Relation clone()
    {
        return new TemplateGeoFenceListTbl_Relation(this);
    }

    @NonNull
    @Override
    public TemplateGeoFenceListTbl_Schema getSchema()
    {
        return schema;
    }

    /**
     * Reads the stored row again by the model's id through a fresh selector. The given model
     * object is left unchanged, so the caller must use the returned one.
     */
    @CheckResult
    @NonNull
    public TemplateGeoFenceListTbl reload(@NonNull TemplateGeoFenceListTbl model)
    {
        return selector().idEq(model.id).value();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public TemplateGeoFenceListTbl upsertWithoutTransaction(@NonNull TemplateGeoFenceListTbl model)
    {
        // Column names are quoted with backticks to match the schema's escaped names. The id is
        // left out, so an insert lets the database assign it.
        ContentValues cv = new ContentValues();
        cv.put("`shop_id`", model.shop_id);
        cv.put("`geo_id`", model.geo_id);
        cv.put("`radius`", model.radius);
        cv.put("`latitude`", model.latitude);
        cv.put("`longitude`", model.longitude);

        // An id of 0 is treated as never saved and skips the update. For a nonzero id the update
        // runs first; a count of 0 means no row has that id, and control falls through to the
        // insert.
        if (model.id != 0) {
            int count = updater()
                    .idEq(model.id)
                    .putAll(cv).execute();
            if (count != 0) {
                return selector().idEq(model.id).value(); // reload
            }
        }

        // The inserted row gets a new id from the database, not model.id: a model with id 42 and
        // no stored row 42 comes back with a different id. The returned rowid is then used to
        // fetch the complete stored row.
        long id = conn.insert(schema, cv, 0);
        return conn.findByRowId(schema, id);
    }


    @NonNull
    @Override
    public TemplateGeoFenceListTbl_Selector selector()
    {
        return new TemplateGeoFenceListTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateGeoFenceListTbl_Updater updater()
    {
        return new TemplateGeoFenceListTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateGeoFenceListTbl_Deleter deleter()
    {
        return new TemplateGeoFenceListTbl_Deleter(this);
    }


    public TemplateGeoFenceListTbl_Relation idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateGeoFenceListTbl_Relation idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateGeoFenceListTbl_Relation idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public TemplateGeoFenceListTbl_Relation idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    @SuppressWarnings("unchecked")
    public final TemplateGeoFenceListTbl_Relation idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final TemplateGeoFenceListTbl_Relation idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public TemplateGeoFenceListTbl_Relation idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateGeoFenceListTbl_Relation idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateGeoFenceListTbl_Relation idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateGeoFenceListTbl_Relation idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateGeoFenceListTbl_Relation idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }


    public TemplateGeoFenceListTbl_Relation orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public TemplateGeoFenceListTbl_Relation orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }



}
