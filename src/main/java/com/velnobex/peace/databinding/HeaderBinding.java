/*
 * Binds the header layout: a root LinearLayout, a RelativeLayout toolbar, left and right image
 * buttons, a logo and a title, all reached as public fields for callers to set up themselves. No
 * view is bound from an expression, so executeBindings only clears the dirty flags and
 * onFieldChange never asks for a rebind. When the layout is included, the parent's mapBindings
 * builds this binding and the parent's executeBindingsOn runs it; bind and inflate build it on its
 * own.
 */
package com.velnobex.peace.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.fragments.MessageDetailFragment;

/**
 * Binding for the header layout, included by the main screen and the web, settings and message
 * detail screens; the msg variable is stored for the message detail screen and read by no view.
 */
public class HeaderBinding extends ViewDataBinding {
    /**
     * Null because the header includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view found by id its slot; see the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton headerLeftbtn;
    @NonNull
    public final ImageButton headerRightbtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout toolBar;
    @NonNull
    public final ImageView toolbarLogo;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Read only through getMsg; setMsg sets no dirty bit and asks for no rebind.
     */
    @Nullable
    private MessageDetailFragment mMsg;
    /**
     * Bit 2 is the full rebind set by invalidateAll and no other bit is ever set; the -1 from the
     * constructor is replaced by invalidateAll at the constructor's end.
     */
    private long mDirtyFlags;

    public HeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means there are no observed local fields, which is why onFieldChange has no case.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root; slots 1 to 5 are the views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The slot numbers follow sViewsWithIds, so the left button is slot 2 and the right button
        // slot 5; the order of these assignments does not matter.
        this.headerLeftbtn = (ImageButton) bindings[2];
        this.headerRightbtn = (ImageButton) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root is mapped.
        this.mboundView0.setTag(null);
        this.toolBar = (RelativeLayout) bindings[1];
        this.toolbarLogo = (ImageView) bindings[3];
        this.toolbarTitle = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nothing is included here, so only this binding's own flags count.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.msg == variableId) {
            setMsg((MessageDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no expression of the layout reads it.
     */
    public void setMsg(@Nullable MessageDetailFragment Msg) {
        this.mMsg = Msg;
    }
    @Nullable
    public MessageDetailFragment getMsg() {
        return mMsg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared with no view work, as nothing in the layout reads mMsg or any
            // other value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<HeaderBinding>inflate(inflater, com.velnobex.peace.R.layout.header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnobex.peace.R.layout.header, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check fails, with a RuntimeException, for any view not inflated from the header
        // layout.
        if (!"layout/header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids start at 1; changing a number here also needs the
        // matching cast in the constructor.
        sViewsWithIds.put(com.velnobex.peace.R.id.tool_bar, 1);
        sViewsWithIds.put(com.velnobex.peace.R.id.header_leftbtn, 2);
        sViewsWithIds.put(com.velnobex.peace.R.id.toolbar_logo, 3);
        sViewsWithIds.put(com.velnobex.peace.R.id.toolbar_title, 4);
        sViewsWithIds.put(com.velnobex.peace.R.id.header_rightbtn, 5);
    }
}
