/*
 * Data-binding class for the custom_tab_widget layout: in one pass it maps the root LinearLayout
 * and four child views, a background frame, an image, a label and a ReSizeTextView count text,
 * into fields, with the four children public. The static inflate methods build the view tree and
 * reach the constructor through bind, which accepts only a view tagged for this layout. Its one
 * variable, a CustomTabContentView, is kept for callers but drives no view, so a binding pass only
 * clears the dirty flags.
 */
package com.velnobex.peace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.util.ReSizeTextView;
import com.velnobex.peace.view.CustomTabContentView;

public class CustomTabWidgetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout tabBg;
    @NonNull
    public final ImageView tabImg;
    @NonNull
    public final TextView tabText;
    @NonNull
    public final ReSizeTextView txtMsgnumTab;
    @Nullable
    private CustomTabContentView mCustomTabView;
    /**
     * Begins with all bits set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 follow the order of the fields below; slot 0 is the root and needs no
        // entry.
        sViewsWithIds.put(R.id.tab_bg, 1);
        sViewsWithIds.put(R.id.tab_img, 2);
        sViewsWithIds.put(R.id.tab_text, 3);
        sViewsWithIds.put(R.id.txt_msgnum_tab, 4);
    }

    public CustomTabWidgetBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four mapped children; a smaller count would leave a mapped
        // view without a slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once the constructor no longer needs it, since bind
        // has already checked it.
        this.mboundView0.setTag(null);
        this.tabBg = (FrameLayout) bindings[1];
        this.tabImg = (ImageView) bindings[2];
        this.tabText = (TextView) bindings[3];
        this.txtMsgnumTab = (ReSizeTextView) bindings[4];
        // Ties this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 0x2 under the lock and then requests a rebind, which runs
            // executeBindings later.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the customTabView id is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.customTabView == variableId) {
            setCustomTabView((CustomTabContentView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCustomTabView(@Nullable CustomTabContentView CustomTabView) {
        // Keeps the reference without marking the binding dirty, so setting it triggers no rebind.
        this.mCustomTabView = CustomTabView;
    }

    @Nullable
    public CustomTabContentView getCustomTabView() {
        return mCustomTabView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and resets the flags under the lock; no view is updated from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new tree is added to root; root also supplies its
        // layout parameters.
        return DataBindingUtil.<CustomTabWidgetBinding>inflate(inflater, R.layout.custom_tab_widget, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomTabWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Builds the tree with no parent and binds it detached, so the root gets no layout
        // parameters from a container.
        return bind(inflater.inflate(R.layout.custom_tab_widget, null, false), bindingComponent);
    }
    @NonNull
    public static CustomTabWidgetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomTabWidgetBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/custom_tab_widget_0 is accepted; any other tag, including
        // none, throws a RuntimeException showing the tag found.
        if (!"layout/custom_tab_widget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomTabWidgetBinding(bindingComponent, view);
    }
}
