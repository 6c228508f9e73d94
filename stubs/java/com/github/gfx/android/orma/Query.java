/*
 * Stand-in for the Orma runtime, which no registry serves here: the WHERE and ORDER BY terms that
 * selectors, relations, updaters and deleters share. Every condition changes this builder and
 * returns it; values always travel as SQL arguments.
 */
package com.github.gfx.android.orma;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class Query<Model, C extends Query<Model, C>> {

    protected final OrmaConnection conn;
    final List<String> conditions = new ArrayList<>();
    final List<String> args = new ArrayList<>();
    final List<String> orderings = new ArrayList<>();

    protected Query(OrmaConnection conn) {
        this.conn = conn;
    }

    protected Query(Query<Model, ?> that) {
        this.conn = that.conn;
        conditions.addAll(that.conditions);
        args.addAll(that.args);
        orderings.addAll(that.orderings);
    }

    public abstract Schema<Model> getSchema();

    public abstract C clone();

    @SuppressWarnings("unchecked")
    public C where(String clause, Object... values) {
        conditions.add("(" + clause + ")");
        for (Object value : values) {
            if (value == null) {
                throw new IllegalArgumentException("null can't be bound in: " + clause);
            }
            args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
        }
        return (C) this;
    }

    protected C where(ColumnDef<Model, ?> column, String operator, Object value) {
        return where(column.getQualifiedName() + " " + operator + " ?", value);
    }

    protected C in(boolean not, ColumnDef<Model, ?> column, Collection<?> values) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            marks.append(i == 0 ? "?" : ", ?");
        }
        return where(column.getQualifiedName() + (not ? " NOT IN (" : " IN (") + marks + ")", values.toArray());
    }

    protected C whereBetween(ColumnDef<Model, ?> column, Object a, Object b) {
        return where(column.getQualifiedName() + " BETWEEN ? AND ?", a, b);
    }

    @SuppressWarnings("unchecked")
    public C orderBy(String ordering) {
        orderings.add(ordering);
        return (C) this;
    }

    String whereClause() {
        return conditions.isEmpty() ? null : String.join(" AND ", conditions);
    }

    String[] whereArgs() {
        return args.toArray(new String[0]);
    }

    String selectSql(String columns) {
        String where = whereClause();
        return "SELECT " + columns + " FROM " + getSchema().getSelectFromTableClause()
                + (where != null ? " WHERE " + where : "")
                + (orderings.isEmpty() ? "" : " ORDER BY " + String.join(", ", orderings));
    }
}
