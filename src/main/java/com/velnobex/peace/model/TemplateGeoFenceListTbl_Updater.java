/*
 * Builds an update of rows in the geo-fence list table. Column setters record new values in the
 * inherited contents map under backquoted column names. Id filters add conditions that pick which
 * rows change. Every method returns this same builder, so setters and filters chain in any order.
 * The three constructors start from a connection, copy another updater, or derive one from a
 * relation, and each stores the table's schema in the schema field.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateGeoFenceListTbl_Updater extends Updater<TemplateGeoFenceListTbl, TemplateGeoFenceListTbl_Updater> {

    /**
     * Schema whose id column every filter method compares against; the copy constructors share the
     * same schema object rather than copying it.
     */
    final TemplateGeoFenceListTbl_Schema schema;

    public TemplateGeoFenceListTbl_Updater(OrmaConnection conn,
            TemplateGeoFenceListTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateGeoFenceListTbl_Updater(TemplateGeoFenceListTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateGeoFenceListTbl_Updater(TemplateGeoFenceListTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateGeoFenceListTbl_Updater clone() {
        return new TemplateGeoFenceListTbl_Updater(this);
    }

    @Override
    @NonNull
    public TemplateGeoFenceListTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Each setter stores the value as given under its column key, so a second call for the same
     * column replaces the first value in contents.
     */
    public TemplateGeoFenceListTbl_Updater shop_id(@NonNull String shop_id) {
        contents.put("`shop_id`", shop_id);
        return this;
    }

    public TemplateGeoFenceListTbl_Updater geo_id(@NonNull String geo_id) {
        contents.put("`geo_id`", geo_id);
        return this;
    }

    public TemplateGeoFenceListTbl_Updater radius(@NonNull String radius) {
        contents.put("`radius`", radius);
        return this;
    }

    public TemplateGeoFenceListTbl_Updater latitude(@NonNull String latitude) {
        contents.put("`latitude`", latitude);
        return this;
    }

    public TemplateGeoFenceListTbl_Updater longitude(@NonNull String longitude) {
        contents.put("`longitude`", longitude);
        return this;
    }


    public TemplateGeoFenceListTbl_Updater idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateGeoFenceListTbl_Updater idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * Passing false to in keeps rows whose id is in values; idNotIn passes true to keep those
     * outside it.
     */
    public TemplateGeoFenceListTbl_Updater idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public TemplateGeoFenceListTbl_Updater idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }


    /**
     * The varargs form wraps the array with Arrays.asList and delegates to the collection
     * overload; it is final, so subclasses cannot change it.
     */
    final public TemplateGeoFenceListTbl_Updater idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    final public TemplateGeoFenceListTbl_Updater idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public TemplateGeoFenceListTbl_Updater idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateGeoFenceListTbl_Updater idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateGeoFenceListTbl_Updater idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateGeoFenceListTbl_Updater idGe(long id) {
        return where(schema.id, ">=", id);
    }


    public TemplateGeoFenceListTbl_Updater idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }
}
