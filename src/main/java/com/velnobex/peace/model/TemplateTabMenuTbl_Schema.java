/*
 * Maps the TemplateTabMenuTbl model onto a SQLite table of eight TEXT columns keyed by func_code,
 * for use by the Orma library. The constructor builds one ColumnDef per column; each reads its
 * field from a model or a string from a Cursor, and the qualified names of all eight are cached
 * for SELECT. The remaining methods return SQL text for create, drop, select and insert, and move
 * a model's fields into and out of statements and cursors. Every list here uses the same column
 * order, from disp_name through func_code: getColumns, the cached result columns, CREATE TABLE,
 * INSERT, convertToArgs, bindArgs and newModelFromCursor. Reordering or adding a column means
 * changing all of them together.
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

/**
 * Schema base class for {@link TemplateTabMenuTbl}.
 * You should use {@link TemplateTabMenuTbl_Schema#INSTANCE} to access {@link Schema} objects.
 *
 * @see TemplateTabMenuTbl_Schema#INSTANCE
 */
public class TemplateTabMenuTbl_Schema implements Schema<TemplateTabMenuTbl> {

    /**
     * Shared schema built with no table alias, so its SELECT clause names the table directly; it
     * is created once and passed through Schemas.register when the class loads.
     */
    public static final TemplateTabMenuTbl_Schema INSTANCE = Schemas.register(new TemplateTabMenuTbl_Schema());

    /**
     * One ColumnDef per table column; each anonymous subclass returns the model field unchanged
     * from both get and getSerialized, because a String is stored as TEXT as it is.
     */
    public final ColumnDef<TemplateTabMenuTbl, String> disp_name;

    public final ColumnDef<TemplateTabMenuTbl, String> url;

    public final ColumnDef<TemplateTabMenuTbl, String> disp_sort_num;

    public final ColumnDef<TemplateTabMenuTbl, String> icon_name;

    public final ColumnDef<TemplateTabMenuTbl, String> executing_icon_name;

    public final ColumnDef<TemplateTabMenuTbl, String> font_color_code;

    public final ColumnDef<TemplateTabMenuTbl, String> font_color_code_on;

    public final ColumnDef<TemplateTabMenuTbl, String> func_code;

    /**
     * Filled once in the constructor and returned as the same array on every call to
     * getDefaultResultColumns.
     */
    private final String[] defaultResultColumns;

    /**
     * Null when the schema was built without a ColumnPath; both alias getters and
     * getSelectFromTableClause test it.
     */
    @Nullable
    private final String alias;

    public TemplateTabMenuTbl_Schema() {
        this(null);
    }

    /**
     * A non-null path supplies the alias under which this table appears in a query; a null path,
     * as the no-argument constructor passes, leaves the table unaliased.
     */
    public TemplateTabMenuTbl_Schema(@Nullable Aliases.ColumnPath path) {

        alias = path != null
                ? path.getAlias()
                : null;

        // Flag 0 adds no column constraint, unlike func_code below, which passes
        // ColumnDef.PRIMARY_KEY.
        this.disp_name = new ColumnDef<TemplateTabMenuTbl, String>(this, "disp_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.disp_name;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.disp_name;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                // The column is read by its index in the cursor as a string; how the index is
                // chosen lies with the caller.
                return cursor.getString(index);
            }
        };

        this.url = new ColumnDef<TemplateTabMenuTbl, String>(this, "url", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.url;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.url;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.disp_sort_num = new ColumnDef<TemplateTabMenuTbl, String>(this, "disp_sort_num", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.disp_sort_num;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.disp_sort_num;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.icon_name = new ColumnDef<TemplateTabMenuTbl, String>(this, "icon_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.icon_name;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.icon_name;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.executing_icon_name = new ColumnDef<TemplateTabMenuTbl, String>(this, "executing_icon_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.executing_icon_name;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.executing_icon_name;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.font_color_code = new ColumnDef<TemplateTabMenuTbl, String>(this, "font_color_code", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.font_color_code;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.font_color_code;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        this.font_color_code_on = new ColumnDef<TemplateTabMenuTbl, String>(this, "font_color_code_on", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.font_color_code_on;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.font_color_code_on;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // func_code is the only column given the PRIMARY_KEY flag, and getPrimaryKey returns this
        // same object.
        this.func_code = new ColumnDef<TemplateTabMenuTbl, String>(this, "func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public String get(@NonNull TemplateTabMenuTbl model) {
                return model.func_code;
            }
            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateTabMenuTbl model) {
                return model.func_code;
            }
            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // Must run after all eight column fields are assigned; if it were moved above them, the
        // getQualifiedName calls would throw NullPointerException.
        this.defaultResultColumns = new String[] {
            disp_name.getQualifiedName(),
            url.getQualifiedName(),
            disp_sort_num.getQualifiedName(),
            icon_name.getQualifiedName(),
            executing_icon_name.getQualifiedName(),
            font_color_code.getQualifiedName(),
            font_color_code_on.getQualifiedName(),
            func_code.getQualifiedName()
        };
    }

    @Override
    @NonNull
    public Class<TemplateTabMenuTbl> getModelClass() {
        return TemplateTabMenuTbl.class;
    }

    @Override
    @NonNull
    public String getTableName() {
        return "TemplateTabMenuTbl";
    }

    @Override
    @NonNull
    public String getEscapedTableName() {
        return "`TemplateTabMenuTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, the same quoting used for the table name; for alias "t"
        // this gives "`t`".
        return alias != null ? ("`" + alias + "`") : null;
    }

    @Override
    @NonNull
    public String getSelectFromTableClause() {
        // With alias "t" this yields "`TemplateTabMenuTbl` AS `t`"; with no alias it yields just
        // "`TemplateTabMenuTbl`".
        return "`TemplateTabMenuTbl`" + (alias != null ? (" AS " + "`" + alias + "`") : "");
    }

    @Override
    @NonNull
    public ColumnDef<TemplateTabMenuTbl, String> getPrimaryKey() {
        return func_code;
    }

    @Override
    @NonNull
    public List<ColumnDef<TemplateTabMenuTbl, ?>> getColumns() {
        // Arrays.asList builds a new fixed-size list on each call, in the same column order as the
        // INSERT and cursor code.
        return Arrays.<ColumnDef<TemplateTabMenuTbl, ?>>asList(
            disp_name,
            url,
            disp_sort_num,
            icon_name,
            executing_icon_name,
            font_color_code,
            font_color_code_on,
            func_code
        );
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @Override
    @NonNull
    public String getCreateTableStatement() {
        // Seven columns are TEXT NOT NULL, and func_code is the TEXT PRIMARY KEY, so two rows with
        // the same func_code cannot both exist.
        return "CREATE TABLE `TemplateTabMenuTbl` (`disp_name` TEXT NOT NULL, `url` TEXT NOT NULL, `disp_sort_num` TEXT NOT NULL, `icon_name` TEXT NOT NULL, `executing_icon_name` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_on` TEXT NOT NULL, `func_code` TEXT PRIMARY KEY)";
    }

    @Override
    @NonNull
    public List<String> getCreateIndexStatements() {
        // No secondary indexes; lookups by func_code use the primary key.
        return Collections.emptyList();
    }

    @Override
    @NonNull
    public String getDropTableStatement() {
        // IF EXISTS keeps the drop from failing when the table has not been created yet.
        return "DROP TABLE IF EXISTS `TemplateTabMenuTbl`";
    }


    @Override
    @NonNull
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // The switch maps the conflict code to a SQLite conflict clause; for example, 5 yields
        // "INSERT OR REPLACE INTO …", which replaces the existing row with the same func_code,
        // while 0 yields a plain INSERT, which fails on a duplicate func_code.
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
                // Any code outside 0 to 5 is rejected before any SQL is built.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        s.append(" INTO `TemplateTabMenuTbl` (`disp_name`,`url`,`disp_sort_num`,`icon_name`,`executing_icon_name`,`font_color_code`,`font_color_code_on`,`func_code`)");
        // The eight placeholders are filled in column order, either from convertToArgs or by
        // bindArgs with indexes 1 to 8.
        s.append(" VALUES (?,?,?,?,?,?,?,?)");
        return s.toString();
    }

    @Override
    @NonNull
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateTabMenuTbl model, boolean withoutAutoId) {
        // Slot i holds the value for the column at position i in the INSERT column list, from
        // disp_name at 0 to func_code at 7.
        Object values[] = new Object[8];
        // Each field is checked in column order, and the first null found stops the conversion
        // with an IllegalArgumentException naming that field; no partial array is returned.
        if (model.disp_name == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        values[0] = model.disp_name;
        if (model.url == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.url must not be null, or use @Nullable to declare it as NULL");
        }
        values[1] = model.url;
        if (model.disp_sort_num == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.disp_sort_num must not be null, or use @Nullable to declare it as NULL");
        }
        values[2] = model.disp_sort_num;
        if (model.icon_name == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.icon_name must not be null, or use @Nullable to declare it as NULL");
        }
        values[3] = model.icon_name;
        if (model.executing_icon_name == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.executing_icon_name must not be null, or use @Nullable to declare it as NULL");
        }
        values[4] = model.executing_icon_name;
        if (model.font_color_code == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        values[5] = model.font_color_code;
        if (model.font_color_code_on == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.font_color_code_on must not be null, or use @Nullable to declare it as NULL");
        }
        values[6] = model.font_color_code_on;
        if (model.func_code == null) {
            throw new IllegalArgumentException("TemplateTabMenuTbl.func_code must not be null, or use @Nullable to declare it as NULL");
        }
        values[7] = model.func_code;
        return values;
    }


    /**
     * Binding indexes start at 1, so disp_name goes to 1 and func_code to 8. No null check is made
     * here, so callers must pass a model with every field set; Android's bindString rejects a null
     * value.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull TemplateTabMenuTbl model, boolean withoutAutoId) {
        statement.bindString(1, model.disp_name);
        statement.bindString(2, model.url);
        statement.bindString(3, model.disp_sort_num);
        statement.bindString(4, model.icon_name);
        statement.bindString(5, model.executing_icon_name);
        statement.bindString(6, model.font_color_code);
        statement.bindString(7, model.font_color_code_on);
        statement.bindString(8, model.func_code);
    }

    @Override
    @NonNull
    public TemplateTabMenuTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // The row is read from eight consecutive cursor columns starting at offset.
        TemplateTabMenuTbl model = new TemplateTabMenuTbl();
        // offset lets the row begin partway into a wider cursor; with offset 3, disp_name is read
        // from column 3 and func_code from column 10.
        model.disp_name = cursor.getString(0 + offset);
        model.url = cursor.getString(1 + offset);
        model.disp_sort_num = cursor.getString(2 + offset);
        model.icon_name = cursor.getString(3 + offset);
        model.executing_icon_name = cursor.getString(4 + offset);
        model.font_color_code = cursor.getString(5 + offset);
        model.font_color_code_on = cursor.getString(6 + offset);
        model.func_code = cursor.getString(7 + offset);
        return model;
    }
}
