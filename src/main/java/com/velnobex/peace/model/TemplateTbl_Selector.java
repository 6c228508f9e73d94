/*
 * Builds and runs SELECT queries on TemplateTbl, created from a relation or as a copy of another
 * selector, keeping that source's schema. The id methods add WHERE and ORDER BY terms and return
 * the selector for chaining. The four aggregate methods run MIN, MAX, SUM or AVG over use_wifi_flg
 * on whatever rows the current conditions match. Each opens a cursor, reads its first row and
 * closes it in a finally block, so the cursor is released even when reading throws.
 */
package com.velnobex.peace.model;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTbl_Selector
        extends Selector<TemplateTbl, TemplateTbl_Selector> {

    final TemplateTbl_Schema schema;

    public TemplateTbl_Selector(OrmaConnection conn, TemplateTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTbl_Selector(TemplateTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Used by TemplateTbl_Relation.selector(); the base class receives the relation and the schema
     * comes from it.
     */
    public TemplateTbl_Selector(TemplateTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateTbl_Selector clone() {
        return new TemplateTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateTbl_Schema getSchema() {
        return schema;
    }

    public TemplateTbl_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateTbl_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateTbl_Selector idIn(@NonNull Collection<Long> ids) {
        // in(false, ...) yields IN and in(true, ...) NOT IN; the varargs overloads wrap their ids
        // with Arrays.asList and call these.
        return in(false, schema.id, ids);
    }

    public TemplateTbl_Selector idNotIn(@NonNull Collection<Long> ids) {
        return in(true, schema.id, ids);
    }

    public final TemplateTbl_Selector idIn(@NonNull Long... ids) {
        return idIn(Arrays.asList(ids));
    }

    public final TemplateTbl_Selector idNotIn(@NonNull Long... ids) {
        return idNotIn(Arrays.asList(ids));
    }

    public TemplateTbl_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateTbl_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateTbl_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateTbl_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateTbl_Selector idBetween(long a, long b) {
        // Both ends are included: idBetween(3, 5) matches 3, 4 and 5.
        return whereBetween(schema.id, a, b);
    }

    public TemplateTbl_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public TemplateTbl_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    @Nullable
    public Integer minByUse_wifi_flg() {
        // An aggregate without GROUP BY yields exactly one row, so moveToFirst lands on it; the
        // value is NULL when no rows match, and null is returned. MIN and MAX go through the
        // column's own reader to come back as Integer.
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("MIN"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.use_wifi_flg.getFromCursor(conn, cursor, 0);
        }
        finally {
            cursor.close();
        }
    }

    @Nullable
    public Integer maxByUse_wifi_flg() {
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : schema.use_wifi_flg.getFromCursor(conn, cursor, 0);
        }
        finally {
            cursor.close();
        }
    }

    @Nullable
    public Long sumByUse_wifi_flg() {
        // SUM and AVG are read straight from the cursor as long and double. Example: flags 0, 1, 1
        // give SUM 2 and AVG 0.666..., with MIN 0 and MAX 1.
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getLong(0);
        }
        finally {
            cursor.close();
        }
    }

    @Nullable
    public Double avgByUse_wifi_flg() {
        Cursor cursor = executeWithColumns(schema.use_wifi_flg.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        }
        finally {
            cursor.close();
        }
    }
}
