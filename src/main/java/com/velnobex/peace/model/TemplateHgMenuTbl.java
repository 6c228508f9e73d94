/*
 * Row model for a menu table: four text columns plus a caller-supplied text key, func_code, that
 * identifies each row.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateHgMenuTbl {
    @Column
    public String disp_name;
    @Column
    public String url;
    @Column
    public String disp_sort_num;
    @Column
    public String icon_name;
    @PrimaryKey(auto = false)
    public String func_code;
}
