/* Stand-in for the Orma runtime, which no registry serves here: one column of a generated schema. */
package com.github.gfx.android.orma;

import android.database.Cursor;

public abstract class ColumnDef<Model, T> {

    public static final int PRIMARY_KEY = 1;
    public static final int NULLABLE = 2;
    public static final int AUTO_VALUE = 4;
    public static final int AUTOINCREMENT = 8;

    public final Schema<Model> schema;
    public final String name;
    public final Class<?> type;
    public final String storageType;
    public final int flags;

    public ColumnDef(Schema<Model> schema, String name, Class<?> type, String storageType, int flags) {
        this.schema = schema;
        this.name = name;
        this.type = type;
        this.storageType = storageType;
        this.flags = flags;
    }

    public abstract T get(Model model);

    public abstract Object getSerialized(Model model);

    public abstract T getFromCursor(OrmaConnection conn, Cursor cursor, int index);

    /** Read when asked, since the schema's own fields are not yet set while its columns are built. */
    public String getQualifiedName() {
        String table = schema.getEscapedTableAlias();
        return (table != null ? table : schema.getEscapedTableName()) + ".`" + name + "`";
    }

    public String orderInAscending() {
        return getQualifiedName() + " ASC";
    }

    public String orderInDescending() {
        return getQualifiedName() + " DESC";
    }

    public String buildCallExpr(String function) {
        return function + "(" + getQualifiedName() + ")";
    }
}
