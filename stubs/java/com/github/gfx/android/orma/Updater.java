/* Stand-in for the Orma runtime, which no registry serves here: an UPDATE of the rows its conditions pick. */
package com.github.gfx.android.orma;

import android.content.ContentValues;

public abstract class Updater<Model, U extends Updater<Model, U>> extends Query<Model, U> {

    protected final ContentValues contents = new ContentValues();

    protected Updater(OrmaConnection conn) {
        super(conn);
    }

    protected Updater(Updater<Model, ?> that) {
        super(that);
        contents.putAll(that.contents);
    }

    protected Updater(Relation<Model, ?> relation) {
        super(relation);
    }

    @SuppressWarnings("unchecked")
    public U putAll(ContentValues values) {
        contents.putAll(values);
        return (U) this;
    }

    public int execute() {
        return conn.getWritableDatabase().update(getSchema().getEscapedTableName(), contents, whereClause(), whereArgs());
    }
}
