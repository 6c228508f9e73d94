/*
 * Orma table entity: each row is keyed by a caller-supplied app_func_code and holds four
 * display-name and font-colour strings.
 */
package com.velnobex.peace.model;

import com.github.gfx.android.orma.annotation.Column;
import com.github.gfx.android.orma.annotation.PrimaryKey;
import com.github.gfx.android.orma.annotation.Table;

@Table
public class TemplateAccessMapTbl {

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
}
