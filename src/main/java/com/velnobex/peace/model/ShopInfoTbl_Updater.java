package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

/**
 * <p> Class to update records of {@link ShopInfoTbl}. </p>
 */
public class ShopInfoTbl_Updater
        extends Updater<ShopInfoTbl, ShopInfoTbl_Updater> {

    /**
     * Column definitions used for the WHERE conditions of this update.
     */
    final ShopInfoTbl_Schema schema;

    public ShopInfoTbl_Updater(OrmaConnection conn, ShopInfoTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the copy keeps the same schema.
     */
    public ShopInfoTbl_Updater(ShopInfoTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts the update with the conditions already held by the relation.
     */
    public ShopInfoTbl_Updater(ShopInfoTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public ShopInfoTbl_Updater clone() {
        return new ShopInfoTbl_Updater(this);
    }

    @Override
    @NonNull
    public ShopInfoTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Column names are backtick-quoted to match the SQL the update generates; calling a setter
     * twice overwrites the earlier value.
     */
    public ShopInfoTbl_Updater device_id(@NonNull String device_id) {
        contents.put("`device_id`", device_id);
        return this;
    }

    /**
     * Each setter adds one column to the SET list, and columns never set stay as they are in the
     * row.
     */
    public ShopInfoTbl_Updater execute_tracking_flg(int execute_tracking_flg) {
        contents.put("`execute_tracking_flg`", execute_tracking_flg);
        return this;
    }

    public ShopInfoTbl_Updater ssid(@NonNull String ssid) {
        contents.put("`ssid`", ssid);
        return this;
    }

    public ShopInfoTbl_Updater boot_progress(@NonNull String boot_progress) {
        contents.put("`boot_progress`", boot_progress);
        return this;
    }

    /**
     * This changes the member_id value itself, while member_idEq below only chooses which rows are
     * updated.
     */
    public ShopInfoTbl_Updater member_id(int member_id) {
        contents.put("`member_id`", member_id);
        return this;
    }
    /**
     * Adds a WHERE clause {@code member_id} = {@code ?}
     * @param member_id The value for "member_id"
     * @return this
     */
    public ShopInfoTbl_Updater member_idEq(int member_id) {
        // Without any WHERE condition the update applies to every row in the table.
        return where(schema.member_id, "=", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} <> {@code ?}
     * @param member_id The value for not equality of "member_id"
     * @return this
     */
    public ShopInfoTbl_Updater member_idNotEq(int member_id) {
        return where(schema.member_id, "<>", member_id);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public ShopInfoTbl_Updater member_idIn(@NonNull java.util.Collection<Integer>values) {
        // Passing false builds IN; passing true builds NOT IN.
        return in(false, schema.member_id, values);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> not in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public ShopInfoTbl_Updater member_idNotIn(@NonNull java.util.Collection<Integer>values) {
        return in(true, schema.member_id, values);
    }
    /**
     * @see #member_idIn(java.util.Collection)
     */
    public final ShopInfoTbl_Updater member_idIn(@NonNull Integer ... values) {
        // Varargs are wrapped as a list, so no arguments give an empty collection.
        return this.member_idIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #member_idNotIn(java.util.Collection)
     */
    public final ShopInfoTbl_Updater member_idNotIn(@NonNull Integer ... values) {
        return this.member_idNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code <} {@code ?}
     * @param member_id The value for {@code <}
     * @return this
     */
    public ShopInfoTbl_Updater member_idLt(int member_id) {
        return where(schema.member_id, "<", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code <=} {@code ?}
     * @param member_id The value for {@code <=}
     * @return this
     */
    public ShopInfoTbl_Updater member_idLe(int member_id) {
        return where(schema.member_id, "<=", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code >} {@code ?}
     * @param member_id The value for {@code >}
     * @return this
     */
    public ShopInfoTbl_Updater member_idGt(int member_id) {
        return where(schema.member_id, ">", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id} {@code >=} {@code ?}
     * @param member_id The value for {@code >=}
     * @return this
     */
    public ShopInfoTbl_Updater member_idGe(int member_id) {
        return where(schema.member_id, ">=", member_id);
    }

    /**
     * Adds a WHERE clause {@code member_id >= ? and member_id <= ?} (inclusive)
     * @param member_idA one of range
     * @param member_idB another one of range
     * @return this
     */
    public ShopInfoTbl_Updater member_idBetween(int member_idA, int member_idB) {
        // Both bounds are inclusive, so 1 and 3 update rows with member_id 1, 2 or 3.
        return whereBetween(schema.member_id, member_idA, member_idB);
    }
}
