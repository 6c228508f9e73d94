/*
 * Walks the fresh-install path one screen at a time. Each next activity is started from the intent
 * the previous one recorded on its shadow, and permission answers are fed straight into
 * onRequestPermissionsResult. The browser hop is replayed by fetching the page and resolving its
 * link back into the app. Between steps the test polls a visible condition with
 * TestSupport.idleUntil instead of waiting a fixed time, and at the end it tears down every
 * controller it kept.
 */
package com.velnobex.peace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.fragments.DeviceSettingFragment;
import com.velnobex.peace.fragments.PopUpAdsFragment;
import com.velnobex.peace.fragments.WebViewFragment;
import com.velnobex.peace.util.WrapperShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: the app as its host runs it, against the backend stand-in, from a fresh install to
 * the main tabs. It prints what the screen shows at each step and saves target/first-launch.png.
 * Run alone with: mvn -B test -Dtest=FirstLaunchTest
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    /**
     * Every controller that start made, in order, so the end of the test can pause, stop and
     * destroy each.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the activity an intent names, as the system would. */
    private Activity start(Intent intent) throws Exception {
        // Needs an explicit component, and an intent without one fails here; this is why the link
        // back from the browser is resolved and given one before it is started.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the returned activity is already on screen.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Prints the step name, the activity class and every visible non-empty text in layout order.
     */
    private static void show(String step, Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[start] " + step + ": " + activity.getClass().getSimpleName() + " " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden view drops its whole subtree, so texts inside a GONE container are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void freshInstallReachesTheMainTabs() throws Exception {
        // Both calls run before the launch intent is started, so the first activity already sees
        // their effect.
        BackendServer.get();
        TestSupport.resetSingleton();
        Application app = RuntimeEnvironment.getApplication();

        // The user launches the app and grants what it asks for.
        Activity main = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The launch activity starts the phone-permission screen at once, and
        // getNextStartedActivity takes that recorded intent.
        Activity phone = start(shadowOf(main).getNextStartedActivity());
        show("permission", phone);
        // The shadow grant makes later permission checks pass; the result callback on its own only
        // hands over the array.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        phone.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the phone screen starts MainActivity again, and that in turn opens the
        // optional permissions screen.
        main = start(shadowOf(phone).getNextStartedActivity());
        Activity optional = start(shadowOf(main).getNextStartedActivity());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        optional.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // Initialize registers the device, then the tracking page opens in the browser.
        final Activity registering = start(shadowOf(optional).getNextStartedActivity());
        show("initialize", registering);
        // The browser intent is read only after the registering activity has finished.
        TestSupport.idleUntil(registering::isFinishing);
        Intent browser = shadowOf(registering).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        System.out.println("[start] browser opens " + browser.getData());

        // The browser's part: the tracking page links back into the app.
        String page;
        // The start-of-input delimiter makes Scanner return the whole page as one token.
        try (InputStream in = new URL(browser.getDataString()).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // The first href on the page is taken as the link the user would tap.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // setPackage keeps resolution inside this app, and the resolved component makes the intent
        // explicit for start.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group(1))).setPackage(app.getPackageName());
        back.setComponent(app.getPackageManager().resolveActivity(back, 0).activityInfo.getComponentName());

        // Template and images, then the device settings.
        final MainActivity setup = (MainActivity) start(back);
        // This is the class-string tag that LaunchModeSelector adds each step under.
        TestSupport.idleUntil(() -> setup.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.class.toString()) != null);
        // MakeHeaderItems.getIcon reads this file from the files folder, so its presence shows
        // that the header images were stored.
        assertTrue(new File(app.getFilesDir(), "header_back.png").isFile());
        show("device settings", setup);
        DeviceSettingFragment settings = (DeviceSettingFragment) setup.getSupportFragmentManager()
                .findFragmentByTag(DeviceSettingFragment.class.toString());
        settings.onClickNextBtn(null);
        TestSupport.idleUntil(() -> findWebView(setup) != null);

        // The registration page finishes the first launch as its last link would.
        WebViewFragment register = findWebView(setup);
        show("registration page " + register.getArguments().getString("KEY_OPEN_URL"), setup);
        WebView webView = (WebView) register.getView().findViewById(R.id.web_view);
        // Hands the finish link to the page's client as a navigation would, without loading
        // anything.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, BackendServer.BASE + "root/firstInstallFinish");
        TestSupport.idleUntil(() -> setup.getSupportFragmentManager().findFragmentByTag("HM") != null);

        // Read with default 0, so a missing key fails this check as well as a wrong value.
        assertEquals(60, new WrapperShared(app).getInt("KEY_INIT_STATE", 0));
        assertEquals("HM", setup.mBinding.tabhost.getCurrentTabTag());
        // MakeHeaderItems.setLogo fills this view from h_logo_text when h_logo_type is not "0".
        assertEquals("Peace Cafe Ginza", setup.mBinding.header.toolbarTitle.getText().toString());
        for (String tab : new String[]{"HM", "MG", "CI", "MP", "AS"}) {
            assertNotNull(setup.mBinding.tabhost.findViewWithTag(tab));
        }
        show("main tabs with the pop-up ad", setup);
        ((PopUpAdsFragment) setup.getSupportFragmentManager().findFragmentByTag(PopUpAdsFragment.class.toString())).onClickTopCloseBtn(null);
        // Idling the main looper applies the close before the screen is printed again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        show("main tabs", setup);
        screenshot(setup, new File("target/first-launch.png"));

        // Torn down in start order, before the wait below.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        TestSupport.awaitSoundScansEnded();
    }

    /**
     * Returns the first WebViewFragment whose view has been created, and null until then, which is
     * the case idleUntil polls for.
     */
    private static WebViewFragment findWebView(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment && f.getView() != null) {
                return (WebViewFragment) f;
            }
        }
        return null;
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality of 100 has no effect; try-with-resources closes the
        // file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot saved to " + file.getAbsolutePath());
    }
}
