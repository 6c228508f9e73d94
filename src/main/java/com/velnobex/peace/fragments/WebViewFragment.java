/*
 * Shows a web page in a WebView and turns links to certain app paths into native actions: dialogs,
 * tab switches, stacked fragments, a location-permission flow, share intents and a shop change.
 * The starting URL and header mode come from the fragment arguments, which onCreateView reads
 * before the WebView is set up and loaded. Dialog answers come back through the Rx bus subscribed
 * in onCreate and are matched by dialog type. Between a prompt and its answer, the pending
 * JsResult and phone number wait in fields. Location-permission progress lives in a static int on
 * MainActivity that is written by onRequestPermissionsResult and overrideUrlHandling and read by
 * onResume and overrideUrlHandling.
 */
package com.velnobex.peace.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.HitBuilders;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.consts.HttpConsts;
import com.velnobex.peace.databinding.FragmentWebviewBinding;
import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.util.AppUtil;
import com.velnobex.peace.util.CheckNetwork;
import com.velnobex.peace.util.CheckPermission;
import com.velnobex.peace.util.LaunchModeSelector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MakeHeaderItems;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.Parameter;
import com.velnobex.peace.util.UrlDecoder;
import com.velnobex.peace.util.WrapperShared;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The name and mTracker fields used here are not declared in this class, so they come from
 * GATrackingFragment; mTracker must be ready before the first page finishes.
 */
public class WebViewFragment extends GATrackingFragment implements View.OnClickListener {
    private final String TAG = "WebViewFragment";

    /**
     * Public so callers can put this flag into the arguments; onCreateView reads it, falling back
     * to false.
     */
    public static final String KEY_MAINTENANCE_MODE = "KEY_MAINTENANCE_MODE";
    private FragmentWebviewBinding mBinding = null;
    private CompositeSubscription mCompositeSubscription;
    private MainActivity mActivity = null;
    /**
     * Chooses which header onPageStarted rebuilds; a value other than the three handled modes
     * leaves the header untouched.
     */
    private int mHeaderSelectorNo = HttpConsts.MODE_SHOW_HEADER_FOR_MAIN;
    /**
     * Holds only the most recent JavaScript confirm; a second confirm before the first is answered
     * replaces it, and the bus handler answers whichever is stored.
     */
    private JsResult mJsResult;
    /**
     * Set when a tel: link is intercepted and read when the call dialog's positive button arrives
     * over the bus; it is never cleared, so it keeps the last number.
     */
    private String mTelNo = null;
    private boolean mIsMaintenanceMode = false;

    /**
     * Kept as fields because the map may open later, from onResume after a permission grant, not
     * inside the link handler that captured them.
     */
    private String paramShop_location, paramShop_address, paramShop_name; // for shop map

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The null check keeps this instance on one bus subscription, which lives until onDestroy
        // unsubscribes it.
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        name = TAG;

        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();

            // Observing on the main thread keeps this handler on the same thread as the WebView
            // callbacks that set mJsResult and mTelNo.
            mCompositeSubscription.add(RxBusProvider.getInstance().toObserverable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Object>() {

                                @Override
                                public void call(Object o) {
                                    LogUtil.d(TAG, "CompositeSubscription call() o : " + o);
                                    // Every object posted on the bus is expected to be a Bundle;
                                    // any other type would make this cast throw.
                                    Bundle bundle = (Bundle)o;
                                    String dlgType = bundle.getString("DIALOG_TYPE");
                                    String btnType = bundle.getString("BUTTON_TYPE");

                                    // Events without both a dialog type and a button type are
                                    // ignored, and so are dialog types not handled below.
                                    if (!TextUtils.isEmpty(dlgType) && !TextUtils.isEmpty(btnType)) {
                                        if (dlgType.equals("JS_CONFIRM_IN_WEBVIEW")) {
                                            // With no pending confirm this does nothing; any
                                            // button other than PosBtnClick cancels, so the
                                            // script's confirm() gets false.
                                            if (mJsResult != null) {
                                                if (btnType.equals("PosBtnClick")) {
                                                    mJsResult.confirm();
                                                } else {
                                                    mJsResult.cancel();
                                                }
                                            }
                                        } else if (dlgType.equals("DLG_TYPE_CALL_PHONE")) {
                                            // Only the positive button acts; the tel: URI goes to
                                            // whatever app handles it, and a missing handler is
                                            // logged, not rethrown.
                                            if (!TextUtils.isEmpty(mTelNo)) {
                                                if (btnType.equals("PosBtnClick")) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                                                               Uri.parse("tel:" + mTelNo));
                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        e.printStackTrace();
                                                        LogUtil.d(TAG, e.getMessage());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        // A view recreated from the back stack reuses the existing binding, so the WebView keeps
        // its page and history and the clients are not installed twice.
        if (mBinding != null) {
            return mBinding.getRoot();
        }

        mBinding = DataBindingUtil.inflate(inflater,
                                           R.layout.fragment_webview,
                                           container,
                                           false);
        mBinding.setWeb(this);

        // mActivity is set in onAttach, which runs before onCreateView. When offline, a
        // non-cancelable CLOSE_APP dialog is shown and the method returns before listeners,
        // arguments or loading are set up.
        if (!CheckNetwork.isOnline(mActivity)) {
            // show network error
            AlertDialogFragment networkErrorDlgFragment = AlertDialogFragment.createInstance(
                    getString(R.string.dlg_title_network_error), getString(R.string.dlg_msg_network_error),
                    getString(R.string.dlg_ok), "", "CLOSE_APP");
            networkErrorDlgFragment.setCancelable(false);
            networkErrorDlgFragment.show(mActivity.getSupportFragmentManager(), "dialog");
            return mBinding.getRoot();
        }

        mBinding.header.headerRightbtn.setOnClickListener(this);
        mBinding.header.headerLeftbtn.setOnClickListener(this);

        // These values must be read before initDisplayParts, because loading starts there and
        // onPageStarted switches on mHeaderSelectorNo.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                mIsMaintenanceMode = bundle.getBoolean(KEY_MAINTENANCE_MODE, false);

                // If the key is missing, the main-screen header mode stays.
                mHeaderSelectorNo = bundle.getInt("KEY_HEADER_MODE", HttpConsts.MODE_SHOW_HEADER_FOR_MAIN);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        initDisplayParts();

        return mBinding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");

        if (context instanceof Activity) {
            // Any Activity host is cast to MainActivity, so this fragment must be hosted by
            // MainActivity or attachment throws.
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");

        // Cleared so the WebView callbacks and the bus handler, which check for null, do not touch
        // a detached activity.
        mActivity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");

        // A page load may still be running when the fragment dies, so the spinner shown in
        // onPageStarted is dismissed here.
        if (mActivity != null) {
            mActivity.dismissProgressDialog();
        }

        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }

        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick()");

        // The left button walks back in the WebView's own history and does nothing on its first
        // page; the right button pops this fragment off the back stack.
        if (v == mBinding.header.headerLeftbtn) {
            WebView webView = mBinding.webView;

            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == mBinding.header.headerRightbtn) {
            getFragmentManager().popBackStack();
        }
    }

    public boolean isMaintenanceMode() {
        return mIsMaintenanceMode;
    }

    public int getHeaderMode() {
        return mHeaderSelectorNo;
    }

    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts() ");

        /* for OS default webview */
        WebView webView = mBinding.webView;
        // JavaScript must be on for the confirm and alert callbacks below and for pages that issue
        // the intercepted app links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAppCacheEnabled(true);
        // 33554432 bytes is 32 × 1024 × 1024, which is 32 MB.
        webView.getSettings().setAppCacheMaxSize(33554432L); // 32 MB
        // The cache path is built from the package name, so mActivity must already be attached
        // here.
        webView.getSettings().setAppCachePath("/data/data/" + mActivity.getPackageName() + "/cache");

        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // From KitKat (API 19) the WebView draws on a hardware layer; older versions use a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, final String msg, JsResult result) {
                LogUtil.d(TAG, "onJsConfirm() url : " + url + " ,msg : " + msg +
                        " ,result : " + result);

                // Returning true tells the WebView the app shows the dialog itself, so the script
                // waits until the bus handler calls confirm or cancel on this stored result.
                mJsResult = result;
                AlertDialogFragment dlgFragment =
                        AlertDialogFragment.createInstance("",
                                                           msg,
                                                           getString(R.string.dlg_ok),
                                                           getString(R.string.dlg_cancel),
                                                           "JS_CONFIRM_IN_WEBVIEW");

                // Not cancelable, so the user must press a button and the stored JsResult always
                // gets an answer.
                dlgFragment.setCancelable(false);
                dlgFragment.show(getFragmentManager(), "dialog");

                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
                LogUtil.d(TAG, "onJsAlert() url : " + url + " ,msg : " + msg +
                        " ,result : " + result);

                try {
                    // always confirm the result, even if the dialog fails
                    String[] dlgText = getTitleForAlert(msg);
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                            dlgText[0], dlgText[1],
                            getString(R.string.dlg_ok),
                            "",
                            "JS_ALERT_IN_WEBVIEW");
                    dialog.show(getFragmentManager(), "dialog");
                } finally {
                    result.confirm();
                }

                return true;
            }
        });

        // Both overloads send the URL string to overrideUrlHandling, so there is one set of link
        // rules for old and new API levels.
        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String requestUrl = request.getUrl().toString();
                LogUtil.d(TAG, "shouldOverrideUrlLoading() for LoliPop");

                return overrideUrlHandling(view, requestUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.d(TAG, "shouldOverrideUrlLoading() under api lv 21");

                return overrideUrlHandling(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtil.d(TAG, "onPageStarted() url : " + url + ", mActivity : " + mActivity);

                if (mActivity != null) {
                    // Shown on every page start and dismissed in onPageFinished or
                    // onReceivedError, so each load pairs a show with a dismiss.
                    mActivity.showProgressDialog("", "Loading...", true);
                }
                switch (mHeaderSelectorNo) {
                    // Main mode rebuilds the host activity's header for the new URL; the two
                    // fragment modes rebuild this fragment's own header instead.
                    case HttpConsts.MODE_SHOW_HEADER_FOR_MAIN:
                        if (mActivity != null) {
                            MakeHeaderItems.createForMain(mActivity, url,
                                                                 mActivity.mBinding.header);
                        }
                        break;
                    case HttpConsts.MODE_SHOW_HEADER:
                    case HttpConsts.MODE_SHOW_HEADER_WITH_CLOSE:
                        MakeHeaderItems.createForFragment(mActivity, url, mBinding.header);
                        break;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, "onPageFinished() url : " + url + ", mActivity : " + mActivity);

                // A screen view is sent only when the page has a non-empty title, named with the
                // title after the fixed prefix.
                String pageTitle = view.getTitle();
                if (!TextUtils.isEmpty(pageTitle)) {
                    LogUtil.d(TAG, "Setting screen name: " + pageTitle);
                    mTracker.setScreenName("WebViewFragment: " + pageTitle);
                    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                }

                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }

                // The shop-change message comes from the arguments and is shown after the first
                // page that finishes.
                String message = getArguments().getString("KEY_CHANGE_SHOP_MSG");
                if (!TextUtils.isEmpty(message)) {
                    AlertDialogFragment dialog =
                            AlertDialogFragment.createInstance("", message,
                                                               getString(R.string.dlg_ok),
                                                               "", "OK");
                    dialog.show(getFragmentManager(), "dialog");
                    // Shown once, not again after each further page.
                    getArguments().remove("KEY_CHANGE_SHOP_MSG");
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtil.d(TAG, "onReceivedError() request : " + request + " , error code : " + error);

                // Without this dismiss, a failed load would leave the spinner from onPageStarted
                // on screen.
                if (mActivity != null) {
                    mActivity.dismissProgressDialog();
                }
            }
        });
        loadUrl(webView);
    }

    /**
     * Takes the KEY_OPEN_URL argument down one of three routes: openLaunch or loadUrl links load
     * their decoded url query value in place, openBrower links hand it to an external app, and any
     * other URL loads as it is.
     */
    private void loadUrl(WebView webView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String openUrl = bundle.getString("KEY_OPEN_URL");
            String url = webView.getUrl();
            LogUtil.d(TAG, "loadUrl() current url : " + url + ", openUrl : " + openUrl);

            // For the wrapped routes, only a decoded value with an http or https scheme loads;
            // anything else leaves the WebView blank.
            if (openUrl.contains("root/openLaunch") ||
                openUrl.contains("home/loadUrl")) {
                String realUrl = Parameter.getQuery(openUrl, "url");
                realUrl = UrlDecoder.getDecodedUrl(realUrl);
                if (isWebUrl(realUrl)) {
                    webView.loadUrl(realUrl);
                }
            } else if (openUrl.contains("appDelegate/openBrower")) {
                String realUrl = Parameter.getQuery(openUrl, "url");
                realUrl = UrlDecoder.getDecodedUrl(realUrl);
                if (isWebUrl(realUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(realUrl));
                    startActivity(intent);
                }
                // This fragment is popped whether or not the URL passed the check, because nothing
                // is loaded in it on this route.
                getFragmentManager().popBackStack();
            } else {
                webView.loadUrl(openUrl);
            }
        }
    }

    /**
     * Stacks a ShopMapFragment over R.id.container with a back-stack entry, passing the shop
     * values last captured by overrideUrlHandling; its tag is the class string.
     */
    void openMapView() {
        /* open shop map */
        Fragment fragment = new ShopMapFragment();
        Bundle args = new Bundle();
        args.putString("KEY_SHOP_LOCATION", paramShop_location);
        args.putString("KEY_SHOP_ADDRESS", paramShop_address);
        args.putString("KEY_SHOP_NAME", paramShop_name);
        fragment.setArguments(args);

        String fragmentTag = fragment.getClass().toString();

        mActivity.getSupportFragmentManager()
                 .beginTransaction()
                 .addToBackStack(fragmentTag)
                 .add(R.id.container, fragment, fragmentTag)
                 .commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");

        // Acts on the state that onRequestPermissionsResult left: 2 (granted) opens the map and
        // resets to 0; 3 (denied with rationale) shows an explanation dialog once and moves to 4.
        if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION == 2) {
            openMapView();
            MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
        } else if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION == 3) {
            // Nothing is shown while another fragment tagged "dialog" is present; the state then
            // stays 3 and the next resume tries again.
            if (getFragmentManager().findFragmentByTag("dialog") == null) {
                AlertDialogFragment dlgRequestPermission =
                        AlertDialogFragment.createInstance(getString(R.string.dlg_title_require_permission),
                                                           getString(R.string.dlg_msg_request_location_permission),
                                                           getString(R.string.dlg_ok), "",
                                                           "OK");
                dlgRequestPermission.setCancelable(false);
                dlgRequestPermission.show(getFragmentManager(), "dialog");
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 4;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        LogUtil.d(TAG, "onRequestPermissionsResult() requestCode : " + requestCode);

        // Only records the outcome in the shared static field; onResume acts on it.
        if (verifyPermissions(grantResults)) {
            MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 2;
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 3;
            } else {
                // 4 here, or the value onResume sets after its explanation, is what sends a later
                // map link to the app-settings branch when the system no longer shows a rationale.
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 4; // No, Never Ask Again
            }
        }
    }

    /**
     * Checks the URL against app paths in a fixed order, and the first match wins: tel: is a
     * prefix test, every other rule is a substring test anywhere in the URL. true stops the
     * WebView from loading; false lets it load normally.
     */
    private boolean overrideUrlHandling(WebView webView, String requestUrl) {
        LogUtil.d(TAG, "overrideUrlHandling() requestUrl : " + requestUrl);
        boolean returnVal;

        // First launch is persisted, the header and footer are rebuilt for the finished state, and
        // the whole back stack is cleared (a null name with the inclusive flag pops all entries)
        // before scanning and the pop-up ad start.
        if (requestUrl.contains("root/firstInstallFinish")) {
            // set flag for first launch finished
            WrapperShared wrapperShared = new WrapperShared(getContext());
            wrapperShared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU);
            if (mActivity != null) {
                OrmaDatabase db = OrmaSingleton.getOrmaDB(mActivity);
                mActivity.createHeader(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU,
                                       db,
                                       false);

                mActivity.createFooter(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU,
                                       db,
                                       false);
                mActivity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                mActivity.getMsgUnreadCntFromServer();
                mActivity.startSoundScan();
                mActivity.startBeaconScan();
                mActivity.showPopUpAd(false);
            }
            returnVal = true;
        } else if (requestUrl.startsWith("tel:")) {
            // replace drops every "tel:" in the string, so "tel:12345" becomes "12345".
            mTelNo = requestUrl.replace("tel:", "");
            String telTxt = mActivity.getResources().getString(R.string.tel_intro) +
                    mTelNo;

            // The positive button carries the tel_title label; pressing it reaches the bus handler
            // as a DLG_TYPE_CALL_PHONE event.
            AlertDialogFragment dialog = AlertDialogFragment.createInstance(
                    "", telTxt, getString(R.string.tel_title),
                    getString(R.string.dlg_cancel),
                    "DLG_TYPE_CALL_PHONE");
            dialog.show(getFragmentManager(), "dialog");
            returnVal = true;
        } else if (requestUrl.contains("shopmap/openmap")) {
            // Captured before the permission checks, so the map can open later from onResume with
            // these values.
            paramShop_location = Parameter.getQuery(requestUrl, "shop_location");
            paramShop_address = Parameter.getQuery(requestUrl, "shop_address");
            paramShop_name = Parameter.getQuery(requestUrl, "shop_name");
            // Three branches: after a permanent denial (4 or more and no rationale) a settings
            // dialog is shown and the state reset; without permission a request is made; with
            // permission the map opens at once.
            if ((MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION >= 4) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                                                                     Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Permission Never Ask Again, bring user to settings screen
                if (getFragmentManager().findFragmentByTag("dialog") == null) {
                    AlertDialogFragment dlgRejectedPermission =
                            AlertDialogFragment.createInstance(getString(R.string.dlg_title_request_system_settings),
                                                               getString(R.string.dlg_msg_request_system_settings),
                                                               getString(R.string.dlg_ok), "",
                                                               "OPEN_APP_SETTINGS");
                    dlgRejectedPermission.setCancelable(false);
                    dlgRejectedPermission.show(getFragmentManager(), "dialog");
                    MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
                }
            } else if (!CheckPermission.isPermissionGranted(mActivity,
                                                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                // State 1 marks a request in flight, so repeated taps do not stack requests; the
                // fragment's own requestPermissions routes the result to
                // onRequestPermissionsResult below.
                if (MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION != 1) {
                    MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 1;
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 6);
                }
            } else {
                MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
                openMapView();
            }
            returnVal = true;
        } else if (requestUrl.contains("home/loadUrl")) {
            // The url query value loads inside this same WebView only when its scheme is http or
            // https; either way the original link is consumed.
            String realUrl = Parameter.getQuery(requestUrl, "url");
            if (isWebUrl(realUrl)) {
                webView.loadUrl(realUrl);
            }
            returnVal = true;
        } else if (requestUrl.contains("root/openLaunch")) {
            String realUrl = Parameter.getQuery(requestUrl, "url");
            // A missing url, or one that is not http or https once decoded, is swallowed without
            // opening anything.
            if (realUrl == null || !isWebUrl(UrlDecoder.getDecodedUrl(realUrl))) {
                return true;
            }
            Fragment fragment = new WebViewFragment();
            // The tag joins the class name with the raw url, so the same link gives the same tag
            // and the check below can spot it.
            String fragmentTag = fragment.getClass().toString() + "-" + realUrl;

            int bsCnt = getFragmentManager().getBackStackEntryCount();
            if (bsCnt > 0) {
                String topTag = getFragmentManager().getBackStackEntryAt(bsCnt-1).getName();
                // If the top back-stack entry already has this tag, a repeated tap on the same
                // link does not stack a second copy.
                if (fragmentTag.equals(topTag)) {
                    LogUtil.d(TAG, "it is already shown. so do not show again");
                    return true;
                }
            }

            Bundle args = new Bundle();
            args.putString("KEY_OPEN_URL", UrlDecoder.getDecodedUrl(realUrl));
            // The stacked copy uses the close-button header and is added over
            // android.R.id.content, above the normal container, with bottom slide animations.
            args.putInt("KEY_HEADER_MODE", HttpConsts.MODE_SHOW_HEADER_WITH_CLOSE);
            fragment.setArguments(args);


            mActivity.getSupportFragmentManager()
                     .beginTransaction()
                     .addToBackStack(fragmentTag)
                     .setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
                     .add(android.R.id.content, fragment, fragmentTag)
                     .commit();
            returnVal = true;
        } else if (requestUrl.contains("appDelegate/openBrower")) {
            String realUrl = Parameter.getQuery(requestUrl, "url");
            if (isWebUrl(realUrl)) {
                Uri uri = Uri.parse(realUrl);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
            returnVal = true;
        } else if (requestUrl.contains("root/shopChange")) {
            String shopId = Parameter.getQuery(requestUrl, "shop_id");
            String textV = Parameter.getQuery(requestUrl, "txt_version");
            String imgV = Parameter.getQuery(requestUrl, "img_version");

            // popBackStack is queued, not immediate, so the lines below still run while this
            // fragment is attached.
            getFragmentManager().popBackStack(); // destroy current WebView

            WrapperShared wrapperShared = new WrapperShared(getContext());
            // The new shop id and versions are stored in shared preferences before the init
            // process restarts, so that process can read them.
            wrapperShared.saveInt("KEY_INIT_STATE",
                                  WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
            wrapperShared.saveString("KEY_CHANGING_SHOP_ID", shopId);
            wrapperShared.saveString("KEY_CHANGING_SHOP_TXT_V", textV);
            wrapperShared.saveString("KEY_CHANGING_SHOP_IMG_V", imgV);
            LaunchModeSelector.goToInitProcess(mActivity);
            returnVal = true;
        } else if (requestUrl.contains("root/ReturnToHome")) {
            mActivity.backToHome();
            returnVal = true;
        } else if (requestUrl.contains("shopmap/loadUrl")) {
            // Each of the four tab links only switches the activity's tab using the code shown,
            // and the WebView does not load the link.
            if (mActivity != null) {
                mActivity.changeCurrentTab("AS");
            }
            returnVal = true;
        } else if (requestUrl.contains("checkin/")) {
            if (mActivity != null) {
                mActivity.changeCurrentTab("CI");
            }
            returnVal = true;
        } else if (requestUrl.contains("message/")) {
            if (mActivity != null) {
                mActivity.changeCurrentTab("MG");
            }
            returnVal = true;
        } else if (requestUrl.contains("mypage/loadUrl")) {
            if (mActivity != null) {
                mActivity.changeCurrentTab("MP");
            }
            returnVal = true;
        } else if (requestUrl.contains("root/lineShare")) {
            String linePostBody = Parameter.getQuery(requestUrl, "post_contents");
            // The share helpers always return true, so share links never load in the WebView, even
            // when no share happens.
            returnVal = launchLineApp(linePostBody);

        } else if (requestUrl.contains("root/twShare")) {
            String twPostBody = Parameter.getQuery(requestUrl, "post_contents");
            returnVal = launchTwApp(twPostBody);

        } else if (requestUrl.contains("root/fbShare")) {
            String fbPostBody = Parameter.getQuery(requestUrl, "post_contents");
            String fbPostUrl = Parameter.getQuery(requestUrl, "url");
            returnVal = launchFbApp(fbPostBody, fbPostUrl);
        } else if (requestUrl.contains("root/igShare")) {
            returnVal = launchInstaApp();
        } else {
            // Unmatched URLs load normally in the WebView.
            returnVal = false;
        }

        return returnVal;
    }

    public void backToTopPage() {
        if (mBinding != null) {
            WebBackForwardList list = mBinding.webView.copyBackForwardList();
            // The current index negated is the step count back to the first history entry; at
            // index 3 this gives -3, which jumps straight to the first page.
            int prevPageCnt = -(list.getCurrentIndex());
            LogUtil.d(TAG, "backToTopPage() prevPageCnt : " + prevPageCnt);
            // Already on the first page with fragment tag "MP", the page reloads instead of
            // moving.
            if (prevPageCnt == 0 && "MP".equals(getTag())) {
                 mBinding.webView.reload();
            } else {
                if (mBinding.webView.canGoBackOrForward(prevPageCnt)) {
                    mBinding.webView.goBackOrForward(prevPageCnt);
                }
            }
        }
    }

    /**
     * Returns true only when it moved back in the WebView history; false when there is no binding
     * or the first page is showing.
     */
    public boolean backToPreviousPage() {
        boolean returnVal = false;

        if (mBinding != null) {
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
                returnVal = true;
            }
        }

        return returnVal;
    }

    private boolean launchLineApp(String lineBody) {
        // A missing body does nothing. When the app is installed, the UTF-8 encoded text goes into
        // its message URI; otherwise the store page for that package opens.
        if (lineBody != null) {
            if (AppUtil.isAppInstalled(mActivity, "jp.naver.line.android")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                try {
                    String lineText = URLEncoder.encode(lineBody, "UTF-8");
                    intent.setData(Uri.parse("line://msg/text/" + lineText));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AppUtil.gotoPlayStore(this, "jp.naver.line.android");
            }
        }
        return true;
    }

    private boolean launchTwApp(String twBody) {
        if (twBody != null) {
            String encoded = null;
            try {
                // The body is encoded first; if UTF-8 encoding fails, the method returns without
                // launching anything.
                encoded = URLEncoder.encode(twBody, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return true;
            }

            if (AppUtil.isAppInstalled(mActivity, "com.twitter.android")) {
                String url = "twitter://post?message=" + encoded;
                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Pinning the intent to the package means only that app can take the post URI; if
                // it cannot, the exception is only printed.
                mIntent.setPackage("com.twitter.android");
                try {
                    startActivity(mIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                AppUtil.gotoPlayStore(this, "com.twitter.android");
            }
        }
        return true;
    }

    private boolean launchInstaApp() {
        if (AppUtil.isAppInstalled(mActivity, "com.instagram.android")) {
            // The launch intent can be null for a package with no launchable activity, and then
            // nothing opens.
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (intent != null) {
                startActivity(intent);
            }
        } else {
            AppUtil.gotoPlayStore(this, "com.instagram.android");
        }
        return true;
    }

    private boolean launchFbApp(String fbBody, String url) {
        // Shares through an in-app PostFaceBookFragment, not an external app; the url argument may
        // be null when the link has no url parameter.
        if (fbBody != null) {
            Bundle args = new Bundle();
            args.putString("post_contents", fbBody);
            args.putString("share_url", url);

            Fragment postActFragment = new PostFaceBookFragment();
            postActFragment.setArguments(args);

            String fragmentTag = postActFragment.getClass().toString();
            mActivity.getSupportFragmentManager()
                     .beginTransaction()
                     .addToBackStack(fragmentTag)
                     .add(android.R.id.content, postActFragment, fragmentTag)
                     .commit();
        }
        return true;
    }

    /**
     * Accepts only http or https, ignoring case, so "HTTPS" passes; null, relative or other-scheme
     * strings return false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private String[] getTitleForAlert(String msg) {
        String returnStr[] = {"", ""};

        try {
            // Only a message that starts with the opening tag is split; a title tag anywhere else
            // stays part of the body.
            if (!msg.startsWith("<title>")) {
                returnStr[1] = msg;
            } else {
                // If the closing tag is missing, indexOf returns -1 and substring throws, which
                // lands in the catch below and shows the whole message as the body.
                String title = msg.substring(msg.indexOf("<title>") +
                                                     "<title>".length(),
                                             msg.indexOf("</title>"));
                // keep the trailing empty part so a title-only message has an empty body
                String content = msg.split("</title>", -1)[1];

                returnStr[0] = title;
                returnStr[1] = content;
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            returnStr[0] = "";
            returnStr[1] = msg;
        }

        return returnStr;
    }
}
