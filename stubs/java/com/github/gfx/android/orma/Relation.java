/* Stand-in for the Orma runtime, which no registry serves here: conditions shared by a table's selector, updater and deleter. */
package com.github.gfx.android.orma;

public abstract class Relation<Model, R extends Relation<Model, R>> extends Query<Model, R> {

    protected Relation(OrmaConnection conn) {
        super(conn);
    }

    protected Relation(Relation<Model, ?> that) {
        super(that);
    }

    public abstract Selector<Model, ?> selector();

    public abstract Updater<Model, ?> updater();

    public abstract Deleter<Model, ?> deleter();

    public abstract Model upsertWithoutTransaction(Model model);
}
