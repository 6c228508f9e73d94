/*
 * Binds the fragment_qr layout to a QRFragment. It maps the header, its right button, a text view
 * and a SurfaceView into fields, and attaches one click listener that sends header-button clicks
 * to the fragment's onClickCloseBtn. setQr, or setVariable with BR.qr, sets dirty bit 1 and
 * invalidateAll sets bit 2. executeBindings later consumes those bits and sets the listener. The
 * static inflate and bind methods create instances, and bind checks the root view's layout tag
 * first.
 */
package com.velnobex.peace.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.QRFragment;

public class FragmentQrBinding extends ViewDataBinding {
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
    public final SurfaceView surfaceview;
    @NonNull
    public final TextView text;
    /**
     * Guarded by synchronized(this). Zero means no pending work, and executeBindings handles bits
     * 1 and 2 through mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private QRFragment mQr;
    /**
     * Created lazily, then reused across rebinds and repointed to the current fragment.
     */
    private FragmentQrBinding.OnClickListenerImpl mQrOnClickCloseBtnAndroidViewViewOnClickListener;

    public FragmentQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the root, 1 is the header's right button, and 2 to 4 are the header,
        // text and surfaceview from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.header = (LinearLayout)bindings[2];
        this.headerRightbtn = (ImageButton)bindings[1];
        this.headerRightbtn.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root and the header button have their mapping tags cleared, while the id-mapped
        // views keep theirs.
        this.mboundView0.setTag(null);
        this.surfaceview = (SurfaceView)bindings[4];
        this.text = (TextView)bindings[3];
        this.setRootTag(root);
        // invalidateAll replaces the -1 with 2, so the first pass sets the button's listener,
        // which is null if no fragment is set yet.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 1 with 2. Mask 3 treats both bits the same, so the
            // fragment is still rebound.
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
        // BR.qr is the same value setQr passes to notifyPropertyChanged; other
        // ids return false.
        if (BR.qr == variableId) {
            this.setQr((QRFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setQr(@Nullable QRFragment Qr) {
        // Stored before the flag and the rebind request, so the coming pass reads it.
        this.mQr = Qr;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.qr);
        super.requestRebind();
    }

    @Nullable
    public QRFragment getQr() {
        return this.mQr;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observable fields to super, so no field change is ever handled.
        return false;
    }

    /**
     * Reads and zeroes the flags under one lock, so a setQr call during this pass leaves its bit
     * for a new pass. Example: construction leaves 2 and setQr makes it 3. Then 3 & 3 is non-zero
     * and qr is non-null, so the cached listener points at qr and goes onto headerRightbtn, and
     * the flags become 0.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        QRFragment qr = this.mQr;
        OnClickListener qrOnClickCloseBtnAndroidViewViewOnClickListener = null;
        // Combines the dirty test with the null check; for a null fragment the listener stays
        // null.
        if ((dirtyFlags & 3L) != 0L && qr != null) {
            if (this.mQrOnClickCloseBtnAndroidViewViewOnClickListener == null) {
                this.mQrOnClickCloseBtnAndroidViewViewOnClickListener = new FragmentQrBinding.OnClickListenerImpl();
                this.mQrOnClickCloseBtnAndroidViewViewOnClickListener.setValue(qr);
            } else {
                this.mQrOnClickCloseBtnAndroidViewViewOnClickListener.setValue(qr);
            }

            qrOnClickCloseBtnAndroidViewViewOnClickListener = this.mQrOnClickCloseBtnAndroidViewViewOnClickListener;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Runs whenever the flags were dirty, so a null fragment removes the listener from the
            // button.
            this.headerRightbtn.setOnClickListener(qrOnClickCloseBtnAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class for this layout id and attaches to root when
        // asked.
        return (FragmentQrBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_qr, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_qr, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentQrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, because the constructor's casts depend on this
        // layout's view order.
        if (!"layout/fragment_qr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentQrBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 here must agree with the casts in the constructor.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.surfaceview, 4);
    }

    /**
     * Forwards a click to onClickCloseBtn on the fragment last passed to setValue. executeBindings
     * does not use setValue's null-or-this result.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private QRFragment value;

        public FragmentQrBinding.OnClickListenerImpl setValue(QRFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickCloseBtn(arg0);
        }
    }
}
