/*
 * Binds the fragment_webview layout: a root LinearLayout with the header layout included in it and
 * a WebView found by id. After mapping three slots the constructor attaches the header as a
 * contained binding and calls invalidateAll, which dirties both this binding and the header.
 * Pending state and execution both reach into the header, so a pass here always runs the header's
 * own pass too. The web variable sits in a field for getWeb and never triggers a rebind.
 */
package com.velnobex.peace.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.velnobex.peace.BR;
import com.velnobex.peace.fragments.WebViewFragment;

/**
 * Binding for the web view screen: its own header and the WebView; the web variable is stored only.
 */
public class FragmentWebviewBinding extends ViewDataBinding {
    /**
     * Slot 1 is filled by an include of the header layout placed under the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final HeaderBinding header;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private WebViewFragment mWeb;
    /**
     * invalidateAll uses bit 4 and a whole-header change bit 1; the starting -1 lasts only until
     * invalidateAll runs at the end of the constructor.
     */
    private long mDirtyFlags;

    public FragmentWebviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, for the included header.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // 0 is the root, 1 is the included header, and the rest are views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.header = (HeaderBinding) bindings[1];
        // Links the header to this binding so that a rebind it asks for is handled here.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4;
        }
        // Also dirties the header, whose bindings run only from executeBindingsOn below.
        this.header.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is asked as well, so work pending only there still counts.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.web == variableId) {
            setWeb((WebViewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no expression of the layout reads it.
     */
    public void setWeb(@Nullable WebViewFragment Web) {
        this.mWeb = Web;
    }
    @Nullable
    public WebViewFragment getWeb() {
        return mWeb;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The header is local field 0 because the constructor reserved exactly one.
                return onChangeHeader((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderBinding Header, int fieldId) {
        // BR._all sets bit 1 and returns true; other field ids leave the flags unchanged and
        // return false.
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
            // Taking and clearing under one lock keeps a bit set after this line for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Called on every pass, even with no bits set; dirtyFlags decides nothing in this method.
        executeBindingsOn(header);
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentWebviewBinding>inflate(inflater, com.velnobex.peace.R.layout.fragment_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnobex.peace.R.layout.fragment_webview, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout has a different tag, or none, and gets a RuntimeException.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"header"},
            new int[] {1},
            new int[] {com.velnobex.peace.R.layout.header});
        sViewsWithIds = new SparseIntArray();
        // The WebView is the only view found by id, in slot 2 after the root and the header.
        sViewsWithIds.put(com.velnobex.peace.R.id.web_view, 2);
    }
}
