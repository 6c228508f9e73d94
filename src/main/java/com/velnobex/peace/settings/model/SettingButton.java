/*
 * Holds the bindable display state of one settings button keyed by a function code, and maps a
 * Status onto it by looking up that code's row in the template authority table. Every setter
 * notifies data binding with its BR id, so views bound to the image, text colour, text, tag and
 * visibility refresh as soon as changeStatus runs. The tag string doubles as state that
 * isEnabledOrIgnored reads back.
 */
package com.velnobex.peace.settings.model;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velnobex.peace.BR;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.TemplateAuthorityTbl_Selector;
import com.velnobex.peace.util.OrmaSingleton;

import io.reactivex.annotations.NonNull;

public class SettingButton extends BaseObservable {
    /**
     * GONE hides the button; each of the other three picks one column set of the row: ENABLED the
     * _on columns, REQUIRE the plain columns, PUSH the hover image and colour.
     */
    public enum Status{
        GONE, REQUIRE, PUSH, ENABLED
    }

    private int visibility = View.VISIBLE;
    private Drawable image;
    private int textColor;
    private String text;
    private String tag;
    /**
     * Matched against app_func_code in changeStatus, so changing it redirects the next lookup.
     */
    private String functionCode;

    public SettingButton(@NonNull String functionCode){
        this.functionCode = functionCode;
    }

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    @Bindable
    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
        this.notifyPropertyChanged(BR.visibility);
    }

    @Bindable
    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
        this.notifyPropertyChanged(BR.image);
    }

    @Bindable
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.notifyPropertyChanged(BR.textColor);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        this.notifyPropertyChanged(BR.text);
    }

    @Bindable
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
        this.notifyPropertyChanged(BR.tag);
    }

    public void changeStatus(Context context, Status status){
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(context);
        // The same selector is queried with count() and get(0) in each branch; styling is applied
        // only when exactly one row matches, so zero or duplicate rows leave image, colour and
        // text unchanged.
        TemplateAuthorityTbl_Selector selector = orma.selectFromTemplateAuthorityTbl()
                .where("app_func_code = ?", this.getFunctionCode());
        switch (status){
            case ENABLED:
                if(selector.count() == 1){
                    this.setImage(Drawable.createFromPath(context.getFilesDir() + "/" +
                            selector.get(0).img_name_on));
                    // Color.parseColor throws IllegalArgumentException if the stored code is not a
                    // recognised colour string, which aborts before setText and setTag run.
                    this.setTextColor(Color.parseColor(selector.get(0).font_color_code_on));
                    this.setText(selector.get(0).disp_name_on);
                }
                // The tag is set outside the row check, so ENABLED marks the button OFF even when
                // no row matched.
                this.setTag("OFF");
                break;

            case REQUIRE:
                if(selector.count() == 1){
                    this.setImage(Drawable.createFromPath(context.getFilesDir() + "/" +
                            selector.get(0).img_name));
                    this.setTextColor(Color.parseColor(selector.get(0).font_color_code));
                    this.setText(selector.get(0).disp_name);
                }
                this.setTag("ON");
                break;

            case PUSH:
                if(selector.count() == 1){
                    this.setImage(Drawable.createFromPath(context.getFilesDir() + "/" +
                            selector.get(0).img_name_hover));
                    this.setTextColor(Color.parseColor(selector.get(0).font_color_code_hover));
                    // PUSH reuses the plain display name and leaves the tag as it was.
                    this.setText(selector.get(0).disp_name);
                }
                break;

            case GONE:
                // Nothing in changeStatus sets visibility back to VISIBLE, so a button made GONE
                // stays hidden through later status changes.
                this.setVisibility(View.GONE);
                this.setTag("OFF");
                break;
        }
    }

    /**
     * True after ENABLED or GONE set the tag to OFF; false after REQUIRE, or while no status has
     * set a tag yet.
     */
    public boolean isEnabledOrIgnored(){
        return "OFF".equals(this.getTag());
    }

}
