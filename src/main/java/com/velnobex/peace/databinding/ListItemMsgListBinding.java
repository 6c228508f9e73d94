/*
 * Binds the list_item_msg_list row layout for the message list. The constructor maps the view tree
 * into a five-slot array and keeps the root LinearLayout together with the title, thumbnail, body
 * and date views as public fields for callers to fill. inflate and bind create instances; bind
 * first requires the layout's root tag. A MessageListFragment can be stored through setVariable or
 * setMsglist. executeBindings only resets the dirty flags and sets no view values, so view
 * contents come from whoever holds the public fields.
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
import com.velnobex.peace.fragments.MessageListFragment;

/**
 * メッセージリストのデータバインド
 */
public class ListItemMsgListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns id-to-slot positions for mapBindings: title 1, img_thumbnail 2, body 3, date 4. Slot
     * 0 is the root, which is why msglistLayout has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.img_thumbnail, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.date, 4);
    }
    // variables
    @Nullable
    private MessageListFragment mMsglist;
    // values
    @NonNull
    public final TextView body;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView imgThumbnail;
    @NonNull
    public final LinearLayout msglistLayout;
    @NonNull
    public final TextView title;
    // runtime
    private long mDirtyFlags = -1;

    public ListItemMsgListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 equals the root slot plus the four registered ids; adding a view id to sViewsWithIds
        // requires raising this count to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.body = (TextView) bindings[3];
        this.date = (TextView) bindings[4];
        this.imgThumbnail = (ImageView) bindings[2];
        // Taken from slot 0, the layout root, because no id in sViewsWithIds maps to it.
        this.msglistLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, the same tag that bind compares against.
        this.msglistLayout.setTag(null);
        this.title = (TextView) bindings[1];
        setRootTag(root);
        // Every new instance therefore reports pending bindings until the first executeBindings.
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
            // Any non-zero value counts, so both the initial -1 and the 0x2 from invalidateAll
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.msglist is accepted; every other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13: msglist 変数のID
        if (BR.msglist == variableId) {
            setMsglist((MessageListFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment only; nothing is marked dirty and no rebind is requested.
     */
    public void setMsglist(@Nullable MessageListFragment Msglist) {
        this.mMsglist = Msglist;
    }

    @Nullable
    public MessageListFragment getMsglist() {
        return mMsglist;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a flag set concurrently by
        // invalidateAll is either seen here or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemMsgListBinding>inflate(inflater, R.layout.list_item_msg_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMsgListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns an unattached row whose root layout_
        // attributes are not applied against any container.
        return bind(inflater.inflate(R.layout.list_item_msg_list, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemMsgListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMsgListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts; the exception message includes the tag that was found.
        if (!"layout/list_item_msg_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMsgListBinding(bindingComponent, view);
    }
}
