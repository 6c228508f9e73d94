/*
 * Describes the TemplateAccessMapTbl table to Orma: its five TEXT columns, the SQL that creates,
 * drops and inserts into it, how a model object becomes statement arguments, and how a model is
 * rebuilt from a cursor row. Every place that lists columns uses one fixed order: disp_name,
 * disp_name_on, font_color_code, font_color_code_hover, app_func_code. Because of that shared
 * order, insert placeholders, argument slots, bound indices and cursor offsets line up with each
 * other. An optional alias is fixed at construction and changes only the alias getters and the
 * FROM clause.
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

public class TemplateAccessMapTbl_Schema implements Schema<TemplateAccessMapTbl> {
    /**
     * Shared unaliased instance, built with no alias and passed through Schemas.register, whose
     * return value is what gets stored.
     */
    public final static TemplateAccessMapTbl_Schema INSTANCE = Schemas.register(new TemplateAccessMapTbl_Schema());

    /**
     * Column handles used by the selector, updater and deleter to build conditions and orderings;
     * each is created in the constructor and reads the matching model field as is.
     */
    public final ColumnDef<TemplateAccessMapTbl, String> disp_name;

    public final ColumnDef<TemplateAccessMapTbl, String> disp_name_on;

    public final ColumnDef<TemplateAccessMapTbl, String> font_color_code;

    public final ColumnDef<TemplateAccessMapTbl, String> font_color_code_hover;

    public final ColumnDef<TemplateAccessMapTbl, String> app_func_code;

    /**
     * Null when the schema is used without an alias, which keeps table references unaliased.
     */
    @Nullable
    private final String alias;

    /**
     * Unaliased schema, the same as passing a null path.
     */
    public TemplateAccessMapTbl_Schema() {
        this(null);
    }

    public TemplateAccessMapTbl_Schema(@Nullable Aliases.ColumnPath current) {
        // The alias is set before any ColumnDef receives this schema; a null path leaves it null.
        alias = (current == null) ? null : current.getAlias();

        // The only column flagged PRIMARY_KEY; the others pass 0x0 for no flags. get and
        // getSerialized both return the String field unchanged, because the stored TEXT value and
        // the model value have the same type.
        app_func_code = new ColumnDef<TemplateAccessMapTbl, String>(this, "app_func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @NonNull
            @Override
            public String get(@NonNull TemplateAccessMapTbl model) {
                return model.app_func_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateAccessMapTbl model) {
                return model.app_func_code;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn,
                                        @NonNull Cursor cursor,
                                        int columnIndex) {
                // Reads the column as text at whatever index the caller supplies.
                return cursor.getString(columnIndex);
            }
        };

        // Plain text column with no flags; the same three accessors repeat for disp_name_on,
        // font_color_code and font_color_code_hover.
        disp_name = new ColumnDef<TemplateAccessMapTbl, String>(this, "disp_name", String.class, "TEXT", 0x0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateAccessMapTbl model) {
                return model.disp_name;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateAccessMapTbl model) {
                return model.disp_name;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn,
                                        @NonNull Cursor cursor,
                                        int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        disp_name_on = new ColumnDef<TemplateAccessMapTbl, String>(this, "disp_name_on", String.class, "TEXT", 0x0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateAccessMapTbl model) {
                return model.disp_name_on;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateAccessMapTbl model) {
                return model.disp_name_on;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn,
                                        @NonNull Cursor cursor,
                                        int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        font_color_code = new ColumnDef<TemplateAccessMapTbl, String>(this, "font_color_code", String.class, "TEXT", 0x0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateAccessMapTbl model) {
                return model.font_color_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateAccessMapTbl model) {
                return model.font_color_code;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn,
                                        @NonNull Cursor cursor,
                                        int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        font_color_code_hover = new ColumnDef<TemplateAccessMapTbl, String>(this, "font_color_code_hover", String.class, "TEXT", 0x0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateAccessMapTbl model) {
                return model.font_color_code_hover;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateAccessMapTbl model) {
                return model.font_color_code_hover;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn,
                                        @NonNull Cursor cursor,
                                        int columnIndex) {
                return cursor.getString(columnIndex);
            }
        };

        // Built last because it needs the ColumnDef objects above. Its order must match the
        // offsets newModelFromCursor reads.
        defaultResultColumns = new String[]{disp_name.getQualifiedName(), disp_name_on.getQualifiedName(), font_color_code.getQualifiedName(), font_color_code_hover.getQualifiedName(), app_func_code.getQualifiedName()};
    }

    @NonNull
    @Override
    public Class<TemplateAccessMapTbl> getModelClass() {
        return TemplateAccessMapTbl.class;
    }
    @NonNull
    @Override
    public String getTableName() {
        // Bare identifier; getEscapedTableName gives the same name wrapped in backticks for use
        // inside SQL.
        return "TemplateAccessMapTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`TemplateAccessMapTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // For example, alias t gives `t`, and no alias gives null.
        return (alias != null) ? ("`" + alias + "`") : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // For example, alias t gives `TemplateAccessMapTbl` AS `t`; with no alias only the escaped
        // table name is returned.
        return "`TemplateAccessMapTbl`" + ((alias != null) ? " AS `" + alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<TemplateAccessMapTbl, String> getPrimaryKey() {
        // The key is the text app_func_code, so callers must supply it; no key value is generated
        // here or in the table definition.
        return app_func_code;
    }

    @NonNull
    @Override
    public List<ColumnDef<TemplateAccessMapTbl, ?>> getColumns() {
        // A new list is built on each call, in the same order as defaultResultColumns and the
        // insert column list.
        return Arrays.asList(disp_name, disp_name_on, font_color_code, font_color_code_hover, app_func_code);
    }

    /**
     * Qualified column names, computed once in the constructor.
     */
    private final String[] defaultResultColumns;

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Four columns are NOT NULL and app_func_code is the TEXT primary key. No indexes are
        // declared, so getCreateIndexStatements returns an empty list.
        return "CREATE TABLE `TemplateAccessMapTbl` (`disp_name` TEXT NOT NULL, `disp_name_on` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_hover` TEXT NOT NULL, `app_func_code` TEXT PRIMARY KEY)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop run without an error when the table is absent.
        return "DROP TABLE IF EXISTS `TemplateAccessMapTbl`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        switch (onConflictAlgorithm) {
            case 0 : {
                break;
            }
            case 1 : {
                s.append(" OR ROLLBACK");
                break;
            }
            case 2 : {
                s.append(" OR ABORT");
                break;
            }
            case 3 : {
                s.append(" OR FAIL");
                break;
            }
            case 4 : {
                s.append(" OR IGNORE");
                break;
            }
            case 5 : {
                s.append(" OR REPLACE");
                break;
            }
            // Codes outside 0 to 5 are rejected before any SQL text is returned.
            default: throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // Five placeholders in column order: index 1 takes disp_name and index 5 takes
        // app_func_code, matching bindArgs.
        s.append(" INTO `TemplateAccessMapTbl` (`disp_name`,`disp_name_on`,`font_color_code`,`font_color_code_hover`,`app_func_code`) VALUES (?,?,?,?,?)");
        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn,
                                  @NonNull TemplateAccessMapTbl model,
                                  boolean withoutAutoId) {
        // Checks each field in column order and throws on the first null, so a model with both
        // disp_name and app_func_code null reports disp_name. Slot i holds the value for
        // placeholder i+1.
        Object[] args = new Object[5];
        if (model.disp_name == null) {
            throw new IllegalArgumentException("TemplateAccessMapTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        } else {
            args[0] = model.disp_name;
        }

        if (model.disp_name_on == null) {
            throw new IllegalArgumentException("TemplateAccessMapTbl.disp_name_on must not be null, or use @Nullable to declare it as NULL");
        } else {
            args[1] = model.disp_name_on;
        }

        if (model.font_color_code == null) {
            throw new IllegalArgumentException("TemplateAccessMapTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        } else {
            args[2] = model.font_color_code;
        }

        if (model.font_color_code_hover == null) {
            throw new IllegalArgumentException("TemplateAccessMapTbl.font_color_code_hover must not be null, or use @Nullable to declare it as NULL");
        } else {
            args[3] = model.font_color_code_hover;
        }

        if (model.app_func_code == null) {
            throw new IllegalArgumentException("TemplateAccessMapTbl.app_func_code must not be null, or use @Nullable to declare it as NULL");
        } else {
            args[4] = model.app_func_code;
        }

        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement,
                         @NonNull TemplateAccessMapTbl model, boolean withoutAutoId) {
        // Binds the five fields to placeholders 1 to 5 in column order; unlike convertToArgs, this
        // method makes no null checks first.
        statement.bindString(1, model.disp_name);

        statement.bindString(2, model.disp_name_on);

        statement.bindString(3, model.font_color_code);

        statement.bindString(4, model.font_color_code_hover);

        statement.bindString(5, model.app_func_code);

    }

    @NonNull
    @Override
    public TemplateAccessMapTbl newModelFromCursor(@NonNull OrmaConnection conn,
                                                   @NonNull Cursor cursor, int columnOffset) {
        // Fills the model from five consecutive cursor columns starting at columnOffset, in the
        // order of defaultResultColumns. For example, with offset 3, disp_name comes from column 3
        // and app_func_code from column 7.
        TemplateAccessMapTbl model = new TemplateAccessMapTbl();

        model.disp_name = cursor.getString(columnOffset + 0);

        model.disp_name_on = cursor.getString(columnOffset + 1);

        model.font_color_code = cursor.getString(columnOffset + 2);

        model.font_color_code_hover = cursor.getString(columnOffset + 3);

        model.app_func_code = cursor.getString(columnOffset + 4);

        return model;
    }
}
