/*
 * Describes the TemplateGeoFenceListTbl table to the mapping library: its six columns, the SQL to
 * create and drop it, the INSERT text, and the code that moves values between model objects, SQL
 * statements and cursors. Five text columns (shop_id, geo_id, radius, latitude, longitude) come
 * first and the integer id last wherever position matters: the default result columns, the column
 * list, the insert statement, the argument arrays and cursor reading. newModelFromCursor relies on
 * this shared order, so a column that is added or moved must change in all of these places
 * together. An optional alias lets the table be referenced under another name in a query.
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

public class TemplateGeoFenceListTbl_Schema
    implements Schema<TemplateGeoFenceListTbl>
{

    /**
     * Shared instance with no alias, holding the value that Schemas.register returns for the newly
     * built schema.
     */
    @SuppressWarnings("unchecked")
    public static final TemplateGeoFenceListTbl_Schema INSTANCE =
        Schemas.register(new TemplateGeoFenceListTbl_Schema());

    /**
     * Null when the schema is built without a column path. In that case getTableAlias and
     * getEscapedTableAlias return null and the FROM clause has no AS part.
     */
    @Nullable
    private final String alias;

    public final ColumnDef<TemplateGeoFenceListTbl, Long> id;

    public final ColumnDef<TemplateGeoFenceListTbl, String> shop_id;

    public final ColumnDef<TemplateGeoFenceListTbl, String> geo_id;

    public final ColumnDef<TemplateGeoFenceListTbl, String> radius;

    public final ColumnDef<TemplateGeoFenceListTbl, String> latitude;

    public final ColumnDef<TemplateGeoFenceListTbl, String> longitude;

    /**
     * Qualified column names, built once in the constructor and returned as the same array by
     * getDefaultResultColumns. Their order fixes the cursor positions that newModelFromCursor
     * reads.
     */
    private final String[] defaultResultColumns;


    public TemplateGeoFenceListTbl_Schema()
    {
        this(null);
    }

    /**
     * Takes the alias from the column path when one is given. Each ColumnDef is an anonymous
     * subclass that reads its field directly from the model and from a cursor. The columns must
     * exist before defaultResultColumns asks them for their qualified names, which is why they are
     * created first.
     */
    public TemplateGeoFenceListTbl_Schema(@Nullable Aliases.ColumnPath current)
    {
        alias = current != null ? current.getAlias() : null;
        // The flags mark id as primary key, database-assigned and AUTOINCREMENT, matching the
        // create statement; it is read from a cursor with getLong.
        id = new ColumnDef<TemplateGeoFenceListTbl, Long>(this, "id", long.class, "INTEGER", ColumnDef.PRIMARY_KEY | ColumnDef.AUTO_VALUE | ColumnDef.AUTOINCREMENT)
        {
            @NonNull
            @Override
            public Long get(@NonNull TemplateGeoFenceListTbl model)
            {
                return model.id;
            }

            @NonNull
            @Override
            public Long getSerialized(@NonNull TemplateGeoFenceListTbl model)
            {
                // cannot be null
                return model.id;
            }

            @NonNull
            @Override
            public Long getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index)
            {
                return cursor.getLong(index);
            }
        };
        // The text columns pass flag 0 and are read with getString; the create statement declares
        // each of them NOT NULL.
        shop_id = new ColumnDef<TemplateGeoFenceListTbl, String>(this, "shop_id", String.class, "TEXT", 0)
        {
            @NonNull
            @Override
            public String get(@NonNull TemplateGeoFenceListTbl model)
            {
                return model.shop_id;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateGeoFenceListTbl model)
            {
                // cannot be null
                return model.shop_id;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index)
            {
                return cursor.getString(index);
            }
        };
        geo_id = new ColumnDef<TemplateGeoFenceListTbl, String>(this, "geo_id", String.class, "TEXT", 0)
        {
            @NonNull
            @Override
            public String get(@NonNull TemplateGeoFenceListTbl model)
            {
                return model.geo_id;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateGeoFenceListTbl model)
            {
                // cannot be null
                return model.geo_id;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index)
            {
                return cursor.getString(index);
            }
        };
        radius = new ColumnDef<TemplateGeoFenceListTbl, String>(this, "radius", String.class, "TEXT", 0)
        {
            @NonNull
            @Override
            public String get(@NonNull TemplateGeoFenceListTbl model)
            {
                return model.radius;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateGeoFenceListTbl model)
            {
                // cannot be null
                return model.radius;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index)
            {
                return cursor.getString(index);
            }
        };
        latitude = new ColumnDef<TemplateGeoFenceListTbl, String>(this, "latitude", String.class, "TEXT", 0)
        {
            @NonNull
            @Override
            public String get(@NonNull TemplateGeoFenceListTbl model)
            {
                return model.latitude;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateGeoFenceListTbl model)
            {
                // cannot be null
                return model.latitude;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index)
            {
                return cursor.getString(index);
            }
        };
        longitude = new ColumnDef<TemplateGeoFenceListTbl, String>(this, "longitude", String.class, "TEXT", 0)
        {
            @NonNull
            @Override
            public String get(@NonNull TemplateGeoFenceListTbl model)
            {
                return model.longitude;
            }

            @NonNull
            @Override
            public String getSerialized(@NonNull TemplateGeoFenceListTbl model)
            {
                // cannot be null
                return model.longitude;
            }

            @NonNull
            @Override
            public String getFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int index)
            {
                return cursor.getString(index);
            }
        };

        defaultResultColumns = new String[] {
            shop_id.getQualifiedName(), 
            geo_id.getQualifiedName(), 
            radius.getQualifiedName(), 
            latitude.getQualifiedName(), 
            longitude.getQualifiedName(), 
            id.getQualifiedName(), 
        };
    }

    @NonNull
    @Override
    public Class<TemplateGeoFenceListTbl> getModelClass()
    {
        return TemplateGeoFenceListTbl.class;
    }

    @NonNull
    @Override
    public String getTableName()
    {
        return "TemplateGeoFenceListTbl";
    }

    @NonNull
    @Override
    public String getEscapedTableName()
    {
        return "`TemplateGeoFenceListTbl`";
    }

    @Nullable
    @Override
    public String getTableAlias()
    {
        return alias;
    }

    /**
     * Quotes the alias with backticks in the same way as the table name, or returns null when
     * there is no alias.
     */
    @Nullable
    @Override
    public String getEscapedTableAlias()
    {
        return alias != null ? "`" + alias + "`" : null;
    }

    /**
     * Example: with alias t this returns `TemplateGeoFenceListTbl` AS `t`; with no alias it
     * returns only the quoted table name.
     */
    @NonNull
    @Override
    public String getSelectFromTableClause()
    {
        return "`TemplateGeoFenceListTbl`" +
            (alias != null ? " AS `" + alias + "`" : "");
    }

    @NonNull
    @Override
    public ColumnDef<TemplateGeoFenceListTbl, Long> getPrimaryKey()
    {
        return id;
    }

    /**
     * Builds a new list on each call, in the same order as defaultResultColumns.
     */
    @NonNull
    @Override
    public List<ColumnDef<TemplateGeoFenceListTbl, ?>> getColumns()
    {
        return Arrays.asList(
            shop_id, 
            geo_id, 
            radius, 
            latitude, 
            longitude, 
            id
        );
    }

    @NonNull
    @Override
    public String[] getDefaultResultColumns()
    {
        return defaultResultColumns;
    }

    @NonNull
    @Override
    public String getCreateTableStatement()
    {
        // radius, latitude and longitude are declared TEXT like the two id strings, matching their
        // String fields; id is the only INTEGER column.
        return "CREATE TABLE `TemplateGeoFenceListTbl` (`shop_id` TEXT NOT NULL, `geo_id` TEXT NOT NULL, `radius` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    }

    @NonNull
    @Override
    public List<String> getCreateIndexStatements()
    {
        // No index statements exist, so lookups by id rely only on the primary key.
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public String getDropTableStatement()
    {
        // IF EXISTS lets the drop run even when the table was never created.
        return "DROP TABLE IF EXISTS `TemplateGeoFenceListTbl`";
    }


    /**
     * The conflict code maps 0 to plain INSERT, and 1 to 5 to OR ROLLBACK, ABORT, FAIL, IGNORE and
     * REPLACE; any other value throws IllegalArgumentException. Example: (4, true) gives INSERT OR
     * IGNORE INTO with five columns and five placeholders, while withoutAutoId false adds id as a
     * sixth column and placeholder.
     */
    @NonNull
    @Override
    public String getInsertStatement(@OnConflict int onConflictAlgorithm, boolean withoutAutoId)
    {
        StringBuilder s = new StringBuilder();
        s.append("INSERT");
        switch (onConflictAlgorithm)
        {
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
        if (withoutAutoId) {
            s.append(" INTO `TemplateGeoFenceListTbl` (`shop_id`,`geo_id`,`radius`,`latitude`,`longitude`) VALUES (?,?,?,?,?)");
        } else {
            s.append(" INTO `TemplateGeoFenceListTbl` (`shop_id`,`geo_id`,`radius`,`latitude`,`longitude`,`id`) VALUES (?,?,?,?,?,?)");
        }
        return s.toString();
    }

    @NonNull
    @Override
    public Object[] convertToArgs(@NonNull OrmaConnection conn, @NonNull TemplateGeoFenceListTbl model, boolean withoutAutoId)
    {
        // The array has five slots when the database assigns the id and six otherwise. Each text
        // field is checked for null before it is stored, so the first null field in column order
        // throws IllegalArgumentException and no array is returned.
        Object[] args = new Object[withoutAutoId ? 5 : 6];
        if (model.shop_id == null) {
            throw new IllegalArgumentException("TemplateGeoFenceListTbl.shop_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[0] = model.shop_id;
        if (model.geo_id == null) {
            throw new IllegalArgumentException("TemplateGeoFenceListTbl.geo_id must not be null, or use @Nullable to declare it as NULL");
        }
        args[1] = model.geo_id;
        if (model.radius == null) {
            throw new IllegalArgumentException("TemplateGeoFenceListTbl.radius must not be null, or use @Nullable to declare it as NULL");
        }
        args[2] = model.radius;
        if (model.latitude == null) {
            throw new IllegalArgumentException("TemplateGeoFenceListTbl.latitude must not be null, or use @Nullable to declare it as NULL");
        }
        args[3] = model.latitude;
        if (model.longitude == null) {
            throw new IllegalArgumentException("TemplateGeoFenceListTbl.longitude must not be null, or use @Nullable to declare it as NULL");
        }
        args[4] = model.longitude;
        if (!withoutAutoId) {
            args[5] = model.id;
        }
        return args;
    }

    /**
     * Bind positions start at 1 and follow the insert statement's column order: the five text
     * columns go to 1 to 5, and id goes to 6 only when withoutAutoId is false.
     */
    @Override
    public void bindArgs(@NonNull OrmaConnection conn, @NonNull SQLiteStatement statement, @NonNull TemplateGeoFenceListTbl model, boolean withoutAutoId)
    {
        statement.bindString(1, model.shop_id);
        statement.bindString(2, model.geo_id);
        statement.bindString(3, model.radius);
        statement.bindString(4, model.latitude);
        statement.bindString(5, model.longitude);
        if (!withoutAutoId) {
            statement.bindLong(6, model.id);
        }
    }

    /**
     * Reads six consecutive cursor columns starting at offset, in the order of
     * defaultResultColumns. For example, an offset of 6 reads shop_id at index 6 and id at index
     * 11.
     */
    @NonNull
    @Override
    public TemplateGeoFenceListTbl newModelFromCursor(@NonNull OrmaConnection conn, @NonNull Cursor cursor, int offset)
    {
        TemplateGeoFenceListTbl model = new TemplateGeoFenceListTbl();
        model.shop_id = cursor.getString(0 + offset);
        model.geo_id = cursor.getString(1 + offset);
        model.radius = cursor.getString(2 + offset);
        model.latitude = cursor.getString(3 + offset);
        model.longitude = cursor.getString(4 + offset);
        model.id = cursor.getLong(5 + offset);
        return model;
    }

}
