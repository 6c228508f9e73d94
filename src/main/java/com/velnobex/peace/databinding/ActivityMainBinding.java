/*
 * Ties the activity_main layout to typed fields: the constructor maps the inflated views into
 * slots, keeps the included header as a child binding, and requests a first binding pass. Dirty
 * flags, guarded by synchronized(this), mark pending work; invalidateAll and a whole-object change
 * of the header set them, hasPendingBindings reads them together with the header's own, and
 * executeBindings clears them and runs the header's bindings. The static inflate and bind methods
 * are the entry points, and all of them end in the constructor.
 */
package com.velnobex.peace.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.velnobex.peace.BR;
import com.velnobex.peace.activity.MainActivity;

/**
 * Binding for the main screen: the header, the tab content container, the hamburger list and the
 * tab host; the main variable is stored only.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.widget.ListView hgMenuList;
    @NonNull
    public final android.support.v4.app.FragmentTabHost tabhost;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private MainActivity mMain;
    private long mDirtyFlags;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, for the included header.
        super(bindingComponent, root, 1);
        // Set before mapBindings, then replaced by 4 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // 0 is the root, 1 is the included header, and the rest are views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (HeaderBinding) bindings[1];
        // Registers the header as a contained binding, so its changes are reported here through
        // onFieldChange slot 0.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[2];
        this.hgMenuList = (android.widget.ListView) bindings[3];
        this.tabhost = (android.support.v4.app.FragmentTabHost) bindings[4];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
                this.mDirtyFlags = 4;
        }
        // The header is invalidated too, since its bindings run as part of this one.
        this.header.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.main == variableId) {
            setMain((MainActivity) variable);
        }
        else {
            // Returning false tells the caller the id does not belong to this layout; a matching
            // id with a value that is not a MainActivity throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no expression of the layout reads it.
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
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a change of the whole header object marks it dirty, with bit 0x1; a change to a
        // single field returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change that arrives later sets
            // fresh flags rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.velnobex.peace.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnobex.peace.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is written when activity_main is inflated through data binding; any other view
        // is rejected.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    static {
        // Sized for the five binding slots; slot 0, the root, includes the header layout into slot
        // 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] {com.velnobex.peace.R.layout.header});
        // These ids fill slots 2 to 4, which the constructor casts to the container, the menu list
        // and the tab host, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velnobex.peace.R.id.container, 2);
        sViewsWithIds.put(com.velnobex.peace.R.id.hg_menu_list, 3);
        sViewsWithIds.put(android.R.id.tabhost, 4);
    }
}
