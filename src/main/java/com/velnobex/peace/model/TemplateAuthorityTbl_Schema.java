/*
 * Describes how a TemplateAuthorityTbl model maps to its SQLite table: the table and alias names,
 * one column definition per field, and the SQL text to create, drop and insert. For writing, the
 * insert statement is paired with convertToArgs or bindArgs; for reading, the columns named by
 * getDefaultResultColumns come back in a cursor that newModelFromCursor turns into a model. Each
 * of these lists the nine columns in one fixed order, disp_name first and the key app_func_code
 * last, and that shared order is what lets a position in a statement or cursor stand for a field.
 * An optional alias, fixed at construction, qualifies column names and the FROM clause.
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
 * Defines default columns of {@link TemplateAuthorityTbl}.
 */
public class TemplateAuthorityTbl_Schema implements Schema<TemplateAuthorityTbl> {

    @NonNull
    @Override
    public Class<TemplateAuthorityTbl> getModelClass() {
        return TemplateAuthorityTbl.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        // The bare name, for places that expect unquoted text; every statement built in this class
        // uses the quoted form instead.
        return "TemplateAuthorityTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        // The quoted form used inside the CREATE, DROP and INSERT text below, so the name is read
        // as an identifier in every statement.
        return "`TemplateAuthorityTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Quotes the alias the same way as the table name, so an alias t gives `t`; with no alias
        // the result is null, not an empty string.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    /**
     * Returns "`TableName` AS `alias`" if the alias was declared; otherwise returns "`TableName`".
     */
    @NonNull
    @Override
    public String getSelectFromTableClause() {
        return "`TemplateAuthorityTbl`"
                + ($alias != null ? " AS `" + $alias + "`" : "");
    }

    /**
     * Alias name if it is needed, or just null.
     */
    private final @Nullable
    String $alias;
    /**
     * The default instance of this class.
     */
    public static final TemplateAuthorityTbl_Schema INSTANCE =
            Schemas.register(new TemplateAuthorityTbl_Schema());

    /**
     * The column definition of {@link TemplateAuthorityTbl#app_func_code}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> app_func_code;

    /**
     * The column definition of {@link TemplateAuthorityTbl#disp_name}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> disp_name;

    /**
     * The column definition of {@link TemplateAuthorityTbl#disp_name_on}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> disp_name_on;

    /**
     * The column definition of {@link TemplateAuthorityTbl#font_color_code}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> font_color_code;

    /**
     * The column definition of {@link TemplateAuthorityTbl#font_color_code_hover}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> font_color_code_hover;

    /**
     * The column definition of {@link TemplateAuthorityTbl#font_color_code_on}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> font_color_code_on;

    /**
     * The column definition of {@link TemplateAuthorityTbl#img_name}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> img_name;

    /**
     * The column definition of {@link TemplateAuthorityTbl#img_name_hover}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> img_name_hover;

    /**
     * The column definition of {@link TemplateAuthorityTbl#img_name_on}
     */
    public final ColumnDef<TemplateAuthorityTbl, String> img_name_on;

    /**
     * Default column names to retrieve.
     */
    private final String[] $defaultResultColumns;

    /**
     * Constructs a new instance without an alias.
     */
    public TemplateAuthorityTbl_Schema() {
        // Delegates with a null column path, so no alias is set and the FROM clause is the quoted
        // table name alone.
        this(null);
    }

    /**
     * Constructs a new instance with the alias of {@code alias}.
     *
     * @param alias the column path that supplies the table alias, or null
     */
    public TemplateAuthorityTbl_Schema(@Nullable Aliases.ColumnPath alias) {
        // The alias is read once here and the field is final, so a schema instance keeps one alias
        // for its whole life; querying under another alias needs a new instance.
        this.$alias = alias != null ? alias.getAlias() : null;
        // Only this column carries the PRIMARY_KEY flag; the other columns pass 0 in that place.
        // get and getSerialized both return the raw field because a String is stored as TEXT with
        // no conversion.
        this.app_func_code =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "app_func_code", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.app_func_code;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.app_func_code;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    // Reads by the index the caller gives, so the same definition works whatever
                    // position the column has in a result.
                    return cursor.getString(columnIndex);
                }
            };
        // The non-key columns follow the same pattern: the model field is read and written
        // directly, and getFromCursor uses getString since every column is TEXT.
        this.disp_name =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "disp_name", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.disp_name;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.disp_name;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.disp_name_on =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "disp_name_on", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.disp_name_on;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.disp_name_on;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.font_color_code =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "font_color_code", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.font_color_code;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.font_color_code;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.font_color_code_hover =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "font_color_code_hover", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.font_color_code_hover;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.font_color_code_hover;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.font_color_code_on =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "font_color_code_on", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.font_color_code_on;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.font_color_code_on;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.img_name =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "img_name", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.img_name;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.img_name;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.img_name_hover =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "img_name_hover", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.img_name_hover;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.img_name_hover;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        this.img_name_on =
            new ColumnDef<TemplateAuthorityTbl, String>(this,  "img_name_on", String.class, "TEXT", 0) {
                @Override
                @NonNull
                public String get(@NonNull TemplateAuthorityTbl model) {
                    return model.img_name_on;
                }

                @NonNull
                @Override
                public String getSerialized(@NonNull TemplateAuthorityTbl model) {
                    return model.img_name_on;
                }

                @NonNull
                @Override
                public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnIndex) {
                    return cursor.getString(columnIndex);
                }
            };
        // built after the alias is set, so the qualified names carry it
        this.$defaultResultColumns = new String[] {
            disp_name.getQualifiedName(), disp_name_on.getQualifiedName(), font_color_code.getQualifiedName(), font_color_code_hover.getQualifiedName(), font_color_code_on.getQualifiedName(), img_name.getQualifiedName(), img_name_hover.getQualifiedName(), img_name_on.getQualifiedName(), app_func_code.getQualifiedName(), 
        };
    }

    /**
     * Returns the app_func_code definition, the same one the relation and selector use for key
     * lookups and the upsert match.
     */
    @NonNull
    @Override
    public ColumnDef<TemplateAuthorityTbl, String> getPrimaryKey() {
        return app_func_code;
    }


    @Override
    @NonNull
    public List<ColumnDef<TemplateAuthorityTbl, ?>> getColumns() {
        // Arrays.asList gives a fixed-size list built anew on each call, so callers cannot add or
        // remove entries; the order is the shared column order with the key last.
        List<ColumnDef<TemplateAuthorityTbl, ?>> columns = Arrays.asList(disp_name, disp_name_on, font_color_code, font_color_code_hover, font_color_code_on, img_name, img_name_hover, img_name_on, app_func_code);
        return columns;
    }

    @Override
    @NonNull
    public String[] getDefaultResultColumns() {
        // Returns the array held by this instance rather than a copy, so callers must only read
        // it; its entries are qualified names in the shared column order that newModelFromCursor
        // expects.
        return $defaultResultColumns;
    }

    /**
     * Every column but the key is declared NOT NULL, which convertToArgs mirrors by rejecting
     * nulls before any SQL runs; no COLLATE clause is given, so text compares under SQLite's
     * BINARY default.
     */
    private static final String CREATE_TABLE = "CREATE TABLE `TemplateAuthorityTbl` (`disp_name` TEXT NOT NULL, `disp_name_on` TEXT NOT NULL, `font_color_code` TEXT NOT NULL, `font_color_code_hover` TEXT NOT NULL, `font_color_code_on` TEXT NOT NULL, `img_name` TEXT NOT NULL, `img_name_hover` TEXT NOT NULL, `img_name_on` TEXT NOT NULL, `app_func_code` TEXT PRIMARY KEY)";


    @NonNull
    @Override
    public String getCreateTableStatement() {
        return CREATE_TABLE;
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {

        // No extra indexes are declared; lookups by app_func_code rely on the index SQLite builds
        // automatically for a non-integer PRIMARY KEY column.
        return Collections.emptyList();

    }

    /**
     * IF EXISTS lets the drop run on a database where the table was never created, without raising
     * an error.
     */
    private static final String DROP_TABLE = "DROP TABLE IF EXISTS `TemplateAuthorityTbl`";

    @NonNull
    @Override
    public String getDropTableStatement() {
        return DROP_TABLE;
    }


    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        // withoutAutoId changes nothing here: the key is a TEXT column that the caller always
        // supplies, so all nine columns are listed in every case.
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // Maps the conflict choice to SQLite's OR clause; for example OnConflict.IGNORE gives
        // "INSERT OR IGNORE INTO `TemplateAuthorityTbl` (...) VALUES (?,...)", NONE leaves a plain
        // INSERT, and any other value throws IllegalArgumentException before the column list is
        // appended.
        switch (onConflictAlgorithm) {
            case OnConflict.NONE:
                // nothing to do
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
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // The nine placeholders are filled by position, so this column list must keep the same
        // order as convertToArgs and bindArgs or values land in the wrong columns.
        s.append(" INTO `TemplateAuthorityTbl` (`disp_name`,`disp_name_on`,`font_color_code`,`font_color_code_hover`,`font_color_code_on`,`img_name`,`img_name_hover`,`img_name_on`,`app_func_code`) VALUES (?,?,?,?,?,?,?,?,?)");
        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateAuthorityTbl model, boolean withoutAutoId) {
        // Checks each field before storing it and throws IllegalArgumentException naming the first
        // null field met in column order; a model with both img_name and app_func_code null fails
        // on img_name. Index 0 holds disp_name and index 8 the key, matching the insert's
        // placeholders one to one.
        Object[] args = new Object[9];
        if (model.disp_name == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.disp_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.disp_name;
        if (model.disp_name_on == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.disp_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.disp_name_on;
        if (model.font_color_code == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.font_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.font_color_code;
        if (model.font_color_code_hover == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.font_color_code_hover must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.font_color_code_hover;
        if (model.font_color_code_on == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.font_color_code_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.font_color_code_on;
        if (model.img_name == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.img_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[5] = model.img_name;
        if (model.img_name_hover == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.img_name_hover must not be null, or use @Nullable to declare it as NULL");
        }
        args[6] = model.img_name_hover;
        if (model.img_name_on == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.img_name_on must not be null, or use @Nullable to declare it as NULL");
        }
        args[7] = model.img_name_on;
        if (model.app_func_code == null) {
            throw new IllegalArgumentException("TemplateAuthorityTbl.app_func_code must not be null, or use @Nullable to declare it as NULL");
        }
        args[8] = model.app_func_code;
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull TemplateAuthorityTbl model, boolean withoutAutoId) {
        // Statement indexes start at 1, so field i of the shared order binds at i+1, placing the
        // key at 9. There are no null checks here; Android's bindString throws
        // IllegalArgumentException when given a null value.
        stmt.bindString(1, model.disp_name);
        stmt.bindString(2, model.disp_name_on);
        stmt.bindString(3, model.font_color_code);
        stmt.bindString(4, model.font_color_code_hover);
        stmt.bindString(5, model.font_color_code_on);
        stmt.bindString(6, model.img_name);
        stmt.bindString(7, model.img_name_hover);
        stmt.bindString(8, model.img_name_on);
        stmt.bindString(9, model.app_func_code);
    }


    @NonNull
    @Override
    public TemplateAuthorityTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnOffset) {
        // columnOffset is where this model's first column sits in the cursor, so a result that
        // holds other columns first can still be read; with offset 3, disp_name comes from index 3
        // and app_func_code from index 11. The offsets assume the cursor follows
        // getDefaultResultColumns order.
        TemplateAuthorityTbl model = new TemplateAuthorityTbl();
        model.disp_name = cursor.getString(columnOffset + 0);
        model.disp_name_on = cursor.getString(columnOffset + 1);
        model.font_color_code = cursor.getString(columnOffset + 2);
        model.font_color_code_hover = cursor.getString(columnOffset + 3);
        model.font_color_code_on = cursor.getString(columnOffset + 4);
        model.img_name = cursor.getString(columnOffset + 5);
        model.img_name_hover = cursor.getString(columnOffset + 6);
        model.img_name_on = cursor.getString(columnOffset + 7);
        model.app_func_code = cursor.getString(columnOffset + 8);
        return model;
    }


}
