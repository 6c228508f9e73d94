/*
 * Connects the fragment_checkin layout to a CheckInFragment, so that tapping the QR button calls
 * its onClickQRBtn and tapping the SD button calls its onClickSDBtn. The constructor maps the
 * layout's views into fields and marks everything dirty. setCheckin stores the fragment, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * object lock. If either of the low two bits is set, it points two reusable listener objects at
 * the current fragment and attaches them to the buttons.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.CheckInFragment;

public class FragmentCheckinBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Cached forwarder for the SD button, created on the first bind with a non-null fragment and
     * reused afterwards, so each rebind only swaps its target.
     */
    private com.velnobex.peace.databinding.FragmentCheckinBinding.OnClickListenerImpl sdBtnClickListener;
    /**
     * Same reuse scheme for the QR button's forwarder.
     */
    private com.velnobex.peace.databinding.FragmentCheckinBinding.OnClickListenerImpl1 qrBtnClickListener;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageButton btnQrcode;
    @NonNull
    public final ImageButton btnSdscan;
    @NonNull
    public final TextView nameQrcode;
    @NonNull
    public final TextView nameSdscan;
    @Nullable
    private CheckInFragment mCheckin;
    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: checkin variable changed, bit 1: full rebind requested
    private long dirtyFlags;

    public FragmentCheckinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Six slots: indexes 0 to 2 are the root and the two buttons, found by their binding tags,
        // and indexes 3 to 5 come from the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.bannerImage = (ImageView)bindings[3];
        this.btnQrcode = (ImageButton)bindings[1];
        // The binding tag on each tagged view is cleared once the view is captured; views found by
        // id keep their tags.
        this.btnQrcode.setTag(null);
        this.btnSdscan = (ImageButton)bindings[2];
        this.btnSdscan.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameQrcode = (TextView)bindings[4];
        this.nameSdscan = (TextView)bindings[5];
        this.setRootTag(root);
        // Replaces the -1 set above with the full-rebind bit, so the first executeBindings runs
        // the listener step even before any fragment is set, installing null listeners in that
        // case.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending fragment-change flag (value 1) is overwritten;
            // either bit triggers the same work in executeBindings.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings clears the flags.
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.checkin is accepted; any other id returns false so the caller can
        // tell it was not handled.
        if(BR.checkin == variableId) {
            this.setCheckin((CheckInFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCheckin(@Nullable CheckInFragment Checkin) {
        this.mCheckin = Checkin;
        synchronized(this) {
            // With flags at 0 this gives 1, and 1 & 3 is non-zero, so the next executeBindings
            // rewires both buttons.
            this.dirtyFlags |= 1L;
        }

        // Observers of the checkin property are notified and a rebind is scheduled only after the
        // lock is released.
        this.notifyPropertyChanged(BR.checkin);
        super.requestRebind();
    }

    @Nullable
    public CheckInFragment getCheckin() {
        return this.mCheckin;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setCheckin that arrives during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;

        }
        View.OnClickListener checkinOnClickSDBtnAndroidViewViewOnClickListener = null;
        // Read once so both buttons point at the same fragment even if the field changes during
        // the pass.
        CheckInFragment checkin = this.mCheckin;
        View.OnClickListener checkinOnClickQRBtnAndroidViewViewOnClickListener = null;
        // With a null fragment both listener locals stay null, so the buttons below have their
        // click listeners removed.
        if((dirtyFlags & 3L) != 0L && checkin != null) {
            OnClickListenerImpl impl;
            if(this.sdBtnClickListener == null) {
                impl = new OnClickListenerImpl();
                this.sdBtnClickListener = impl;
            } else {
                impl = this.sdBtnClickListener;
            }

            // setValue returns the wrapper itself here because checkin is non-null.
            checkinOnClickSDBtnAndroidViewViewOnClickListener = impl.setValue(checkin);
            OnClickListenerImpl1 impl1;
            if(this.qrBtnClickListener == null) {
                impl1 = new OnClickListenerImpl1();
                this.qrBtnClickListener = impl1;
            } else {
                impl1 = this.qrBtnClickListener;
            }

            checkinOnClickQRBtnAndroidViewViewOnClickListener = impl1.setValue(checkin);
        }

        // Runs whenever bit 0 or bit 1 is set; for example, flags 2 from invalidateAll give 2 & 3
        // = 2.
        if((dirtyFlags & 3L) != 0L) {
            this.btnQrcode.setOnClickListener(checkinOnClickQRBtnAndroidViewViewOnClickListener);
            this.btnSdscan.setOnClickListener(checkinOnClickSDBtnAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the optional parent and lets DataBindingUtil create the binding.
        return (FragmentCheckinBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_checkin, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.fragment_checkin, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCheckinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCheckinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, throws.
        if(!"layout/fragment_checkin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentCheckinBinding(bindingComponent, view);
        }
    }

    static {
        // Only the three views without binding tags are looked up by id; each value is the slot
        // index the constructor reads.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.banner_image, 3);
        VIEWS_WITH_IDS.put(R.id.name_qrcode, 4);
        VIEWS_WITH_IDS.put(R.id.name_sdscan, 5);
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private com.velnobex.peace.fragments.CheckInFragment value;

        public FragmentCheckinBinding.OnClickListenerImpl1 setValue(CheckInFragment value) {
            this.value = value;
            // Returns null for a null fragment so the caller installs no listener rather than one
            // that would dereference null.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // value is non-null whenever this object is installed, since executeBindings calls
            // setValue only with a non-null fragment.
            this.value.onClickQRBtn(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.velnobex.peace.fragments.CheckInFragment value;

        public FragmentCheckinBinding.OnClickListenerImpl setValue(CheckInFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickSDBtn(arg0);
        }
    }
}
