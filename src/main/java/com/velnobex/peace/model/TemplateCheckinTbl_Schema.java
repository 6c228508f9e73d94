/*
 * Maps TemplateCheckinTbl rows to a SQLite table for the Orma library: nine TEXT columns, with
 * app_func_code as the primary key. Each ColumnDef pairs a column name with accessors that read
 * the model field or a cursor value, and the schema writes its CREATE, DROP and INSERT SQL as
 * literal strings. On writes, convertToArgs or bindArgs fill the nine placeholders of
 * getInsertStatement; on reads, newModelFromCursor fills a new model from consecutive cursor
 * columns. The insert placeholders, the args array, the bind indexes, the default result columns
 * and the cursor offsets all share one column order, disp_name first and app_func_code last, so
 * adding or moving a column means changing all of them together.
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

public class TemplateCheckinTbl_Schema implements Schema<TemplateCheckinTbl> {

    /**
     * Shared instance with no table alias, passed through Schemas.register when the class loads;
     * schemas with an alias are built through the ColumnPath constructor instead.
     */
    public static final TemplateCheckinTbl_Schema INSTANCE = Schemas.register(new TemplateCheckinTbl_Schema());

    public final ColumnDef<TemplateCheckinTbl, String> disp_name;

    public final ColumnDef<TemplateCheckinTbl, String> disp_name_on;

    public final ColumnDef<TemplateCheckinTbl, String> font_color_code;

    public final ColumnDef<TemplateCheckinTbl, String> font_color_code_hover;

    public final ColumnDef<TemplateCheckinTbl, String> font_color_code_on;

    public final ColumnDef<TemplateCheckinTbl, String> img_name;

    public final ColumnDef<TemplateCheckinTbl, String> img_name_hover;

    public final ColumnDef<TemplateCheckinTbl, String> img_name_on;

    public final ColumnDef<TemplateCheckinTbl, String> app_func_code;

    /**
     * Qualified column names in the same order as getColumns, built once in the constructor;
     * getDefaultResultColumns hands out this same array on every call, so callers must not modify
     * it.
     */
    private final String[] $defaultResultColumns;

    /**
     * Table alias taken from the ColumnPath, or null when the schema refers to the table by its
     * bare name.
     */
    @Nullable
    private final String $alias;

    /**
     * Builds the schema with no alias, the form used for INSTANCE.
     */
    public TemplateCheckinTbl_Schema() {
        this((Aliases.ColumnPath) null);
    }

    public TemplateCheckinTbl_Schema(@Nullable Aliases.ColumnPath current) {
        // The alias is set before any column is created; a null path leaves it null, and then
        // getTableAlias, getEscapedTableAlias and getSelectFromTableClause all fall back to the
        // unaliased table.
        $alias = current != null ? current.getAlias() : null;

        // Each non-key column is a String mapped to TEXT and created with flag 0, meaning no
        // primary-key flag; get and getSerialized both return the raw field because a String needs
        // no conversion before it is stored.
        this.disp_name = new ColumnDef<TemplateCheckinTbl, String>(this, "disp_name", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.disp_name;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.disp_name;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.disp_name_on = new ColumnDef<TemplateCheckinTbl, String>(this, "disp_name_on", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.disp_name_on;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.disp_name_on;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.font_color_code = new ColumnDef<TemplateCheckinTbl, String>(this, "font_color_code", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.font_color_code;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.font_color_code;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.font_color_code_hover = new ColumnDef<TemplateCheckinTbl, String>(this, "font_color_code_hover", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.font_color_code_hover;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.font_color_code_hover;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.font_color_code_on = new ColumnDef<TemplateCheckinTbl, String>(this, "font_color_code_on", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.font_color_code_on;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.font_color_code_on;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.img_name = new ColumnDef<TemplateCheckinTbl, String>(this, "img_name", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.img_name;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.img_name;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.img_name_hover = new ColumnDef<TemplateCheckinTbl, String>(this, "img_name_hover", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.img_name_hover;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.img_name_hover;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        this.img_name_on = new ColumnDef<TemplateCheckinTbl, String>(this, "img_name_on", String.class, "TEXT", 0) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.img_name_on;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.img_name_on;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // app_func_code is the only column created with ColumnDef.PRIMARY_KEY, which is why
        // getPrimaryKey returns it and the create statement marks it PRIMARY KEY instead of NOT
        // NULL.
        this.app_func_code = new ColumnDef<TemplateCheckinTbl, String>(this, "app_func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {

            @Override
            @NonNull
            public String get(@NonNull TemplateCheckinTbl m) {
                return m.app_func_code;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull TemplateCheckinTbl m) {
                return m.app_func_code;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // Built only after every ColumnDef exists, because each entry asks its column for a
        // qualified name; the order here must match getColumns and the cursor offsets in
        // newModelFromCursor.
        this.$defaultResultColumns = new String[]{

                this.disp_name.getQualifiedName(), this.disp_name_on.getQualifiedName(), this.font_color_code.getQualifiedName(), this.font_color_code_hover.getQualifiedName(), this.font_color_code_on.getQualifiedName(), this.img_name.getQualifiedName(), this.img_name_hover.getQualifiedName(), this.img_name_on.getQualifiedName(), this.app_func_code.getQualifiedName()
        };
    }

    @NonNull
    @Override
    public Class<TemplateCheckinTbl> getModelClass() {
        return TemplateCheckinTbl.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        // Bare table name; getEscapedTableName and every SQL string in this class quote the same
        // name with backticks.
        return "TemplateCheckinTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`TemplateCheckinTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Wraps the alias in backticks, so alias t gives `t`; with no alias it returns null rather
        // than an empty pair of backticks.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias t this yields `TemplateCheckinTbl` AS `t`; with no alias it is just the
        // escaped table name.
        return getEscapedTableName() + ($alias != null ? (" AS `" + $alias + "`") : "");
    }


    @NonNull
    @Override
    public ColumnDef<TemplateCheckinTbl, String> getPrimaryKey() {
        // Rows are identified by app_func_code, a string key, and not by a numeric row id.
        return this.app_func_code;
    }

    @NonNull
    @Override
    public List<ColumnDef<TemplateCheckinTbl, ?>> getColumns() {

        // Builds a new fixed-size list on each call, in the shared column order; elements can be
        // replaced but nothing can be added or removed.
        return Arrays.asList(this.disp_name, this.disp_name_on, this.font_color_code, this.font_color_code_hover, this.font_color_code_on, this.img_name, this.img_name_hover, this.img_name_on, this.app_func_code);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Eight columns are NOT NULL and app_func_code is the primary key; these constraints are
        // the only ones on the table, and getCreateIndexStatements adds no indexes.
        return "CREATE TABLE `TemplateCheckinTbl` (`disp_name` TEXT NOT NULL, `disp_name_on` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_hover` TEXT NOT NULL"
                + ", `font_color_code_on` TEXT NOT NULL, `img_name` TEXT NOT NULL, `img_name_hover` TEXT NOT NULL, `img_name_on` TEXT NOT NULL"
                + ", `app_func_code` TEXT PRIMARY KEY)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // No secondary indexes, so lookups by app_func_code rely on the primary key alone.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop run on a database where the table was never created.
        return "DROP TABLE IF EXISTS `TemplateCheckinTbl`";
    }

    /**
     * Builds the insert SQL from the conflict mode: OnConflict.REPLACE gives INSERT OR REPLACE
     * INTO `TemplateCheckinTbl` (...) VALUES (?,?,?,?,?,?,?,?,?), while OnConflict.NONE leaves a
     * plain INSERT INTO.
     */
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        final StringBuilder s = new StringBuilder();
        s.append("INSERT");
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
                // With IGNORE, a row whose app_func_code already exists is skipped and the stored
                // row is kept.
                s.append(" OR IGNORE");
                break;
            // With REPLACE, a row whose app_func_code already exists takes the place of the stored
            // row.
            case OnConflict.REPLACE:
                s.append(" OR REPLACE");
                break;
            default:
                // Any value outside the six OnConflict constants fails here, before the column
                // list is appended.
                throw new java.lang.IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }

        // Nine columns and nine placeholders in the shared column order; convertToArgs and
        // bindArgs fill them by position, so both lists must stay the same length and order.
        s.append(" INTO `TemplateCheckinTbl`")
                .append(" (")
                .append("`disp_name`")
                .append(",`disp_name_on`").append(",`font_color_code`").append(",`font_color_code_hover`")
                .append(",`font_color_code_on`").append(",`img_name`").append(",`img_name_hover`").append(",`img_name_on`")
                .append(",`app_func_code`")
                .append(")")
                .append(" VALUES")
                .append(" (")
                .append("?")
                .append(",?").append(",?").append(",?").append(",?")
                .append(",?").append(",?").append(",?")
                .append(",?")
                .append(")");

        return s.toString();
    }

    /**
     * Produces the nine insert values in placeholder order, checking each field in turn; the first
     * null field throws IllegalArgumentException naming that field, so a model with several nulls
     * reports only the earliest one in column order.
     */
    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateCheckinTbl model, boolean withoutAutoId) {

        // One slot per column; slot i fills placeholder i+1 of the insert statement, so args[8],
        // app_func_code, goes to the ninth ?.
        final Object[] args = new Object[9];

        if (model.disp_name != null) {
            args[0] = model.disp_name;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.disp_name must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.disp_name_on != null) {
            args[1] = model.disp_name_on;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.disp_name_on must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.font_color_code != null) {
            args[2] = model.font_color_code;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.font_color_code must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.font_color_code_hover != null) {
            args[3] = model.font_color_code_hover;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.font_color_code_hover must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.font_color_code_on != null) {
            args[4] = model.font_color_code_on;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.font_color_code_on must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.img_name != null) {
            args[5] = model.img_name;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.img_name must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.img_name_hover != null) {
            args[6] = model.img_name_hover;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.img_name_hover must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        if (model.img_name_on != null) {
            args[7] = model.img_name_on;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.img_name_on must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        // The key is checked like every other column, so this path never passes a null primary key
        // to the insert.
        if (model.app_func_code != null) {
            args[8] = model.app_func_code;
        } else {
            throw new java.lang.IllegalArgumentException("TemplateCheckinTbl.app_func_code must not be null"
                    + ", or use @Nullable to declare it as NULL");
        }

        return args;
    }

    /**
     * Binds the same nine values straight onto a compiled statement, using SQLite's 1-based
     * parameter indexes, so app_func_code goes to parameter 9. Unlike convertToArgs it makes no
     * checks of its own; SQLiteStatement.bindString rejects a null value with
     * IllegalArgumentException, so every field must be set before this is called.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull TemplateCheckinTbl model, boolean withoutAutoId) {

        // bind args
        statement.bindString(1, model.disp_name);
        statement.bindString(2, model.disp_name_on);
        statement.bindString(3, model.font_color_code);
        statement.bindString(4, model.font_color_code_hover);
        statement.bindString(5, model.font_color_code_on);
        statement.bindString(6, model.img_name);
        statement.bindString(7, model.img_name_hover);
        statement.bindString(8, model.img_name_on);
        statement.bindString(9, model.app_func_code);
    }

    /**
     * Fills a new model from nine consecutive columns starting at cursorOffset, in the shared
     * column order, so the cursor must have been selected with the default result columns or the
     * same layout. With an offset of 3, as when these columns follow others in a joined row,
     * disp_name comes from index 3 and app_func_code from index 11.
     */
    @NonNull
    @Override
    public TemplateCheckinTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int cursorOffset) {
        // The model is built with its no-argument constructor and its fields are assigned
        // directly, so TemplateCheckinTbl needs an accessible empty constructor and non-final
        // fields.
        final TemplateCheckinTbl model = new TemplateCheckinTbl();

        model.disp_name = cursor.getString(cursorOffset + 0);
        model.disp_name_on = cursor.getString(cursorOffset + 1);
        model.font_color_code = cursor.getString(cursorOffset + 2);
        model.font_color_code_hover = cursor.getString(cursorOffset + 3);
        model.font_color_code_on = cursor.getString(cursorOffset + 4);
        model.img_name = cursor.getString(cursorOffset + 5);
        model.img_name_hover = cursor.getString(cursorOffset + 6);
        model.img_name_on = cursor.getString(cursorOffset + 7);
        model.app_func_code = cursor.getString(cursorOffset + 8);
        return model;
    }

}
