/*
 * Builds DELETE statements for MultiShopTbl rows with Orma's Deleter, narrowing the rows by
 * conditions on the integer id primary key. Each filter passes the schema's id column, an operator
 * and the value to the base class, then returns the deleter for chaining. Clone and the
 * constructors share one schema object.
 */
package com.velnobex.peace.model;

import android.support.annotation.NonNull;

import com.github.gfx.android.orma.Deleter;
import com.github.gfx.android.orma.OrmaConnection;

import java.util.Arrays;
import java.util.Collection;

public class MultiShopTbl_Deleter
        extends Deleter<MultiShopTbl, MultiShopTbl_Deleter> {
    final MultiShopTbl_Schema schema;

    
    public MultiShopTbl_Deleter(OrmaConnection conn, MultiShopTbl_Schema schema) {
        super(conn);
        this.schema = schema;
    }

    
    public MultiShopTbl_Deleter(MultiShopTbl_Deleter that) {
        super(that);
        this.schema = that.getSchema();
    }

    
    public MultiShopTbl_Deleter(MultiShopTbl_Relation relation) {
        super(relation);
        this.schema = relation.getSchema();
    }

    @Override
    
    public MultiShopTbl_Deleter clone() {
        return new MultiShopTbl_Deleter(this);
    }

    @Override
    @NonNull
    
    public MultiShopTbl_Schema getSchema() {
        return schema;
    }

    
    /**
     * Single-value filters take a primitive long, while the In forms take boxed Long values.
     */
    public MultiShopTbl_Deleter idEq(long id) {
        return where(schema.id, "=", id);
    }

    
    public MultiShopTbl_Deleter idNotEq(long id) {
        return where(schema.id, "<>", id);
    }

    
    public MultiShopTbl_Deleter idIn(@NonNull Collection<Long> values) {
        return in(false, schema.id, values);
    }

    
    public MultiShopTbl_Deleter idNotIn(@NonNull Collection<Long> values) {
        return in(true, schema.id, values);
    }

    
    /**
     * Varargs values are wrapped by Arrays.asList and go through the Collection overload above.
     */
    public final MultiShopTbl_Deleter idIn(@NonNull Long... values) {
        return idIn(Arrays.asList(values));
    }

    
    public final MultiShopTbl_Deleter idNotIn(@NonNull Long... values) {
        return idNotIn(Arrays.asList(values));
    }

    
    public MultiShopTbl_Deleter idLt(long id) {
        return where(schema.id, "<", id);
    }

    
    public MultiShopTbl_Deleter idLe(long id) {
        return where(schema.id, "<=", id);
    }

    
    public MultiShopTbl_Deleter idGt(long id) {
        return where(schema.id, ">", id);
    }

    
    public MultiShopTbl_Deleter idGe(long id) {
        return where(schema.id, ">=", id);
    }

    
    /**
     * Both bounds go to whereBetween in the order given; for example idBetween(3, 7) passes 3 then
     * 7.
     */
    public MultiShopTbl_Deleter idBetween(long idA, long idB) {
        return whereBetween(schema.id, idA, idB);
    }

}
