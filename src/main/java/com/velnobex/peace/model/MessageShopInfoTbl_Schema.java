/*
 * Describes the shop table to the ORM: column definitions that read model fields and cursor
 * values, the SQL to create, drop and insert, and conversion of a model into bound arguments and
 * back. Column order is shop_name, shps_domain_name, shop_email, shop_phoneno, shop_id. It is the
 * same in getColumns, the default result columns, the insert column list, convertToArgs, bindArgs
 * and newModelFromCursor, so reordering one without the others puts values in the wrong columns.
 * An optional alias, set at construction, only changes how the table is named in queries.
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

public class MessageShopInfoTbl_Schema implements Schema<MessageShopInfoTbl> {
    /**
     * Shared instance built with no alias and passed through Schemas.register; INSTANCE holds
     * whatever register returns.
     */
    public static final MessageShopInfoTbl_Schema INSTANCE = Schemas.register(new MessageShopInfoTbl_Schema());

    /**
     * Null unless a column path was given; getEscapedTableAlias and getSelectFromTableClause wrap
     * it in backquotes.
     */
    @Nullable
    private final String $alias;

    public final ColumnDef<MessageShopInfoTbl, String> shop_name;

    public final ColumnDef<MessageShopInfoTbl, String> shps_domain_name;

    public final ColumnDef<MessageShopInfoTbl, String> shop_email;

    public final ColumnDef<MessageShopInfoTbl, String> shop_phoneno;

    public final ColumnDef<MessageShopInfoTbl, String> shop_id;

    /**
     * Qualified names of the five columns, computed once in the constructor and returned by
     * getDefaultResultColumns as the same array.
     */
    private final String[] $defaultResultColumns;

    public MessageShopInfoTbl_Schema() {
        this(null);
    }

    /**
     * A non-null column path gives the schema that path's alias; the no-argument constructor
     * passes null, which leaves the schema unaliased.
     */
    public MessageShopInfoTbl_Schema(@Nullable Aliases.ColumnPath current) {
        this.$alias = current != null ? current.getAlias() : null;
        // Each column is an anonymous ColumnDef. get and getSerialized both return the raw field,
        // since a String is stored as TEXT unchanged, and getFromCursor reads the column with
        // cursor.getString. The last constructor argument is a flag value, and only shop_id passes
        // ColumnDef.PRIMARY_KEY.
        this.shop_name = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_name;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_name;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        this.shps_domain_name = new ColumnDef<MessageShopInfoTbl, String>(this, "shps_domain_name", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shps_domain_name;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shps_domain_name;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        this.shop_email = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_email", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_email;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_email;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        this.shop_phoneno = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_phoneno", String.class, "TEXT", 0) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_phoneno;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_phoneno;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };
        // The only column flagged ColumnDef.PRIMARY_KEY; getPrimaryKey also returns this
        // definition.
        this.shop_id = new ColumnDef<MessageShopInfoTbl, String>(this, "shop_id", String.class, "TEXT", ColumnDef.PRIMARY_KEY) {
            @Override
            @NonNull
            public String get(@NonNull MessageShopInfoTbl model) {
                return model.shop_id;
            }

            @Override
            @NonNull
            public String getSerialized(@NonNull MessageShopInfoTbl model) {
                return model.shop_id;
            }

            @Override
            @NonNull
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index) {
                return cursor.getString(index);
            }
        };

        // Built only after every ColumnDef is assigned, because getQualifiedName is called on
        // each; placed above them, it would meet null fields. Its order matches the offsets read
        // in newModelFromCursor.
        this.$defaultResultColumns = new String[]{
                shop_name.getQualifiedName(),
                shps_domain_name.getQualifiedName(),
                shop_email.getQualifiedName(),
                shop_phoneno.getQualifiedName(),
                shop_id.getQualifiedName(),
        };

    }

    @NonNull
    @Override
    public Class<MessageShopInfoTbl> getModelClass() {
        return MessageShopInfoTbl.class;
    }

    @NonNull
    @Override
    public String getTableName() {
        // Unescaped name; getEscapedTableName and the SQL strings use the backquoted form.
        return "MessageShopInfoTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName() {
        return "`MessageShopInfoTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias() {
        return $alias;
    }

    @Nullable
    @Override
    public String getEscapedTableAlias() {
        // Example: alias m gives m wrapped in backquotes; without an alias the result is null.
        return $alias != null ? "`" + $alias + "`" : null;
    }

    @NonNull
    @Override
    public String getSelectFromTableClause() {
        // Example: alias m yields `MessageShopInfoTbl` AS `m`; with no alias the result is the
        // escaped table name alone.
        return new StringBuilder()
                .append("`MessageShopInfoTbl`")
                .append($alias != null ? " AS `" + $alias + "`" : "")
                .toString();
    }

    @NonNull
    @Override
    public ColumnDef<MessageShopInfoTbl, String> getPrimaryKey() {
        return shop_id;
    }

    @NonNull
    @Override
    public List<ColumnDef<MessageShopInfoTbl, ?>> getColumns() {
        // Returns a new list on each call, in the same order as the insert columns and cursor
        // offsets.
        return Arrays.<ColumnDef<MessageShopInfoTbl, ?>>asList(
                shop_name,
                shps_domain_name,
                shop_email,
                shop_phoneno,
                shop_id

        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns() {
        return $defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement() {
        // Every column except shop_id is NOT NULL, matching the null checks in convertToArgs;
        // shop_id is the TEXT primary key.
        return "CREATE TABLE `MessageShopInfoTbl` (`shop_name` TEXT NOT NULL, `shps_domain_name` TEXT NOT NULL, `shop_email` TEXT NOT NULL, `shop_phoneno` TEXT NOT NULL, `shop_id` TEXT PRIMARY KEY)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements() {
        // The table declares no indexes beyond its primary key.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getDropTableStatement() {
        return "DROP TABLE IF EXISTS `MessageShopInfoTbl`";
    }

    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId) {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        // Each known OnConflict value adds its OR clause, and NONE adds none; any other value
        // throws IllegalArgumentException instead of returning a statement. Example:
        // OnConflict.REPLACE yields INSERT OR REPLACE INTO `MessageShopInfoTbl` followed by the
        // column list and VALUES (?,?,?,?,?).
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
                throw new IllegalArgumentException("Invalid OnConflict algorithm: " + onConflictAlgorithm);
        }
        // Five placeholders, in the column order that convertToArgs and bindArgs fill.
        s.append(" INTO `MessageShopInfoTbl` (`shop_name`,`shps_domain_name`,`shop_email`,`shop_phoneno`,`shop_id`) VALUES (?,?,?,?,?)");
        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull MessageShopInfoTbl model, boolean withoutAutoId) {
        // Fills slots 0 to 4 in column order and checks each field first; the first null field
        // stops the method with an IllegalArgumentException naming that field, so a partly filled
        // array is never returned.
        Object[] args = new Object[5];
        if (model.shop_name == null) {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.shop_name;
        if (model.shps_domain_name == null) {
            throw new IllegalArgumentException("MessageShopInfoTbl.shps_domain_name must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.shps_domain_name;
        if (model.shop_email == null) {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_email must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.shop_email;
        if (model.shop_phoneno == null) {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_phoneno must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.shop_phoneno;
        if (model.shop_id == null) {
            throw new IllegalArgumentException("MessageShopInfoTbl.shop_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.shop_id;
        return args;
    }

    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull MessageShopInfoTbl model, boolean withoutAutoId) {
        // SQLiteStatement parameters count from 1, so each column's index is one more than its
        // slot in convertToArgs.
        statement.bindString(1, model.shop_name);
        statement.bindString(2, model.shps_domain_name);
        statement.bindString(3, model.shop_email);
        statement.bindString(4, model.shop_phoneno);
        statement.bindString(5, model.shop_id);
    }

    @NonNull
    @Override
    public MessageShopInfoTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset) {
        // offset is where this table's five columns begin in the cursor; for example, offset 3
        // reads shop_name at 3 and shop_id at 7.
        MessageShopInfoTbl model = new MessageShopInfoTbl();
        model.shop_name = cursor.getString(offset + 0);
        model.shps_domain_name = cursor.getString(offset + 1);
        model.shop_email = cursor.getString(offset + 2);
        model.shop_phoneno = cursor.getString(offset + 3);
        model.shop_id = cursor.getString(offset + 4);

        return model;
    }

}
