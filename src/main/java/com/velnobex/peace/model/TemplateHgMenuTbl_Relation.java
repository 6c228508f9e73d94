/*
 * Entry point for queries on the menu table. It holds filter and order conditions on func_code and
 * hands them to new selector, updater and deleter objects built from this relation. reload and
 * upsertWithoutTransaction combine those builders to re-read or write one row by its key. Every
 * filter method returns the relation, so calls chain.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class TemplateHgMenuTbl_Relation extends Relation<TemplateHgMenuTbl, TemplateHgMenuTbl_Relation> {

    final TemplateHgMenuTbl_Schema schema;

    public TemplateHgMenuTbl_Relation(OrmaConnection conn,
            TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateHgMenuTbl_Relation(TemplateHgMenuTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public TemplateHgMenuTbl_Relation clone() {
        return new TemplateHgMenuTbl_Relation(this);
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Re-reads the stored row whose func_code matches the given model, so the result reflects
     * writes made after the model was loaded.
     */
    @CheckResult
    @NonNull
    public TemplateHgMenuTbl reload(@NonNull TemplateHgMenuTbl model) {
        return selector().func_codeEq(model.func_code).value();
    }

    /**
     * Writes the model by key: it runs an update first, then an insert only when the update
     * touched no row. For example, for func_code "M1" with a stored row, updated is 1 and that row
     * is read back; with no stored row, updated is 0, and the values are inserted and fetched by
     * their new row id. No transaction is opened here, so the update and insert run as separate
     * statements.
     */
    @NonNull
    @Override
    public TemplateHgMenuTbl upsertWithoutTransaction(@NonNull TemplateHgMenuTbl model) {
        ContentValues cv = new ContentValues();
        cv.put("`disp_name`", model.disp_name);
        cv.put("`url`", model.url);
        cv.put("`disp_sort_num`", model.disp_sort_num);
        cv.put("`icon_name`", model.icon_name);
        // func_code goes into the values as well, so the insert path stores the key; on the update
        // path it rewrites the same key.
        cv.put("`func_code`", model.func_code);
        int updated = updater()
                .func_codeEq(model.func_code)
                .putAll(cv)
                .execute();

        final TemplateHgMenuTbl copy;
        // func_code is the primary key, so at most one row can match and updated is 0 or 1.
        if (updated != 0) {
            copy = selector().func_codeEq(model.func_code).value();
        } else {
            long rowId = conn.insert(schema, cv, 0);
            copy = conn.findByRowId(schema, rowId);
        }
        return copy;
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl_Selector selector() {
        return new TemplateHgMenuTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl_Updater updater() {
        return new TemplateHgMenuTbl_Updater(this);
    }

    @Override
    @NonNull
    public TemplateHgMenuTbl_Deleter deleter() {
        return new TemplateHgMenuTbl_Deleter(this);
    }


    public TemplateHgMenuTbl_Relation func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.func_code, values);
    }

    public TemplateHgMenuTbl_Relation func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }


    final public TemplateHgMenuTbl_Relation func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    final public TemplateHgMenuTbl_Relation func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    public TemplateHgMenuTbl_Relation func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_Relation func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    public TemplateHgMenuTbl_Relation orderByFunc_codeAsc() {
        return orderBy(schema.func_code.orderInAscending());
    }

    public TemplateHgMenuTbl_Relation orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }
}
