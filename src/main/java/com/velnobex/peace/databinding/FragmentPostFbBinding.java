/*
 * Binds the fragment_post_fb layout to a PostFaceBookFragment. It exposes the layout's three image
 * buttons and intro text as fields and routes each button's click to a separate fragment method.
 * setPostFB, or setVariable with BR.postFB, stores the fragment and sets dirty bit 1, while
 * invalidateAll sets bit 2. executeBindings consumes those bits and attaches three cached
 * listeners, one per button. Instances come from the static inflate and bind methods, and bind
 * refuses a root whose tag is not this layout's.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.fragments.PostFaceBookFragment;

public class FragmentPostFbBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibClosebtn;
    @NonNull
    public final ImageButton ibCopybtn;
    @NonNull
    public final ImageButton ibPostbtn;
    /**
     * The layout's root at slot 0. It is private and touched only in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvIntroduceText;
    /**
     * Pending-work bits guarded by synchronized(this): 1 after setPostFB and 2 after
     * invalidateAll. executeBindings tests them together with mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private PostFaceBookFragment mPostFB;
    /**
     * Three listener caches, one per button, each of its own class. Each is created on the first
     * rebind that has a non-null fragment and is then only repointed.
     */
    private FragmentPostFbBinding.OnClickListenerImpl mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener;
    private FragmentPostFbBinding.OnClickListenerImpl1 mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener;
    private FragmentPostFbBinding.OnClickListenerImpl2 mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener;

    public FragmentPostFbBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings fills 5 slots: 0 is the root, 1 to 3 are the close, copy and post buttons,
        // and 4 is the intro text listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ibClosebtn = (ImageButton)bindings[1];
        this.ibClosebtn.setTag(null);
        this.ibCopybtn = (ImageButton)bindings[2];
        this.ibCopybtn.setTag(null);
        this.ibPostbtn = (ImageButton)bindings[3];
        this.ibPostbtn.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the text view keeps its tag. The root and the three buttons, none of which appear
        // in sViewsWithIds, have their tags cleared once mapped.
        this.mboundView0.setTag(null);
        this.tvIntroduceText = (TextView)bindings[4];
        this.setRootTag(root);
        // After setRootTag links the binding to the root, invalidateAll replaces the -1 flags with
        // 2, so the first pass runs even if no fragment has been set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR may drop bit 1, but executeBindings reacts to bit 1 and
            // bit 2 alike.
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
        // BR.postFB matches notifyPropertyChanged in setPostFB; other
        // ids return false.
        if (BR.postFB == variableId) {
            this.setPostFB((PostFaceBookFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPostFB(@Nullable PostFaceBookFragment PostFB) {
        // The order is field, then flag, then rebind request, so the pass that follows reads this
        // fragment.
        this.mPostFB = PostFB;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers under the same id that setVariable accepts.
        this.notifyPropertyChanged(BR.postFB);
        super.requestRebind();
    }

    @Nullable
    public PostFaceBookFragment getPostFB() {
        return this.mPostFB;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change is ever handled
        // here.
        return false;
    }

    /**
     * Takes the flags and clears them in one locked step, so bits set by a setter while this runs
     * survive for the next pass. Example: a binding that is built and then given a fragment has
     * flags 2 | 1 = 3. All three listeners are then repointed to that fragment and set on their
     * buttons, and the flags become 0.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PostFaceBookFragment postFB = this.mPostFB;
        OnClickListener postFBOnclickFBPostBtnAndroidViewViewOnClickListener = null;
        OnClickListener postFBOnclickFBCopyBtnAndroidViewViewOnClickListener = null;
        OnClickListener postFBOnclickFBCloseBtnAndroidViewViewOnClickListener = null;
        // The three blocks below test the same fragment, so either all three listeners are
        // prepared or, for a null fragment, none are.
        if ((dirtyFlags & 3L) != 0L) {
            if (postFB != null) {
                if (this.mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener == null) {
                    this.mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener = new FragmentPostFbBinding.OnClickListenerImpl();
                    this.mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener.setValue(postFB);
                } else {
                    this.mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener.setValue(postFB);
                }

                postFBOnclickFBCloseBtnAndroidViewViewOnClickListener = this.mPostFBOnclickFBCloseBtnAndroidViewViewOnClickListener;
            }

            if (postFB != null) {
                if (this.mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener == null) {
                    this.mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener = new FragmentPostFbBinding.OnClickListenerImpl1();
                    this.mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener.setValue(postFB);
                } else {
                    this.mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener.setValue(postFB);
                }

                postFBOnclickFBCopyBtnAndroidViewViewOnClickListener = this.mPostFBOnclickFBCopyBtnAndroidViewViewOnClickListener;
            }

            if (postFB != null) {
                if (this.mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener == null) {
                    this.mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener = new FragmentPostFbBinding.OnClickListenerImpl2();
                    this.mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener.setValue(postFB);
                } else {
                    this.mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener.setValue(postFB);
                }

                postFBOnclickFBPostBtnAndroidViewViewOnClickListener = this.mPostFBOnclickFBPostBtnAndroidViewViewOnClickListener;
            }
        }

        // This runs even for a null fragment and then hands each button a null listener. The
        // cached listeners keep their old fragment but are no longer attached.
        if ((dirtyFlags & 3L) != 0L) {
            this.ibClosebtn.setOnClickListener(postFBOnclickFBCloseBtnAndroidViewViewOnClickListener);
            this.ibCopybtn.setOnClickListener(postFBOnclickFBCopyBtnAndroidViewViewOnClickListener);
            this.ibPostbtn.setOnClickListener(postFBOnclickFBPostBtnAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class by layout id and attaches to root when
        // requested.
        return (FragmentPostFbBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_post_fb, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach; bind then validates the new root's tag.
        return bind(inflater.inflate(R.layout.fragment_post_fb, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPostFbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostFbBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout throws here rather than producing a binding whose five casts
        // would not hold.
        if (!"layout/fragment_post_fb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentPostFbBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 4 is resolved by id. The other slots come from the tags that the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_introduce_text, 4);
    }

    /**
     * Post-button listener: onClick calls onclickFBPostBtn, with the clicked view, on whatever
     * fragment setValue last stored.
     */
    public static class OnClickListenerImpl2 implements OnClickListener {
        private PostFaceBookFragment value;

        public FragmentPostFbBinding.OnClickListenerImpl2 setValue(PostFaceBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onclickFBPostBtn(arg0);
        }
    }

    /**
     * Copy-button listener that forwards to onclickFBCopyBtn. Like its siblings, setValue returns
     * this for a fragment and null for null.
     */
    public static class OnClickListenerImpl1 implements OnClickListener {
        private PostFaceBookFragment value;

        public FragmentPostFbBinding.OnClickListenerImpl1 setValue(PostFaceBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onclickFBCopyBtn(arg0);
        }
    }

    /**
     * Close-button listener that forwards to onclickFBCloseBtn on the stored fragment.
     */
    public static class OnClickListenerImpl implements OnClickListener {
        private PostFaceBookFragment value;

        public FragmentPostFbBinding.OnClickListenerImpl setValue(PostFaceBookFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onclickFBCloseBtn(arg0);
        }
    }
}
