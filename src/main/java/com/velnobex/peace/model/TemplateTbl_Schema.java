/*
 * Describes how the TemplateTbl model maps onto an SQLite table through the Orma Schema interface.
 * It holds one ColumnDef per model field and builds the CREATE TABLE, DROP TABLE and INSERT SQL.
 * It also turns a model into insert arguments, either as an Object array or bound straight onto an
 * SQLiteStatement, and rebuilds a model from a Cursor row. All of these use one fixed column
 * order: the 21 data columns in field order, then `id` last. newModelFromCursor reads by position,
 * so reordering columns in one place but not the others would read values into the wrong fields.
 * The optional table alias from the constructor sets how the table is named in the SELECT FROM
 * clause.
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
 * Implements Schema for TemplateTbl. Each instance is either the shared unaliased schema
 * (INSTANCE) or a copy bound to an alias for one column path.
 */
public class TemplateTbl_Schema implements Schema<TemplateTbl> {
    /**
     * Built once, when the class loads, and passed to Schemas.register. Whatever that call returns
     * is kept as the shared schema with no alias.
     */
    public static final TemplateTbl_Schema INSTANCE =
            Schemas.register(new TemplateTbl_Schema());

    /**
     * Table alias taken from the ColumnPath given to the constructor, or null when none was given.
     * getTableAlias, getEscapedTableAlias and getSelectFromTableClause read it, and it never
     * changes after construction.
     */
    @Nullable
    final private String $alias;
    /**
     * Primary key column. It is the only column flagged AUTO_VALUE and AUTOINCREMENT, and the only
     * one that insert code can leave out through skipAutoId.
     */
    public final ColumnDef<TemplateTbl, Long> id;
    /**
     * Boolean columns like this one are declared with SQL type BOOLEAN. They are written as 1 or 0
     * and read back as a nonzero test on a long.
     */
    public final ColumnDef<TemplateTbl, Boolean> is_txt_update;
    public final ColumnDef<TemplateTbl, Boolean> is_img_update;
    public final ColumnDef<TemplateTbl, String> txt_version;
    public final ColumnDef<TemplateTbl, String> img_version;
    public final ColumnDef<TemplateTbl, String> h_logo_type;
    public final ColumnDef<TemplateTbl, String> h_logo_text;
    public final ColumnDef<TemplateTbl, String> h_logo_text_color_code;
    public final ColumnDef<TemplateTbl, String> h_bg_type;
    public final ColumnDef<TemplateTbl, String> h_bg_code;
    public final ColumnDef<TemplateTbl, String> hbg_bg_code;
    public final ColumnDef<TemplateTbl, String> hbg_txt_code;
    public final ColumnDef<TemplateTbl, String> t_bg_type;
    public final ColumnDef<TemplateTbl, String> t_bg_code;
    /**
     * The only column flagged NULLABLE. Every place that writes or reads it checks for null; the
     * other TEXT columns get no such check.
     */
    public final ColumnDef<TemplateTbl, String> message_banner_bg_code;
    public final ColumnDef<TemplateTbl, String> download_url;
    public final ColumnDef<TemplateTbl, String> init_regist_url;
    public final ColumnDef<TemplateTbl, String> setting_url;
    /**
     * Stored as INTEGER and read back with getInt, so its range is that of a Java int.
     */
    public final ColumnDef<TemplateTbl, Integer> use_wifi_flg;
    public final ColumnDef<TemplateTbl, String> send_interval;
    public final ColumnDef<TemplateTbl, Boolean> is_show_message_list_img;
    public final ColumnDef<TemplateTbl, String> message_detail_color;


    /**
     * Qualified column names that a SELECT returns by default. They are computed once in the
     * constructor, and their order sets the cursor offsets that newModelFromCursor expects.
     */
    private final String[] $defaultResultColumns;


    /**
     * Builds the unaliased schema by passing a null column path.
     */
    @SuppressWarnings("ConstantConditions")
    public TemplateTbl_Schema() {
        this(null);
    }

    /**
     * A non-null path sets $alias from its alias. A null path leaves $alias null, and the table is
     * then named without an AS clause.
     */
    public TemplateTbl_Schema(@Nullable Aliases.ColumnPath current) {
        $alias = current != null ? current.getAlias() : null;
        // The flags are combined with a bitwise OR. So this one column carries the primary key,
        // auto value and autoincrement properties at once.
        this.id = new ColumnDef<TemplateTbl, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT) {
            @NonNull
            @Override
            public Long get(@NonNull TemplateTbl object) {
                // Autoboxes the model's id into a Long.
                return object.id;
            }

            @NonNull
            @Override
            public Long getSerialized(@NonNull TemplateTbl object) {
                // Returns the same value as get: ids need no conversion for storage.
                return object.id;
            }


            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // Reads the id as a long from the given cursor position.
                return cursor.getLong(offset);
            }
        };
        // Flags are 0, so this column is NOT NULL in the CREATE TABLE statement. The same holds
        // for each later column with flags 0.
        this.is_txt_update = new ColumnDef<TemplateTbl, Boolean>(this, "is_txt_update", boolean.class, "BOOLEAN", 0) {
            @NonNull
            @Override
            public Boolean get(@NonNull TemplateTbl object) {
                return object.is_txt_update;
            }

            @NonNull
            @Override
            public Boolean getSerialized(@NonNull TemplateTbl object) {
                // Returns the Boolean itself. The 1 or 0 form for the database is produced in
                // convertToArgs and bindArgs.
                return object.is_txt_update;
            }


            @NonNull
            @Override
            public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives
                // false, and 2 would also give true.
                return cursor.getLong(offset) != 0;
            }

        };
        this.is_img_update = new ColumnDef<TemplateTbl, Boolean>(this, "is_img_update", boolean.class, "BOOLEAN", 0) {
            @NonNull
            @Override
            public Boolean get(@NonNull TemplateTbl object) {
                return object.is_img_update;
            }

            @NonNull
            @Override
            public Boolean getSerialized(@NonNull TemplateTbl object) {
                return object.is_img_update;
            }


            @NonNull
            @Override
            public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // Same nonzero test as is_txt_update: a stored 0 is the only value that reads as
                // false.
                return cursor.getLong(offset) != 0;
            }

        };
        // TEXT column declared NOT NULL. Its getFromCursor calls getString with no null check, as
        // do those of the other non-nullable TEXT columns.
        this.txt_version = new ColumnDef<TemplateTbl, String>(this, "txt_version", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.txt_version;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.txt_version;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // Returns whatever the cursor holds at the offset. The table's NOT NULL constraint
                // is what keeps this from being SQL NULL.
                return cursor.getString(offset);
            }
        };
        this.img_version = new ColumnDef<TemplateTbl, String>(this, "img_version", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.img_version;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.img_version;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.h_logo_type = new ColumnDef<TemplateTbl, String>(this, "h_logo_type", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.h_logo_type;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.h_logo_type;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.h_logo_text = new ColumnDef<TemplateTbl, String>(this, "h_logo_text", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.h_logo_text;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.h_logo_text;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.h_logo_text_color_code = new ColumnDef<TemplateTbl, String>(this, "h_logo_text_color_code", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.h_logo_text_color_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.h_logo_text_color_code;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.h_bg_type = new ColumnDef<TemplateTbl, String>(this, "h_bg_type", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.h_bg_type;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.h_bg_type;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.h_bg_code = new ColumnDef<TemplateTbl, String>(this, "h_bg_code", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.h_bg_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.h_bg_code;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.hbg_bg_code = new ColumnDef<TemplateTbl, String>(this, "hbg_bg_code", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.hbg_bg_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.hbg_bg_code;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.hbg_txt_code = new ColumnDef<TemplateTbl, String>(this, "hbg_txt_code", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.hbg_txt_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.hbg_txt_code;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.t_bg_type = new ColumnDef<TemplateTbl, String>(this, "t_bg_type", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.t_bg_type;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.t_bg_type;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.t_bg_code = new ColumnDef<TemplateTbl, String>(this, "t_bg_code", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.t_bg_code;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.t_bg_code;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        // Flagged ColumnDef.NULLABLE. Because of this, the CREATE TABLE statement gives this
        // column no NOT NULL, and its accessors are marked @Nullable.
        this.message_banner_bg_code = new ColumnDef<TemplateTbl, String>(this, "message_banner_bg_code", String.class, "TEXT", ColumnDef.NULLABLE) {
            @Nullable
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.message_banner_bg_code;
            }

            @Nullable
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.message_banner_bg_code;
            }


            @Nullable
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // Checks isNull first so that SQL NULL becomes Java null instead of going through
                // getString.
                return cursor.isNull(offset) ? null : cursor.getString(offset);
            }

        };
        this.download_url = new ColumnDef<TemplateTbl, String>(this, "download_url", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.download_url;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.download_url;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.init_regist_url = new ColumnDef<TemplateTbl, String>(this, "init_regist_url", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.init_regist_url;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.init_regist_url;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.setting_url = new ColumnDef<TemplateTbl, String>(this, "setting_url", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.setting_url;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.setting_url;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        // Declared with int.class and INTEGER. Reads and writes go through getInt and bindLong.
        this.use_wifi_flg = new ColumnDef<TemplateTbl, Integer>(this, "use_wifi_flg", int.class, "INTEGER", 0) {
            @NonNull
            @Override
            public Integer get(@NonNull TemplateTbl object) {
                return object.use_wifi_flg;
            }

            @NonNull
            @Override
            public Integer getSerialized(@NonNull TemplateTbl object) {
                return object.use_wifi_flg;
            }


            @NonNull
            @Override
            public Integer getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // getInt reads the stored integer as a Java int.
                return cursor.getInt(offset);
            }
        };
        this.send_interval = new ColumnDef<TemplateTbl, String>(this, "send_interval", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.send_interval;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.send_interval;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };
        this.is_show_message_list_img = new ColumnDef<TemplateTbl, Boolean>(this, "is_show_message_list_img", boolean.class, "BOOLEAN", 0) {
            @NonNull
            @Override
            public Boolean get(@NonNull TemplateTbl object) {
                return object.is_show_message_list_img;
            }

            @NonNull
            @Override
            public Boolean getSerialized(@NonNull TemplateTbl object) {
                return object.is_show_message_list_img;
            }


            @NonNull
            @Override
            public Boolean getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                // Same nonzero-means-true rule as the other BOOLEAN columns.
                return cursor.getLong(offset) != 0;
            }

        };
        this.message_detail_color = new ColumnDef<TemplateTbl, String>(this, "message_detail_color", String.class, "TEXT", 0) {
            @NonNull
            @Override
            public String get(@NonNull TemplateTbl object) {
                return object.message_detail_color;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateTbl object) {
                return object.message_detail_color;
            }


            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
                return cursor.getString(offset);
            }
        };

        // The order here must match newModelFromCursor: positions 0 to 20 are the data columns and
        // position 21 is id. getColumns and the INSERT column lists use the same order.
        this.$defaultResultColumns = new String[]{is_txt_update.getQualifiedName(), is_img_update.getQualifiedName(), txt_version.getQualifiedName(), img_version.getQualifiedName(), h_logo_type.getQualifiedName(), h_logo_text.getQualifiedName(), h_logo_text_color_code.getQualifiedName(), h_bg_type.getQualifiedName(), h_bg_code.getQualifiedName(), hbg_bg_code.getQualifiedName(), hbg_txt_code.getQualifiedName(), t_bg_type.getQualifiedName(), t_bg_code.getQualifiedName(), message_banner_bg_code.getQualifiedName(), download_url.getQualifiedName(), init_regist_url.getQualifiedName(), setting_url.getQualifiedName(), use_wifi_flg.getQualifiedName(), send_interval.getQualifiedName(), is_show_message_list_img.getQualifiedName(), message_detail_color.getQualifiedName(), id.getQualifiedName()};
    }


    @NonNull
    @Override
    public Class<TemplateTbl> getModelClass() {
        // Lets callers map this schema back to its model type.
        return TemplateTbl.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        // Bare table name. It is used in the DDL, the INSERT statements and the FROM clause.
        return "TemplateTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        // Wraps the name in backticks so SQLite reads it as an identifier. For example,
        // TemplateTbl becomes `TemplateTbl`.
        return "`" + "TemplateTbl" + "`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        // Returns null for the unaliased schema, such as INSTANCE.
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Backtick-quotes the alias. With no alias it returns null, never an empty or quoted empty
        // string.
        return $alias != null ? ("`" + $alias + "`") : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // With alias "t" the clause is `TemplateTbl` AS `t`. With no alias it is `TemplateTbl`
        // alone.
        return new StringBuilder().append("`").append(getTableName()).append("`").append($alias != null ? " AS " + ("`" + $alias + "`") : "").toString();
    }

    @NonNull
    @Override
    public ColumnDef<TemplateTbl, Long> getPrimaryKey() {
        // Returns the id column, the only one flagged PRIMARY_KEY.
        return this.id;
    }

    @NonNull
    @Override
    public List<ColumnDef<TemplateTbl, ?>> getColumns() {
        // Builds a new fixed-size list on each call, in the same order as $defaultResultColumns,
        // with id last.
        return Arrays.asList(this.is_txt_update, this.is_img_update, this.txt_version, this.img_version, this.h_logo_type, this.h_logo_text, this.h_logo_text_color_code, this.h_bg_type, this.h_bg_code, this.hbg_bg_code, this.hbg_txt_code, this.t_bg_type, this.t_bg_code, this.message_banner_bg_code, this.download_url, this.init_regist_url, this.setting_url, this.use_wifi_flg, this.send_interval, this.is_show_message_list_img, this.message_detail_color, this.id);
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        // Returns the array built in the constructor, not a copy, so callers should not modify it.
        return this.$defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Columns appear in the shared order with id last. message_banner_bg_code is the only
        // column without NOT NULL. id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it
        // when an insert leaves it out.
        return "CREATE TABLE " + getEscapedTableName() + " (" + "`is_txt_update` BOOLEAN NOT NULL" + ", " + "`is_img_update` BOOLEAN NOT NULL" + ", " + "`txt_version` TEXT NOT NULL" + ", " + "`img_version` TEXT NOT NULL" + ", " + "`h_logo_type` TEXT NOT NULL" + ", " + "`h_logo_text` TEXT NOT NULL" + ", " + "`h_logo_text_color_code` TEXT NOT NULL" + ", " + "`h_bg_type` TEXT NOT NULL" + ", " + "`h_bg_code` TEXT NOT NULL" + ", " + "`hbg_bg_code` TEXT NOT NULL" + ", " + "`hbg_txt_code` TEXT NOT NULL" + ", " + "`t_bg_type` TEXT NOT NULL" + ", " + "`t_bg_code` TEXT NOT NULL" + ", " + "`message_banner_bg_code` TEXT " + ", " + "`download_url` TEXT NOT NULL" + ", " + "`init_regist_url` TEXT NOT NULL" + ", " + "`setting_url` TEXT NOT NULL" + ", " + "`use_wifi_flg` INTEGER NOT NULL" + ", " + "`send_interval` TEXT NOT NULL" + ", " + "`is_show_message_list_img` BOOLEAN NOT NULL" + ", " + "`message_detail_color` TEXT NOT NULL" + ", " + "`id` INTEGER PRIMARY KEY AUTOINCREMENT" + ")";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // The table has no indexes beyond the primary key, so no index statements are returned.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        // IF EXISTS lets the drop run without error even when the table was never created.
        return "DROP TABLE IF EXISTS " + getEscapedTableName();
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflict, boolean skipAutoId) {
        // Builds the INSERT text step by step: the verb, then an optional conflict clause, then
        // the column list and the placeholders.
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // Maps the onConflict code to a SQLite conflict clause. 0 adds nothing (plain INSERT), 1
        // to 5 add ROLLBACK, ABORT, FAIL, IGNORE and REPLACE, and any other value throws before
        // any SQL is built.
        switch (onConflict) {
            case 5:
                s.append(" OR REPLACE");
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
            case 0:
                break;
            default:
                // Rejects unknown codes so that no malformed statement is ever returned.
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflict);
        }
        // With skipAutoId the id column is left out and there are 21 placeholders, so SQLite
        // assigns the id. Otherwise id is appended last with a 22nd placeholder. The args must be
        // built with the same skipAutoId value, or the counts will not match.
        if (skipAutoId) {
            s.append(" INTO ").append(getEscapedTableName()).append(" (").append("`is_txt_update`").append(",").append("`is_img_update`").append(",").append("`txt_version`").append(",").append("`img_version`").append(",").append("`h_logo_type`").append(",").append("`h_logo_text`").append(",").append("`h_logo_text_color_code`").append(",").append("`h_bg_type`").append(",").append("`h_bg_code`").append(",").append("`hbg_bg_code`").append(",").append("`hbg_txt_code`").append(",").append("`t_bg_type`").append(",").append("`t_bg_code`").append(",").append("`message_banner_bg_code`").append(",").append("`download_url`").append(",").append("`init_regist_url`").append(",").append("`setting_url`").append(",").append("`use_wifi_flg`").append(",").append("`send_interval`").append(",").append("`is_show_message_list_img`").append(",").append("`message_detail_color`").append(")").append(" VALUES ").append("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        } else {
            // Same column list as the skipAutoId branch, plus `id` last. Placeholder 22 is the id,
            // matching result[21] in convertToArgs and bind index 22 in bindArgs.
            s.append(" INTO ").append(getEscapedTableName()).append(" (").append("`is_txt_update`").append(",").append("`is_img_update`").append(",").append("`txt_version`").append(",").append("`img_version`").append(",").append("`h_logo_type`").append(",").append("`h_logo_text`").append(",").append("`h_logo_text_color_code`").append(",").append("`h_bg_type`").append(",").append("`h_bg_code`").append(",").append("`hbg_bg_code`").append(",").append("`hbg_txt_code`").append(",").append("`t_bg_type`").append(",").append("`t_bg_code`").append(",").append("`message_banner_bg_code`").append(",").append("`download_url`").append(",").append("`init_regist_url`").append(",").append("`setting_url`").append(",").append("`use_wifi_flg`").append(",").append("`send_interval`").append(",").append("`is_show_message_list_img`").append(",").append("`message_detail_color`").append(",").append("`id`").append(")").append(" VALUES ").append("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        }
        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateTbl object, boolean skipAutoId) {
        // The array size follows skipAutoId: 21 data values, plus 1 for id when it is included.
        // Index i here matches placeholder i+1 in getInsertStatement.
        Object[] result = new Object[skipAutoId ? 21 : 22];
        // Booleans become the integers 1 or 0. For example, true is stored as 1, and the cursor's
        // nonzero test reads it back as true.
        result[0] = object.is_txt_update ? 1 : 0;
        result[1] = object.is_img_update ? 1 : 0;
        // Each non-nullable String field is checked before it is stored. The first null found
        // throws IllegalArgumentException naming the field, and no array is returned.
        if (object.txt_version == null) {
            throw new IllegalArgumentException("TemplateTbl.txt_version must not be null, or use @Nullable to declare it as NULL");
        }
        result[2] = object.txt_version;
        if (object.img_version == null) {
            throw new IllegalArgumentException("TemplateTbl.img_version must not be null, or use @Nullable to declare it as NULL");
        }
        // Reached only if img_version is non-null, because the check above throws otherwise.
        result[3] = object.img_version;
        if (object.h_logo_type == null) {
            throw new IllegalArgumentException("TemplateTbl.h_logo_type must not be null, or use @Nullable to declare it as NULL");
        }
        result[4] = object.h_logo_type;
        if (object.h_logo_text == null) {
            throw new IllegalArgumentException("TemplateTbl.h_logo_text must not be null, or use @Nullable to declare it as NULL");
        }
        result[5] = object.h_logo_text;
        if (object.h_logo_text_color_code == null) {
            throw new IllegalArgumentException("TemplateTbl.h_logo_text_color_code must not be null, or use @Nullable to declare it as NULL");
        }
        result[6] = object.h_logo_text_color_code;
        if (object.h_bg_type == null) {
            throw new IllegalArgumentException("TemplateTbl.h_bg_type must not be null, or use @Nullable to declare it as NULL");
        }
        result[7] = object.h_bg_type;
        if (object.h_bg_code == null) {
            throw new IllegalArgumentException("TemplateTbl.h_bg_code must not be null, or use @Nullable to declare it as NULL");
        }
        result[8] = object.h_bg_code;
        if (object.hbg_bg_code == null) {
            throw new IllegalArgumentException("TemplateTbl.hbg_bg_code must not be null, or use @Nullable to declare it as NULL");
        }
        result[9] = object.hbg_bg_code;
        if (object.hbg_txt_code == null) {
            throw new IllegalArgumentException("TemplateTbl.hbg_txt_code must not be null, or use @Nullable to declare it as NULL");
        }
        result[10] = object.hbg_txt_code;
        if (object.t_bg_type == null) {
            throw new IllegalArgumentException("TemplateTbl.t_bg_type must not be null, or use @Nullable to declare it as NULL");
        }
        result[11] = object.t_bg_type;
        if (object.t_bg_code == null) {
            throw new IllegalArgumentException("TemplateTbl.t_bg_code must not be null, or use @Nullable to declare it as NULL");
        }
        // Index 12 is the last non-nullable text value before the one nullable column.
        result[12] = object.t_bg_code;
        // When the field is null, slot 13 keeps the array's default null, which stands for SQL
        // NULL.
        if (object.message_banner_bg_code != null) {
            result[13] = object.message_banner_bg_code;
        }
        if (object.download_url == null) {
            throw new IllegalArgumentException("TemplateTbl.download_url must not be null, or use @Nullable to declare it as NULL");
        }
        // After the nullable column, the index count carries on at 14, still in the shared column
        // order.
        result[14] = object.download_url;
        if (object.init_regist_url == null) {
            throw new IllegalArgumentException("TemplateTbl.init_regist_url must not be null, or use @Nullable to declare it as NULL");
        }
        result[15] = object.init_regist_url;
        if (object.setting_url == null) {
            throw new IllegalArgumentException("TemplateTbl.setting_url must not be null, or use @Nullable to declare it as NULL");
        }
        result[16] = object.setting_url;
        // The primitive int is autoboxed, and it needs no null check.
        result[17] = object.use_wifi_flg;
        if (object.send_interval == null) {
            throw new IllegalArgumentException("TemplateTbl.send_interval must not be null, or use @Nullable to declare it as NULL");
        }
        result[18] = object.send_interval;
        // Same 1 or 0 encoding as the first two boolean columns.
        result[19] = object.is_show_message_list_img ? 1 : 0;
        if (object.message_detail_color == null) {
            throw new IllegalArgumentException("TemplateTbl.message_detail_color must not be null, or use @Nullable to declare it as NULL");
        }
        // Index 20 is the last data value. With skipAutoId the array ends here.
        result[20] = object.message_detail_color;
        // The id goes into slot 21 only when the statement includes the id column.
        if (!skipAutoId) {
            result[21] = object.id;
        }
        return result;
    }


    /**
     * Binds values directly to a prepared statement, as the alternative to convertToArgs. Bind
     * positions start at 1, so position n here matches index n-1 in convertToArgs. Only
     * message_banner_bg_code is null-checked in this method.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement stmt, @NonNull TemplateTbl object, boolean skipAutoId) {
        // Booleans are bound as 1L or 0L, the same encoding that getFromCursor later reads with
        // its nonzero test.
        stmt.bindLong(1, object.is_txt_update ? 1L : 0L);
        stmt.bindLong(2, object.is_img_update ? 1L : 0L);
        stmt.bindString(3, object.txt_version);
        stmt.bindString(4, object.img_version);
        stmt.bindString(5, object.h_logo_type);
        stmt.bindString(6, object.h_logo_text);
        stmt.bindString(7, object.h_logo_text_color_code);
        stmt.bindString(8, object.h_bg_type);
        stmt.bindString(9, object.h_bg_code);
        stmt.bindString(10, object.hbg_bg_code);
        stmt.bindString(11, object.hbg_txt_code);
        stmt.bindString(12, object.t_bg_type);
        stmt.bindString(13, object.t_bg_code);
        // The nullable column needs a branch here because a null field must be bound as SQL NULL.
        if (object.message_banner_bg_code != null) {
            stmt.bindString(14, object.message_banner_bg_code);
        } else {
            // Binds SQL NULL explicitly, so a statement reused from an earlier row does not keep
            // that row's value at position 14.
            stmt.bindNull(14);
        }
        stmt.bindString(15, object.download_url);
        stmt.bindString(16, object.init_regist_url);
        stmt.bindString(17, object.setting_url);
        // The int is widened to long for bindLong.
        stmt.bindLong(18, object.use_wifi_flg);
        stmt.bindString(19, object.send_interval);
        // Position 20 holds the third boolean, encoded as 1 or 0 like the others.
        stmt.bindLong(20, object.is_show_message_list_img ? 1L : 0L);
        stmt.bindString(21, object.message_detail_color);
        // Position 22 exists only in the statement built with skipAutoId false. The caller must
        // pass the same skipAutoId here as to getInsertStatement.
        if (!skipAutoId) {
            stmt.bindLong(22, object.id);
        }
    }

    /**
     * columnOffset is where this table's columns start in the cursor row, so the model can be read
     * from a wider row. For example, with columnOffset 5 the first column is read at 5 and id at
     * 26.
     */
    @NonNull
    @Override
    public TemplateTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int columnOffset) {
        // Starts from a new model and sets every field from the row, so no value is carried over
        // from another instance.
        TemplateTbl result = new TemplateTbl();
        // Offsets 0 to 20 follow $defaultResultColumns. Reading them in a different order would
        // put values into the wrong fields.
        result.is_txt_update = cursor.getLong(columnOffset + 0) != 0;
        result.is_img_update = cursor.getLong(columnOffset + 1) != 0;
        result.txt_version = cursor.getString(columnOffset + 2);
        result.img_version = cursor.getString(columnOffset + 3);
        result.h_logo_type = cursor.getString(columnOffset + 4);
        result.h_logo_text = cursor.getString(columnOffset + 5);
        result.h_logo_text_color_code = cursor.getString(columnOffset + 6);
        result.h_bg_type = cursor.getString(columnOffset + 7);
        result.h_bg_code = cursor.getString(columnOffset + 8);
        result.hbg_bg_code = cursor.getString(columnOffset + 9);
        result.hbg_txt_code = cursor.getString(columnOffset + 10);
        result.t_bg_type = cursor.getString(columnOffset + 11);
        result.t_bg_code = cursor.getString(columnOffset + 12);
        // The one nullable column is checked with isNull, matching its ColumnDef.
        result.message_banner_bg_code = cursor.isNull(columnOffset + 13) ? null : cursor.getString(columnOffset + 13);
        result.download_url = cursor.getString(columnOffset + 14);
        result.init_regist_url = cursor.getString(columnOffset + 15);
        result.setting_url = cursor.getString(columnOffset + 16);
        // Offset 17 is read as an int, matching the INTEGER column and the int field.
        result.use_wifi_flg = cursor.getInt(columnOffset + 17);
        result.send_interval = cursor.getString(columnOffset + 18);
        result.is_show_message_list_img = cursor.getLong(columnOffset + 19) != 0;
        result.message_detail_color = cursor.getString(columnOffset + 20);
        // id is read last, at offset 21, because every column list puts it after the data columns.
        result.id = cursor.getLong(columnOffset + 21);
        return result;
    }
}
