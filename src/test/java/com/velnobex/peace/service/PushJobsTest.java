/*
 * Drives MyFcmListenerService by hand with RemoteMessage bundles and checks what follows in
 * MainActivity and on the server. It covers a notification whose tap opens the pushed message, the
 * RECEIVE_MSG and CHANGE_SHOP dialogs and their positive buttons, and device tokens recorded in
 * BackendServer.devices. Each push is delivered on a freshly created service and the main looper
 * is drained at once. TestSupport then polls until the expected fragment, dialog or server state
 * appears. The controller field holds whichever activity a test currently drives so that tearDown
 * can close it; a test that replaces it destroys the old one first.
 */
package com.velnobex.peace.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.velnobex.peace.TestSupport;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.backend.BackendServer;
import com.velnobex.peace.fragments.DeviceSettingFragment;
import com.velnobex.peace.fragments.MessageDetailFragment;
import com.velnobex.peace.fragments.PopUpAdsFragment;
import com.velnobex.peace.util.WrapperShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

/** Push messages and the device token, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // A test that fails before starting an activity leaves controller null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static RemoteMessage push(String actionType, String messageId, String shopId) {
        return new RemoteMessage(pushData(actionType, messageId, shopId));
    }

    /**
     * Every push carries both the same-shop and the other-shop texts and button lists, each list a
     * JSON array of button and url pairs; in these tests shop 1001 leads to the RECEIVE_MSG dialog
     * and shop 1002 to CHANGE_SHOP.
     */
    private static Bundle pushData(String actionType, String messageId, String shopId) {
        Bundle data = new Bundle();
        data.putString("title", "Peace Cafe");
        data.putString("message", "A new message for you");
        data.putString("message_other_shop", "News from another shop of yours");
        data.putString("message_id", messageId);
        data.putString("action_type", actionType);
        data.putString("sound", "default");
        data.putString("shop_id", shopId);
        data.putString("message_change_shop", "Change to that shop?");
        data.putString("action", "[{\"button\":\"Later\",\"url\":\"\"},{\"button\":\"Open\",\"url\":\"" + BackendServer.BASE + "pages/1001/mypage\"}]");
        data.putString("action_other_shop", "[{\"button\":\"No\",\"url\":\"\"},{\"button\":\"Change\",\"url\":\"\"}]");
        return data;
    }

    private static void deliver(RemoteMessage message) {
        Robolectric.buildService(MyFcmListenerService.class).create().get().onMessageReceived(message);
        // Idling the main looper runs what the service posted, such as the notification or dialog,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void awaitMessageDetail(final MainActivity activity, String messageId) throws Exception {
        // Fragments here are tagged with Class.toString(), which puts "class " before the name, so
        // the tag must be built the same way; the poll waits until the detail fragment is added
        // before its KEY_MSG_ID argument is compared with the pushed id.
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString()) != null);
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag(MessageDetailFragment.class.toString());
        assertEquals(messageId, detail.getArguments().getString(MessageDetailFragment.KEY_MSG_ID));
    }

    /** In the background a push becomes a notification; its tap opens the main screen, which opens the pushed message. */
    @Test
    public void backgroundPushNotifiesAndItsTapOpensTheMessage() throws Exception {
        controller = TestSupport.startMainScreen();
        // Pausing and stopping puts the screen in the background, the case that yields a
        // notification instead of a dialog.
        controller.pause().stop();
        deliver(push("1", "3", "1001"));

        List<Notification> notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        // The shadow gives back the Intent wrapped by the notification's PendingIntent; it is
        // later used to launch the activity as a tap would.
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        assertTrue(tap.getBooleanExtra("KEY_FROM_PUSH", false));
        // The first activity is destroyed before the tap intent starts a new one, so only one
        // MainActivity is live when the dialog is answered.
        controller.destroy();

        controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
        TestSupport.answerDialog(controller.get(), "RECEIVE_MSG", DialogInterface.BUTTON_POSITIVE);
        awaitMessageDetail(controller.get(), "3");
    }

    /**
     * In the foreground, over the pop-up ad and the settings prompt of a later launch, a push shows
     * its dialog, also one that comes without buttons; the message button opens it, and another
     * shop's push changes shop.
     */
    @Test
    public void foregroundPushShowsItsDialogAndTheButtonsAct() throws Exception {
        // A first launch is run and closed so that the next build is a later launch.
        TestSupport.startMainScreen().pause().stop().destroy();
        // Clearing this flag makes the settings prompt come up, so the wait below can find
        // DeviceSettingFragment beside the pop-up ad.
        new WrapperShared(app).saveBoolean(WrapperShared.KEY_DONT_SHOW_AGAIN_RECMD_SETTING, false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(PopUpAdsFragment.class.toString()) != null
                && activity.getSupportFragmentManager().findFragmentByTag(DeviceSettingFragment.class.toString()) != null);
        // With both button lists removed, the dialog must still offer a positive button that opens
        // message 5.
        Bundle bare = pushData("1", "5", "1001");
        bare.remove("action");
        bare.remove("action_other_shop");
        deliver(new RemoteMessage(bare));
        TestSupport.answerDialog(activity, "RECEIVE_MSG", DialogInterface.BUTTON_POSITIVE);
        awaitMessageDetail(activity, "5");

        // A push naming shop 1002 is answered with CHANGE_SHOP; accepting it saves 1002 as the
        // selected shop and finishes this activity.
        deliver(push("1", "4", "1002"));
        TestSupport.answerDialog(activity, "CHANGE_SHOP", DialogInterface.BUTTON_POSITIVE);
        TestSupport.idleUntil(() -> activity.isFinishing());
        assertEquals(1002, new WrapperShared(app).getInt(WrapperShared.KEY_SELECTED_SHOP_ID, 0));
        // The main screen starts again; the first-launch steps may also open the tracking page in the browser.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Started intents without a component, such as a browser view of the tracking page, are
        // skipped until the explicit MainActivity restart turns up.
        while (started.getComponent() == null) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    /** A token handed out before the device is registered reaches the server once it is, and a new one replaces it. */
    @Test
    public void deviceTokenReachesTheServer() throws Exception {
        TestSupport.resetSingleton();
        // The token is handed to the service before startMainScreen has registered any device, so
        // it must be held and sent later.
        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-before-setup");
        controller = TestSupport.startMainScreen();
        // devices is the server's live map, so the lambdas below see entries written as requests
        // arrive.
        final Map<String, Map<String, String>> devices = BackendServer.get().devices;
        // The device id read from the app's ShopInfoTbl row is the key into the server's devices
        // map.
        final String deviceId = com.velnobex.peace.util.OrmaSingleton.getOrmaDB(app).selectFromShopInfoTbl().get(0).device_id;
        TestSupport.idleUntil(() -> "token-before-setup".equals(devices.get(deviceId).get("device_token")));

        Robolectric.buildService(MyFcmListenerService.class).create().get().onNewToken("token-refreshed");
        // getBoolean defaults to true here, so a missing flag cannot pass; the wait ends only once
        // the new token is stored and the failure flag is saved as false.
        TestSupport.idleUntil(() -> "token-refreshed".equals(devices.get(deviceId).get("device_token"))
                && !new WrapperShared(app).getBoolean(WrapperShared.KEY_IS_FAILED_TO_SEND_TOKEN, true));
    }
}
