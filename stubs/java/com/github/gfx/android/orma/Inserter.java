/* Stand-in for the Orma runtime, which no registry serves here: inserts models through the schema's own INSERT and bindArgs. */
package com.github.gfx.android.orma;

import android.database.sqlite.SQLiteStatement;

public class Inserter<Model> {

    private final OrmaConnection conn;
    private final Schema<Model> schema;

    public Inserter(OrmaConnection conn, Schema<Model> schema) {
        this.conn = conn;
        this.schema = schema;
    }

    /** Returns the new row id; an auto id is left to SQLite. */
    public long execute(Model model) {
        SQLiteStatement statement = conn.getWritableDatabase().compileStatement(schema.getInsertStatement(0, true));
        try {
            schema.bindArgs(conn, statement, model, true);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
