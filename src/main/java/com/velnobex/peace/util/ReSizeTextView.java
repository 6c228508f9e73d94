package com.velnobex.peace.util;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The unread-count badge on the message tab.
 */
public class ReSizeTextView extends AppCompatTextView {

    public ReSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
