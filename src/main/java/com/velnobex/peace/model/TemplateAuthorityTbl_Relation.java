/*
 * Builds queries, updates, deletes and upserts over the TemplateAuthorityTbl table, keyed by the
 * text column app_func_code. Each relation holds the schema it was made with and hands it on to
 * the selector, updater and deleter it creates, so all of them name the same table and, when the
 * schema carries an alias, the same alias. The key-based condition and ordering methods narrow a
 * relation before one of those is created from it, and upsert combines an update by key with an
 * insert when no row matched.
 */
package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

import java.util.Arrays;
import java.util.Collection;

/**
 * Orma Relations for {@link TemplateAuthorityTbl}.
 */
public class TemplateAuthorityTbl_Relation extends Relation<TemplateAuthorityTbl, TemplateAuthorityTbl_Relation> {

    /**
     * Kept on every copy so conditions and upserts resolve column definitions against one schema
     * instance, including its alias.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Relation(OrmaConnection conn, TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;

    }

    public TemplateAuthorityTbl_Relation(TemplateAuthorityTbl_Relation that) {
        super(that);

        // Takes the schema from the source relation, so a copy never needs the schema passed in
        // again.
        this.schema = that.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Relation clone() {
        // Builds the copy through the copy constructor above, so the clone carries the same schema
        // instance as this relation.
        return new TemplateAuthorityTbl_Relation(this);
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    @CheckResult
    @NonNull
    public TemplateAuthorityTbl reload(@NonNull TemplateAuthorityTbl model) {
        // Reads the row again by primary key only; every other field of the argument is ignored
        // and the result is the object built from the stored row, not the argument.
        return selector().app_func_codeEq(model.app_func_code).value();
    }

    @NonNull
    @Override
    public TemplateAuthorityTbl upsertWithoutTransaction(@NonNull TemplateAuthorityTbl model) {
        // Keys are wrapped in backticks to match the escaped names in the table definition; all
        // nine columns, the key included, go into one set of values used by both the update and
        // the insert.
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`disp_name_on`", model.disp_name_on);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_hover`", model.font_color_code_hover);
        values.put("`font_color_code_on`", model.font_color_code_on);
        values.put("`img_name`", model.img_name);
        values.put("`img_name_hover`", model.img_name_hover);
        values.put("`img_name_on`", model.img_name_on);
        values.put("`app_func_code`", model.app_func_code);

        // Because app_func_code is the primary key, the update touches one row or none; for a key
        // "A" already stored, changed is 1 and the row is read back by that key.
        int changed = updater().app_func_codeEq(model.app_func_code)
                .putAll(values).execute();
        if (changed != 0) {
            return selector().app_func_codeEq(model.app_func_code).value();
        } else {
            // insert
            long rowId = conn.insert(schema, values, 0);
            return conn.findByRowId(schema, rowId);
        }
    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Selector selector() {
        // A new selector is built from this relation on each call, taking its schema from it.
        return new TemplateAuthorityTbl_Selector(this);

    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Updater updater() {
        return new TemplateAuthorityTbl_Updater(this);

    }

    @Override
    @NonNull
    public TemplateAuthorityTbl_Deleter deleter() {
        return new TemplateAuthorityTbl_Deleter(this);

    }

    /**
     * Adds an SQL condition on the key column; Lt, Le, Gt and Ge below compare text with SQLite's
     * BINARY collation, since the table declares none, so "B" sorts before "a".
     */
    public TemplateAuthorityTbl_Relation app_func_codeEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "=", app_func_code);
    }

    public TemplateAuthorityTbl_Relation app_func_codeNotEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<>", app_func_code);
    }

    public TemplateAuthorityTbl_Relation app_func_codeIn(@NonNull Collection<String> values) {
        // The first argument true turns the condition into NOT IN; false gives IN.
        return in(false, schema.app_func_code, values);
    }

    public TemplateAuthorityTbl_Relation app_func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.app_func_code, values);
    }

    public final TemplateAuthorityTbl_Relation app_func_codeIn(@NonNull String... values) {
        // Varargs are wrapped in a list view and passed to the collection form above.
        return app_func_codeIn(Arrays.asList(values));
    }

    public final TemplateAuthorityTbl_Relation app_func_codeNotIn(@NonNull String... values) {
        return app_func_codeNotIn(Arrays.asList(values));
    }

    public TemplateAuthorityTbl_Relation app_func_codeLt(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<", app_func_code);
    }

    public TemplateAuthorityTbl_Relation app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    public TemplateAuthorityTbl_Relation app_func_codeGt(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">", app_func_code);
    }

    public TemplateAuthorityTbl_Relation app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }

    public TemplateAuthorityTbl_Relation orderByApp_func_codeAsc() {
        return orderBy(schema.app_func_code.orderInAscending());
    }

    public TemplateAuthorityTbl_Relation orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }

}
