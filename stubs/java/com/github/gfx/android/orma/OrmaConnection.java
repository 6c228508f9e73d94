/*
 * Stand-in for the Orma runtime, which no registry serves here: one handle on the SQLite file,
 * whose tables are made from the schemas' own CREATE statements.
 */
package com.github.gfx.android.orma;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class OrmaConnection {

    private final SQLiteOpenHelper helper;

    public OrmaConnection(Context context, String name, final List<Schema<?>> schemas) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getCreateTableStatement());
                    for (String index : schema.getCreateIndexStatements()) {
                        db.execSQL(index);
                    }
                }
            }

            // On a version change this stub drops every schema's table and rebuilds it empty, so
            // all stored rows are lost, whereas Orma hands a version change to its migration
            // engine.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (Schema<?> schema : schemas) {
                    db.execSQL(schema.getDropTableStatement());
                }
                onCreate(db);
            }
        };
    }

    public SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    public long insert(Schema<?> schema, ContentValues values, int onConflictAlgorithm) {
        return getWritableDatabase().insertWithOnConflict(schema.getEscapedTableName(), null, values, onConflictAlgorithm);
    }

    public <M> M findByRowId(Schema<M> schema, long rowId) {
        Cursor cursor = getWritableDatabase().rawQuery("SELECT " + String.join(", ", schema.getDefaultResultColumns())
                + " FROM " + schema.getSelectFromTableClause() + " WHERE rowid = ?", new String[]{String.valueOf(rowId)});
        try {
            return cursor.moveToFirst() ? schema.newModelFromCursor(this, cursor, 0) : null;
        } finally {
            cursor.close();
        }
    }
}
