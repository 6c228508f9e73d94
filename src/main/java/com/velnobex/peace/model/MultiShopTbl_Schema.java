/*
 * Describes the MultiShopTbl table to Orma: its name and optional alias, three column definitions
 * that read values from a model or a cursor, and the SQL to create, drop and insert into the
 * table. Inserts follow two paths: convertToArgs produces an argument array, and bindArgs binds a
 * prepared statement. Reads go through newModelFromCursor. All of these use the same column order,
 * domain then shop_id then id, so a change in one place must be made in all of them.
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

public class MultiShopTbl_Schema
        implements Schema<MultiShopTbl> {
    /**
     * Shared default instance with no alias, passed to Schemas.register when the class is loaded.
     */
    public static final MultiShopTbl_Schema INSTANCE = Schemas.register(new MultiShopTbl_Schema());
    @Nullable
    private final String alias;
    /**
     * The flags mark id as primary key, auto value and autoincrement, matching the CREATE TABLE
     * text; domain and shop_id carry no flags.
     */
    public final ColumnDef<MultiShopTbl, Long> id = new ColumnDef<MultiShopTbl, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
                public Long get(@NonNull MultiShopTbl model) {
                    return model.id;
                }
                public Long getSerialized(@NonNull MultiShopTbl model) {
                    return model.id;
                }
                public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                    return cursor.getLong(index);
                }
            };
    public final ColumnDef<MultiShopTbl, String> domain = new ColumnDef<MultiShopTbl, String>(this, "domain", String.class, "TEXT", 0) {
                public String get(@NonNull MultiShopTbl model) {
                    return model.domain;
                }
                public String getSerialized(@NonNull MultiShopTbl model) {
                    return model.domain;
                }
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                    return cursor.getString(index);
                }
            };
    public final ColumnDef<MultiShopTbl, Integer> shop_id = new ColumnDef<MultiShopTbl, Integer>(this, "shop_id", Integer.class, "INTEGER", 0) {
                public Integer get(@NonNull MultiShopTbl model) {
                    return model.shop_id;
                }
                public Integer getSerialized(@NonNull MultiShopTbl model) {
                    return model.shop_id;
                }
                public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                    return cursor.getInt(index);
                }
            };
    private final String[] defaultResultColumns;

    public MultiShopTbl_Schema() {
        this((Aliases.ColumnPath) null);
    }

    /**
     * An alias, when given, comes from the column path and is applied to the table in the FROM
     * clause; null leaves the table unaliased.
     */
    public MultiShopTbl_Schema(@Nullable Aliases.ColumnPath current) {
        if (current != null) {
            this.alias = current.getAlias();
        }
        else {
            this.alias = null;
        }
        // Built here after alias is set, since the column definitions were given this schema;
        // getDefaultResultColumns returns this same array on every call.
        this.defaultResultColumns = new String[]{domain.getQualifiedName(), shop_id.getQualifiedName(), id.getQualifiedName()};
    }

    @Override
    @NonNull
    public Class<MultiShopTbl> getModelClass() {
        return MultiShopTbl.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "MultiShopTbl";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`MultiShopTbl`";
    }

    @Override
    @Nullable
    public String getTableAlias() {
        return alias;
    }

    @Override
    @Nullable
    public String getEscapedTableAlias() {
        return alias != null ? "`" + alias + "`" : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // Example: alias m gives MultiShopTbl AS m, each name in backquotes; with no alias only
        // the quoted table name is returned.
        return "`MultiShopTbl`" + (alias != null ? " AS `" + alias + "`" : "");
    }

    @Override
    @NonNull
    public ColumnDef<MultiShopTbl, Long> getPrimaryKey() {
        return id;
    }

    @Override
    @NonNull
    public List<ColumnDef<MultiShopTbl, ?>> getColumns() {
        // Returns a new fixed-size list on each call, in the shared column order.
        return Arrays.asList(domain, shop_id, id);
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // NOT NULL on domain and shop_id matches the null checks in convertToArgs.
        return "CREATE TABLE `MultiShopTbl` (`domain` TEXT NOT NULL, `shop_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `MultiShopTbl`";
    }

    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // Codes 0 to 5 choose the conflict clause; 0 adds none and any other value throws.
        // Example: 4 with withoutAutoId true gives INSERT OR IGNORE INTO MultiShopTbl (domain,
        // shop_id) VALUES (?,?), with the names in backquotes.
        switch (onConflictAlgorithm) {
            case 0:
                break;
            case 1:
                s.append(" OR ROLLBACK");
                break;
            case 2:
                s.append(" OR ABORT");
                break;
            case 3:
                s.append(" OR FAIL");
                break;
            case 4:
                s.append(" OR IGNORE");
                break;
            case 5:
                s.append(" OR REPLACE");
                break;
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // Leaving id out lets SQLite assign it through AUTOINCREMENT.
        if (withoutAutoId) {
            s.append(" INTO `MultiShopTbl` (`domain`,`shop_id`) VALUES (?,?)");
        }
        else {
            s.append(" INTO `MultiShopTbl` (`domain`,`shop_id`,`id`) VALUES (?,?,?)");
        }
        return s.toString();
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull MultiShopTbl model, boolean withoutAutoId) {
        // Two slots when id is left out and three otherwise, in the column order of the insert
        // statement.
        int columnCount = withoutAutoId ? 2 : 3;
        Object[] args = new Object[columnCount];
        if (model.domain == null) {
            throw new IllegalArgumentException("MultiShopTbl.domain must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.domain;
        if (model.shop_id == null) {
            throw new IllegalArgumentException("MultiShopTbl.shop_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.shop_id;
        // Index 2 matches the third placeholder, which exists only when id is included.
        if (!withoutAutoId) {
            args[2] = model.id;
        }
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull MultiShopTbl model, boolean withoutAutoId) {
        // Placeholders are 1-based: 1 is domain, 2 is shop_id and 3 is id, matching
        // getInsertStatement.
        statement.bindString(1, model.domain);
        statement.bindLong(2, model.shop_id);
        if (!withoutAutoId) {
            statement.bindLong(3, model.id);
        }
    }

    @Override
    @NonNull
    public MultiShopTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // Offset is the index of this table's first column in the cursor, so the three values are
        // read at offset, offset+1 and offset+2. With offset 4 they come from columns 4, 5 and 6.
        MultiShopTbl model = new MultiShopTbl();
        model.domain = cursor.getString(offset + 0);
        model.shop_id = cursor.getInt(offset + 1);
        model.id = cursor.getLong(offset + 2);
        return model;
    }
}
