/*
 * Table model for geofence rows: five string columns, including radius and coordinates stored as
 * text, plus an auto-incremented long id as primary key.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateGeoFenceListTbl
{
	@Column
    public String radius;
    @Column
    public String shop_id;
    @PrimaryKey(autoincrement = true)
    public long id;
    @Column
    public String latitude;
    @Column
    public String longitude;
    @Column
    public String geo_id;

}
