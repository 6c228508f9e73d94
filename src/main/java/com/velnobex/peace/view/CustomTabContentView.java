package com.velnobex.peace.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnobex.peace.R;
import com.velnobex.peace.databinding.CustomTabWidgetBinding;

/**
 * This custom widget is for tabs display. it come from res/layout/custom_tab_widget.
 * The logic for this custom widget are like:
 * 1. set tab image to the given icon
 * 2. set tab name and name color to given values
 * 3. set tab tag to given tag name
 */

public class CustomTabContentView extends FrameLayout {
    public CustomTabContentView(Context context) {
        super(context);
    }

    public CustomTabContentView(Context ctx, StateListDrawable drawIconList, String tag, String name, ColorStateList nameColor) {
        this(ctx);
        // Inflating with attachToRoot true makes the layout's root a child of this FrameLayout, so
        // the binding's views are shown without a separate addView call.
        CustomTabWidgetBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ctx), R.layout.custom_tab_widget, this, true);
        binding.setCustomTabView(this);
        setBGDrawable(binding.tabImg, drawIconList);
        setTabName(binding.tabText, name);

        // A null color leaves the text color from the layout, so callers may pass null to keep the
        // default styling.
        if (nameColor != null) {
            binding.tabText.setTextColor(nameColor);
        }
        // The tag is kept on the view itself, so code holding only the view can find which tab it
        // belongs to.
        setTag(tag);
    }

    /**
     * Static so it can be called on any ImageView, not only this tab's own image.
     */
    public static void setBGDrawable(ImageView imageView, StateListDrawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public static void setTabName(TextView tabText, String name) {
        tabText.setText(name);
    }
}
