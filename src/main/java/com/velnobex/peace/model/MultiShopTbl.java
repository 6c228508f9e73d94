/*
 * Holds one MultiShopTbl row: an autoincrement id plus a domain and shop_id stored as required
 * columns.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class MultiShopTbl {

    @PrimaryKey(autoincrement = true)
    public long id;

    @Column
    public String domain;

    @Column
    public Integer shop_id;
}
