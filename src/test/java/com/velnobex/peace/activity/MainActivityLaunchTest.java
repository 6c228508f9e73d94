/*
 * Walks the app from its launcher intent through the permission screens to the first download
 * step, then checks how a failed template download ends. The first test launches each screen from
 * the intent the previous one started, answering permission requests by calling
 * onRequestPermissionsResult directly. The second test first runs TestSupport.startMainScreen so
 * the database holds a template row, then relaunches at init state 30 with that row's download
 * address rewritten. setUp clears the shared database handle before every test.
 */
package com.velnobex.peace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.velnobex.peace.R;
import com.velnobex.peace.TempobetsuApplication;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.fragments.ContentsDownloadFragment;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.TemplateTbl;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The manifest's launcher, with the real Application class, up to the first-launch download step. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLaunchTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every OrmaSingleton.getOrmaDB call below opens a new handle.
        TestSupport.resetSingleton();
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component name, so any intent a screen started can be
        // launched without naming its class here; a class that is missing or not an Activity makes
        // this throw.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void launcherAsksForPermissionsThenStartsTheContentsDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No @Config application is set, so Robolectric uses the manifest's Application class;
        // this assert guards that.
        assertTrue(app instanceof TempobetsuApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // Without the phone permission the main screen hands over to the permission screen.
        Activity main = start(launch);
        // READ_PHONE_STATE has not been granted yet, so the screen finishes itself during setup.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestInitializePermissionsActivity.class.getName(), next.getComponent().getClassName());

        Activity phone = start(next);
        // The grant goes on the shadow first, so any permission check made inside the callback
        // below already sees it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // No system dialog runs under Robolectric, so the request code and the result are handed
        // to the activity directly.
        phone.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Whatever this screen starts next is launched unchanged by start.
        next = shadowOf(phone).getNextStartedActivity();

        // Then location and microphone are asked once; the answer comes back with IS_CHECK false.
        main = start(next);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestLocationAndAudioPermissionsActivity.class.getName(), next.getComponent().getClassName());
        Activity optional = start(next);
        // Both optional permissions are denied, showing the flow continues without them.
        optional.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        next = shadowOf(optional).getNextStartedActivity();
        // The default is true, so a missing extra would also fail this check.
        assertFalse(next.getBooleanExtra(RequestLocationAndAudioPermissionsActivity.IS_CHECK, true));

        // The main screen now runs the first step of KEY_INIT_STATE 0.
        MainActivity mainScreen = (MainActivity) start(next);
        assertFalse(mainScreen.isFinishing());
        Fragment step = mainScreen.getSupportFragmentManager().findFragmentByTag(ContentsDownloadFragment.class.toString());
        assertNotNull(step);
        // LaunchModeStatus 0 matches the KEY_INIT_STATE value a first launch starts from.
        assertEquals(0, step.getArguments().getInt("LaunchModeStatus"));
        assertTrue(mainScreen.mIconSize > 0);
    }

    /** Launches at the download step with the template's download address set to that. */
    private static ActivityController<MainActivity> downloadFrom(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The init state is written before the activity is built, so onCreate reads 30.
        new WrapperShared(app).saveInt(WrapperShared.KEY_INIT_STATE, 30);
        OrmaDatabase orma = OrmaSingleton.getOrmaDB(app);
        // get(0) needs at least one template row; the test calls startMainScreen first to create
        // it.
        TemplateTbl template = orma.selectFromTemplateTbl().get(0);
        template.download_url = url;
        // Deleting every row and inserting the edited copy leaves exactly one template, carrying
        // the new address.
        orma.deleteFromTemplateTbl().execute();
        orma.insertIntoTemplateTbl(template);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * A template download that is refused or is not a zip shows why, and its OK closes the app,
     * which downloads again at the next launch.
     */
    @Test
    public void templateDownloadFailuresShowWhyAndClose() throws Exception {
        // The setup screens are destroyed at once; only the template row they stored is needed.
        TestSupport.startMainScreen().pause().stop().destroy();
        Application app = RuntimeEnvironment.getApplication();
        // Two failing addresses: a zip the server refuses, and an API endpoint whose answer is not
        // a zip.
        for (String failure : new String[]{BackendServer.BASE + "zip/999.zip", BackendServer.BASE + "api/getLatestAppVersion"}) {
            ActivityController<MainActivity> controller = downloadFrom(failure);
            final MainActivity main = controller.get();
            TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") != null);
            assertEquals(app.getString(R.string.dlg_msg_error_download),
                    main.getSupportFragmentManager().findFragmentByTag("dialog").getArguments().getString("message"));
            TestSupport.answerDialog(main, "CLOSE_APP", DialogInterface.BUTTON_POSITIVE);
            // Pressing OK on the CLOSE_APP dialog finishes the activity, and the progress fragment
            // is gone.
            assertTrue(main.isFinishing());
            assertNull(main.getSupportFragmentManager().findFragmentByTag("progress"));
            controller.pause().stop().destroy();
            // KEY_INIT_STATE is still 30, so the next launch returns to the download step.
            assertEquals(30, new WrapperShared(app).getInt(WrapperShared.KEY_INIT_STATE, 0));
        }
    }
}
