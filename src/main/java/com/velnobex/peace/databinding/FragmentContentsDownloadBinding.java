/*
 * Connects the fragment_contents_download layout to a ContentsDownloadFragment reference but binds
 * no expressions: only the root LinearLayout is mapped. setContentsdl just stores the fragment for
 * getContentsdl, without setting a dirty bit or requesting a rebind. executeBindings only reads
 * and clears the dirty flags. The static factory methods inflate the layout or wrap an existing
 * view after checking its binding tag.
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
import android.widget.LinearLayout;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.ContentsDownloadFragment;

public class FragmentContentsDownloadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @Nullable
    private ContentsDownloadFragment mContentsdl;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * After construction only the value 2 from invalidateAll is ever set, and 0 means no pending
     * work.
     */
    private long dirtyFlags;

    public FragmentContentsDownloadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // One slot, the root found by its binding tag; no views are looked up by id because
        // VIEWS_WITH_IDS is null.
        Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Overwrites the -1 above with 2, so hasPendingBindings returns true until the first
        // executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.contentsdl is accepted; other ids return false.
        if(BR.contentsdl == variableId) {
            this.setContentsdl((ContentsDownloadFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setContentsdl(@Nullable ContentsDownloadFragment Contentsdl) {
        // Only stores the reference; nothing here marks the binding dirty or schedules
        // executeBindings.
        this.mContentsdl = Contentsdl;
    }

    @Nullable
    public ContentsDownloadFragment getContentsdl() {
        return this.mContentsdl;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags under the lock is the whole pass, since no view depends on the
            // fragment.
            this.dirtyFlags = 0L;

        }

    }

    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the optional parent and lets DataBindingUtil create the binding.
        return (FragmentContentsDownloadBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_contents_download, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContentsDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_contents_download, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentContentsDownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContentsDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's binding tag, or is null, is rejected with a
        // RuntimeException.
        if(!"layout/fragment_contents_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FragmentContentsDownloadBinding(bindingComponent, view);
        }
    }

    static {
        // No view in this layout is looked up by id.
        VIEWS_WITH_IDS = null;
    }
}
