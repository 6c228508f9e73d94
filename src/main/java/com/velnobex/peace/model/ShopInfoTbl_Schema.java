/*
 * Describes the ShopInfoTbl table to Orma: its name, an optional alias, one column definition per
 * model field, and the SQL to create, drop and insert rows. It also moves values between a model,
 * an insert statement and a cursor. A single instance is registered when the class loads, through
 * INSTANCE. The column order device_id, execute_tracking_flg, ssid, boot_progress, member_id is
 * the same in getColumns, the default result columns, the INSERT column list, convertToArgs,
 * bindArgs and newModelFromCursor. That order must stay the same in all of them, because they read
 * and write by position.
 */
package com.velnobex.peace.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.github.gfx.android.orma.ColumnDef;
import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Schema;
import com.github.gfx.android.orma.annotation.OnConflict;
import com.github.gfx.android.orma.internal.Aliases;
import com.github.gfx.android.orma.internal.Schemas;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public  class ShopInfoTbl_Schema implements Schema<ShopInfoTbl> {
    /**
     * Created eagerly at class load; the field holds whatever Schemas.register returns for the new
     * schema.
     */
    public static final ShopInfoTbl_Schema INSTANCE =
            Schemas.register(new ShopInfoTbl_Schema());
    /**
     * Null when the schema is unaliased; the escaped alias and the FROM clause both branch on it.
     */
    @Nullable
    private final String $alias;
    public final ColumnDef<ShopInfoTbl, Integer> member_id;
    public final ColumnDef<ShopInfoTbl, String> device_id;
    public final ColumnDef<ShopInfoTbl, Integer> execute_tracking_flg;
    public final ColumnDef<ShopInfoTbl, String> ssid;
    public final ColumnDef<ShopInfoTbl, String> boot_progress;
    /**
     * Built once in the constructor and returned as the same array on every call to
     * getDefaultResultColumns.
     */
    private final String[] $defaultResultColumns;

    /**
     * Unaliased schema, delegating with a null column path.
     */
    public ShopInfoTbl_Schema() {
        this((Aliases.ColumnPath) null);
    }

    public ShopInfoTbl_Schema(@Nullable Aliases.ColumnPath current) {
        // The alias is taken from the column path when one is given, so joined queries can refer
        // to this table by that name.
        this.$alias = current != null ? current.getAlias() : null;
        // member_id is flagged as the primary key and stored as INTEGER from a primitive int
        // field.
        member_id = new ColumnDef<ShopInfoTbl, Integer>(this, "member_id", int.class, "INTEGER", ColumnDef.PRIMARY_KEY) {
            @NonNull
            @Override
            public Integer get(@NonNull ShopInfoTbl model) {
                return model.member_id;
            }

            // The serialized value equals the field value because int is stored as is, with no
            // type adapter.
            @Override
            @NonNull
            public Integer getSerialized(@NonNull ShopInfoTbl model) {
                return model.member_id;
            }

            @NonNull
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                             int index) {

                // Reads the key from the given column index as an int.
                return cursor.getInt(index);
            }
        };
        // Text column read and written as a String with no conversion.
        device_id = new ColumnDef<ShopInfoTbl, String>(this, "device_id", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull ShopInfoTbl model) {
                return model.device_id;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull ShopInfoTbl model) {
                return model.device_id;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                             int index) {

                return cursor.getString(index);
            }
        };
        // The flag is a primitive int field, stored and read as INTEGER.
        execute_tracking_flg = new ColumnDef<ShopInfoTbl, Integer>(this, "execute_tracking_flg", int.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Integer get(@NonNull ShopInfoTbl model) {
                return model.execute_tracking_flg;
            }

            @Override
            @NonNull
            public Integer getSerialized(@NonNull ShopInfoTbl model) {
                return model.execute_tracking_flg;
            }

            @NonNull
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                             int index) {

                return cursor.getInt(index);
            }
        };
        // Another plain text column, mapped to the ssid field.
        ssid = new ColumnDef<ShopInfoTbl, String>(this, "ssid", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull ShopInfoTbl model) {
                return model.ssid;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull ShopInfoTbl model) {
                return model.ssid;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                             int index) {

                return cursor.getString(index);
            }
        };

        // Last text column; getSerialized returns the field unchanged, as for the other strings.
        boot_progress = new ColumnDef<ShopInfoTbl, String>(this, "boot_progress", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull ShopInfoTbl model) {
                return model.boot_progress;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull ShopInfoTbl model) {
                return model.boot_progress;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor,
                                        int index) {

                return cursor.getString(index);
            }
        };

        // Qualified names in the same order that newModelFromCursor reads by offset, with
        // member_id last at position 4.
        $defaultResultColumns = new String[]{device_id.getQualifiedName(), execute_tracking_flg.getQualifiedName(), ssid.getQualifiedName(),boot_progress.getQualifiedName(), member_id.getQualifiedName()            };
    }

    @NonNull
    @Override
    public Class<ShopInfoTbl> getModelClass() {
        return ShopInfoTbl.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        return "ShopInfoTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`ShopInfoTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backquotes, e.g. alias s becomes `s`; null when there is no alias.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // e.g. alias s gives `ShopInfoTbl` AS `s`; without an alias only the escaped table name is
        // returned.
        return "`ShopInfoTbl`"
                + ($alias != null ? (" AS `" + $alias + "`") : "");
    }

    @NonNull
    @Override
    public ColumnDef<ShopInfoTbl, Integer> getPrimaryKey() {
        return member_id;
    }

    @NonNull
    @Override
    public List<ColumnDef<ShopInfoTbl, ?>> getColumns() {
        // Builds a new list on each call, in the same column order as the INSERT statement.
        return Arrays.<ColumnDef<ShopInfoTbl, ?>>asList(device_id, execute_tracking_flg, ssid, boot_progress,member_id);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // The three text columns are NOT NULL, which convertToArgs checks ahead of time. member_id
        // is INTEGER PRIMARY KEY without AUTOINCREMENT, so it doubles as the SQLite rowid.
        return "CREATE TABLE `ShopInfoTbl` (`device_id` TEXT NOT NULL, `execute_tracking_flg` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `boot_progress` TEXT NOT NULL, `member_id` INTEGER PRIMARY KEY)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // The table has no secondary indexes.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS keeps the drop from failing when the table is absent.
        return "DROP TABLE IF EXISTS `ShopInfoTbl`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        // Assembles INSERT, an optional OR clause, then the fixed column list; member_id is always
        // in the list because the key comes from the caller.
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // e.g. OnConflict.IGNORE yields "INSERT OR IGNORE INTO `ShopInfoTbl` ...", while NONE adds
        // no OR clause.
        switch (onConflictAlgorithm) {
            case OnConflict.NONE:
                break;
            case OnConflict.ROLLBACK:
                s.append(" OR ROLLBACK");
                break;
            case OnConflict.ABORT:
                s.append(" OR ABORT");
                break;
            case OnConflict.FAIL:
                s.append(" OR FAIL");
                break;
            case OnConflict.IGNORE:
                s.append(" OR IGNORE");
                break;
            case OnConflict.REPLACE:
                s.append(" OR REPLACE");
                break;

            default:
                // Any value outside the listed constants is rejected before SQL is built.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);


        }
        // Five placeholders, filled by position from convertToArgs or bindArgs.
        s.append(" INTO `ShopInfoTbl` (`device_id`,`execute_tracking_flg`,`ssid`,`boot_progress`,`member_id`) VALUES (?,?,?,?,?)");

        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull ShopInfoTbl model, boolean withoutAutoId) {
        // One slot per column, indexes 0 to 4 in INSERT column order.
        Object[] args = new Object[5];



        // Each string field is checked before use, so a null fails here with
        // IllegalArgumentException instead of hitting the NOT NULL constraint; the int fields are
        // primitives and cannot be null.
        if (model.device_id == null) {
            throw new IllegalArgumentException("ShopInfoTbl.device_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.device_id;
        args[1] = model.execute_tracking_flg;
        if (model.ssid == null) {
            throw new IllegalArgumentException("ShopInfoTbl.ssid must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.ssid;

        if (model.boot_progress == null) {
            throw new IllegalArgumentException("ShopInfoTbl.boot_progress must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.boot_progress;
        args[4] = model.member_id;

        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull ShopInfoTbl model, boolean withoutAutoId) {
        // Statement indexes are 1-based, so positions 1 to 5 match args[0] to args[4] in
        // convertToArgs.
        statement.bindString(1, model.device_id);
        // bindLong widens the int fields, e.g. member_id 7 is bound as 7L.
        statement.bindLong(2, model.execute_tracking_flg);
        statement.bindString(3, model.ssid);
        statement.bindString(4, model.boot_progress);
        statement.bindLong(5, model.member_id);
    }

    @NonNull
    @Override
    public ShopInfoTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // offset shifts every read so a model can be taken from a wider cursor, e.g. offset 3
        // reads device_id from column 3 and member_id from column 7.
        ShopInfoTbl model = new ShopInfoTbl();
        model.device_id = cursor.getString(0 + offset);
        model.execute_tracking_flg = cursor.getInt(1 + offset);
        model.ssid = cursor.getString(2 + offset);
        model.boot_progress = cursor.getString(3 + offset);
        model.member_id = cursor.getInt(4 + offset);

        return model;
    }
}
