/*
 * Binds the inflated fragment_popup_ads layout to a PopUpAdsFragment. The constructor maps the
 * layout's seven views into fields, and the only work that depends on data is wiring the close
 * button's click to the fragment. setPopupAds, or setVariable with BR.popupAds, stores the
 * fragment and sets dirty bit 1, while invalidateAll sets bit 2. executeBindings later consumes
 * both bits under the same lock and reattaches the listener. The static inflate and bind methods
 * are the entry points, and bind rejects any root view whose tag does not name this layout.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.PopUpAdsFragment;
import com.velnobex.peace.view.AutoLinkTextView;

public class FragmentPopupAdsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the mapBindings array. Slots 0 and 1 are absent here; those are
     * the two views whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llPopup;
    @NonNull
    public final ImageButton popupCloseBtn;
    @NonNull
    public final ImageView popupImage;
    @NonNull
    public final AutoLinkTextView popupSubject;
    @NonNull
    public final TextView popupTitle;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout topCloseArea;
    /**
     * Bit 1 means the fragment changed and bit 2 means everything must be rebound, while zero
     * means nothing is pending. Every read and write of this field happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private PopUpAdsFragment mPopupAds;
    /**
     * Created on the first rebind that has a non-null fragment, then only repointed through
     * setValue, so repeated rebinds reuse this one listener object.
     */
    private FragmentPopupAdsBinding.OnClickListenerImpl mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener;

    public FragmentPopupAdsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings walks the view tree once and fills 7 slots. The casts below rely on each
        // slot holding the view type expected at that position.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llPopup = (LinearLayout)bindings[3];
        this.popupCloseBtn = (ImageButton)bindings[1];
        this.popupCloseBtn.setTag(null);
        this.popupImage = (ImageView)bindings[4];
        this.popupSubject = (AutoLinkTextView)bindings[6];
        this.popupTitle = (TextView)bindings[5];
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.topCloseArea = (LinearLayout)bindings[2];
        // setRootTag links this binding to the root view. invalidateAll then replaces the -1 with
        // 2, so the first pass runs even before any fragment is set.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment can drop a pending bit 1, but executeBindings tests both bits with
            // mask 3, so the fragment is still rebound.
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
        // BR.popupAds is also the id notifyPropertyChanged sends from setPopupAds; any other id returns false so the caller
        // knows the variable isn't part of this layout.
        if (BR.popupAds == variableId) {
            this.setPopupAds((PopUpAdsFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPopupAds(@Nullable PopUpAdsFragment PopupAds) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads this fragment.
        this.mPopupAds = PopupAds;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.popupAds);
        // Attaching the listener is deferred until executeBindings runs; this call only requests
        // that pass.
        super.requestRebind();
    }

    @Nullable
    public PopUpAdsFragment getPopupAds() {
        return this.mPopupAds;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags in one locked step, so a setter running during this pass
     * leaves fresh bits for another pass. Example: construction leaves 2 and setPopupAds ORs in 1,
     * giving 3. Here 3 & 3 is non-zero, so the listener is pointed at the fragment and attached,
     * the flags become 0, and hasPendingBindings returns false.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PopUpAdsFragment popupAds = this.mPopupAds;
        OnClickListener popupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0L) {
            // With a null fragment the local stays null, so the button below gets a null listener.
            // The cached listener keeps its old fragment but is no longer attached.
            if (popupAds != null) {
                if (this.mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener == null) {
                    this.mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener = new FragmentPopupAdsBinding.OnClickListenerImpl();
                    this.mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener.setValue(popupAds);
                } else {
                    this.mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener.setValue(popupAds);
                }

                popupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener = this.mPopupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.popupCloseBtn.setOnClickListener(popupAdsOnClickTopCloseBtnAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id and handles attaching to the
        // parent when attachToRoot is set.
        return (FragmentPopupAdsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_popup_ads, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPopupAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then bind runs the tag check on the new root.
        return bind(inflater.inflate(R.layout.fragment_popup_ads, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPopupAdsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPopupAdsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout throws here instead of producing a binding whose
        // casts would not hold.
        if (!"layout/fragment_popup_ads_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPopupAdsBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Slot 2 is top_close_area and slots 3 to 6 are the popup body views; these must agree
        // with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_close_area, 2);
        sViewsWithIds.put(R.id.ll_popup, 3);
        sViewsWithIds.put(R.id.popup_image, 4);
        sViewsWithIds.put(R.id.popup_title, 5);
        sViewsWithIds.put(R.id.popup_subject, 6);
    }

    /**
     * Forwards a click, with the clicked view, to onClickTopCloseBtn on the fragment last stored.
     * setValue returns null for a null fragment and this otherwise; executeBindings does not use
     * that result.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private PopUpAdsFragment value;

        public FragmentPopupAdsBinding.OnClickListenerImpl setValue(PopUpAdsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClickTopCloseBtn(arg0);
        }
    }
}
