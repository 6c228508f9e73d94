/* Stand-in for the Orma runtime, which no registry serves here: a DELETE of the rows its conditions pick. */
package com.github.gfx.android.orma;

public abstract class Deleter<Model, D extends Deleter<Model, D>> extends Query<Model, D> {

    protected Deleter(OrmaConnection conn) {
        super(conn);
    }

    protected Deleter(Deleter<Model, ?> that) {
        super(that);
    }

    protected Deleter(Relation<Model, ?> relation) {
        super(relation);
    }

    public int execute() {
        String where = whereClause();
        return conn.getWritableDatabase().delete(getSchema().getEscapedTableName(), where != null ? where : "1", whereArgs());
    }
}
