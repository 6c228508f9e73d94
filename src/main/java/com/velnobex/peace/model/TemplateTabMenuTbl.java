/*
 * Defines the row shape of the TemplateTabMenuTbl table for Orma, with one public field per
 * column.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateTabMenuTbl {

    @Column public String disp_name;
    @Column public String url;
    @Column public String disp_sort_num;
    @Column public String icon_name;
    @Column public String executing_icon_name;
    @Column public String font_color_code;
    @Column public String font_color_code_on;
    /**
     * With auto = false the key is not generated, so every row needs its func_code set before it
     * is inserted.
     */
    @PrimaryKey(auto = false)
    public String func_code;

    public TemplateTabMenuTbl() {
        // used by the orma
    }
}
