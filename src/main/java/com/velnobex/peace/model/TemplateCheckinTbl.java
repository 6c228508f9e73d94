/*
 * Maps a check-in template row to public fields: a text key plus display, font colour and image
 * values.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateCheckinTbl {
    /**
     * The key is not generated (auto = false), so it must be set before saving.
     */
    @PrimaryKey(auto = false)
    public String app_func_code;

    @Column
    public String disp_name;

    @Column
    public String disp_name_on;

    @Column
    public String font_color_code;

    @Column
    public String font_color_code_hover;

    @Column
    public String font_color_code_on;

    @Column
    public String img_name;

    @Column
    public String img_name_hover;

    @Column
    public String img_name_on;
}
