package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

/**
 * Delete builder for TemplateAccessMapTbl; each condition method narrows which rows the delete
 * removes.
 */
public class TemplateAccessMapTbl_Deleter
        extends Deleter<TemplateAccessMapTbl, TemplateAccessMapTbl_Deleter> {

    /**
     * Column definitions used by the WHERE conditions.
     */
    final TemplateAccessMapTbl_Schema schema;

    public TemplateAccessMapTbl_Deleter(OrmaConnection conn, TemplateAccessMapTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone(); the copy keeps the same schema.
     */
    public TemplateAccessMapTbl_Deleter(TemplateAccessMapTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts the delete with the conditions already held by the relation.
     */
    public TemplateAccessMapTbl_Deleter(TemplateAccessMapTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Returns a separate builder, so changes to the copy leave this one unchanged.
     */
    @Override
    public TemplateAccessMapTbl_Deleter clone() {
        return new TemplateAccessMapTbl_Deleter(this);
    }

    @Override
    @NonNull
    public TemplateAccessMapTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Adds a WHERE clause {@code app_func_code} = {@code ?}
     * @param app_func_code The value for "app_func_code"
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeEq(@NonNull String app_func_code) {
        // Matching on the primary key removes at most one row.
        return where(schema.app_func_code, "=", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} <> {@code ?}
     * @param app_func_code The value for not equality of "app_func_code"
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeNotEq(@NonNull String app_func_code) {
        // Removes every row except the one with this key.
        return where(schema.app_func_code, "<>", app_func_code);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeIn(@NonNull java.util.Collection<String>values) {
        // Passing false builds IN; passing true builds NOT IN.
        return in(false, schema.app_func_code, values);
    }
    /**
     * Adds a WHERE clause <code><var>colName</var> not in (<var>values</var>)</code>.
     * @param values The values for the IN query.
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeNotIn(@NonNull java.util.Collection<String>values) {
        return in(true, schema.app_func_code, values);
    }
    /**
     * @see #app_func_codeIn(java.util.Collection)
     */
    public final TemplateAccessMapTbl_Deleter app_func_codeIn(@NonNull String ... values) {
        // Varargs are wrapped as a list, so no arguments give an empty collection.
        return this.app_func_codeIn(java.util.Arrays.asList(values));
    }

    /**
     * @see #app_func_codeNotIn(java.util.Collection)
     */
    public final TemplateAccessMapTbl_Deleter app_func_codeNotIn(@NonNull String ... values) {
        return this.app_func_codeNotIn(java.util.Arrays.asList(values));
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code <} {@code ?}
     * @param app_func_code The value for {@code <}
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeLt(@NonNull String app_func_code) {
        // Strings compare in SQL text order, so "A10" sorts before "A9".
        return where(schema.app_func_code, "<", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code <=} {@code ?}
     * @param app_func_code The value for {@code <=}
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeLe(@NonNull String app_func_code) {
        return where(schema.app_func_code, "<=", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code >} {@code ?}
     * @param app_func_code The value for {@code >}
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeGt(@NonNull String app_func_code) {
        // Uses the same text ordering as the other comparisons, not numeric ordering.
        return where(schema.app_func_code, ">", app_func_code);
    }

    /**
     * Adds a WHERE clause {@code app_func_code} {@code >=} {@code ?}
     * @param app_func_code The value for {@code >=}
     * @return this
     */
    public TemplateAccessMapTbl_Deleter app_func_codeGe(@NonNull String app_func_code) {
        return where(schema.app_func_code, ">=", app_func_code);
    }
}
