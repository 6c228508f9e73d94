package com.velnobex.peace.model;

import android.content.ContentValues;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Relation;

/**
 * Entry point for TemplateAccessMapTbl queries; selector, updater and deleter all start from its
 * current conditions.
 */
public class TemplateAccessMapTbl_Relation
        extends Relation<TemplateAccessMapTbl, TemplateAccessMapTbl_Relation> {

    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Relation(OrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the copy keeps the same schema.
     */
    public TemplateAccessMapTbl_Relation(TemplateAccessMapTbl_Relation that) {
        super(that);
        this.schema = that.getSchema();
    }

    @Override
    public TemplateAccessMapTbl_Relation clone() {
        return new TemplateAccessMapTbl_Relation(this);
    }

    @Override
    @NonNull
    public TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    @CheckResult
    @NonNull
    public TemplateAccessMapTbl reload(@NonNull TemplateAccessMapTbl model) {
        // value() takes the single row found by this key lookup.
        return selector().app_func_codeEq(model.app_func_code).value();
    }

    @NonNull
    @Override
    public TemplateAccessMapTbl upsertWithoutTransaction(@NonNull TemplateAccessMapTbl model) {
        // The same values serve for both the update and the insert, so both paths write identical
        // column data.
        ContentValues values = new ContentValues();
        values.put("`disp_name`", model.disp_name);
        values.put("`disp_name_on`", model.disp_name_on);
        values.put("`font_color_code`", model.font_color_code);
        values.put("`font_color_code_hover`", model.font_color_code_hover);
        // The key is included so the insert path stores it, because the key is not generated.
        values.put("`app_func_code`", model.app_func_code);

        TemplateAccessMapTbl result;

        // The update is tried first; a result of 0 means no row has this key yet.
        int updated = updater()
                .app_func_codeEq(model.app_func_code)
                .putAll(values)
                .execute();

        // The key is the primary key, so a nonzero count means exactly one row matched.
        if (updated != 0) {
            // Reads the row back so the result reflects what is stored, not the object passed in.
            result = selector()
                    .app_func_codeEq(model.app_func_code)
                    .value();
        } else {
            // no existing row was updated, so insert a new one
            final long rowId = conn.insert(schema, values, 0);
            // The row is found by SQLite rowid, because the inserted row is known by that id
            // rather than by the text key.
            result = conn.findByRowId(schema, rowId);
        }

        return result;
    }

    @Override
    @NonNull
    public TemplateAccessMapTbl_Selector selector() {
        // The new selector inherits this relation's conditions.
        return new TemplateAccessMapTbl_Selector(this);
    }

    @Override
    @NonNull
    public TemplateAccessMapTbl_Updater updater() {
        return new TemplateAccessMapTbl_Updater(this);
    }

    @Override
    @NonNull
    public TemplateAccessMapTbl_Deleter deleter() {
        return new TemplateAccessMapTbl_Deleter(this);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} = {@code ?}
     * @param app_func_code The value for "app_func_code"
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeEq(@NonNull String app_func_code) {
        // Matching on the primary key limits the relation to at most one row.
        return where(schema.app_func_code, "=", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} <> {@code ?}
     * @param app_func_code The value for not equality of "app_func_code"
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeNotEq(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<>", app_func_code);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeIn(@NonNull java.util.Collection<String>values) {
        // Passing false builds IN; passing true builds NOT IN.
        return in(false, schema.app_func_code, values);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> not in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeNotIn(@NonNull java.util.Collection<String>values) {
        return in(true, schema.app_func_code, values);
    }
    /**
     * @see #app_func_codeIn(java.util.Collection)
     */
    public final TemplateAccessMapTbl_Relation app_func_codeIn(@NonNull String ... values) {
        // Varargs are wrapped as a list, so no arguments give an empty collection.
        return this.app_func_codeIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #app_func_codeNotIn(java.util.Collection)
     */
    public final TemplateAccessMapTbl_Relation app_func_codeNotIn(@NonNull String ... values) {
        return this.app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code <} {@code ?}
     * @param app_func_code The value for {@code <}
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeLt(@NonNull String app_func_code) {
        // Strings compare in SQL text order, so "B" is greater than "AZ".
        return where(schema.app_func_code, "<", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code <=} {@code ?}
     * @param app_func_code The value for {@code <=}
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code >} {@code ?}
     * @param app_func_code The value for {@code >}
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeGt(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code >=} {@code ?}
     * @param app_func_code The value for {@code >=}
     * @return this
     */
    public TemplateAccessMapTbl_Relation app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }

    /**
     * Adds a ORDER clause in ascending order of {@code app_func_code} column.
     * @return this
     */
    public TemplateAccessMapTbl_Relation orderByApp_func_codeAsc() {
        // Orders by text value, so "10" comes before "9".
        return orderBy(schema.app_func_code.orderInAscending());
    }

    /**
     * Adds a ORDER clause in descending order of {@code app_func_code} column.
     * @return this
     */
    public TemplateAccessMapTbl_Relation orderByApp_func_codeDesc() {
        return orderBy(schema.app_func_code.orderInDescending());
    }
}
