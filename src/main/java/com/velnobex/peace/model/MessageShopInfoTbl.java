/*
 * Row model for the shop-info table; each public String field maps to one TEXT column.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class MessageShopInfoTbl {
    @Column
    public String shop_name;
    @Column
    public String shps_domain_name;
    @Column
    public String shop_email;
    @Column
    public String shop_phoneno;
    /**
     * Supplied by the caller rather than assigned by the database; upsert and reload find rows by
     * it.
     */
    @PrimaryKey(autoincrement = false)
    public String shop_id;
}
