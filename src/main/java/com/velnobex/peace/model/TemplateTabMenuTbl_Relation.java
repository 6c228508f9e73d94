/*
 * Represents a query scope over the TemplateTabMenuTbl table and is the entry point for reads,
 * updates, deletes and upserts on it. Condition and ordering methods refine the relation and
 * return it. selector(), updater() and deleter() each build a new helper from this relation and
 * take its schema. upsertWithoutTransaction matches rows by the func_code primary key: it tries an
 * update first, inserts only if no row changed, and then reads the stored row back. reload uses
 * the same key to fetch a fresh copy of a model.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

public class TemplateTabMenuTbl_Relation extends Relation<TemplateTabMenuTbl, TemplateTabMenuTbl_Relation> {
    final TemplateTabMenuTbl_Schema schema;

    public TemplateTabMenuTbl_Relation(OrmaConnection conn, TemplateTabMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    public TemplateTabMenuTbl_Relation(TemplateTabMenuTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    
    @Override
    public TemplateTabMenuTbl_Relation clone() {
        return new TemplateTabMenuTbl_Relation(this);
    }

    @Override @NonNull
    public TemplateTabMenuTbl_Schema getSchema() {
        return schema;
    }

    
    /**
     * Ignores every field except func_code. It returns the row as stored, as a new object rather
     * than the model passed in.
     */
    @CheckResult @NonNull
    public TemplateTabMenuTbl reload(@NonNull TemplateTabMenuTbl model) {
        return selector().func_codeEq(model.func_code).value();
    }

    @NonNull
    @Override
    public TemplateTabMenuTbl upsertWithoutTransaction(@NonNull TemplateTabMenuTbl model) {
        // All eight columns are written, func_code included, so an update replaces every stored
        // field, and a null field is stored as NULL.
        ContentValues values = new ContentValues();

        values.put("`disp_name`", model.disp_name);
        values.put("`url`", model.url);
        values.put("`disp_sort_num`", model.disp_sort_num);
        values.put("`icon_name`", model.icon_name);
        values.put("`executing_icon_name`", model.executing_icon_name);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_on`", model.font_color_code_on);
        values.put("`func_code`", model.func_code);

        // The update is limited to the row with the model's func_code; since that is the primary
        // key, updatedRows is at most 1.
        int updatedRows = updater()
            .func_codeEq(model.func_code)
            .putAll(values)
            .execute();

        // A nonzero count means the row already existed, so it is read back by key instead of
        // being inserted again with a duplicate key.
        if (updatedRows != 0) {
            return selector().func_codeEq(model.func_code).value();
        }
        else {
            // No row matched, so the same values are inserted, and the new row is loaded by the
            // row id that the insert returned.
            long id = conn.insert(schema, values, 0);
            return conn.findByRowId(schema, id);
        }
    }

    @Override @NonNull
    public TemplateTabMenuTbl_Selector selector() {
        return new TemplateTabMenuTbl_Selector(this);
    }

    @Override @NonNull
    public TemplateTabMenuTbl_Updater updater() {
        return new TemplateTabMenuTbl_Updater(this);
    }

    @Override @NonNull
    public TemplateTabMenuTbl_Deleter deleter() {
        return new TemplateTabMenuTbl_Deleter(this);
    }

    public TemplateTabMenuTbl_Relation func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateTabMenuTbl_Relation func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateTabMenuTbl_Relation func_codeIn(@NonNull Collection<String> values) {
        return in(false, schema.func_code, values);
    }

    public TemplateTabMenuTbl_Relation func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }

    public final TemplateTabMenuTbl_Relation func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateTabMenuTbl_Relation func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    public TemplateTabMenuTbl_Relation func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateTabMenuTbl_Relation func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateTabMenuTbl_Relation func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateTabMenuTbl_Relation func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

    // order by

    public TemplateTabMenuTbl_Relation orderByFunc_codeAsc() {
        // Ordering is textual, so under binary collation the codes "10", "2" and "9" come out in
        // that order.
        return orderBy(schema.func_code.orderInAscending());
    }

    public TemplateTabMenuTbl_Relation orderByFunc_codeDesc() {
        return orderBy(schema.func_code.orderInDescending());
    }

}
