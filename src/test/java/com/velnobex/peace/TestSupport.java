package com.velnobex.peace;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.activity.RequestLocationAndAudioPermissionsActivity;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.fragments.AlertDialogFragment;
import com.velnobex.peace.fragments.DeviceSettingFragment;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Test helpers shared by the Robolectric tests. */
public class TestSupport {

    /** Each Robolectric test has its own files folder, so the shared database handle is dropped between tests. */
    public static void resetSingleton() throws Exception {
        Field field = OrmaSingleton.class.getDeclaredField("sOrmaDB");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper until the condition holds, as answers from io threads arrive; fails after twenty seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits for the sound scan threads of the screens just destroyed to end. Their last task is
     * queued at this test's clock, which the next test starts over, so only this test can wait it out.
     */
    public static void awaitSoundScansEnded() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("SoundScan".equals(thread.getName())) {
                thread.join(5000);
            }
        }
    }

    /** Waits for the dialog of that type and presses one of its buttons, as the user would. */
    public static void answerDialog(final FragmentActivity activity, final String dialogType, int button) throws Exception {
        idleUntil(() -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag("dialog");
            return f instanceof AlertDialogFragment && dialogType.equals(f.getArguments().getString("dialogType"))
                    && ((AlertDialogFragment) f).getDialog() != null && ((AlertDialogFragment) f).getDialog().isShowing();
        });
        AlertDialogFragment dialog = (AlertDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra(RequestLocationAndAudioPermissionsActivity.IS_CHECK, false)).setup();
    }

    /**
     * A device set up against the backend stand-in through the app's own first-launch steps, then
     * the main screen as a later launch shows it. The pop-up ad and the settings prompt are left
     * to the tests that look at them.
     */
    public static ActivityController<MainActivity> startMainScreen(String... permissions) throws Exception {
        BackendServer.get();
        resetSingleton();
        // Activities of earlier tests never paused still count as on screen; start from none.
        for (String counter : new String[]{"resumed", "paused"}) {
            Field field = com.velnobex.peace.util.MyLifecycleHandler.class.getDeclaredField(counter);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app).grantPermissions(permissions);
        // The user has answered the location and microphone screen of the first start.
        new WrapperShared(app).saveBoolean(WrapperShared.KEY_INITIAL_PERMISSION_CHECKED, true);
        ActivityController<MainActivity> initialize = launch(new Intent());
        final MainActivity first = initialize.get();
        idleUntil(first::isFinishing);
        initialize.pause().stop().destroy();
        ActivityController<MainActivity> setup = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("com.velnobex.peace://tracking")));
        final MainActivity setupActivity = setup.get();
        idleUntil(() -> setupActivity.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.class.toString()) != null);
        setup.pause().stop().destroy();
        WrapperShared shared = new WrapperShared(app);
        shared.saveInt(WrapperShared.KEY_INIT_STATE, WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU);
        shared.saveBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, true);
        ActivityController<MainActivity> main = launch(new Intent());
        final MainActivity activity = main.get();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("HM") != null);
        return main;
    }
}
