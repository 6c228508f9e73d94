/*
 * Builds an UPDATE against the TemplateHgMenuTbl table. The setter methods record new column
 * values in the inherited contents, and the func_code condition methods narrow which rows change.
 * Every method returns this updater, so values and conditions can be chained in any order before
 * the inherited execution step runs the statement. The schema field supplies the column objects
 * that the conditions name, and the three constructors differ only in where the connection state
 * and the schema come from.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateHgMenuTbl_Updater extends Updater<TemplateHgMenuTbl, TemplateHgMenuTbl_Updater> {
    /**
     * Set once at construction; the condition methods take column objects such as schema.func_code
     * from it.
     */
    final TemplateHgMenuTbl_Schema schema;

    public TemplateHgMenuTbl_Updater(OrmaConnection conn, TemplateHgMenuTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone, so a copied updater keeps the same schema as its source.
     */
    public TemplateHgMenuTbl_Updater(TemplateHgMenuTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts an updater from a relation and takes the schema from that relation.
     */
    public TemplateHgMenuTbl_Updater(TemplateHgMenuTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    
    @Override
    public TemplateHgMenuTbl_Updater clone() {
        return new TemplateHgMenuTbl_Updater(this);
    }

    @Override @NonNull
    public TemplateHgMenuTbl_Schema getSchema() {
        return schema;
    }

    
    public TemplateHgMenuTbl_Updater disp_name(@NonNull String disp_name) {
        // Keys are backtick-quoted column names, a quoting SQLite accepts for identifiers.
        contents.put("`disp_name`", disp_name);
        return this;
    }

    public TemplateHgMenuTbl_Updater url(@NonNull String url) {
        contents.put("`url`", url);
        return this;
    }

    public TemplateHgMenuTbl_Updater disp_sort_num(@NonNull String disp_sort_num) {
        contents.put("`disp_sort_num`", disp_sort_num);
        return this;
    }

    public TemplateHgMenuTbl_Updater icon_name(@NonNull String icon_name) {
        contents.put("`icon_name`", icon_name);
        return this;
    }

    /**
     * func_code is the one column here that also has condition methods, so one updater can match
     * rows by their current code and set a new one.
     */
    public TemplateHgMenuTbl_Updater func_code(@NonNull String func_code) {
        contents.put("`func_code`", func_code);
        return this;
    }

    /**
     * The '<>' variant keeps only rows whose func_code differs from the given string.
     */
    public TemplateHgMenuTbl_Updater func_codeEq(@NonNull String func_code) {
        return where(schema.func_code, "=", func_code);
    }

    public TemplateHgMenuTbl_Updater func_codeNotEq(@NonNull String func_code) {
        return where(schema.func_code, "<>", func_code);
    }

    public TemplateHgMenuTbl_Updater func_codeIn(@NonNull Collection<String> values) {
        // in(false, ...) builds an IN test over the values, and in(true, ...) builds its negation,
        // NOT IN.
        return in(false, schema.func_code, values);
    }

    public TemplateHgMenuTbl_Updater func_codeNotIn(@NonNull Collection<String> values) {
        return in(true, schema.func_code, values);
    }

    /**
     * The varargs forms are final and wrap the array with Arrays.asList, so they always go through
     * the Collection overloads above.
     */
    public final TemplateHgMenuTbl_Updater func_codeIn(@NonNull String... values) {
        return func_codeIn(Arrays.asList(values));
    }

    public final TemplateHgMenuTbl_Updater func_codeNotIn(@NonNull String... values) {
        return func_codeNotIn(Arrays.asList(values));
    }

    /**
     * These compare func_code as text. Under SQLite's default binary collation, func_codeLt("9")
     * matches a row whose code is "10", because '1' sorts before '9'.
     */
    public TemplateHgMenuTbl_Updater func_codeLt(@NonNull String func_code) {
        return where(schema.func_code, "<", func_code);
    }

    public TemplateHgMenuTbl_Updater func_codeLe(@NonNull String func_code) {
        return where(schema.func_code, "<=", func_code);
    }

    public TemplateHgMenuTbl_Updater func_codeGt(@NonNull String func_code) {
        return where(schema.func_code, ">", func_code);
    }

    public TemplateHgMenuTbl_Updater func_codeGe(@NonNull String func_code) {
        return where(schema.func_code, ">=", func_code);
    }

}
