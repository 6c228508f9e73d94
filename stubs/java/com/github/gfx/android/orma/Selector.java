/*
 * Stand-in for the Orma runtime, which no registry serves here: a SELECT that runs anew on each
 * terminal call, so one selector can be counted and read many times.
 */
package com.github.gfx.android.orma;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class Selector<Model, S extends Selector<Model, S>> extends Query<Model, S> implements Iterable<Model> {

    protected Selector(OrmaConnection conn) {
        super(conn);
    }

    protected Selector(Selector<Model, ?> that) {
        super(that);
    }

    protected Selector(Relation<Model, ?> relation) {
        super(relation);
    }

    protected Cursor executeWithColumns(String... columns) {
        return conn.getWritableDatabase().rawQuery(selectSql(String.join(", ", columns)), whereArgs());
    }

    public int count() {
        Cursor cursor = executeWithColumns("COUNT(*)");
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    /** The row at that position in this selector's order; throws when there is none. */
    public Model get(long position) {
        Cursor cursor = conn.getWritableDatabase().rawQuery(
                selectSql(String.join(", ", getSchema().getDefaultResultColumns())) + " LIMIT 1 OFFSET " + position, whereArgs());
        try {
            if (!cursor.moveToFirst()) {
                throw new NoSuchElementException(getSchema().getTableName() + " has no row at " + position);
            }
            return getSchema().newModelFromCursor(conn, cursor, 0);
        } finally {
            cursor.close();
        }
    }

    public Model value() {
        return get(0);
    }

    @Override
    public Iterator<Model> iterator() {
        List<Model> models = new ArrayList<>();
        Cursor cursor = executeWithColumns(getSchema().getDefaultResultColumns());
        try {
            while (cursor.moveToNext()) {
                models.add(getSchema().newModelFromCursor(conn, cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return models.iterator();
    }
}
