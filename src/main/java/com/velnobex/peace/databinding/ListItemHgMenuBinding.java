/*
 * Binds the list_item_hg_menu row layout to code. The constructor maps the inflated view tree into
 * a fixed array, keeps the root row and its icon and text views as fields, and registers the
 * binding on the root view. The static inflate and bind methods are the entry points: every
 * inflate overload ends in either DataBindingUtil.inflate or bind, and bind checks the root tag
 * before it constructs. A MainActivity can be stored through setVariable or setMain.
 * executeBindings sets no view values; it only clears the dirty flags, so hasPendingBindings turns
 * false after the first rebind.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;

/**
 * メイン画面のメニュー項目リストのデータバインド
 */
public class ListItemHgMenuBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is kept for the root
     * row, so the icon lands in slot 1 and the text in slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hg_menu_icon, 1);
        sViewsWithIds.put(R.id.hg_menu_text, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MainActivity mMain;
    // values
    @NonNull
    public final ImageView hgMenuIcon;
    @NonNull
    public final TextView hgMenuText;
    // runtime
    private long mDirtyFlags = -1;

    public ListItemHgMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers slot 0 for the root plus the two ids in sViewsWithIds; the casts below
        // assume the layout keeps a LinearLayout root, an ImageView and a TextView under those
        // ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hgMenuIcon = (ImageView) bindings[1];
        this.hgMenuText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root row, which is the tag that bind checks.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than BR.main, which tells the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.main == variableId) {
            // A non-MainActivity value under BR.main throws ClassCastException here.
            setMain((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only keeps the reference: it sets no dirty bit and requests no rebind.
     */
    public void setMain(@Nullable MainActivity Main) {
        this.mMain = Main;
    }

    @Nullable
    public MainActivity getMain() {
        return mMain;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags in one locked step, so an invalidateAll that runs
        // concurrently cannot slip in between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemHgMenuBinding>inflate(inflater, R.layout.list_item_hg_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHgMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container; use the ViewGroup overload when the row goes into a list.
        return bind(inflater.inflate(R.layout.list_item_hg_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemHgMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemHgMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout fails this check, and its tag appears in the
        // exception message.
        if (!"layout/list_item_hg_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemHgMenuBinding(bindingComponent, view);
    }
}
