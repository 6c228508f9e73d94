/*
 * Binds the message-list layout, exposing its ListView and holding an optional MessageListFragment
 * variable. The fragment passed to setMsglist is only stored; no expression here reads it, so
 * executeBindings just clears the dirty bits and updates no views. Construction resolves the root
 * and the list view by id, then schedules one bind pass that has nothing to apply.
 */
package com.velnobex.peace.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velnobex.peace.BR;
import com.velnobex.peace.fragments.MessageListFragment;

public class FragmentMsgListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listview;
    @Nullable
    private MessageListFragment mMsglist;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public FragmentMsgListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Two slots: 0 is the root layout and 1 is the list view, found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listview = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding sets; it stays set until the next
                // executeBindings pass clears it.
                this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Only the local bits are checked, because this layout has no included bindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id than BR.msglist returns false.
        if (BR.msglist == variableId) {
            setMsglist((MessageListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment without setting a dirty bit or requesting a rebind; nothing in this
     * class reads it back except getMsglist.
     */
    public void setMsglist(@Nullable MessageListFragment Msglist) {
        this.mMsglist = Msglist;
    }
    @Nullable
    public MessageListFragment getMsglist() {
        return mMsglist;
    }

    /**
     * No fields are observed, so every change callback is reported as unhandled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is all a pass does, which makes hasPendingBindings false
     * afterwards until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMsgListBinding>inflate(inflater, com.velnobex.peace.R.layout.fragment_msg_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then checks the root tag in bind.
     */
    @NonNull
    public static FragmentMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnobex.peace.R.layout.fragment_msg_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMsgListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with a null tag, is rejected with a
        // RuntimeException before any view lookup.
        if (!"layout/fragment_msg_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgListBinding(bindingComponent, view);
    }
    static {
        // No included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velnobex.peace.R.id.listview, 1);
    }
}
