package com.velnobex.peace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ImageView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.SDScanFragment;

/**
 * Binding for the fragment_sdscan layout; the SDScanFragment variable handles taps on headerRightbtn
 * through onClickCloseBtn.
 */
public class FragmentSdscanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final ImageButton headerRightbtn;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView readingImage;
    /**
     * Bit 1 means sdscan was set and bit 2 means a full rebind; the mask 3 in executeBindings checks
     * either bit.
     */
    private long mDirtyFlags;
    @Nullable
    private SDScanFragment mSdscan;
    private FragmentSdscanBinding.OnClickListenerImpl mSdscanOnClickCloseBtnAndroidViewViewOnClickListener;

    public FragmentSdscanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots 0 and 1 are the root and header button, found by their binding tags; slots 2
        // and 3 come from sViewsWithIds, giving 4.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.header = (LinearLayout)bindings[2];
        this.headerRightbtn = (ImageButton)bindings[1];
        this.headerRightbtn.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.readingImage = (ImageView)bindings[3];
        this.setRootTag(root);
        // Starts out dirty, so the first bind sets the button's listener, to null if no SDScanFragment
        // has been set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.sdscan is the same value setSdscan passes to notifyPropertyChanged; other
        // ids return false.
        if (BR.sdscan == variableId) {
            this.setSdscan((SDScanFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setSdscan(@Nullable SDScanFragment Sdscan) {
        // Set before the dirty bit so that any rebind started after it reads this value.
        this.mSdscan = Sdscan;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.sdscan);
        super.requestRebind();
    }

    @Nullable
    public SDScanFragment getSdscan() {
        return this.mSdscan;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a setSdscan call that races
            // with the bind is never lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SDScanFragment sdscan = this.mSdscan;
        OnClickListener sdscanOnClickCloseBtnAndroidViewViewOnClickListener = null;
        // Unlike the other bindings this folds the null check into one condition; the result is
        // the same, a null sdscan leaves the listener null.
        if ((dirtyFlags & 3L) != 0L && sdscan != null) {
            if (this.mSdscanOnClickCloseBtnAndroidViewViewOnClickListener == null) {
                this.mSdscanOnClickCloseBtnAndroidViewViewOnClickListener = new FragmentSdscanBinding.OnClickListenerImpl();
                this.mSdscanOnClickCloseBtnAndroidViewViewOnClickListener.setValue(sdscan);
            } else {
                this.mSdscanOnClickCloseBtnAndroidViewViewOnClickListener.setValue(sdscan);
            }

            sdscanOnClickCloseBtnAndroidViewViewOnClickListener = this.mSdscanOnClickCloseBtnAndroidViewViewOnClickListener;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Runs even when sdscan is null, which removes a listener attached earlier.
            this.headerRightbtn.setOnClickListener(sdscanOnClickCloseBtnAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSdscanBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sdscan, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSdscanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_sdscan, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSdscanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSdscanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sdscan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentSdscanBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map the header and the reading image to slots 2 and 3.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.reading_image, 3);
    }

    public static class OnClickListenerImpl implements OnClickListener {
        private SDScanFragment value;

        public FragmentSdscanBinding.OnClickListenerImpl setValue(SDScanFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Relies on setValue having been called with a non-null SDScanFragment before the listener
            // is attached.
            this.value.onClickCloseBtn(arg0);
        }
    }
}
