/*
 * Builds SELECT queries over the TemplateGeoFenceListTbl table with chainable id filters and
 * ordering by id. Like the deleter, it can be created from a connection and schema, copied from
 * another selector, or started from a relation; Relation.selector and Relation.reload use the
 * relation route. Each filter delegates to the inherited where, in or whereBetween helpers with
 * the schema's id column.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.OrmaConnection;
import com.github.gfx.android.orma.Selector;

import java.util.Arrays;
import java.util.Collection;

public class TemplateGeoFenceListTbl_Selector
        extends Selector<TemplateGeoFenceListTbl, TemplateGeoFenceListTbl_Selector>
{
    final TemplateGeoFenceListTbl_Schema schema;

    public TemplateGeoFenceListTbl_Selector(OrmaConnection conn, TemplateGeoFenceListTbl_Schema schema)
    {
        super(conn);
        this.schema = schema;
    }

    public TemplateGeoFenceListTbl_Selector(TemplateGeoFenceListTbl_Selector that)
    {
        super(that);
        this.schema = that.getSchema();
    }

    public TemplateGeoFenceListTbl_Selector(TemplateGeoFenceListTbl_Relation relation)
    {
        super(relation);
        this.schema = relation.getSchema();
    }

    /**
     * Copies through the copy constructor, which takes the schema from the source selector.
     */
    @Override
    public TemplateGeoFenceListTbl_Selector clone()
    {
        return new TemplateGeoFenceListTbl_Selector(this);
    }

    @NonNull
    @Override
    public TemplateGeoFenceListTbl_Schema getSchema()
    {
        return schema;
    }


    public TemplateGeoFenceListTbl_Selector idEq(long id) {
        return where(schema.id, "=", id);
    }

    public TemplateGeoFenceListTbl_Selector idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    public TemplateGeoFenceListTbl_Selector idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    public TemplateGeoFenceListTbl_Selector idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    /**
     * Wraps the varargs array with Arrays.asList and calls the Collection overload. The NOT IN
     * variant below works the same way, passing true to in.
     */
    @SuppressWarnings("unchecked")
    public final TemplateGeoFenceListTbl_Selector idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    @SuppressWarnings("unchecked")
    public final TemplateGeoFenceListTbl_Selector idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    public TemplateGeoFenceListTbl_Selector idLt(long id) {
        return where(schema.id, "<", id);
    }

    public TemplateGeoFenceListTbl_Selector idLe(long id) {
        return where(schema.id, "<=", id);
    }

    public TemplateGeoFenceListTbl_Selector idGt(long id) {
        return where(schema.id, ">", id);
    }

    public TemplateGeoFenceListTbl_Selector idGe(long id) {
        return where(schema.id, ">=", id);
    }

    public TemplateGeoFenceListTbl_Selector idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }


    /**
     * Sorts by id using the ascending term built by the id column; orderByIdDesc uses the
     * descending term instead.
     */
    public TemplateGeoFenceListTbl_Selector orderByIdAsc() {
        return orderBy(schema.id.orderInAscending());
    }

    public TemplateGeoFenceListTbl_Selector orderByIdDesc() {
        return orderBy(schema.id.orderInDescending());
    }



}
