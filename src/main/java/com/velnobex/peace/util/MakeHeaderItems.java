package com.velnobex.peace.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.HeaderBinding;
import com.velnobex.peace.model.TemplateTbl;
import com.velnobex.peace.model.TemplateTbl_Selector;

/**
 * Dresses a header from the shop template and the downloaded header images.
 */
public class MakeHeaderItems {

    /**
     * The main header, for a page of a tab: the template's background and logo. Its buttons are
     * the main screen's own.
     */
    public static void createForMain(MainActivity act, String url, HeaderBinding header) {
        TemplateTbl_Selector selector = OrmaSingleton.getOrmaDB(header.getRoot().getContext()).selectFromTemplateTbl();
        if (selector.count() > 0) {
            header.toolBar.setVisibility(View.VISIBLE);
            setBackground(act, header.toolBar, selector);
            setLogo(act, header.toolbarLogo, header.toolbarTitle, selector);
        }
    }

    /**
     * The header of a page opened over the main screen: back through the page history on the
     * left, close on the right. The activity may already be gone.
     */
    public static void createForFragment(MainActivity act, String url, HeaderBinding header) {
        Context context = header.getRoot().getContext();
        createForMain(act, url, header);
        header.toolBar.setVisibility(View.VISIBLE);
        header.headerLeftbtn.setVisibility(View.VISIBLE);
        header.headerLeftbtn.setImageDrawable(getIcon(context, "header_back.png"));
        header.headerRightbtn.setVisibility(View.VISIBLE);
        header.headerRightbtn.setImageDrawable(getIcon(context, "header_close.png"));
    }

    /**
     * h_bg_type "0" takes header_bg.png, any other type the colour h_bg_code.
     */
    public static void setBackground(MainActivity act, View toolBar, TemplateTbl_Selector selector) {
        TemplateTbl template = selector.get(0);
        if ("0".equals(template.h_bg_type)) {
            toolBar.setBackground(Drawable.createFromPath(toolBar.getContext().getFilesDir() + "/header_bg.png"));
        } else {
            toolBar.setBackground(new ColorDrawable(Color.parseColor(template.h_bg_code)));
        }
    }

    /**
     * h_logo_type "0" shows header_logo.png, any other type the text h_logo_text in its colour.
     */
    public static void setLogo(MainActivity act, ImageView toolbarLogo, TextView toolbarTitle, TemplateTbl_Selector selector) {
        TemplateTbl template = selector.get(0);
        if ("0".equals(template.h_logo_type)) {
            toolbarLogo.setImageDrawable(Drawable.createFromPath(toolbarLogo.getContext().getFilesDir() + "/header_logo.png"));
            toolbarLogo.setVisibility(View.VISIBLE);
            toolbarTitle.setVisibility(View.GONE);
        } else {
            toolbarTitle.setText(template.h_logo_text);
            toolbarTitle.setTextColor(Color.parseColor(template.h_logo_text_color_code));
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarLogo.setVisibility(View.GONE);
        }
    }

    /**
     * The side of a square header icon in pixels.
     */
    public static int getIconSize(Context context) {
        return Math.round(32 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A downloaded header image scaled to the icon size, or null when the file is missing.
     */
    public static Drawable getIcon(Context context, String fileName) {
        Bitmap bmp = BitmapFactory.decodeFile(context.getFilesDir() + "/" + fileName);
        if (bmp == null) {
            return null;
        }
        int size = getIconSize(context);
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bmp, size, size, true));
    }
}
