/*
 * Handles Firebase Cloud Messaging callbacks for new tokens and data messages. A new token is
 * stored in WrapperShared along with a pending-send flag. sendDeviceToken posts the token
 * asynchronously once a ShopInfoTbl row supplies a device id, and clears the flag on a success
 * status. For a data message, the fields are read from the payload map and the button JSON is
 * parsed into parallel name and URL lists. The action type then chooses between a local broadcast
 * to the running UI and a system notification that opens MainActivity with the same extras.
 */
package com.velnobex.peace.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velnobex.peace.R;
import com.velnobex.peace.activity.MainActivity;
import com.velnobex.peace.api.ApiInterface;
import com.velnobex.peace.api.OkHttpClientHelper;
import com.velnobex.peace.entity.NoResponseDataResult;
import com.velnobex.peace.model.ShopInfoTbl_Selector;
import com.velnobex.peace.notification.NotificationChannelType;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MyLifecycleHandler;
import com.velnobex.peace.util.NotificationUtil;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * PUSH通知受信サービス
 */
public class MyFcmListenerService extends FirebaseMessagingService {

    private final String TAG = "MyFcmListenerService";

    public MyFcmListenerService() {
        super();
    }

    /**
     * FCM hands out a new token: it is kept, and sent once the server has given this device an id.
     */
    @Override
    public void onNewToken(String token) {
        LogUtil.d(TAG, "onNewToken()");
        WrapperShared shared = new WrapperShared(this);
        shared.saveString(WrapperShared.KEY_REGISTERD_FCM_TOKEN, token);
        // Marks the token as not yet delivered. Only a success status from the server clears this
        // flag, so any failure keeps the token pending.
        shared.saveBoolean(WrapperShared.KEY_IS_FAILED_TO_SEND_TOKEN, true);
        sendDeviceToken(this);
    }

    /**
     * Sends the kept token if it has not reached the server yet and the device id is known; a
     * failure leaves it to be sent again later.
     */
    public static void sendDeviceToken(Context context) {
        final WrapperShared shared = new WrapperShared(context);
        String token = shared.getString(WrapperShared.KEY_REGISTERD_FCM_TOKEN, "");
        ShopInfoTbl_Selector shopInfo = OrmaSingleton.getOrmaDB(context).selectFromShopInfoTbl();
        // Stops early in three cases: no token is stored, the flag says the token was already
        // sent, or no ShopInfoTbl row exists to supply a device id. A missing flag defaults to
        // false, which counts as already sent.
        if (token.isEmpty() || !shared.getBoolean(WrapperShared.KEY_IS_FAILED_TO_SEND_TOKEN, false) || shopInfo.count() == 0) {
            return;
        }
        // If the package lookup fails, the version is sent as an empty string.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ApiInterface api = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClientHelper.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
        // subscribeOn(io) makes this return at once; the response and its callbacks arrive later
        // on an io thread, so the caller never waits.
        api.updateDeviceToken(context.getString(R.string.API_URL_UPDATE_DEVICE_TOKEN), context.getPackageName(),
                shopInfo.get(0).device_id, token, version)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<NoResponseDataResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or server error the flag stays set, leaving the token
                        // pending for a later sendDeviceToken call.
                        LogUtil.d("MyFcmListenerService", "sendDeviceToken() - onError() msg : " + e.getMessage());
                    }

                    @Override
                    public void onNext(NoResponseDataResult result) {
                        // A response whose status is false also leaves the flag set.
                        if (result.status) {
                            shared.saveBoolean(WrapperShared.KEY_IS_FAILED_TO_SEND_TOKEN, false);
                        }
                    }
                });
    }

    /**
     * PUSH通知受信時処理
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        LogUtil.d(TAG, "onMessageReceived()");

        if (remoteMessage.getData().size() > 0) {
            LogUtil.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            LogUtil.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Only the data payload drives what is shown; the notification payload is just logged
        // above.
        Map dataMap = remoteMessage.getData();

        LogUtil.d(TAG, "data: "+dataMap);

        //Message data onyで送信される前提
        String title = null;
        String message = null;
        String msg_other_shop = null;
        String messageId = null;
        String actionType = null;
        String pushSound = null;
        String action  = null;
        String shop_id  = null;
        String msg_change_sp = null;
        String act_other_shop = null;

        // Each value is cast to String. A missing key leaves its variable null rather than
        // failing.
        try{
            title = (String)dataMap.get("title");
            message = (String)dataMap.get("message");
            msg_other_shop = (String)dataMap.get("message_other_shop");
            messageId = (String)dataMap.get("message_id");
            actionType = (String)dataMap.get("action_type");
            pushSound = (String)dataMap.get("sound");
            action  = (String)dataMap.get("action");
            act_other_shop  = (String)dataMap.get("action_other_shop");
            shop_id  = (String)dataMap.get("shop_id");
            msg_change_sp  = (String)dataMap.get("message_change_shop");
        }catch(NullPointerException e) {
            e.printStackTrace();
            return;
        }

        LogUtil.d(TAG, "title : "+title
                +" ,message : "+message
                + " ,msg_other_shop : " + msg_other_shop
                +" ,messageId : "+messageId
                +" ,actionType : "+actionType
                +" ,sound : "+pushSound
                +" ,action : "+action
                +" ,act_other_shop : "+act_other_shop
                +" ,shop_id : "+shop_id
                +" ,msg_change_sp : "+msg_change_sp
        );

        //通知送信処理
        showDialogOrNotification(title, message, messageId, actionType, pushSound,
                                    action,  msg_other_shop, act_other_shop, shop_id, msg_change_sp);
    }

    /**
     * アクティビティ起動orNotification作成
     * @param title
     * @param message
     * @param messageId
     * @param actionType
     * @param pushSound
     * @param action
     */
    private void showDialogOrNotification(String title, String message, String messageId, String actionType, String pushSound, String action, String msg_other_shop, String act_other_shop, String shop_id, String msg_change_sp) {

        LogUtil.d(TAG, "showDialogOrNotification()");

        // Parallel lists: index i of btn_name and btn_url describe the same button, and the same
        // holds for the _other pair.
        ArrayList<String> btn_name = new ArrayList<>();
        ArrayList<String> btn_url = new ArrayList<>();
        ArrayList<String> btn_name_other = new ArrayList<>();
        ArrayList<String> btn_url_other = new ArrayList<>();

        try {
            // Both action and action_other_shop must be JSON arrays of objects with "button" and
            // "url". A missing key or malformed array drops the whole message. A push without
            // action or action_other_shop has no buttons for it.
            JSONArray datas = new JSONArray(action == null ? "[]" : action);
            for (int i = 0; i < datas.length(); i++) {
                JSONObject data = datas.getJSONObject(i);
                btn_name.add(i, data.getString("button"));
                btn_url.add(i, data.getString("url"));
            }
            datas = new JSONArray(act_other_shop == null ? "[]" : act_other_shop);
            for (int i = 0; i < datas.length(); i++) {
                JSONObject data = datas.getJSONObject(i);
                btn_name_other.add(i, data.getString("button"));
                btn_url_other.add(i, data.getString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        //action_type
        if(actionType.equals("2")||actionType.equals("1")||actionType.equals("4")) {

            //TOPアクティビティが表示されているか判断
            if(MyLifecycleHandler.isApplicationInForeground()) {

                sendBroadcastToShowDialog(actionType, title, message, msg_other_shop, messageId,
                        btn_name, btn_url, btn_name_other, btn_url_other, shop_id, msg_change_sp);
            }else {

                sendNotification(actionType, title, message, msg_other_shop, messageId, pushSound,
                        btn_name, btn_url, btn_name_other, btn_url_other, shop_id, msg_change_sp);
            }

        }else if(actionType.equals("3")) {

            sendBroadcastToShowDialog(actionType, title, message, msg_other_shop, messageId,
                    btn_name, btn_url, btn_name_other, btn_url_other, shop_id, msg_change_sp);
        }
    }

    /**
     * アクティビティ起動
     * @param actionType
     * @param title
     * @param message
     * @param messageId
     * @param btn_name
     * @param btn_url
     */
    private void sendBroadcastToShowDialog(String actionType, String title, String message, String msg_other_shop, String messageId, ArrayList<String> btn_name, ArrayList<String> btn_url, ArrayList<String> btn_name_other, ArrayList<String> btn_url_other, String shop_id, String msg_change_sp) {

        LogUtil.d(TAG, "sendBroadcastToShowDialog()");

        // 初期化中の場合には何もしない
        WrapperShared sharedPref = new WrapperShared(this);
        // Messages are dropped until the stored init state reaches VAL_INIT_STATE_DONE_LAUNCH_MENU;
        // a missing value counts as VAL_INIT_STATE_OPEN_SPLSH.
        int initState = sharedPref.getInt("KEY_INIT_STATE", WrapperShared.VAL_INIT_STATE_OPEN_SPLSH);
        if (initState < WrapperShared.VAL_INIT_STATE_DONE_LAUNCH_MENU) {
            return;
        }

        // The action string and extra keys must match what the receiving side reads. The button
        // lists travel as String arrays, which are empty when the push had no buttons.
        Intent intent = new Intent("CUSTOM_BROADCAST_ACTION_PUSH");
        intent.putExtra("KEY_ACT_TYPE", actionType);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_MSG", message);
        intent.putExtra("KEY_MSG_OTHER", msg_other_shop);
        intent.putExtra("KEY_MSG_ID", messageId);
        intent.putExtra("KEY_BTN_NAME_ARY", btn_name.toArray(new String[btn_name.size()]));
        intent.putExtra("KEY_BTN_URL_ARY", btn_url.toArray(new String[btn_url.size()]));
        intent.putExtra("KEY_BTN_NAME_ARY_OTHER", btn_name_other.toArray(new String[btn_name_other.size()]));
        intent.putExtra("KEY_BTN_URL_ARY_OTHER", btn_url_other.toArray(new String[btn_url_other.size()]));
        intent.putExtra("KEY_SHOP_ID", shop_id);
        intent.putExtra("KEY_MSG_CHANGE_SP", msg_change_sp);
        // LocalBroadcastManager delivers only within this app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Notification作成
     * @param actionType
     * @param title
     * @param message
     */
    private void sendNotification(String actionType, String title, String message, String msg_other_shop, String messageId, String pushSound, ArrayList<String> btn_name, ArrayList<String> btn_url, ArrayList<String> btn_name_other, ArrayList<String> btn_url_other, String shop_id, String msg_change_sp) {

        LogUtil.d(TAG, "sendNotification()");

        // Carries the same extras as the broadcast, plus KEY_FROM_PUSH set to true.
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.setClass(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity to the top instead of stacking another
        // instance. RESET_TASK_IF_NEEDED lets the tap reset a backgrounded task.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        notificationIntent.putExtra("KEY_FROM_PUSH", true);
        notificationIntent.putExtra("KEY_ACT_TYPE", actionType);
        notificationIntent.putExtra("KEY_TITLE", title);
        notificationIntent.putExtra("KEY_MSG", message);
        notificationIntent.putExtra("KEY_MSG_OTHER", msg_other_shop);
        notificationIntent.putExtra("KEY_MSG_ID", messageId);
        notificationIntent.putExtra("KEY_BTN_NAME_ARY", btn_name.toArray(new String[btn_name.size()]));
        notificationIntent.putExtra("KEY_BTN_URL_ARY", btn_url.toArray(new String[btn_url.size()]));
        notificationIntent.putExtra("KEY_BTN_NAME_ARY_OTHER", btn_name_other.toArray(new String[btn_name_other.size()]));
        notificationIntent.putExtra("KEY_BTN_URL_ARY_OTHER", btn_url_other.toArray(new String[btn_url_other.size()]));
        notificationIntent.putExtra("KEY_SHOP_ID", shop_id);
        notificationIntent.putExtra("KEY_MSG_CHANGE_SP", msg_change_sp);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every push and
        // replaces its extras with those of the latest message.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Posts on the DEFAULT channel. On Android 8 and later, that channel must already exist
        // for the notification to appear.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), NotificationChannelType.DEFAULT.getId());
        mBuilder.setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setTicker(getString(R.string.app_name))
                .setAutoCancel(true);

        //ラージアイコン
        Bitmap bmpLargeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

        mBuilder.setLargeIcon(bmpLargeIcon);

        //サウンド
        if(pushSound != null && pushSound.equals("default")) {

            mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }

        mBuilder.setContentIntent(contentIntent);

        NotificationManagerCompat nm = NotificationManagerCompat.from(getApplicationContext());

        // The id comes from NotificationUtil, not from the channel's fixed id. Whether an earlier
        // notification is replaced depends on the value that method returns.
        nm.notify(NotificationUtil.getNotificationId(getApplicationContext()), mBuilder.build());

    }
}
