/*
 * Shows a settings web page in a WebView and links that page to native screens. The URL arrives in
 * the fragment arguments under KEY_OPEN_URL; once the view is bound and the device is online,
 * initDisplayParts configures the WebView and loads it. A JavaScript confirm() opens an
 * AlertDialogFragment and stores its JsResult in mJsResult. The dialog's answer returns as a
 * Bundle on the Rx event bus, and the subscription made in onCreate turns it into confirm or
 * cancel. Links whose URL contains certain root/ paths are caught by overrideUrlHandling and start
 * native actions instead of loading.
 */
package com.velnobex.peace.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.databinding.FragmentSettingsBinding;
import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.util.CheckNetwork;
import com.velnobex.peace.util.LaunchModeSelector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MakeHeaderItems;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.Parameter;
import com.velnobex.peace.util.WrapperShared;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class SettingFragment extends GATrackingFragment implements View.OnClickListener {
    private final String TAG = "SettingFragment";
    /**
     * Set in onAttach and cleared in onDetach, so WebView callbacks that can fire after detach
     * check it for null first.
     */
    private MainActivity mActivity;
    private FragmentSettingsBinding mBinding;
    private CompositeSubscription mCompositeSubscription;
    /**
     * The confirm() call that is still waiting for the user's answer. It is filled in by
     * onJsConfirm and answered by the bus subscriber.
     */
    private JsResult mJsResult;

    public SettingFragment() {
    }

    // ------------------------------------------------------------------------------------------
    // BEGIN Android's life cycle override methods
    // ------------------------------------------------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        name = "SettingFragment";

        // The subscription is made in onCreate and released in onDestroy, so it survives the view
        // being torn down and recreated.
        mCompositeSubscription = new CompositeSubscription();
        //create subscription
        mCompositeSubscription.add(RxBusProvider.getInstance().toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(final Object o) {
                        LogUtil.d(TAG, "CompositeSubscription call() o : " + o);

                        // Every bus event is cast to Bundle, so the bus must only carry Bundles
                        // while this fragment is subscribed.
                        Bundle bundle = (Bundle) o;
                        String dlgType = bundle.getString("DIALOG_TYPE");
                        String btnType = bundle.getString("BUTTON_TYPE");

                        // Only answers to this fragment's own confirm dialog are acted on.
                        // "PosBtnClick" confirms the pending JsResult and any other button cancels
                        // it, which lets the page's confirm() return.
                        if (dlgType != null) {
                            if (mJsResult != null) {
                                if (dlgType.equals("JS_CONFIRM_IN_SETTING")) {
                                    if (btnType.equals("PosBtnClick")) {
                                        mJsResult.confirm();
                                    } else {
                                        mJsResult.cancel();
                                    }
                                }
                            }
                        }
                    }
                }));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView()");

        // The root is not attached here (false) because the fragment manager adds the returned
        // view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        mBinding.setSetting(this);

        View layout = mBinding.getRoot();

        // mActivity is already set at this point because onAttach runs before onCreateView. When
        // offline, the WebView is never set up and a non-cancelable dialog with the "CLOSE_APP"
        // action is shown instead.
        if (!CheckNetwork.isOnline(mActivity)) {
            AlertDialogFragment dialog = AlertDialogFragment.createInstance(getString(R.string.dlg_title_network_error), getString(R.string.dlg_msg_network_error), getString(R.string.dlg_ok), "", "CLOSE_APP");
            dialog.setCancelable(false);
            dialog.show(mActivity.getSupportFragmentManager(), "dialog");
        } else {
            initDisplayParts();
        }

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            // Stops bus events from reaching a destroyed fragment, whose dialog answers could no
            // longer be used.
            mCompositeSubscription.unsubscribe();
        }

        if (mBinding != null) {
            mBinding.unbind();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d(TAG, "onAttach()");

        if (context instanceof Activity) {
            // The host is kept as MainActivity for its header, footer, progress-dialog and
            // navigation methods used below.
            mActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(TAG, "onDetach()");
        mActivity = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(TAG, "onStart()");
    }
    // ------------------------------------------------------------------------------------------
    // END Android's life cycle override methods
    // ------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        LogUtil.d(TAG, "onClick()");
        // The left header button steps back through the WebView's history and does nothing when
        // there is none. The right one removes this fragment from the back stack.
        if (v == mBinding.header.headerLeftbtn) {
            WebView webView = mBinding.webView;
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (v == mBinding.header.headerRightbtn) {
            getFragmentManager().popBackStack();
        }
    }

    private void initDisplayParts() {
        LogUtil.d(TAG, "initDisplayParts()");

        Bundle bundle = getArguments();

        // With no arguments there is no URL, so no listeners are set, the WebView is not
        // configured and nothing loads.
        if (bundle != null) {
            String openUrl = bundle.getString("KEY_OPEN_URL");

            mBinding.header.headerRightbtn.setOnClickListener(this);
            mBinding.header.headerLeftbtn.setOnClickListener(this);

            WebView webView = mBinding.webView;
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);

            // 33554432 bytes is 32 × 1024 × 1024, a 32 MiB application-cache limit. The cache
            // lives under the app's private cache directory.
            webView.getSettings().setAppCacheMaxSize(33554432L);
            webView.getSettings().setAppCachePath("/data/data/" + mActivity.getPackageName() + "/cache");
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAppCacheEnabled(true);

            // hardware layer from API 19, software layer below
            if (Build.VERSION.SDK_INT >= 19) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsConfirm(WebView view, String url, String msg, JsResult result) {
                    LogUtil.d(TAG, "onJsConfirm() url : " + url + " ,msg : " + msg + " ,result : " + result);

                    // Returning true tells WebView that the app shows the dialog itself. The page
                    // stays blocked until mJsResult is confirmed or cancelled through the bus.
                    mJsResult = result;

                    AlertDialogFragment dialog = AlertDialogFragment.createInstance("", msg, getString(R.string.dlg_ok), getString(R.string.dlg_cancel), "JS_CONFIRM_IN_SETTING");
                    dialog.setCancelable(false);
                    dialog.show(getFragmentManager(), "dialog");
                    return true;
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
                    LogUtil.d(TAG, "onJsAlert() url : " + url + " ,msg : " + msg + " ,result : " + result);
                    // The alert dialog does not wait for the user. result.confirm() sits in
                    // finally so the page resumes even if building or showing the dialog throws.
                    try {
                        String[] dlgText = getTitleForAlert(msg);
                        AlertDialogFragment dialog = AlertDialogFragment.createInstance(dlgText[0], dlgText[1], getString(R.string.dlg_ok), "", "JS_ALERT_IN_SETTING");
                        dialog.show(getFragmentManager(), "dialog");
                    } finally {
                        result.confirm();
                    }
                    return true;
                }

            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                @TargetApi(21)
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                    String requestUrl = webResourceRequest.getUrl().toString();
                    LogUtil.d(TAG, "shouldOverrideUrlLoading() for LoliPop");
                    return overrideUrlHandling(view, requestUrl);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
                    LogUtil.d(TAG, "shouldOverrideUrlLoading() under api lv 21");
                    return overrideUrlHandling(view, requestUrl);
                }

                @Override
                public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    LogUtil.d(TAG, "onPageStarted() url : " + url + ", activity : " + mActivity);
                    if (mActivity != null) {
                        // Each page load shows the activity's progress dialog. It is dismissed on
                        // finish or on error.
                        mActivity.showProgressDialog("", "Loading...", true);
                    }
                }

                @Override
                public void onPageFinished(WebView view, final String url) {
                    super.onPageFinished(view, url);
                    LogUtil.d(TAG, "onPageFinished() url : " + url + ", activity : " + mActivity);
                    if (mActivity != null) {
                        mActivity.dismissProgressDialog();
                    }

                    // The header is rebuilt for each finished URL, so header buttons follow the
                    // page now shown.
                    MakeHeaderItems.createForFragment(mActivity, url, mBinding.header);
                }

                @Override
                public void onReceivedError(WebView view, final WebResourceRequest request, final WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    LogUtil.d(TAG, "onReceivedError() request : " + request);
                    if (mActivity != null) {
                        mActivity.dismissProgressDialog();
                    }
                }
            });

            loadUrl(webView, openUrl);
        }
    }

    /**
     * Returns true for the four recognised root/ paths, so WebView does not load them, and false
     * for anything else, so WebView loads it normally. Matching uses contains(), so the path may
     * appear anywhere in the URL.
     */
    private boolean overrideUrlHandling(WebView view, String requestUrl) {

        LogUtil.d(TAG, "reloadPage() requestUrl : " + requestUrl);
        boolean res = true;

        if (requestUrl.contains("root/shopChange")) {
            // For example, ".../root/shopChange?shop_id=5&txt_version=2&img_version=3" gives "5",
            // "2" and "3".
            String shopId = Parameter.getQuery(requestUrl, "shop_id");
            String txtVer = Parameter.getQuery(requestUrl, "txt_version");
            String imgVer = Parameter.getQuery(requestUrl, "img_version");

            getFragmentManager().popBackStack();

            WrapperShared shared = new WrapperShared(getContext());
            // The shop-change values are saved before goToInitProcess is called.
            shared.saveInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
            shared.saveString("KEY_CHANGING_SHOP_ID", shopId);
            shared.saveString("KEY_CHANGING_SHOP_TXT_V", txtVer);
            shared.saveString("KEY_CHANGING_SHOP_IMG_V", imgVer);

            LaunchModeSelector.goToInitProcess(mActivity);
        } else if (requestUrl.contains("root/firstInstallFinish")) {
            // initial registration is finished

            if (mActivity != null) {
                // If the activity is already detached, nothing happens here, but true is still
                // returned so the URL is not loaded.
                OrmaDatabase orma = OrmaSingleton.getOrmaDB(mActivity);
                mActivity.createHeader(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, orma, true);
                mActivity.createFooter(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, orma, true);
                // Flag 1 is POP_BACK_STACK_INCLUSIVE. With a null name, it pops every entry from
                // the activity's back stack.
                mActivity.getSupportFragmentManager().popBackStack(null, 1);
                mActivity.getMsgUnreadCntFromServer();
                getFragmentManager().popBackStack();
            }
        } else if (requestUrl.contains("root/ReturnToHome")) {
            mActivity.backToHome();
        } else if (requestUrl.contains("root/recommendSetting")) {
            final Bundle bundle = new Bundle();

            // The device-settings screen is opened with settingMode 2 and stacked over
            // android.R.id.content. Its class name is the back-stack tag, so Back removes it.
            bundle.putInt("settingMode", 2);

            Fragment fragment = new DeviceSettingFragment();
            fragment.setArguments(bundle);

            // add to the fragment stack
            String tag = fragment.getClass().toString();
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack(tag)
                    .add(android.R.id.content, fragment, tag)
                    .commit();

        } else {
            res = false;
        }

        return res;
    }

    private void loadUrl(WebView webView, String openUrl) {

        String currentUrl = webView.getUrl();
        LogUtil.d(TAG, "loadUrl() current url : " + currentUrl + ", openUrl : " + openUrl);

        webView.loadUrl(openUrl);
    }

    /**
     * Returns true only when the WebView had history and went back one page. Returns false when
     * the binding does not exist yet or there is no history.
     */
    public boolean backToPreviousPage() {
        boolean res = false;

        WebView webView;

        if (mBinding != null) {
            webView = mBinding.webView;

            if (webView.canGoBack()) {
                webView.goBack();
                res = true;
            }
        }
        return res;
    }

    /**
     * Splits an alert message into {title, body}. For example, "<title>Notice</title>Saved" gives
     * {"Notice", "Saved"}, where 7 is the length of "<title>". A message with no leading "<title>"
     * gives {"", msg}.
     */
    private String[] getTitleForAlert(String msg) {
        String[] title = new String[] { "", "" };

        try {
            boolean startsWithTitle = msg.startsWith("<title>");

            if (!startsWithTitle) {
                title[1] = msg;
            } else {

                // If "</title>" is missing, indexOf returns -1 and substring throws. The catch
                // below then falls back to {"", msg}.
                title[0] = msg.substring(msg.indexOf("<title>") + 7, msg.indexOf("</title>"));
                String[] parts = msg.split("</title>");
                title[1] = parts.length > 1 ? parts[1] : "";
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            title[0] = "";
            title[1] = msg;
        }
        return title;
    }
}
