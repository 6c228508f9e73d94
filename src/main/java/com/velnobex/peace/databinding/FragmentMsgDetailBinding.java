/*
 * Binds the message-detail layout to a MessageDetailFragment. The constructor resolves 19 view
 * slots from the inflated tree, including an embedded HeaderBinding, and the fragment passed to
 * setMsg becomes the click target of the tel, mail, introduce and delete buttons. Setters and
 * header changes record bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, and reapplies the listeners and the header's
 * msg only when the msg or full-invalidate bit is set. The header binding is invalidated, checked
 * for pending work and executed together with this one.
 */
package com.velnobex.peace.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.velnobex.peace.BR;
import com.velnobex.peace.fragments.MessageDetailFragment;
import com.velnobex.peace.util.ScaleImageViewSetHeight;
import com.velnobex.peace.view.AutoLinkTextView;

public class FragmentMsgDetailBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, the header, which sits inside the root view at bindings
     * slot 5; it is built in the static block below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots 6 to 18, so mapBindings can place those views in the array
     * the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AutoLinkTextView body;
    @NonNull
    public final ImageView couponImg;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageButton delete;
    @NonNull
    public final FrameLayout flYoutube;
    @Nullable
    public final HeaderBinding header;
    @NonNull
    public final LinearLayout imageSeparator;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageButton introduce;
    @NonNull
    public final ImageView ivPlayButton;
    @NonNull
    public final ImageButton mail;
    /**
     * Click listeners cached across rebinds; each is created on the first pass with a non-null msg
     * and after that only retargeted through setValue.
     */
    private OnClickListenerImpl3 mMsgOnClickDeleteBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMsgOnClickMailBtnAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMsgOnClickTelBtnAndroidViewViewOnClickListener;
    @Nullable
    private MessageDetailFragment mMsg;
    @Nullable
    private ScaleImageViewSetHeight mScaleViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout msgTabbar;
    @NonNull
    public final LinearLayout msgTitleBar;
    @NonNull
    public final LinearLayout msgTopBar;
    @NonNull
    public final ProgressBar progressbarLarge;
    @NonNull
    public final ImageButton tel;
    @NonNull
    public final TextView title;
    @NonNull
    public final YouTubeThumbnailView youtubethumbnailview;
    /**
     * Pending-change bits: 0x1 means the header changed, 0x4 means msg was set, 0x8 means a full
     * invalidation; it is read and written inside synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentMsgDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; the single one is the header binding, handled as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Marks everything dirty until invalidateAll at the end of the constructor replaces it
        // with the full-invalidate bit.
        this.mDirtyFlags = -1;
        // Slot indexes read below must match the tables built in the static block; slot 5 is the
        // included header.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.body = (AutoLinkTextView) bindings[15];
        this.couponImg = (ImageView) bindings[16];
        this.date = (TextView) bindings[6];
        this.delete = (ImageButton) bindings[4];
        // Each bound view has its tag cleared once it has been located; the root gets its tag
        // again through setRootTag.
        this.delete.setTag(null);
        this.flYoutube = (FrameLayout) bindings[10];
        this.header = (HeaderBinding) bindings[5];
        // Links the header to this binding as its container.
        setContainedBinding(this.header);
        this.imageSeparator = (LinearLayout) bindings[14];
        this.img = (ImageView) bindings[9];
        this.introduce = (ImageButton) bindings[3];
        this.introduce.setTag(null);
        this.ivPlayButton = (ImageView) bindings[12];
        this.mail = (ImageButton) bindings[2];
        this.mail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgTabbar = (LinearLayout) bindings[18];
        this.msgTitleBar = (LinearLayout) bindings[7];
        this.msgTopBar = (LinearLayout) bindings[17];
        this.progressbarLarge = (ProgressBar) bindings[13];
        this.tel = (ImageButton) bindings[1];
        this.tel.setTag(null);
        this.title = (TextView) bindings[8];
        this.youtubethumbnailview = (YouTubeThumbnailView) bindings[11];
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0xc mask that executeBindings checks, so a full
                // invalidation reapplies the listeners and the header msg.
                this.mDirtyFlags = 8;
        }
        // The header is invalidated as well, so both sets of bindings rerun on the next pass.
        this.header.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because executeBindings also runs the
        // header.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Ids other than those of the scaleViewModel and msg variables are reported as not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.scaleViewModel == variableId) {
            setScaleViewModel((ScaleImageViewSetHeight) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((MessageDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read this field.
     */
    public void setScaleViewModel(@Nullable ScaleImageViewSetHeight ScaleViewModel) {
        this.mScaleViewModel = ScaleViewModel;
    }
    @Nullable
    public ScaleImageViewSetHeight getScaleViewModel() {
        return mScaleViewModel;
    }

    public void setMsg(@Nullable MessageDetailFragment Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings pass reattach the four click listeners and
            // pass this fragment to the header; a null Msg detaches them.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that msg changed, then schedules the rebind.
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }
    @Nullable
    public MessageDetailFragment getMsg() {
        return mMsg;
    }

    /**
     * Local field 0 is the header binding; any other id is reported as unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // Only a whole-object change of the header (BR._all) is recorded, as bit 0x1; any other
        // property id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setMsg on an already bound screen the flags are 0x4, and 0x4 & 0xc is
     * nonzero, so the listeners and the header msg are reapplied; after only a header change the
     * flags are 0x1, the mask gives 0, the listeners are left alone and only the header is
     * executed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change made while this pass runs
        // sets fresh bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener msgOnClickIntroduceBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener msgOnClickMailBtnAndroidViewViewOnClickListener = null;
        com.velnobex.peace.fragments.MessageDetailFragment msg = mMsg;
        android.view.View.OnClickListener msgOnClickTelBtnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener msgOnClickDeleteBtnAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // listeners are only created for a bound fragment
                if (msg != null) {

                    // setValue points the cached listener at the current fragment and returns it;
                    // the listener is created first if this is the first non-null pass.
                    msgOnClickIntroduceBtnAndroidViewViewOnClickListener = ((mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener == null) ? (mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMsgOnClickIntroduceBtnAndroidViewViewOnClickListener).setValue(msg);
                    msgOnClickMailBtnAndroidViewViewOnClickListener = ((mMsgOnClickMailBtnAndroidViewViewOnClickListener == null) ? (mMsgOnClickMailBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMsgOnClickMailBtnAndroidViewViewOnClickListener).setValue(msg);
                    msgOnClickTelBtnAndroidViewViewOnClickListener = ((mMsgOnClickTelBtnAndroidViewViewOnClickListener == null) ? (mMsgOnClickTelBtnAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMsgOnClickTelBtnAndroidViewViewOnClickListener).setValue(msg);
                    msgOnClickDeleteBtnAndroidViewViewOnClickListener = ((mMsgOnClickDeleteBtnAndroidViewViewOnClickListener == null) ? (mMsgOnClickDeleteBtnAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMsgOnClickDeleteBtnAndroidViewViewOnClickListener).setValue(msg);
                }
        }
        // When msg is null the four locals are still null here, so these calls remove the buttons'
        // click listeners and pass null to the header.
        if ((dirtyFlags & 0xcL) != 0) {
            this.delete.setOnClickListener(msgOnClickDeleteBtnAndroidViewViewOnClickListener);
            this.header.setMsg(msg);
            this.introduce.setOnClickListener(msgOnClickIntroduceBtnAndroidViewViewOnClickListener);
            this.mail.setOnClickListener(msgOnClickMailBtnAndroidViewViewOnClickListener);
            this.tel.setOnClickListener(msgOnClickTelBtnAndroidViewViewOnClickListener);
        }
        // Runs the header's own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(header);
    }
    /**
     * Inflates through DataBindingUtil with the given parent, using the default binding component.
     */
    @NonNull
    public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMsgDetailBinding>inflate(inflater, com.velnobex.peace.R.layout.fragment_msg_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then checks and binds the result through bind.
     */
    @NonNull
    public static FragmentMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnobex.peace.R.layout.fragment_msg_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMsgDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMsgDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag; any other view, including one with a null
        // tag, raises a RuntimeException.
        if (!"layout/fragment_msg_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMsgDetailBinding(bindingComponent, view);
    }
    static {
        // 19 slots, the same size the constructor passes to mapBindings; the header include is
        // declared under slot 0, the root, and lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {5},
            new int[] {com.velnobex.peace.R.layout.header});
        // Slots 1 to 5 do not appear here: 1 to 4 are the bound buttons and 5 comes from the
        // include table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.velnobex.peace.R.id.date, 6);
        sViewsWithIds.put(com.velnobex.peace.R.id.msg_title_bar, 7);
        sViewsWithIds.put(com.velnobex.peace.R.id.title, 8);
        sViewsWithIds.put(com.velnobex.peace.R.id.img, 9);
        sViewsWithIds.put(com.velnobex.peace.R.id.fl_youtube, 10);
        sViewsWithIds.put(com.velnobex.peace.R.id.youtubethumbnailview, 11);
        sViewsWithIds.put(com.velnobex.peace.R.id.iv_play_button, 12);
        sViewsWithIds.put(com.velnobex.peace.R.id.progressbar_large, 13);
        sViewsWithIds.put(com.velnobex.peace.R.id.image_separator, 14);
        sViewsWithIds.put(com.velnobex.peace.R.id.body, 15);
        sViewsWithIds.put(com.velnobex.peace.R.id.coupon_img, 16);
        sViewsWithIds.put(com.velnobex.peace.R.id.msg_top_bar, 17);
        sViewsWithIds.put(com.velnobex.peace.R.id.msg_tabbar, 18);
    }
    /**
     * Forwards delete-button clicks to the fragment's onClickDeleteBtn.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MessageDetailFragment value;
        public OnClickListenerImpl3 setValue(MessageDetailFragment value) {
            this.value = value;
            // Returning null for a null fragment means executeBindings attaches no listener, so
            // this onClick is not reached with a null value through that path.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickDeleteBtn(arg0);
        }
    }
    /**
     * Forwards tel-button clicks to onClickTelBtn; setValue returns null for a null fragment, as
     * in the delete listener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MessageDetailFragment value;
        public OnClickListenerImpl2 setValue(MessageDetailFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickTelBtn(arg0);
        }
    }
    /**
     * Forwards mail-button clicks to onClickMailBtn, with the same null handling in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MessageDetailFragment value;
        public OnClickListenerImpl1 setValue(MessageDetailFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickMailBtn(arg0);
        }
    }
    /**
     * Forwards introduce-button clicks to onClickIntroduceBtn, with the same null handling in
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MessageDetailFragment value;
        public OnClickListenerImpl setValue(MessageDetailFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickIntroduceBtn(arg0);
        }
    }
}
