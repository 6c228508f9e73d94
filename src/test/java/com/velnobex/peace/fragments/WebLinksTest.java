package com.velnobex.peace.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.JsonObject;
import com.velnobex.peace.R;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.util.WrapperShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The links that the shop's pages send to the app, followed through the web views' clients, and the main screen's other calls. */
@RunWith(RobolectricTestRunner.class)
public class WebLinksTest {

    /**
     * Expected page URLs are built from this prefix, so they carry the same base and shop 1001
     * path that the server hands out.
     */
    private static final String PAGE = BackendServer.BASE + "pages/1001/";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The null check covers a test that fails inside startMainScreen before controller is
     * assigned.
     */
    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Waits for the launch's PopUpAdsFragment, closes it through its own close handler, and idles
     * the looper so the removal has finished before the test goes on.
     */
    private void start() throws Exception {
        controller = TestSupport.startMainScreen();
        activity = controller.get();
        // The pop-up ad of the launch is closed first.
        TestSupport.idleUntil(() -> find(PopUpAdsFragment.class.toString()) != null);
        ((PopUpAdsFragment) find(PopUpAdsFragment.class.toString())).onClickTopCloseBtn(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment find(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The fragment's view must already exist; a fragment whose view is not created yet gives a
     * NullPointerException here.
     */
    private static WebView webViewOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.web_view);
    }

    /** The page navigates to the link, as its script or a tap would. */
    private void follow(Fragment page, String url) {
        // Calling shouldOverrideUrlLoading directly runs the app's link routing without any real
        // page load; the idle that follows runs whatever that routing posted to the main looper.
        WebView webView = webViewOf(page);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment home() {
        return find("HM");
    }

    /**
     * Each call takes the next Intent off the shadow's queue of started activities, so calls must
     * follow the order in which the activities were started.
     */
    private String nextIntentData() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** A page that reports no title finishes loading; one that starts after its tab is gone leaves the header alone. */
    @Test
    public void pagesLoadWithoutTitleAndAfterTheirTabIsGone() throws Exception {
        // This test has no assertion and passes as long as neither callback throws.
        start();
        Fragment home = home();
        WebView view = webViewOf(home);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A web view that has loaded nothing reports no title, as after an error or a blank page.
        client.onPageFinished(new WebView(activity), PAGE + "blank");
        // commitNow removes the home fragment at once, so the onPageStarted below reaches a client
        // whose fragment is already gone.
        activity.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        client.onPageStarted(view, PAGE + "news", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void telLinkAsksThenDials() throws Exception {
        start();
        // The tel: link only raises the DLG_TYPE_CALL_PHONE dialog; the dialer Intent with the
        // same URI appears after the positive answer.
        follow(home(), "tel:0312345678");
        TestSupport.answerDialog(activity, "DLG_TYPE_CALL_PHONE", DialogInterface.BUTTON_POSITIVE);
        assertEquals("tel:0312345678", nextIntentData());
    }

    @Test
    public void mapLinkAsksForLocationThenShowsTheShopAndTheRoute() throws Exception {
        // This static is set to 0 before the screen starts, so the map link below takes the path
        // that requests the location permission.
        MainActivity.CURRENT_PERMISSON_ACCESS_FINE_LOCATION = 0;
        start();
        WebViewFragment page = (WebViewFragment) home();
        // The shop's location, address and name travel as query parameters; the marker checked
        // later must carry the name and the latitude 35.6717.
        follow(page, "app://shopmap/openmap?shop_location=35.6717,139.7650&shop_address=4-1%20Ginza&shop_name=Peace%20Cafe%20Ginza");
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is made in the shadow before onRequestPermissionsResult gets request code 6,
        // and the pause/resume cycle then runs the activity's resume path with the permission in
        // place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        page.onRequestPermissionsResult(6, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume();
        TestSupport.idleUntil(() -> find(ShopMapFragment.class.toString()) != null);

        ShopMapFragment map = (ShopMapFragment) find(ShopMapFragment.class.toString());
        final com.google.android.gms.maps.SupportMapFragment mapView =
                (com.google.android.gms.maps.SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map);
        // A one-element array lets the callback lambda hand the map back to the test.
        final GoogleMap[] ready = new GoogleMap[1];
        mapView.getMapAsync(m -> ready[0] = m);
        TestSupport.idleUntil(() -> ready[0] != null && !ready[0].markers.isEmpty());
        assertEquals("Peace Cafe Ginza", ready[0].markers.get(0).title);
        // 0.001 is the allowed difference between expected and actual latitude.
        assertEquals(35.6717, ready[0].markers.get(0).position.latitude, 0.001);

        // With GPS enabled and 35.68,139.76 as its last known fix, the right header button must
        // start a route Intent to the maps package with saddr from this fix and daddr beginning
        // with the shop's 35.67.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.68);
        here.setLongitude(139.76);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        activity.mBinding.header.headerRightbtn.performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", route.getComponent().getPackageName());
        assertTrue(route.getDataString(), route.getDataString().contains("saddr=35.68,139.76&daddr=35.67"));

        // The left header button closes the map screen, and after the idle its fragment is no
        // longer found.
        activity.mBinding.header.headerLeftbtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, find(ShopMapFragment.class.toString()));
    }

    @Test
    public void pageAndTabLinksNavigate() throws Exception {
        start();
        // The target URL is percent-encoded, so its own ? and & stay inside the url parameter; the
        // app must decode it to PAGE + "news?a=1&b=2".
        String target = "http%3A%2F%2Flocalhost%3A18790%2Fpeace%2Fpages%2F1001%2Fnews%3Fa%3D1%26b%3D2";
        follow(home(), "app://home/loadUrl?url=" + target);
        // loadUrl reloads home's own web view, openBrower starts an activity with the URL as data,
        // and openLaunch adds a WebViewFragment tagged with the class name, "-" and the URL.
        assertEquals(PAGE + "news?a=1&b=2", shadowOf(webViewOf(home())).getLastLoadedUrl());

        follow(home(), "app://appDelegate/openBrower?url=" + target);
        assertEquals(PAGE + "news?a=1&b=2", nextIntentData());

        follow(home(), "app://root/openLaunch?url=" + target);
        Fragment overlay = find(WebViewFragment.class.toString() + "-" + PAGE + "news?a=1&b=2");
        assertEquals(PAGE + "news?a=1&b=2", overlay.getArguments().getString("KEY_OPEN_URL"));

        // Pairs each link with the tab tag it must select; every round first returns to HM so the
        // link is followed from home's web view.
        String[][] tabs = {{"app://message/", "MG"}, {"app://checkin/", "CI"}, {"app://mypage/loadUrl", "MP"},
                {"app://shopmap/loadUrl", "AS"}};
        for (String[] tab : tabs) {
            activity.changeCurrentTab("HM");
            shadowOf(Looper.getMainLooper()).idle();
            follow(home(), tab[0]);
            assertEquals(tab[1], activity.mBinding.tabhost.getCurrentTabTag());
        }
        // ReturnToHome is followed from the AS tab's fragment and must bring the tabs back to HM.
        follow(find("AS"), "app://root/ReturnToHome");
        assertEquals("HM", activity.mBinding.tabhost.getCurrentTabTag());
    }

    @Test
    public void shopChangeLinkInstallsTheNewShop() throws Exception {
        start();
        // After a shop change the activity finishes. By then shop id 1002 must be saved, the first
        // template row must hold the new shop's logo text, and a new MainActivity must have been
        // started.
        follow(home(), "app://root/shopChange?shop_id=1002&txt_version=1&img_version=1");
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(1002, new WrapperShared(app).getInt(WrapperShared.KEY_SELECTED_SHOP_ID, 0));
        assertEquals("Peace Cafe Ueno", com.velnobex.peace.util.OrmaSingleton.getOrmaDB(app).selectFromTemplateTbl().get(0).h_logo_text);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A PackageInfo with only a package name is enough for the share links to treat the app as
     * installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void shareLinksOpenTheAppsOrTheirStorePages() throws Exception {
        start();
        follow(home(), "app://root/lineShare?post_contents=Good%20coffee");
        assertEquals("market://details?id=jp.naver.line.android", nextIntentData());
        install("jp.naver.line.android");
        follow(home(), "app://root/lineShare?post_contents=Good%20coffee");
        assertEquals("line://msg/text/Good+coffee", nextIntentData());

        // Twitter is installed before its link, so the Intent goes straight to that package.
        // Instagram is never installed, so its link opens the store page.
        install("com.twitter.android");
        follow(home(), "app://root/twShare?post_contents=Good%20coffee");
        Intent tweet = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", tweet.getPackage());
        assertEquals("twitter://post?message=Good+coffee", tweet.getDataString());

        follow(home(), "app://root/igShare");
        assertEquals("market://details?id=com.instagram.android", nextIntentData());

        // Facebook: the text has to be copied before posting.
        install("com.facebook.katana");
        // Posting before copying only shows toast_msg_no_copied; after the copy puts the text on
        // the clipboard, the post Intent goes to the Facebook package with the url parameter as
        // EXTRA_TEXT.
        follow(home(), "app://root/fbShare?post_contents=Good%20coffee&url=" + PAGE + "home");
        PostFaceBookFragment post = (PostFaceBookFragment) find(PostFaceBookFragment.class.toString());
        post.onclickFBPostBtn(null);
        assertEquals(app.getString(R.string.toast_msg_no_copied), ShadowToast.getTextOfLatestToast());
        post.onclickFBCopyBtn(null);
        assertEquals("Good coffee", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        post.onclickFBPostBtn(null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(PAGE + "home", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsPageOpensTheRecommendedSettingsAndAnswersScripts() throws Exception {
        start();
        // On the home tab the right header button opens SettingFragment, which loads PAGE +
        // "settings".
        activity.mBinding.header.headerRightbtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) find(SettingFragment.class.toString());
        assertEquals(PAGE + "settings", shadowOf(webViewOf(settings)).getLastLoadedUrl());

        // JavaScript confirm becomes a native dialog whose answer goes back to the page.
        final boolean[] confirmed = new boolean[1];
        // The JsResult callback records that the page's confirm was accepted; it must fire once
        // DLG_TYPE-style tag JS_CONFIRM_IN_SETTING gets the positive answer.
        JsResult result = new JsResult(r -> confirmed[0] = true);
        shadowOf(webViewOf(settings)).getWebChromeClient().onJsConfirm(webViewOf(settings), PAGE + "settings", "Save?", result);
        TestSupport.answerDialog(activity, "JS_CONFIRM_IN_SETTING", DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
        // The alert text is split so the <title> element's content becomes the dialog title
        // "Saved" and the rest becomes the message "All done".
        shadowOf(webViewOf(settings)).getWebChromeClient().onJsAlert(webViewOf(settings), PAGE + "settings", "<title>Saved</title>All done", new JsResult(r -> { }));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogFragment alert = (AlertDialogFragment) find("dialog");
        assertEquals("Saved", alert.getArguments().getString("title"));
        assertEquals("All done", alert.getArguments().getString("message"));
        alert.dismiss();

        follow(settings, "app://root/recommendSetting");
        DeviceSettingFragment recommended = (DeviceSettingFragment) find(DeviceSettingFragment.class.toString());
        assertEquals(2, recommended.getArguments().getInt("settingMode"));
        // The flag is cleared first so that the never-show-again button's change to true is what
        // the assertion sees.
        new WrapperShared(app).saveBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, false);
        recommended.onClickNeverShowAgainBtn(null);
        assertTrue(new WrapperShared(app).getBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, false));
    }

    @Test
    public void stoppedShopShowsItsMaintenancePageFromTemplateAndStatus() throws Exception {
        start();
        // The seed object is changed in place, so stopping the service and hiding the pop-up
        // affect every later request until the finally block restores "0" and true.
        JsonObject shop = BackendServer.get().shopSeed(1001);
        shop.addProperty("service_stop_state", "1");
        shop.getAsJsonObject("popup").addProperty("display_flag", false);
        try {
            // A later launch asks for the shop's status.
            ActivityController<MainActivity> later = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app, MainActivity.class)).setup();
            // A fresh launch must open a WebViewFragment in maintenance mode on the maintenance
            // page, and Back there finishes the activity.
            TestSupport.idleUntil(() -> later.get().getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.toString()) != null);
            WebViewFragment stop = (WebViewFragment) later.get().getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.toString());
            assertTrue(stop.isMaintenanceMode());
            assertEquals(PAGE + "maintenance", stop.getArguments().getString("KEY_OPEN_URL"));
            later.get().onBackPressed();
            assertTrue(later.get().isFinishing());
            // The second screen is destroyed before the shop-change link is followed on the first
            // one.
            later.pause().stop().destroy();

            // The template of a shop change says the same.
            follow(home(), "app://root/shopChange?shop_id=1001&txt_version=&img_version=");
            // A shop change to the same shop with empty versions must also end in a
            // maintenance-mode WebViewFragment.
            TestSupport.idleUntil(() -> find(WebViewFragment.class.toString()) != null
                    && ((WebViewFragment) find(WebViewFragment.class.toString())).isMaintenanceMode());
        } finally {
            shop.addProperty("service_stop_state", "0");
            shop.getAsJsonObject("popup").addProperty("display_flag", true);
        }
    }

    @Test
    public void launchShowsTheAdAndTheUnreadCount() throws Exception {
        // The seed's pop-up title is read before launch so it can be compared with the title the
        // ad shows; start() is not used because the ad must stay open.
        JsonObject seed = BackendServer.get().shopSeed(1001);
        controller = TestSupport.startMainScreen();
        activity = controller.get();
        TestSupport.idleUntil(() -> find(PopUpAdsFragment.class.toString()) != null);
        TextView title = find(PopUpAdsFragment.class.toString()).getView().findViewById(R.id.popup_title);
        assertEquals(seed.getAsJsonObject("popup").get("title").getAsString(), title.getText().toString());
        // The badge on the MG tab must reach "3", the unread count for shop 1001.
        TestSupport.idleUntil(() -> "3".equals(((TextView) activity.mBinding.tabhost.findViewWithTag("MG")
                .findViewById(R.id.txt_msgnum_tab)).getText().toString()));
    }

    @Test
    public void newerVersionAsksToUpdateFromTheStore() throws Exception {
        start();
        JsonObject all = BackendServer.get().seed;
        // Raising latest_app_version on the shared seed makes the next launch raise the LATEST_APP
        // dialog, whose positive answer opens the app's store page; the finally block puts "1.0"
        // back.
        all.addProperty("latest_app_version", "1.10");
        try {
            ActivityController<MainActivity> later = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app, MainActivity.class)).setup();
            TestSupport.answerDialog(later.get(), "LATEST_APP", DialogInterface.BUTTON_POSITIVE);
            assertEquals("market://details?id=com.velnobex.peace", shadowOf(later.get()).getNextStartedActivity().getDataString());
            later.pause().stop().destroy();
        } finally {
            all.addProperty("latest_app_version", "1.0");
        }
    }
}
