/*
 * Builds an UPDATE on the template authority table as a fluent chain. Setter methods stage new
 * column values in the inherited contents map under backtick-quoted column names. The
 * app_func_code condition methods add WHERE clauses through the base class's where and in helpers,
 * using column objects from the schema. Every method returns this updater, so values and
 * conditions can be mixed in any order before the base class executes the chain.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Updater;

import java.util.Arrays;
import java.util.Collection;

public class TemplateAuthorityTbl_Updater extends Updater<TemplateAuthorityTbl, TemplateAuthorityTbl_Updater> {

    /**
     * Column metadata used by the condition methods; each constructor sets it once, and getSchema
     * returns it.
     */
    final TemplateAuthorityTbl_Schema schema;

    public TemplateAuthorityTbl_Updater(OrmaConnection conn, TemplateAuthorityTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    /**
     * Copy constructor used by clone; it reads the schema through the source's getSchema.
     */
    public TemplateAuthorityTbl_Updater(TemplateAuthorityTbl_Updater that) {
        super(that);
        this.schema = that.getSchema();
    }

    /**
     * Starts an updater from a relation and takes that relation's schema, so conditions refer to
     * the same table definition.
     */
    public TemplateAuthorityTbl_Updater(TemplateAuthorityTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    public TemplateAuthorityTbl_Updater clone() {
        return new TemplateAuthorityTbl_Updater(this);
    }

    @NonNull
    @Override
    public TemplateAuthorityTbl_Schema getSchema() {
        return schema;
    }

    /**
     * Each setter like this one only stages a value; nothing reaches the database until the chain
     * is executed, and a second call for the same column overwrites the same key.
     */
    public TemplateAuthorityTbl_Updater disp_name(@NonNull String value) {
        contents.put("`disp_name`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater disp_name_on(@NonNull String value) {
        contents.put("`disp_name_on`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater font_color_code(@NonNull String value) {
        contents.put("`font_color_code`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater font_color_code_hover(@NonNull String value) {
        contents.put("`font_color_code_hover`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater font_color_code_on(@NonNull String value) {
        contents.put("`font_color_code_on`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater img_name(@NonNull String value) {
        contents.put("`img_name`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater img_name_hover(@NonNull String value) {
        contents.put("`img_name_hover`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater img_name_on(@NonNull String value) {
        contents.put("`img_name_on`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater app_func_code(@NonNull String value) {
        contents.put("`app_func_code`", value);
        return this;
    }

    public TemplateAuthorityTbl_Updater app_func_codeEq(@NonNull String value) {
        return where(schema.app_func_code, "=", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeNotEq(@NonNull String value) {
        return where(schema.app_func_code, "<>", value);
    }

    /**
     * Passes false as the negation flag, giving app_func_code IN (...); the NotIn variant passes
     * true for NOT IN.
     */
    public TemplateAuthorityTbl_Updater app_func_codeIn(@NonNull Collection<String> value) {
        return in(false, schema.app_func_code, value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeNotIn(@NonNull Collection<String> value) {
        return in(true, schema.app_func_code, value);
    }

    /**
     * The varargs form wraps its arguments with Arrays.asList and delegates, so
     * app_func_codeIn("A", "B") adds the same condition as a two-element list.
     */
    public final TemplateAuthorityTbl_Updater app_func_codeIn(@NonNull String... value) {
        return app_func_codeIn(Arrays.asList(value));
    }

    public final TemplateAuthorityTbl_Updater app_func_codeNotIn(@NonNull String... value) {
        return app_func_codeNotIn(Arrays.asList(value));
    }

    /**
     * The range methods pass their operator text straight to where, and each call adds one more
     * condition.
     */
    public TemplateAuthorityTbl_Updater app_func_codeLt(@NonNull String value) {
        return where(schema.app_func_code, "<", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeLe(@NonNull String value) {
        return where(schema.app_func_code, "<=", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeGt(@NonNull String value) {
        return where(schema.app_func_code, ">", value);
    }

    public TemplateAuthorityTbl_Updater app_func_codeGe(@NonNull String value) {
        return where(schema.app_func_code, ">=", value);
    }

}
