/*
 * Builds and runs SELECT queries on the MultiShopTbl table through Orma's Selector base class. The
 * id filters add WHERE conditions and return the selector, so calls chain. The ordering methods
 * add ORDER BY on id. The shop_id aggregates run a one-column query under the conditions gathered
 * so far and read back a single value. The schema is passed in or taken from the selector or
 * relation this one is built from, so every column reference uses that schema's definitions.
 */
package com.velnobex.peace.model;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public  class MultiShopTbl_Selector extends Selector<MultiShopTbl, MultiShopTbl_Selector> {
    /**
     * Source of the id and shop_id column definitions that every filter, ordering and aggregate
     * below refers to.
     */
    final MultiShopTbl_Schema schema;

    public MultiShopTbl_Selector(OrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); super(that) hands the existing selector to the base class,
     * and the schema reference is reused instead of rebuilt.
     */
    public MultiShopTbl_Selector(MultiShopTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts a selector from a relation; the schema comes from the relation so both use the same
     * column definitions and alias.
     */
    public MultiShopTbl_Selector(MultiShopTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public MultiShopTbl_Selector clone() {
        return new MultiShopTbl_Selector(this);
    }

    @Override
    @NonNull
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Each comparison method passes its SQL operator as a string to where() and returns the
     * chained selector.
     */
    public MultiShopTbl_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public MultiShopTbl_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    /**
     * The boolean passed to in() chooses negation: false gives IN here, true gives NOT IN in
     * idNotIn.
     */
    public MultiShopTbl_Selector idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public MultiShopTbl_Selector idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Varargs form wraps the array with Arrays.asList and delegates to the Collection overload, so
     * both forms build the same condition.
     */
    public final MultiShopTbl_Selector idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    public final MultiShopTbl_Selector idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public MultiShopTbl_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public MultiShopTbl_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public MultiShopTbl_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public MultiShopTbl_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    /**
     * The two bounds go to whereBetween in the order given.
     */
    public MultiShopTbl_Selector idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }

    public MultiShopTbl_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public MultiShopTbl_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }

    /**
     * MIN over shop_id for the rows matched so far; SQL gives NULL when no row matches, and that
     * NULL becomes a Java null here.
     */
    @Nullable
    public Integer minByShop_id() {

        Cursor cursor = executeWithColumns(
                schema.shop_id.buildCallExpr("MIN")
        );

        try {
            // A MIN, MAX, SUM or AVG query without GROUP BY yields exactly one row, so moving to
            // the first row is enough.
            cursor.moveToFirst();
            return cursor.isNull(0) ? null :
                    schema.shop_id.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading the value throws.
            cursor.close();
        }
    }

    @Nullable
    public Integer maxByShop_id() {

        Cursor cursor = executeWithColumns(
                schema.shop_id.buildCallExpr("MAX")
        );

        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null :
                    schema.shop_id.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * SUM is read with getLong instead of the Integer column reader because a sum of ints can
     * exceed int range, e.g. 2,000,000,000 plus 2,000,000,000 gives 4,000,000,000.
     */
    @Nullable
    public Long sumByShop_id() {

        Cursor cursor = executeWithColumns(
                schema.shop_id.buildCallExpr("SUM")
        );

        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null :
                    cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * AVG is read with getDouble so fractions survive, e.g. shop_id values 1 and 2 give 1.5
     * instead of a truncated 1.
     */
    @Nullable
    public Double avgByShop_id() {

        Cursor cursor = executeWithColumns(
                schema.shop_id.buildCallExpr("AVG")
        );

        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null :
                    cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }

}
