/*
 * Data-binding class for the activity_youtube layout: it finds the root RelativeLayout and the
 * YouTubePlayerView once when built and exposes the player view as a public field. The static
 * inflate methods build the view tree and pass it to bind, which checks the root's layout tag
 * before calling the constructor. The one layout variable, an activity reference, is only stored;
 * no view reads it, so executeBindings does nothing beyond clearing the dirty flags.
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
import android.widget.RelativeLayout;

import com.google.android.youtube.player.YouTubePlayerView;
import com.velnobex.peace.BR;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.YouTubeActivity;

public class ActivityYoutubeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final YouTubePlayerView youtubeView;
    @Nullable
    private YouTubeActivity mYoutube;
    /**
     * Starts at -1, every bit set, so the binding counts as dirty until the constructor's call to
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.youtube_view, 1);
    }

    public ActivityYoutubeBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once into an array of two slots, root at 0 and the player view at 1;
        // the count must cover every slot used by sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked.
        this.mboundView0.setTag(null);
        this.youtubeView = (YouTubePlayerView) bindings[1];
        // Stores this binding on the root view so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with 0x2 under the lock, then asks for a rebind, which
            // later runs executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any flag still set means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.youtube == variableId) {
            // Any other id than BR.youtube is rejected and returns false.
            setYoutube((YouTubeActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setYoutube(@Nullable YouTubeActivity Youtube) {
        // Stores the reference only: no dirty flag is set and no rebind is requested, since no
        // view depends on it.
        this.mYoutube = Youtube;
    }

    @Nullable
    public YouTubeActivity getYoutube() {
        return mYoutube;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock; the copy is not used to update any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form below lets a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root; in both cases root supplies the
        // layout parameters of the new root view.
        return DataBindingUtil.<ActivityYoutubeBinding>inflate(inflater, R.layout.activity_youtube, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached tree, so its root gets no layout
        // parameters from a container.
        return bind(inflater.inflate(R.layout.activity_youtube, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityYoutubeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYoutubeBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/activity_youtube_0; a view from another
        // layout, or with no tag, fails here with a RuntimeException that names the tag found.
        if (!"layout/activity_youtube_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityYoutubeBinding(bindingComponent, view);
    }
}
