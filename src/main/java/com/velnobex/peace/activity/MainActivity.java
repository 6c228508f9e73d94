/*
 * Runs the main screen. onCreate either hands over to the permission screens or to
 * LaunchModeSelector and returns, or builds the header, hamburger menu and tabs from the template
 * tables and starts the server checks, the sound scan and the beacon service. Pages opened over
 * the tabs go on the back stack through addOverlay, under one tag that serves as both fragment tag
 * and back-stack name, and onBackPressed relies on that. Server answers are computed on an IO
 * thread and handled on the main thread. Dialog answers return as Bundles on the RxBus and
 * onDialogResult dispatches them by dialog type, which also continues the sound check-in that
 * SoundScan starts from its own threads.
 */
package com.velnobex.peace.activity;

import android.Manifest;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.velnobex.peace.R;
import com.velnobex.peace.TempobetsuApplication;
import com.velnobex.peace.api.ApiInterface;
import com.velnobex.peace.api.GetLatestAppVersion;
import com.velnobex.peace.api.OkHttpClientHelper;
import com.velnobex.peace.api.SetPoint;
import com.velnobex.peace.consts.HttpConsts;
import com.velnobex.peace.databinding.ActivityMainBinding;
import com.velnobex.peace.databinding.ListItemHgMenuBinding;
import com.velnobex.peace.entity.GetLatestAppResult;
import com.velnobex.peace.entity.GetPopUpAdResult;
import com.velnobex.peace.entity.GetTemplateResult;
import com.velnobex.peace.entity.GetUnreadMsgCntResult;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.entity.ShopStatusResult;
import com.velnobex.peace.eventbus.RxBusProvider;
import com.velnobex.peace.fragments.AlertDialogFragment;
import com.velnobex.peace.fragments.CheckInFragment;
import com.velnobex.peace.fragments.ContentsDownloadFragment;
import com.velnobex.peace.fragments.DeviceSettingFragment;
import com.velnobex.peace.fragments.MessageListFragment;
import com.velnobex.peace.fragments.PopUpAdsFragment;
import com.velnobex.peace.fragments.ProgressDialogFragment;
import com.velnobex.peace.fragments.SDScanFragment;
import com.velnobex.peace.fragments.SettingFragment;
import com.velnobex.peace.fragments.ShopMapFragment;
import com.velnobex.peace.fragments.WebViewFragment;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl_Selector;
import com.velnobex.peace.model.TemplateGeoFenceListTbl;
import com.velnobex.peace.model.TemplateHgMenuTbl;
import com.velnobex.peace.model.TemplateTabMenuTbl;
import com.velnobex.peace.model.TemplateTbl;
import com.velnobex.peace.parcel.PushParams;
import com.velnobex.peace.service.GeofenceTransitionsIntentService;
import com.velnobex.peace.service.MyFcmListenerService;
import com.velnobex.peace.service.iBeaconReceiverService;
import com.velnobex.peace.soundscan.Audio;
import com.velnobex.peace.soundscan.Proc;
import com.velnobex.peace.util.CheckPermission;
import com.velnobex.peace.util.LaunchModeSelector;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MakeHeaderItems;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.Parameter;
import com.velnobex.peace.util.UrlDecoder;
import com.velnobex.peace.util.WrapperShared;
import com.velnobex.peace.view.CustomTabContentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The main screen: it runs the first-launch steps until KEY_INIT_STATE reaches 60, then shows the
 * shop's header, hamburger menu and tabs. It also hosts the sound scan, starts the beacon scan and
 * answers the dialogs and pushes that land on the main screen.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, ContentsDownloadFragment.OnInitializedListener {

    private static final String TAG = "MainActivity";

    /**
     * Permission states shared with the fragments: 0 idle, 1 requested, 2 granted, 3 denied with
     * rationale, 4 denied for good.
     */
    public static int CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
    /**
     * These use the same states for the camera and the microphone. Because they are static, they
     * keep their values across instances of this activity for as long as the process lives.
     */
    public static int CURRENT_PERMISSON_CAMERA = 0;
    public static int CURRENT_PERMISSON_RECORD_AUDIO = 0;

    /**
     * This is set in onCreate before any early return, so the layout exists even when onCreate
     * leaves for a permission or first-launch screen.
     */
    public ActivityMainBinding mBinding;
    /**
     * The side of the square header icons, in pixels.
     */
    public int mIconSize;
    /**
     * True when the device reads FeliCa cards.
     */
    public boolean mFelicaSupported;

    /**
     * This is the single loading dialog. It is only read and written in runnables posted to
     * mMainHandler, so calls from worker threads never touch it directly.
     */
    private ProgressDialogFragment mProgressDialog;
    /**
     * This handler moves work from worker threads, such as dialog changes and decoded sound codes,
     * onto the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * This stays null when onCreate returned before subscribing, which is why onDestroy checks it.
     */
    private Subscription mBusSubscription;
    /**
     * These hold 0 or 1. The changeHeader methods write them, and onClick and the back-stack
     * listener read them.
     */
    private int mHeaderLeftMode = 0;
    private int mHeaderRightMode = 0;
    /**
     * These are the hamburger rows sorted by disp_sort_num. The menu adapter reads this field on
     * every call, so replacing the list in createHeader changes what the menu shows.
     */
    private List<TemplateHgMenuTbl> mHgMenu = new ArrayList<>();
    /**
     * These are the function codes of the tabs that exist, in tab order. A hamburger item whose
     * code appears here switches tab instead of opening a page. The list is empty until
     * createFooter runs.
     */
    private final List<String> mTabCodes = new ArrayList<>();
    /**
     * This is null until the microphone may be used, and null again after onDestroy.
     */
    private SoundScan mSoundScan;
    /**
     * This holds the last decoded code while the read-success dialog waits for an answer.
     */
    private String mSoundCode;
    /**
     * These are the actions of the last sound answer. Index 1 supplies the positive button and its
     * URL; index 0 supplies the negative button.
     */
    private List<SetPointDataResult.Action> mSoundAction;

    /**
     * Pushes that arrive while this screen is alive come through this local broadcast. Pushes that
     * start or reopen the activity arrive as KEY_FROM_PUSH extras instead.
     */
    private final BroadcastReceiver mPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showPushDialog(intent);
        }
    };

    private final FragmentManager.OnBackStackChangedListener mBackStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // The map switches the header buttons; they come back when it closes.
            if (mHeaderLeftMode == 1 && getSupportFragmentManager().findFragmentByTag(ShopMapFragment.class.toString()) == null) {
                changeHeaderLeftBtn(0);
                changeHeaderRightBtn(0);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate()");

        // Binding setContentView inflates the layout and returns its binding. setMain lets layout
        // expressions reach this activity.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mBinding.setMain(this);
        mIconSize = MakeHeaderItems.getIconSize(this);
        mFelicaSupported = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION_NFCF);
        // The tracking page sends the browser back here: the tracking step is done.
        WrapperShared shared = new WrapperShared(this);
        // A missing key reads as OPEN_SPLSH. Only a VIEW intent that arrives exactly at
        // SUC_INITIALIZE moves the state to SUC_TRACKING; at any other step the intent changes
        // nothing.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && shared.getInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_OPEN_SPLSH) == WrapperShared.VAL_INIT_STATE_SUC_INITIALIZE) {
            shared.saveInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
        }

        // The phone permission gives the device id that the first launch registers.
        if (RequestInitializePermissionsActivity.startRequestPermissionsActivity(this)) {
            // This return happens before any listener or subscription is set up.
            return;
        }
        // Location and microphone are asked once, at the first start; that screen comes back with IS_CHECK false.
        if (getIntent().getBooleanExtra(RequestLocationAndAudioPermissionsActivity.IS_CHECK, true)
                && !shared.getBoolean(WrapperShared.KEY_INITIAL_PERMISSION_CHECKED, false)) {
            // The flag is saved before the request, so this screen is offered at most once, even
            // when startRequestPermissionsActivity has nothing to ask.
            shared.saveBoolean(WrapperShared.KEY_INITIAL_PERMISSION_CHECKED, true);
            if (RequestLocationAndAudioPermissionsActivity.startRequestPermissionsActivity(this)) {
                return;
            }
        }

        // Listeners are set up before the first-launch check, so dialog answers reach this
        // activity during the launch steps too. showPushDialog itself ignores pushes until the
        // launch is done.
        mBinding.header.headerLeftbtn.setOnClickListener(this);
        mBinding.header.headerRightbtn.setOnClickListener(this);
        getSupportFragmentManager().addOnBackStackChangedListener(mBackStackListener);
        // Observing on the main thread lets onDialogResult change views and fragments.
        mBusSubscription = RxBusProvider.getInstance().toObserverable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        onDialogResult((Bundle) o);
                    }
                });
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushReceiver, new IntentFilter("CUSTOM_BROADCAST_ACTION_PUSH"));

        // Until the launch is done, none of the tabs, scans or server checks below start.
        if (shared.getInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_OPEN_SPLSH) < WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU) {
            LaunchModeSelector.goToInitProcess(this);
            return;
        }

        // Both builders return without changes when TemplateTbl has no rows.
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(this);
        createHeader(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, orma, false);
        createFooter(WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU, orma, false);
        // Each of these calls starts its own asynchronous request, and the answers arrive in no
        // fixed order.
        getMsgUnreadCntFromServer();
        startSoundScan();
        startBeaconScan();
        checkShopStatus();
        checkLatestAppVersion();
        MyFcmListenerService.sendDeviceToken(this);
        // A launch from a push shows that push instead of the pop-up ad and the recommended
        // settings page. The settings page opens in mode 1 until its don't-show-again flag is
        // saved.
        if (getIntent().getBooleanExtra("KEY_FROM_PUSH", false)) {
            showPushDialog(getIntent());
        } else {
            showPopUpAd(false);
            if (!shared.getBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, false)) {
                openDeviceSetting(1);
            }
        }
    }

    /**
     * The device is registered: the server has given its id, so a kept push token can be sent.
     */
    @Override
    public void onInitialized() {
        MyFcmListenerService.sendDeviceToken(getApplicationContext());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this push rather than the intent that first
        // started the activity.
        setIntent(intent);
        // Only push intents show a dialog; any other new intent is just stored.
        if (intent.getBooleanExtra("KEY_FROM_PUSH", false)) {
            showPushDialog(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy()");
        if (mBusSubscription != null) {
            mBusSubscription.unsubscribe();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushReceiver);
        getSupportFragmentManager().removeOnBackStackChangedListener(mBackStackListener);
        // quit passes the release to the recording thread. Clearing the field stops further use
        // from this activity.
        if (mSoundScan != null) {
            mSoundScan.quit();
            mSoundScan = null;
        }
    }

    /**
     * Back goes through the open page's history first; during the first launch it leaves the app,
     * which starts again at the step reached.
     */
    @Override
    public void onBackPressed() {
        // When the hamburger menu is open, it closes and that uses up the back press.
        if (mBinding.hgMenuList.getVisibility() == View.VISIBLE) {
            mBinding.hgMenuList.setVisibility(View.GONE);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        // An overlay's back-stack name equals its fragment tag (see addOverlay), so the newest
        // entry's name finds the overlay on top. With no overlays, this finds the current tab's
        // fragment, which FragmentTabHost tags with the tab's function code.
        Fragment top = count > 0 ? fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName())
                : fm.findFragmentByTag(mBinding.tabhost.getCurrentTabTag());
        if (top instanceof WebViewFragment) {
            // The maintenance page ends the activity instead of revealing the tabs beneath it.
            if (((WebViewFragment) top).isMaintenanceMode()) {
                finish();
                return;
            }
            // backToPreviousPage returns true when it stepped back in the page's own history, and
            // that uses up the press.
            if (((WebViewFragment) top).backToPreviousPage()) {
                return;
            }
        } else if (top instanceof SettingFragment && ((SettingFragment) top).backToPreviousPage()) {
            return;
        }
        if (new WrapperShared(this).getInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_OPEN_SPLSH) < WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU) {
            finish();
            return;
        }
        // Otherwise the default behaviour pops the newest overlay or, when there is none, finishes
        // the activity.
        super.onBackPressed();
    }

    // ---------------------------------------------------------------------------------------------
    // Progress dialog
    // ---------------------------------------------------------------------------------------------

    /**
     * Shows the shared loading dialog unless it is already up. Safe from any thread.
     */
    public void showProgressDialog(final String title, final String message, final boolean cancelable) {
        // Posting keeps every use of mProgressDialog on the main thread. Even a call made on the
        // main thread runs later, after the current message.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getSupportFragmentManager();
                // This does nothing when a dialog is already added, after state is saved, or while
                // finishing, because DialogFragment.show commits a transaction that cannot follow
                // onSaveInstanceState.
                if ((mProgressDialog != null && mProgressDialog.isAdded()) || fm.isStateSaved() || isFinishing()) {
                    return;
                }
                mProgressDialog = ProgressDialogFragment.createInstance(title, message);
                mProgressDialog.setCancelable(cancelable);
                mProgressDialog.show(fm, "progress");
                // Running the show at once makes isAdded true for the next posted call, so that
                // call does not stack a second dialog.
                fm.executePendingTransactions();
            }
        });
    }

    /**
     * Hides the loading dialog if it is up. Safe from any thread.
     */
    public void dismissProgressDialog() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isAdded()) {
                    // Allowing state loss lets the dismissal go through even after
                    // onSaveInstanceState.
                    mProgressDialog.dismissAllowingStateLoss();
                    // Removed at once, so that it is gone before this screen shows the next one.
                    getSupportFragmentManager().executePendingTransactions();
                }
                // The field is cleared in every case, so the next show builds a new dialog.
                mProgressDialog = null;
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Header, hamburger menu and tabs
    // ---------------------------------------------------------------------------------------------

    /**
     * The main header and the hamburger menu from the template. rebuild is true when the settings
     * page finishes a screen that is already built.
     */
    public void createHeader(int initState, OrmaDatabase orma, boolean rebuild) {
        LogUtil.d(TAG, "createHeader() initState : " + initState + ", rebuild : " + rebuild);
        if (orma.selectFromTemplateTbl().count() == 0) {
            return;
        }
        MakeHeaderItems.createForMain(this, null, mBinding.header);
        // Both buttons return to mode 0 (hamburger and settings), even if the map had switched
        // them.
        changeHeaderLeftBtn(0);
        changeHeaderRightBtn(0);

        TemplateTbl template = orma.selectFromTemplateTbl().get(0);
        mHgMenu = new ArrayList<>();
        for (TemplateHgMenuTbl item : orma.selectFromTemplateHgMenuTbl()) {
            mHgMenu.add(item);
        }
        // Rows are compared as integers, lowest first. Collections.sort is stable, so rows with
        // the same number keep the order the query returned.
        Collections.sort(mHgMenu, new Comparator<TemplateHgMenuTbl>() {
            @Override
            public int compare(TemplateHgMenuTbl a, TemplateHgMenuTbl b) {
                return Integer.valueOf(a.disp_sort_num).compareTo(Integer.valueOf(b.disp_sort_num));
            }
        });
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for
        // anything it cannot read, so the template colours must use such a form.
        final int textColor = Color.parseColor(template.hbg_txt_code);
        mBinding.hgMenuList.setBackgroundColor(Color.parseColor(template.hbg_bg_code));
        mBinding.hgMenuList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mHgMenu.size();
            }

            @Override
            public Object getItem(int position) {
                return mHgMenu.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each row binds the activity for its layout expressions. The icon is the file
                // icon_name in the files directory; Drawable.createFromPath returns null, leaving
                // no icon, when the file cannot be read.
                ListItemHgMenuBinding row = DataBindingUtil.inflate(LayoutInflater.from(MainActivity.this),
                        R.layout.list_item_hg_menu, parent, false);
                row.setMain(MainActivity.this);
                TemplateHgMenuTbl item = mHgMenu.get(position);
                row.hgMenuIcon.setImageDrawable(Drawable.createFromPath(getFilesDir() + "/" + item.icon_name));
                row.hgMenuText.setText(item.disp_name);
                row.hgMenuText.setTextColor(textColor);
                return row.getRoot();
            }
        });
        mBinding.hgMenuList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // The menu closes before acting, so the chosen tab or page is not covered.
                mBinding.hgMenuList.setVisibility(View.GONE);
                TemplateHgMenuTbl item = mHgMenu.get(position);
                // A code that has a tab switches to that tab. Any other code opens the item's URL
                // as a web overlay with a close header.
                if (mTabCodes.contains(item.func_code)) {
                    changeCurrentTab(item.func_code);
                } else {
                    openWebPage(item.url);
                }
            }
        });
    }

    /**
     * One tab per TemplateTabMenuTbl row in disp_sort_num order, each fragment tagged with its
     * function code: MG the message list, CI the check-in screen, any other code its web page.
     */
    public void createFooter(int initState, OrmaDatabase orma, boolean rebuild) {
        LogUtil.d(TAG, "createFooter() initState : " + initState + ", rebuild : " + rebuild);
        if (orma.selectFromTemplateTbl().count() == 0) {
            return;
        }
        TemplateTbl template = orma.selectFromTemplateTbl().get(0);
        List<TemplateTabMenuTbl> tabs = new ArrayList<>();
        for (TemplateTabMenuTbl tab : orma.selectFromTemplateTabMenuTbl()) {
            tabs.add(tab);
        }
        Collections.sort(tabs, new Comparator<TemplateTabMenuTbl>() {
            @Override
            public int compare(TemplateTabMenuTbl a, TemplateTabMenuTbl b) {
                return Integer.valueOf(a.disp_sort_num).compareTo(Integer.valueOf(b.disp_sort_num));
            }
        });

        android.support.v4.app.FragmentTabHost tabHost = mBinding.tabhost;
        // On a rebuild the old tabs and codes are cleared first; otherwise every tab would be
        // added a second time.
        if (rebuild) {
            tabHost.clearAllTabs();
            mTabCodes.clear();
        }
        // FragmentTabHost must be set up with the fragment manager and a container id before tabs
        // are added. Tab fragments live in R.id.container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.container);
        for (TemplateTabMenuTbl tab : tabs) {
            // A StateListDrawable uses the first state that matches, so the selected icon must
            // come before the empty state set, which matches every state.
            StateListDrawable icon = new StateListDrawable();
            icon.addState(new int[]{android.R.attr.state_selected}, Drawable.createFromPath(getFilesDir() + "/" + tab.executing_icon_name));
            icon.addState(new int[]{}, Drawable.createFromPath(getFilesDir() + "/" + tab.icon_name));
            // The label colour follows the same order: font_color_code_on when the tab is
            // selected, font_color_code otherwise.
            ColorStateList nameColor = new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor(tab.font_color_code_on), Color.parseColor(tab.font_color_code)});
            CustomTabContentView indicator = new CustomTabContentView(this, icon, tab.func_code, tab.disp_name, nameColor);

            // Only web tabs get arguments. For example, a row with func_code HM becomes a
            // WebViewFragment that loads that row's url.
            Class<?> fragmentClass = WebViewFragment.class;
            Bundle args = null;
            if ("MG".equals(tab.func_code)) {
                fragmentClass = MessageListFragment.class;
            } else if ("CI".equals(tab.func_code)) {
                fragmentClass = CheckInFragment.class;
            } else {
                args = new Bundle();
                args.putString("KEY_OPEN_URL", tab.url);
            }
            // The tab's tag is its function code. changeCurrentTab, backToHome, onBackPressed and
            // onDialogResult use that tag to find tabs and their fragments.
            tabHost.addTab(tabHost.newTabSpec(tab.func_code).setIndicator(indicator), fragmentClass, args);
            mTabCodes.add(tab.func_code);
        }
        // The first tab's screen opens.
        tabHost.setCurrentTab(0);
        // A t_bg_type of "0" uses tabber_tabber_bg.png from the files directory; any other value
        // paints the colour t_bg_code.
        tabHost.getTabWidget().setBackground("0".equals(template.t_bg_type)
                ? Drawable.createFromPath(getFilesDir() + "/tabber_tabber_bg.png")
                : new ColorDrawable(Color.parseColor(template.t_bg_code)));
        // Any tab change closes the hamburger menu.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                mBinding.hgMenuList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes what lies over the tabs and shows the tab of that function code.
     */
    public void changeCurrentTab(String funcCode) {
        LogUtil.d(TAG, "changeCurrentTab() funcCode : " + funcCode);
        // A null name with INCLUSIVE pops every back-stack entry, so every overlay is removed. The
        // pop runs asynchronously.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        mBinding.hgMenuList.setVisibility(View.GONE);
        mBinding.tabhost.setCurrentTabByTag(funcCode);
    }

    /**
     * The home tab at its first page.
     */
    public void backToHome() {
        // The home tab is the tab tagged HM. Its fragment is found by the same tag and, when it is
        // a web page, returned to its first page.
        changeCurrentTab("HM");
        Fragment home = getSupportFragmentManager().findFragmentByTag("HM");
        if (home instanceof WebViewFragment) {
            ((WebViewFragment) home).backToTopPage();
        }
    }

    /**
     * Mode 0: the hamburger menu; mode 1 (over the map): back.
     */
    public void changeHeaderLeftBtn(int mode) {
        // The mode is stored for onClick, which uses it to decide what a press does.
        mHeaderLeftMode = mode;
        mBinding.header.headerLeftbtn.setVisibility(View.VISIBLE);
        mBinding.header.headerLeftbtn.setImageDrawable(
                MakeHeaderItems.getIcon(this, mode == 1 ? "header_back.png" : "header_hamburger.png"));
    }

    /**
     * Mode 0: the settings page; mode 1 (over the map): the route to the shop.
     */
    public void changeHeaderRightBtn(int mode) {
        mHeaderRightMode = mode;
        mBinding.header.headerRightbtn.setVisibility(View.VISIBLE);
        // Mode 1 takes the route icon from resources. Mode 0, and any other value, takes the
        // settings icon from the header files.
        if (mode == 1) {
            mBinding.header.headerRightbtn.setImageResource(R.drawable.btn_route);
        } else {
            mBinding.header.headerRightbtn.setImageDrawable(MakeHeaderItems.getIcon(this, "header_setting.png"));
        }
    }

    @Override
    public void onClick(View v) {
        // Both header buttons share this listener, so the view is matched by identity.
        if (v == mBinding.header.headerLeftbtn) {
            if (mHeaderLeftMode == 1) {
                // In mode 1 the left button pops the newest overlay, which is the map. The
                // back-stack listener then puts both buttons back to mode 0.
                getSupportFragmentManager().popBackStack();
            } else {
                // In mode 0 the left button opens or closes the hamburger menu.
                mBinding.hgMenuList.setVisibility(mBinding.hgMenuList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (v == mBinding.header.headerRightbtn) {
            if (mHeaderRightMode == 1) {
                // The map is found by its class-name tag, the same tag the back-stack listener
                // checks.
                Fragment map = getSupportFragmentManager().findFragmentByTag(ShopMapFragment.class.toString());
                if (map instanceof ShopMapFragment) {
                    ((ShopMapFragment) map).goToRouteGuideMap();
                }
            } else {
                openSettingPage();
            }
        }
    }

    private void openSettingPage() {
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(this);
        // Without a template there is no setting_url, so nothing opens.
        if (orma.selectFromTemplateTbl().count() == 0) {
            return;
        }
        Fragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString("KEY_OPEN_URL", orma.selectFromTemplateTbl().get(0).setting_url);
        fragment.setArguments(args);
        addOverlay(fragment, fragment.getClass().toString());
    }

    private void openWebPage(String url) {
        Fragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("KEY_OPEN_URL", url);
        // This header mode asks WebViewFragment for a header with a close button.
        args.putInt("KEY_HEADER_MODE", HttpConsts.MODE_SHOW_HEADER_WITH_CLOSE);
        fragment.setArguments(args);
        // The URL is part of the tag, so pages opened from different URLs get distinct tags and
        // back-stack names.
        addOverlay(fragment, fragment.getClass().toString() + "-" + url);
    }

    private void openDeviceSetting(int settingMode) {
        Fragment fragment = new DeviceSettingFragment();
        Bundle args = new Bundle();
        args.putInt("settingMode", settingMode);
        fragment.setArguments(args);
        addOverlay(fragment, fragment.getClass().toString());
    }

    private void addOverlay(Fragment fragment, String tag) {
        // One tag names both the back-stack entry and the fragment, and onBackPressed needs that.
        // Animations are set before add so they apply to it. android.R.id.content places the
        // overlay over the whole layout. commitAllowingStateLoss lets server answers add overlays
        // even after onSaveInstanceState.
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(tag)
                .setCustomAnimations(R.anim.bottomin, R.anim.bottomout, R.anim.bottomin, R.anim.bottomout)
                .add(android.R.id.content, fragment, tag)
                .commitAllowingStateLoss();
    }

    // ---------------------------------------------------------------------------------------------
    // Server calls of the main screen
    // ---------------------------------------------------------------------------------------------

    private ApiInterface createApi() {
        // Each request gets a new Retrofit client. Gson reads the bodies, and the RxJava adapter
        // makes ApiInterface methods return Observables.
        return new Retrofit.Builder()
                .baseUrl(getString(R.string.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    private String getShopDeviceId() {
        ShopInfoTbl_Selector shopInfo = OrmaSingleton.getOrmaDB(this).selectFromShopInfoTbl();
        // This returns null when no shop info row has been stored.
        return shopInfo.count() > 0 ? shopInfo.get(0).device_id : null;
    }

    private String getSelectedShopId() {
        // When no shop has been saved the id is 0, which becomes "0".
        return String.valueOf(new WrapperShared(this).getInt(WrapperShared.KEY_SELECTED_SHOP_ID, 0));
    }

    private <T> void callApi(Observable<T> call, final Action1<T> onResult) {
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged. The user sees nothing and the request is not
                        // repeated.
                        LogUtil.d(TAG, "callApi() - onError() msg : " + e.getMessage());
                    }

                    @Override
                    public void onNext(T result) {
                        // A result that arrives after finish() is dropped, because its handler
                        // would change views and fragments of a closing screen.
                        if (!isFinishing()) {
                            onResult.call(result);
                        }
                    }
                });
    }

    /**
     * Asks the server how many messages are unread and shows the count on the message tab.
     */
    public void getMsgUnreadCntFromServer() {
        callApi(createApi().getUnreadCnt(getString(R.string.API_URL_GET_UNREAD_CNT), getShopDeviceId(), getSelectedShopId()),
                new Action1<GetUnreadMsgCntResult>() {
                    @Override
                    public void call(GetUnreadMsgCntResult result) {
                        // The message tab is found by the view tag MG. If that tag is not found,
                        // or the status is false, the badge is left as it is.
                        View tab = mBinding.tabhost.findViewWithTag("MG");
                        if (!result.status || tab == null) {
                            return;
                        }
                        TextView badge = tab.findViewById(R.id.txt_msgnum_tab);
                        // unread_count arrives as a string. For example, "3" shows a badge reading
                        // 3, and "0" hides the badge.
                        int count = Integer.parseInt(result.data.unread_count);
                        badge.setText(result.data.unread_count);
                        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Shows the shop's pop-up ad when the server has one to display; every caller passes false.
     */
    public void showPopUpAd(boolean again) {
        callApi(createApi().getPopUpAdInfo(getString(R.string.API_URL_GET_POPUP_AD), getShopDeviceId(), getSelectedShopId()),
                new Action1<GetPopUpAdResult>() {
                    @Override
                    public void call(GetPopUpAdResult result) {
                        // Nothing is shown when the call failed or display_flag is false.
                        if (!result.status || !result.data.display_flag) {
                            return;
                        }
                        Fragment fragment = new PopUpAdsFragment();
                        Bundle args = new Bundle();
                        args.putString(PopUpAdsFragment.TITLE_KEY, result.data.title);
                        args.putString(PopUpAdsFragment.SUBJECT_KEY, result.data.text);
                        args.putString(PopUpAdsFragment.IMAGE_URL_KEY, result.data.pic_url);
                        fragment.setArguments(args);
                        addOverlay(fragment, fragment.getClass().toString());
                    }
                });
    }

    /**
     * A stopped shop shows its maintenance page, as the template does.
     */
    private void checkShopStatus() {
        callApi(createApi().getShopStatus(getString(R.string.API_URL_GET_SHOP_STATUS), getSelectedShopId()),
                new Action1<ShopStatusResult>() {
                    @Override
                    public void call(ShopStatusResult result) {
                        // Only service_stop_state "1" opens the page. KEY_MAINTENANCE_MODE makes
                        // onBackPressed finish the activity instead of revealing the tabs.
                        if (result.status && "1".equals(result.data.service_stop_state)) {
                            Fragment fragment = new WebViewFragment();
                            Bundle args = new Bundle();
                            args.putString("KEY_OPEN_URL", result.data.service_stop_url);
                            args.putInt("KEY_HEADER_MODE", HttpConsts.MODE_NO_HEADER_MAINT_MODE);
                            args.putBoolean("KEY_MAINTENANCE_MODE", true);
                            fragment.setArguments(args);
                            addOverlay(fragment, fragment.getClass().toString());
                        }
                    }
                });
    }

    /**
     * Asks for the update when the store has a newer version than this one.
     */
    private void checkLatestAppVersion() {
        new GetLatestAppVersion(getApplicationContext(), new Subscriber<GetLatestAppResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "checkLatestAppVersion() - onError() msg : " + e.getMessage());
            }

            @Override
            public void onNext(GetLatestAppResult result) {
                String current = "";
                try {
                    current = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // The answer to this dialog returns through the bus as DLG_TYPE_LATEST_APP.
                if (result.status && isNewerVersion(result.data.latest_app_version, current) && !isFinishing()) {
                    AlertDialogFragment.createInstance("", getString(R.string.dlg_msg_latest_app),
                            getString(R.string.dlg_ok), getString(R.string.dlg_cancel), AlertDialogFragment.DLG_TYPE_LATEST_APP)
                            .show(getSupportFragmentManager(), "dialog");
                }
            }
        }, getSelectedShopId()).connect();
    }

    /**
     * Compares dotted version numbers part by part, so "1.10" is newer than "1.9".
     */
    static boolean isNewerVersion(String latest, String current) {
        // Without a latest version there is nothing to offer.
        if (TextUtils.isEmpty(latest)) {
            return false;
        }
        // The versions are split on literal dots. A part that is absent counts as 0, so "2.0"
        // against "2" compares 0 with 0 at the second part and returns false.
        String[] l = latest.split("\\.");
        String[] c = current.split("\\.");
        for (int i = 0; i < Math.max(l.length, c.length); i++) {
            int lv = i < l.length ? Integer.parseInt(l[i]) : 0;
            // Blank parts of the current version also count as 0 instead of being parsed.
            int cv = i < c.length && !c[i].isEmpty() ? Integer.parseInt(c[i]) : 0;
            if (lv != cv) {
                // The first part that differs decides. For example, "1.2.3" against "1.3" stops at
                // 2 against 3 and returns false.
                return lv > cv;
            }
        }
        // Every part is equal, so the latest version is not newer.
        return false;
    }

    // ---------------------------------------------------------------------------------------------
    // Beacon, geofences and sound scan
    // ---------------------------------------------------------------------------------------------

    /**
     * Starts the beacon scanning service, on devices with Bluetooth LE.
     */
    public void startBeaconScan() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            // ContextCompat.startForegroundService calls startForegroundService on Android O and
            // later, and startService on earlier versions.
            ContextCompat.startForegroundService(this, new Intent(this, iBeaconReceiverService.class));
        }
    }

    /**
     * Replaces the stored geofences with the template's and registers them, each under the id
     * "geo_id@-@radius" that the transition service splits.
     */
    public void saveGeofenceData(OrmaDatabase orma, List<GetTemplateResult.GeoFencesItem> geofences) {
        // Every stored geofence row is deleted first, so afterwards the table holds exactly the
        // template's list.
        orma.deleteFromTemplateGeoFenceListTbl().execute();
        List<Geofence> fences = new ArrayList<>();
        for (GetTemplateResult.GeoFencesItem item : geofences) {
            TemplateGeoFenceListTbl row = new TemplateGeoFenceListTbl();
            row.shop_id = item.shop_id;
            row.geo_id = item.geo_id;
            row.latitude = item.latitude;
            row.longitude = item.longitude;
            row.radius = item.radius;
            orma.prepareInsertIntoTemplateGeoFenceListTbl().execute(row);
            // For example, geo_id 12 with radius "150" gives the id "12@-@150". Latitude,
            // longitude and radius are parsed from strings, so each must be a number.
            fences.add(new Geofence.Builder()
                    .setRequestId(item.geo_id + "@-@" + item.radius)
                    .setCircularRegion(Double.parseDouble(item.latitude), Double.parseDouble(item.longitude), Float.parseFloat(item.radius))
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }
        // The rows stay saved when location permission is missing; only the registration is
        // skipped, the same as for an empty list.
        if (fences.isEmpty() || !CheckPermission.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // INITIAL_TRIGGER_ENTER reports an enter immediately for any fence the device is already
        // inside. Each fence reports both enter and exit.
        GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(fences)
                .build();
        // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent every time, so
        // every registration reports to the one GeofenceTransitionsIntentService.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0,
                new Intent(this, GeofenceTransitionsIntentService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        LocationServices.getGeofencingClient(getApplicationContext()).addGeofences(request, pendingIntent);
    }

    /**
     * Starts listening for sound codes once the microphone may be used.
     */
    public void startSoundScan() {
        // Without the permission nothing starts. A later call, made after the permission is
        // granted, starts the scan.
        if (CheckPermission.isPermissionGranted(this, Manifest.permission.RECORD_AUDIO)) {
            startSoundScanThread();
        }
    }

    /**
     * Starts the thread that records and decodes sound codes, if it is not running yet.
     */
    public void startSoundScanThread() {
        // At most one scanner exists; a call while one is running does nothing.
        if (mSoundScan == null) {
            // The recording device defaults to 1 when no value is stored.
            int device = new WrapperShared(this).getInt(WrapperShared.KEY_RECORDING_DEVICE, 1);
            mSoundScan = new SoundScan(device);
        }
    }

    /**
     * A decoded sound code counts while the sound check-in screen is open: it asks to send it.
     */
    private void onSoundCodeRead(String code) {
        FragmentManager fm = getSupportFragmentManager();
        // A code is dropped unless the sound check-in screen is open, no dialog is shown under the
        // tag "dialog", and state is not saved (after which show would fail).
        if (fm.isStateSaved() || fm.findFragmentByTag(SDScanFragment.class.toString()) == null
                || fm.findFragmentByTag("dialog") != null) {
            return;
        }
        // Pausing stops new decodes while the dialog waits, but recording continues.
        mSoundScan.pause();
        // The code is kept for the positive answer to DLG_TYPE_SD_READ_SUC in onDialogResult.
        mSoundCode = code;
        AlertDialogFragment dialog = AlertDialogFragment.createInstance("", getString(R.string.reading_success),
                getString(R.string.dlg_check), getString(R.string.dlg_cancel), AlertDialogFragment.DLG_TYPE_SD_READ_SUC);
        // The dialog cannot be cancelled, so it ends only through a button, and onDialogResult
        // either sends the code or resumes the scan.
        dialog.setCancelable(false);
        dialog.show(fm, "dialog");
    }

    private void sendSoundCode(String code) {
        ShopInfoTbl_Selector shopInfo = OrmaSingleton.getOrmaDB(this).selectFromShopInfoTbl();
        new SetPoint(getApplicationContext(), new Subscriber<SetPointDataResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.d(TAG, "sendSoundCode() - onError() msg : " + e.getMessage());
                // On failure the scan resumes and the sound screen closes.
                closeSoundScanner();
            }

            @Override
            public void onNext(SetPointDataResult result) {
                // Only action_type 3 asks the user. Action 1 labels the positive button and action
                // 0 the negative one; onDialogResult later opens the URL of action 1.
                if (result.status && result.data.action_type == 3 && !isFinishing()) {
                    mSoundAction = result.data.action;
                    AlertDialogFragment dialog = AlertDialogFragment.createInstance(result.data.title, result.data.message,
                            mSoundAction.get(1).button, mSoundAction.get(0).button, AlertDialogFragment.DLG_TYPE_GO_BROWSER_SD);
                    dialog.setCancelable(false);
                    dialog.show(getSupportFragmentManager(), "dialog");
                } else {
                    // Any other answer ends the same way as a failure.
                    closeSoundScanner();
                }
            }
        }, "sound", new WrapperShared(this).getInt(WrapperShared.KEY_SELECTED_SHOP_ID, 0), shopInfo.get(0).device_id,
                null, null, code, null, null).connect();
    }

    private void closeSoundScanner() {
        // Decoding resumes here. The top back-stack entry is popped only when the sound check-in
        // screen exists and state is not saved.
        if (mSoundScan != null) {
            mSoundScan.resume();
        }
        if (!getSupportFragmentManager().isStateSaved()
                && getSupportFragmentManager().findFragmentByTag(SDScanFragment.class.toString()) != null) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Records from the microphone on its own thread and decodes the sound codes in the last
     * seconds of sound. Audio records on its looper, one device buffer a message; after each, the
     * blocks recorded are taken off it, so reading keeps to the recording. The window holds as many
     * blocks as Audio's queue and is decoded on a thread of its own.
     */
    private class SoundScan {
        /**
         * A block is 44100 / 6 = 7350 bytes. In the 16-bit mono 44100 Hz format used for
         * mDeviceSize, that is 3675 samples, or one twelfth of a second.
         */
        private static final int BLOCK_SIZE = 44100 / 6;
        /**
         * Integer division gives 83 ms per block. The first reader pass waits for six blocks, 498
         * ms.
         */
        private static final long BLOCK_MS = 1000 / 12;
        private final HandlerThread mThread = new HandlerThread("SoundScan");
        private final Handler mHandler;
        /**
         * A single decoding thread, so windows are decoded one at a time, away from the recording
         * thread.
         */
        private final java.util.concurrent.ExecutorService mDecoder = java.util.concurrent.Executors.newSingleThreadExecutor();
        /**
         * This is twice the minimum AudioRecord buffer in bytes for 44100 Hz 16-bit mono. Each
         * reader pass counts this many bytes as recorded.
         */
        private final int mDeviceSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT) * 2;
        private Audio mAudio;
        private final Proc mProc = new Proc();
        /**
         * The reader thread adds blocks to this list and the decoder thread clears it after
         * reading a code, so every use is synchronized on it.
         */
        private final List<byte[]> mWindow = new ArrayList<>();
        /**
         * These flags are volatile because pause and resume run on the main thread and the decoder
         * thread clears mDecoding, while the reader thread reads both.
         */
        private volatile boolean mPaused = false;
        private volatile boolean mDecoding = false;
        /**
         * Only the reader thread touches mBlocks and mRecorded. mRecorded holds bytes that have
         * been counted but not yet taken as blocks.
         */
        private int mBlocks = 0;
        private int mRecorded = 0;

        SoundScan(final int recordingDevice) {
            // The looper exists only after the thread starts, so the handler is created after
            // start.
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Audio reads on the looper of the thread that makes it.
                    mAudio = new Audio(recordingDevice);
                    // Reading is scheduled only when Start succeeds. Otherwise the thread sits
                    // idle and nothing is decoded.
                    if (mAudio.Start()) {
                        // Reading joins Audio's messages once they run, so that each reading follows
                        // a buffer recorded.
                        final java.util.Timer timer = new java.util.Timer(true);
                        timer.schedule(new java.util.TimerTask() {
                            @Override
                            public void run() {
                                mHandler.post(mReader);
                                timer.cancel();
                            }
                        }, BLOCK_MS * 6);
                    }
                }
            });
        }

        private final Runnable mReader = new Runnable() {
            @Override
            public void run() {
                // The queue is kept off its first slot, so that it stands there only when Audio has
                // started its buffer over, and its reading with it, before its last message.
                if (mAudio.GetWritePtr() == 0) {
                    mRecorded = 0;
                    synchronized (mWindow) {
                        mWindow.clear();
                    }
                }
                // Each pass counts one device buffer of bytes and takes as many whole blocks as
                // that covers, carrying over the rest. For example, if mDeviceSize were 8192, the
                // first pass reads one block and keeps 842 bytes; the next counts 9034, reads one
                // block and keeps 1684.
                for (mRecorded += mDeviceSize; mRecorded >= BLOCK_SIZE; mRecorded -= BLOCK_SIZE) {
                    readBlock();
                }
                if (mAudio.GetWritePtr() == 0) {
                    mAudio.SetReadPtr(1);
                    mAudio.SetWritePtr(1);
                }
                // Reposting places the next pass behind the messages already queued, so the reader
                // alternates with Audio's messages until the thread quits.
                mHandler.post(this);
            }
        };

        private void readBlock() {
            mAudio.ReadBuffer();
            // The block is sized from the buffer at Audio's current read position and then filled
            // by GetBuffer.
            byte[] block = new byte[mAudio.GetBufferSize(mAudio.GetReadPtr())];
            mAudio.GetBuffer(block);
            final List<byte[]> window;
            synchronized (mWindow) {
                mWindow.add(block);
                // The window is limited to GetQueMax blocks by dropping the oldest one.
                if (mWindow.size() > mAudio.GetQueMax()) {
                    mWindow.remove(0);
                }
                // Decoded every half second, unless the last decoding still runs.
                if (mPaused || mDecoding || ++mBlocks % 6 != 0) {
                    return;
                }
                mDecoding = true;
                // The decoder gets a copy, so it can trim its window while the reader keeps
                // changing mWindow.
                window = new ArrayList<>(mWindow);
            }
            mDecoder.execute(new Runnable() {
                @Override
                public void run() {
                    decode(window);
                    // Clearing the flag lets a later sixth counted block start the next decode.
                    mDecoding = false;
                }
            });
        }

        private void decode(List<byte[]> window) {
            // The window is read once it ends where no code plays, and from where none plays, so
            // that a code read from it is whole.
            byte[] last = window.get(window.size() - 1);
            // A start signal in the newest block means a code may still be playing, so this window
            // is left for a later decode.
            if (mProc.StartBitCheck(last, last.length)) {
                return;
            }
            // Leading blocks with a signal are dropped. The loop stops at the newest block at the
            // latest, because that block just failed the check, so the window never becomes empty.
            while (mProc.StartBitCheck(window.get(0), window.get(0).length)) {
                window.remove(0);
            }
            byte[] sound = concat(window);
            // StartAna runs only when the joined sound shows a start signal.
            if (mProc.StartBitCheck(sound, sound.length)) {
                final String code = mProc.StartAna(sound, sound.length);
                // A non-empty code clears the live window so that blocks already read cannot
                // produce the same code again, then the code is passed to the main thread.
                if (!TextUtils.isEmpty(code)) {
                    synchronized (mWindow) {
                        mWindow.clear();
                    }
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onSoundCodeRead(code);
                        }
                    });
                }
            }
        }

        void pause() {
            // A pause only stops new decodes. Recording and reading continue, and a decode already
            // running still finishes.
            mPaused = true;
        }

        void resume() {
            mPaused = false;
        }

        void quit() {
            // The shutdown runs on the reading thread after the messages already queued there.
            // shutdown lets a running decode finish, and quitting the looper discards any messages
            // still pending.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // On the reading thread, so that no window is handed to the decoder after it.
                    mDecoder.shutdown();
                    if (mAudio != null) {
                        mAudio.Release();
                    }
                    mThread.quit();
                }
            });
        }
    }

    private static byte[] concat(List<byte[]> blocks) {
        // The total length is summed first, then each block is copied in order. For example,
        // blocks of 3 and 2 bytes give 5 bytes, with the second block starting at offset 3.
        int size = 0;
        for (byte[] b : blocks) {
            size += b.length;
        }
        byte[] out = new byte[size];
        int pos = 0;
        for (byte[] b : blocks) {
            System.arraycopy(b, 0, out, pos, b.length);
            pos += b.length;
        }
        return out;
    }

    // ---------------------------------------------------------------------------------------------
    // Pushes and the dialogs that land on the main screen
    // ---------------------------------------------------------------------------------------------

    /**
     * A push from the selected shop shows its message with its buttons; one from another contracted
     * shop offers to change to that shop.
     */
    private void showPushDialog(Intent intent) {
        // A push is dropped, not queued, during the first launch or after state is saved, because
        // showing a dialog then would fail.
        if (new WrapperShared(this).getInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_OPEN_SPLSH) < WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU
                || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        String actType = intent.getStringExtra("KEY_ACT_TYPE");
        String shopId = intent.getStringExtra("KEY_SHOP_ID");
        String msgChangeSp = intent.getStringExtra("KEY_MSG_CHANGE_SP");
        // With shop 5 selected, a push for "7" is another shop; an id that is missing or empty
        // counts as this shop. Each case reads its own message, button names and URLs.
        boolean otherShop = !TextUtils.isEmpty(shopId) && !shopId.equals(getSelectedShopId());
        String message = intent.getStringExtra(otherShop ? "KEY_MSG_OTHER" : "KEY_MSG");
        String[] names = intent.getStringArrayExtra(otherShop ? "KEY_BTN_NAME_ARY_OTHER" : "KEY_BTN_NAME_ARY");
        String[] urls = intent.getStringArrayExtra(otherShop ? "KEY_BTN_URL_ARY_OTHER" : "KEY_BTN_URL_ARY");

        String dialogType;
        if (otherShop) {
            // The other shop's id is kept until a positive change-shop answer copies it into
            // KEY_CHANGING_SHOP_ID.
            new WrapperShared(this).saveString(WrapperShared.KEY_TEMP_SHOP_ID, shopId);
            dialogType = AlertDialogFragment.DLG_TYPE_CHANGE_SHOP;
        } else if ("1".equals(actType)) {
            dialogType = AlertDialogFragment.DLG_TYPE_RECEIVE_MSG;
        } else if ("3".equals(actType)) {
            dialogType = AlertDialogFragment.DLG_TYPE_OPEN_MYPAGE;
        } else if ("4".equals(actType)) {
            dialogType = AlertDialogFragment.DLG_TYPE_SHOW_COUPON;
        } else {
            dialogType = AlertDialogFragment.DLG_TYPE_OK;
        }
        // As in the check-in answers, the last button is the positive one and the first the negative.
        String posName = names != null && names.length > 0 ? names[names.length - 1] : getString(R.string.dlg_ok);
        // For example, names {"Close", "Open"} give the positive button Open and the negative
        // button Close. A single name makes only a positive button, and no names fall back to
        // dlg_ok.
        String negName = names != null && names.length > 1 ? names[0] : null;
        // Only the last URL is kept, as a one-element array that onDialogResult reads at index 0.
        String[] posUrl = urls != null && urls.length > 0 ? new String[]{urls[urls.length - 1]} : null;
        AlertDialogFragment dialog = AlertDialogFragment.createInstance(intent.getStringExtra("KEY_TITLE"), message,
                posName, negName, dialogType, new PushParams(intent.getStringExtra("KEY_MSG_ID"), posUrl, msgChangeSp));
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    private void onDialogResult(Bundle bundle) {
        String dlgType = bundle.getString(AlertDialogFragment.KEY_DLG_TYPE);
        // Any button type other than the positive one counts as not positive.
        boolean positive = AlertDialogFragment.KEY_CLICK_POS_BTN.equals(bundle.getString(AlertDialogFragment.KEY_BUTTON_TYPE));
        PushParams params = bundle.getParcelable(AlertDialogFragment.KEY_PUSH_PARAMS);
        // Every dialog shown here answers through the bus; an answer without a type does nothing.
        if (dlgType == null) {
            return;
        }
        switch (dlgType) {
            case AlertDialogFragment.DLG_TYPE_CLOSE_APP:
                // The activity closes on either button.
                finish();
                break;
            case AlertDialogFragment.DLG_TYPE_OPEN_APP_SETTINGS:
                if (positive) {
                    // This opens the system page for this app's details.
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null)));
                }
                break;
            case AlertDialogFragment.DLG_TYPE_LATEST_APP:
                if (positive) {
                    try {
                        // The market: scheme opens the store app. When no app handles it, the
                        // store's web page opens instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
                break;
            case AlertDialogFragment.DLG_TYPE_RECEIVE_MSG:
                if (positive) {
                    // The message list opens this message once it has fetched it.
                    ((TempobetsuApplication) getApplication()).setPushMsgId(params.getPushMsgId());
                    Fragment list = getSupportFragmentManager().findFragmentByTag("MG");
                    // Visibility is read before switching. A list that is already on screen is not
                    // recreated by the switch, so it is asked to fetch again to pick up the
                    // message id.
                    boolean shown = list != null && list.isVisible();
                    changeCurrentTab("MG");
                    if (shown) {
                        ((MessageListFragment) list).getMessageFromServer();
                    }
                }
                break;
            case AlertDialogFragment.DLG_TYPE_OPEN_MYPAGE:
            case AlertDialogFragment.DLG_TYPE_SHOW_COUPON:
                if (positive && params.getPushBtnUrl() != null) {
                    openWebPage(params.getPushBtnUrl()[0]);
                }
                break;
            case AlertDialogFragment.DLG_TYPE_CHANGE_SHOP:
                if (positive) {
                    WrapperShared shared = new WrapperShared(this);
                    // The launch state goes back to SUC_TRACKING, below DONE_LAUNCH_MENU, so the
                    // first-launch steps run again for the chosen shop, with its text and image
                    // values cleared.
                    shared.saveInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_SUC_TRACKING);
                    shared.saveString(WrapperShared.KEY_CHANGING_SHOP_ID, shared.getString(WrapperShared.KEY_TEMP_SHOP_ID, ""));
                    shared.saveString(WrapperShared.KEY_CHANGING_SHOP_TXT_V, "");
                    shared.saveString(WrapperShared.KEY_CHANGING_SHOP_IMG_V, "");
                    LaunchModeSelector.goToInitProcess(this);
                }
                break;
            case AlertDialogFragment.DLG_TYPE_SD_READ_SUC:
                if (positive) {
                    // This sends the code kept by onSoundCodeRead. The other button resumes the
                    // scan and closes the screen.
                    sendSoundCode(mSoundCode);
                } else {
                    closeSoundScanner();
                }
                break;
            case AlertDialogFragment.DLG_TYPE_GO_BROWSER_SD:
                if (positive) {
                    String url = mSoundAction.get(1).url;
                    // When the action URL has a url query parameter, its decoded value opens;
                    // otherwise the action URL itself opens. A missing browser is only logged, and
                    // the scanner closes in either case.
                    String target = Parameter.getQuery(url, "url");
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(TextUtils.isEmpty(target) ? url : UrlDecoder.getDecodedUrl(target))));
                    } catch (android.content.ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                closeSoundScanner();
                break;
        }
    }
}
