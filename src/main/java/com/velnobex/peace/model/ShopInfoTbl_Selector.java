package com.velnobex.peace.model;

import android.database.Cursor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

/**
 * Query builder for ShopInfoTbl rows; each condition method adds to this selector and returns it,
 * so calls chain into one WHERE clause.
 */
public class ShopInfoTbl_Selector
extends Selector<ShopInfoTbl, ShopInfoTbl_Selector> {

    /**
     * Column definitions come from here, so every condition and aggregate refers to the same table
     * schema.
     */
    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Selector(OrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the schema is taken from the source so the copy targets
     * the same table.
     */
    public ShopInfoTbl_Selector(ShopInfoTbl_Selector that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Builds a selector that starts from the conditions already held by the relation.
     */
    public ShopInfoTbl_Selector(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a separate builder, so adding conditions to the clone leaves this one unchanged.
     */
    @Override
    public ShopInfoTbl_Selector clone() {
        return new ShopInfoTbl_Selector(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Adds a WHERE clause {@code member_id} = {@code ?}
     * @param member_id The value for "member_id"
     * @return this
     */
    public ShopInfoTbl_Selector member_idEq(int member_id) {
        return where(schema.member_id, "=", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} <> {@code ?}
     * @param member_id The value for not equality of "member_id"
     * @return this
     */
    public ShopInfoTbl_Selector member_idNotEq(int member_id) {
        return where(schema.member_id, "<>", member_id);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public ShopInfoTbl_Selector member_idIn(@NonNull java.util.Collection<Integer>values) {
        // Passing false makes this an IN test; member_idNotIn passes true for NOT IN on the same
        // column.
        return in(false, schema.member_id, values);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> not in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public ShopInfoTbl_Selector member_idNotIn(@NonNull java.util.Collection<Integer>values) {
        return in(true, schema.member_id, values);
    }
    /**
     * @see #member_idIn(java.util.Collection)
     */
    public final ShopInfoTbl_Selector member_idIn(@NonNull Integer ... values) {
        // Arrays.asList wraps the varargs array, so passing no arguments gives an empty
        // collection.
        return this.member_idIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #member_idNotIn(java.util.Collection)
     */
    public final ShopInfoTbl_Selector member_idNotIn(@NonNull Integer ... values) {
        return this.member_idNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code <} {@code ?}
     * @param member_id The value for {@code <}
     * @return this
     */
    public ShopInfoTbl_Selector member_idLt(int member_id) {
        return where(schema.member_id, "<", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code <=} {@code ?}
     * @param member_id The value for {@code <=}
     * @return this
     */
    public ShopInfoTbl_Selector member_idLe(int member_id) {
        return where(schema.member_id, "<=", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code >} {@code ?}
     * @param member_id The value for {@code >}
     * @return this
     */
    public ShopInfoTbl_Selector member_idGt(int member_id) {
        return where(schema.member_id, ">", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code >=} {@code ?}
     * @param member_id The value for {@code >=}
     * @return this
     */
    public ShopInfoTbl_Selector member_idGe(int member_id) {
        return where(schema.member_id, ">=", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id >= ? and member_id <= ?} (inclusive)
     * @param member_idA one of range
     * @param member_idB another one of range
     * @return this
     */
    public ShopInfoTbl_Selector member_idBetween(int member_idA, int member_idB) {
        // Both bounds are inclusive; for example 10 and 20 match 10, 15 and 20.
        return whereBetween(schema.member_id, member_idA, member_idB);
    }

    /**
     * Adds a ORDER clause in ascending order of {@code member_id} column.
     * @return this
     */
    public ShopInfoTbl_Selector orderByMember_idAsc() {
        return orderBy(schema.member_id.orderInAscending());
    }


    /**
     * Adds a ORDER clause in descending order of {@code member_id} column.
     * @return this
     */
    public ShopInfoTbl_Selector orderByMember_idDesc() {
        return orderBy(schema.member_id.orderInDescending());
    }

    /**
     * Executes min({@code execute_tracking_flg})
     * @return min of {@code execute_tracking_flg}, or null if no values found
     */
    @Nullable
    public Integer minByExecute_tracking_flg() {
        // The aggregate runs over the rows that match the conditions added so far, and SQL returns
        // one row even when none match.
        Cursor cursor = executeWithColumns(schema.execute_tracking_flg.buildCallExpr("MIN"));
        try {
            // An aggregate query always yields exactly one row, so moving to the first row needs
            // no check.
            cursor.moveToFirst();
            // MIN over zero rows gives SQL NULL, which becomes a Java null here instead of 0.
            return cursor.isNull(0) ? null : schema.execute_tracking_flg.getFromCursor(conn, cursor, 0);
        } finally {
            // Closing in finally releases the cursor even when reading the value throws.
            cursor.close();
        }
    }

    /**
     * Executes max({@code execute_tracking_flg})
     * @return max of {@code execute_tracking_flg}, or null if no values found
     */
    @Nullable
    public Integer maxByExecute_tracking_flg() {
        Cursor cursor = executeWithColumns(schema.execute_tracking_flg.buildCallExpr("MAX"));
        try {
            cursor.moveToFirst();
            // As with MIN, no matching rows give SQL NULL and a null result.
            return cursor.isNull(0) ? null : schema.execute_tracking_flg.getFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes sum({@code execute_tracking_flg})
     * @return sum of {@code execute_tracking_flg}, or null if no values found
     */
    @Nullable
    public Long sumByExecute_tracking_flg() {
        // The sum is read as a long, so adding many int flag values cannot overflow an int.
        Cursor cursor = executeWithColumns(schema.execute_tracking_flg.buildCallExpr("SUM"));
        try {
            cursor.moveToFirst();
            // SUM over zero rows is NULL rather than 0, so callers must handle null.
            return cursor.isNull(0) ? null : cursor.getLong(0);
        } finally {
            cursor.close();
        }
    }

    /**
     * Executes avg({@code execute_tracking_flg})
     * @return avg of {@code execute_tracking_flg}, or null if no values found
     */
    @Nullable
    public Double avgByExecute_tracking_flg() {
        // AVG is read as a double; for example the values 0 and 1 average to 0.5.
        Cursor cursor = executeWithColumns(schema.execute_tracking_flg.buildCallExpr("AVG"));
        try {
            cursor.moveToFirst();
            return cursor.isNull(0) ? null : cursor.getDouble(0);
        } finally {
            cursor.close();
        }
    }


}
