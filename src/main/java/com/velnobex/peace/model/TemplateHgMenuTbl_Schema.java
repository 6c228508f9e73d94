/*
 * Describes the menu table to Orma: one ColumnDef per field that reads the value from a model or a
 * cursor, plus the table name, alias handling and the SQL to create, drop and insert rows. The
 * column lists all use the same order, disp_name, url, disp_sort_num, icon_name, func_code, so the
 * insert placeholders, bound argument positions, default result columns and cursor offsets line
 * up. Changing the order in one place means changing it in all of them. The query builders in this
 * package read the ColumnDef fields when they add filters and ordering.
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

public class TemplateHgMenuTbl_Schema implements Schema<TemplateHgMenuTbl> {

    /**
     * Shared default instance with no alias, passed through Schemas.register, whose return value
     * is what gets assigned here.
     */
    public static final TemplateHgMenuTbl_Schema INSTANCE =
            Schemas.register(new TemplateHgMenuTbl_Schema());

    public final ColumnDef<TemplateHgMenuTbl, String> func_code;
    public final ColumnDef<TemplateHgMenuTbl, String> disp_name;
    public final ColumnDef<TemplateHgMenuTbl, String> url;
    public final ColumnDef<TemplateHgMenuTbl, String> disp_sort_num;
    public final ColumnDef<TemplateHgMenuTbl, String> icon_name;
    /**
     * Qualified names of all five columns, built once in the constructor in the order
     * newModelFromCursor reads them.
     */
    private final String[] $defaultResultColumns;


    /**
     * Table alias taken from the column path, or null when the schema is used without one.
     */
    @Nullable
    private final String $alias;

    public TemplateHgMenuTbl_Schema() {
        this(null);
    }

    /**
     * A null path gives an unaliased schema; otherwise the path's alias is kept and used by the
     * alias and FROM-clause methods.
     */
    public TemplateHgMenuTbl_Schema(@Nullable Aliases.ColumnPath current) {
        $alias = current == null ? null : current.getAlias();

        // Only func_code carries the PRIMARY_KEY flag; the other columns pass 0. Each ColumnDef
        // returns the field unchanged for both get and getSerialized, since every column is plain
        // TEXT, and reads it back with cursor.getString.
        func_code = new ColumnDef<TemplateHgMenuTbl, String>(this, "func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {

            @Override
            @NonNull
            public String get(@NonNull TemplateHgMenuTbl model) {
                return model.func_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl model) {
                return model.func_code;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        disp_name = new ColumnDef<TemplateHgMenuTbl, String>(this, "disp_name", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateHgMenuTbl model) {
                return model.disp_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl model) {
                return model.disp_name;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        url = new ColumnDef<TemplateHgMenuTbl, String>(this, "url", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateHgMenuTbl model) {
                return model.url;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl model) {
                return model.url;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        disp_sort_num = new ColumnDef<TemplateHgMenuTbl, String>(this, "disp_sort_num", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateHgMenuTbl model) {
                return model.disp_sort_num;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl model) {
                return model.disp_sort_num;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        icon_name = new ColumnDef<TemplateHgMenuTbl, String>(this, "icon_name", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateHgMenuTbl model) {
                return model.icon_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateHgMenuTbl model) {
                return model.icon_name;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };
        $defaultResultColumns = new String[]{disp_name.getQualifiedName(), url.getQualifiedName(), disp_sort_num.getQualifiedName(), icon_name.getQualifiedName(), func_code.getQualifiedName()};
    }

    @NonNull
    @Override
    public Class<TemplateHgMenuTbl> getModelClass() {
        return TemplateHgMenuTbl.class;
    }

    /**
     * getTableName gives the bare name; the escaped form wraps it in backquotes for use inside
     * SQL.
     */
    @NonNull
    public String getTableName() {
        return "TemplateHgMenuTbl";
    }

    @NonNull
    public String getEscapedTableName() {
        return "`TemplateHgMenuTbl`";
    }

    @Nullable
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    public String getEscapedTableAlias() {
        // Wraps the alias in backquotes, so alias t gives `t`; with no alias the result is null.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @NonNull
    public String getSelectFromTableClause() {
        // For example, alias t gives `TemplateHgMenuTbl` AS `t`; without an alias only the quoted
        // table name is returned.
        return "`TemplateHgMenuTbl`" + ($alias != null ? (" AS `" + $alias + "`") : "");
    }

    @NonNull
    public ColumnDef<TemplateHgMenuTbl, String> getPrimaryKey() {
        return func_code;
    }

    @NonNull
    public List<ColumnDef<TemplateHgMenuTbl, ?>> getColumns() {
        // Returns a new fixed-size list on each call, in the same order as the default result
        // columns.
        return Arrays.asList(disp_name, url, disp_sort_num, icon_name, func_code);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    public String getCreateTableStatement() {
        // Four columns are NOT NULL; func_code has no such clause but is the primary key, so a
        // second row with the same key conflicts with the existing one.
        return "CREATE TABLE `TemplateHgMenuTbl` (`disp_name` TEXT NOT NULL, `url` TEXT NOT NULL, `disp_sort_num` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `func_code` TEXT PRIMARY KEY)";
    }

    @NonNull
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS keeps the drop from failing when the table is absent.
        return "DROP TABLE IF EXISTS `TemplateHgMenuTbl`";
    }

    /**
     * Chooses the conflict clause from onConflictAlgorithm. For example, OnConflict.REPLACE gives
     * INSERT OR REPLACE INTO `TemplateHgMenuTbl` (...) VALUES (?,?,?,?,?), and NONE leaves a plain
     * INSERT. Any other value throws IllegalArgumentException.
     */
    @NonNull
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        switch (onConflictAlgorithm) {
            case OnConflict.NONE: 
                break;
            case OnConflict.ROLLBACK: {
                s.append(" OR ROLLBACK");
                break;
            }
            case OnConflict.ABORT: {
                s.append(" OR ABORT");
                break;
            }
            case OnConflict.FAIL: {
                s.append(" OR FAIL");
                break;
            }
            case OnConflict.IGNORE: {
                s.append(" OR IGNORE");
                break;
            }
            case OnConflict.REPLACE: {
                s.append(" OR REPLACE");
                break;
            }
            default:
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // Five placeholders, in the column order shared with bindArgs and convertToArgs.
        s.append(" INTO `TemplateHgMenuTbl` (`disp_name`,`url`,`disp_sort_num`,`icon_name`,`func_code`) VALUES (?,?,?,?,?)");
        return s.toString();
    }

    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateHgMenuTbl model, boolean withoutAutoId) {
        // Checks each field in column order and throws on the first null before the array is
        // returned, so a model with a null field never reaches the statement; each array index
        // equals the column's position in the insert.
        Object[] args = new Object[5];
        if (model.disp_name == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.disp_name;
        if (model.url == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.url must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.url;
        if (model.disp_sort_num == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.disp_sort_num must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.disp_sort_num;
        if (model.icon_name == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.icon_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.icon_name;
        if (model.func_code == null) {
            throw new IllegalArgumentException("TemplateHgMenuTbl.func_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.func_code;
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement,
                         @NonNull TemplateHgMenuTbl model, boolean withoutAutoId) {
        // SQLite positions start at 1, so position n holds the column at index n-1 in
        // convertToArgs; no null check is made here.
        statement.bindString(1, model.disp_name);
        statement.bindString(2, model.url);
        statement.bindString(3, model.disp_sort_num);
        statement.bindString(4, model.icon_name);
        statement.bindString(5, model.func_code);
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl newModelFromCursor(@NonNull OrmaConnection conn,
            @NonNull Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor, which lets the method read a
        // row inside a wider result; for example, offset 3 reads func_code from column 7.
        TemplateHgMenuTbl model = new TemplateHgMenuTbl();
        model.disp_name = cursor.getString(offset + 0);
        model.url = cursor.getString(offset + 1);
        model.disp_sort_num = cursor.getString(offset + 2);
        model.icon_name = cursor.getString(offset + 3);
        model.func_code = cursor.getString(offset + 4);
        return model;

    }
}
