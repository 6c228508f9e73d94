/*
 * Runs a background Android service that scans Bluetooth LE advertisements for iBeacons whose UUID
 * matches the manifest meta-data value BEACON_UUID, and reports each newly seen major/minor pair
 * to a server through SetPoint. onStartCommand loads the timeout from the template table, then
 * starts the scan, a one-second pruning timer and a Bluetooth state receiver. The scan callback
 * and the timer share the majorMinor map of last-seen times. A key missing from the map triggers a
 * report, and the timer drops keys not seen within the threshold so that the beacon can be
 * reported again. On Android O and later the service runs in the foreground with a notification
 * whose text follows the Bluetooth state.
 */
package com.velnobex.peace.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.velnobex.peace.R;
import com.velnobex.peace.api.SetPoint;
import com.velnobex.peace.entity.SetPointDataResult;
import com.velnobex.peace.model.OrmaDatabase;
import com.velnobex.peace.model.ShopInfoTbl;
import com.velnobex.peace.model.ShopInfoTbl_Selector;
import com.velnobex.peace.model.TemplateTbl;
import com.velnobex.peace.model.TemplateTbl_Selector;
import com.velnobex.peace.notification.NotificationChannelType;
import com.velnobex.peace.util.BluetoothUtil;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.OrmaSingleton;
import com.velnobex.peace.util.WrapperShared;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;

@SuppressLint({"NewApi"})
public class iBeaconReceiverService extends Service {

    public static final String BROADCAST_ACTION = "iBeaconReceiverService Action";
    static final String TAG = "iBeaconReceiverService";
    protected static final int REQUEST_CODE_MAIN_ACTIVITY = 1;
    protected static final int NOTIFICATION_ID = 1;

    BluetoothAdapter mBluetoothAdapter;

    private Subscriber<SetPointDataResult> mSubsSetPoint;

    Timer timer;
    TimerTask timerTask;

    String major = null;
    String minor = null;

    // Maps major+minor (eight hex characters) to the epoch second the beacon was last seen. It is
    // a concurrent map because the scan callback writes to it while the handler-posted pruning
    // loop iterates and removes keys.
    ConcurrentHashMap<String, Integer> majorMinor = new ConcurrentHashMap<String, Integer>();

    // Matches http or https, a colon, and then any run of characters other than control
    // characters, space, parentheses, double quotes, angle brackets and bytes 0x7F to 0xFF,
    // case-insensitively.
    private static final Pattern GREEDY_URL_MATCH_PATTERN = Pattern.compile(
            "(http|https):"
                    + "([^\\x00-\\x20()\"<>\\x7F-\\xFF])*",
            Pattern.CASE_INSENSITIVE);

    /**
     * Token
     */
    public static String mToken = null;

    private Boolean bindActivity = false;

    // Read from manifest meta-data in onCreate. While it is null, equalsIgnoreCase(null) returns
    // false, so every beacon is rejected.
    private String IPMOBILE_Beacon_UUID_String = null;

    // Seconds a beacon may go unseen before its key is pruned and it counts as new again.
    // onStartCommand may replace the default of 60 with the template's send_interval.
    private Integer Beacon_Recieve_Threshold_Value = 60;

    // Forgetting all beacons means every beacon heard afterwards is treated as new and reported to
    // the server again.
    public void clearReceiveHistory() {
        majorMinor.clear();
        mToken = null;
    }

    // Concatenates every match in order with no separator, and returns an empty string when
    // nothing matches.
    public String extract(Pattern p, String input) {
        String strret = "";
        Matcher m = p.matcher(input);
        while (m.find()) {
            strret += m.group();
        }
        return strret;
    }

    /**
     * サブスクライバー(SetPoint用)
     */
    private class SetPointSubscriber extends Subscriber<SetPointDataResult> {
        @Override
        public void onCompleted() {
            LogUtil.d("iBeaconReceiverService", "onCompleted()");
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("iBeaconReceiverService", "onError() msg : " + e.getCause());
        }

        @Override
        public void onNext(SetPointDataResult setPointDataResult) {
            LogUtil.d("iBeaconReceiverService", "onNext() status : " + setPointDataResult.status + " , error_code : '" + setPointDataResult.error_code + "' , display_msg : '" + setPointDataResult.display_message + "' , responsed_at : " + setPointDataResult.responsed_at);
        }
    }

    // Only an eight-character key is sent: the first four hex characters become major and the last
    // four minor, so "0001000A" gives major "0001" and minor "000A". Anything else is silently
    // ignored.
    private void setPointToServer(String shopId) {
        LogUtil.d("iBeaconReceiverService", "setPointToServer()");

        if((shopId != null) && (shopId.length() == 8)) {
            String major = shopId.substring(0,4);
            String minor = shopId.substring(4, 8);

            WrapperShared wrapperShared = new WrapperShared(iBeaconReceiverService.this);
            // Falls back to 0 when no shop has been stored under this preference key.
            Integer selectedShopId = wrapperShared.getInt("KEY_SELECTED_SHOP_ID",0);

            // ShopInfoTblから Deveice_idを取得
            OrmaDatabase orma = OrmaSingleton.getOrmaDB(iBeaconReceiverService.this);
            ShopInfoTbl_Selector shopSelecter = orma.selectFromShopInfoTbl();
            // Takes the device_id from the first row of the shop table, so that table is expected
            // to hold a row before any beacon is reported.
            ShopInfoTbl shopInfo = shopSelecter.get(0);

            // Each call replaces the field, so onDestroy can only unsubscribe the most recent
            // request.
            mSubsSetPoint = new SetPointSubscriber();
            SetPoint setPoint = new SetPoint(getApplicationContext(), mSubsSetPoint, "beacon", selectedShopId, shopInfo.device_id, major, minor, null, null, null);
            setPoint.connect();
        }
    }

    // Formats the low eight bits as two uppercase hex digits, e.g. 171 gives 'a','b' and then
    // "AB". Callers mask bytes with 0xff, so negative bytes do not reach the shift.
    public String IntToHex2(int Value) {
        char[] Hex2 = new char[2];
        Hex2[0] = Character.forDigit((Value >> 4 ) & 0x0F,16);
        Hex2[1] = Character.forDigit(Value & 0x0F,16);
        String Hex2Str = new String(Hex2);
        return Hex2Str.toUpperCase();
    }

    public void startBluetoothAdapter() {
        try {
            BluetoothManager bluetoothManager =
                    (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                mBluetoothAdapter = bluetoothManager.getAdapter();
                if (mBluetoothAdapter != null) {
                    if (mBluetoothAdapter.isEnabled()) {
                        // Stopping first keeps the same callback from being registered twice when
                        // this runs again after Bluetooth comes back on.
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                        mBluetoothAdapter.startLeScan(mLeScanCallback);
                    }
                }
            }
        } catch (RuntimeException e) {
            LogUtil.d(TAG, "RuntimeException: " + e.toString());
        }
    }

    public void stopBluetoothAdapter() {
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
        }
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {
                @Override
                public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                    // Bytes 9 to 29 are read below, so records of 30 bytes or fewer are skipped to
                    // avoid an index error.
                    if (scanRecord.length > 30) {
                        // Apple の iBeacon アドバタイズか判定
                        if ((scanRecord[5] == (byte)0x4c) &&
                                (scanRecord[6] == (byte)0x00) &&
                                (scanRecord[7] == (byte)0x02) &&
                                (scanRecord[8] == (byte)0x15)) {

                            //UUID表記作成
                            String uuid = IntToHex2(scanRecord[9] & 0xff) +
                                    IntToHex2(scanRecord[10] & 0xff)+
                                    IntToHex2(scanRecord[11] & 0xff)+
                                    IntToHex2(scanRecord[12] & 0xff)+
                                    IntToHex2(scanRecord[13] & 0xff)+
                                    IntToHex2(scanRecord[14] & 0xff)+
                                    IntToHex2(scanRecord[15] & 0xff)+
                                    IntToHex2(scanRecord[16] & 0xff)+
                                    IntToHex2(scanRecord[17] & 0xff)+
                                    IntToHex2(scanRecord[18] & 0xff)+
                                    IntToHex2(scanRecord[19] & 0xff)+
                                    IntToHex2(scanRecord[20] & 0xff)+
                                    IntToHex2(scanRecord[21] & 0xff)+
                                    IntToHex2(scanRecord[22] & 0xff)+
                                    IntToHex2(scanRecord[23] & 0xff)+
                                    IntToHex2(scanRecord[24] & 0xff);


                            if (!uuid.equalsIgnoreCase(IPMOBILE_Beacon_UUID_String)) {
                                LogUtil.d(TAG, "UUID: " + uuid);
                                return;
                            }

                            // Major and minor are two big-endian bytes each, written as four hex
                            // characters, e.g. bytes 0x00 0x2A give "002A".
                            major = IntToHex2(scanRecord[25] & 0xff) +
                                    IntToHex2(scanRecord[26] & 0xff);

                            minor = IntToHex2(scanRecord[27] & 0xff) +
                                    IntToHex2(scanRecord[28] & 0xff);

                            String shopKey = major + minor;
                            int power = (scanRecord[29] & 0xff);
                            // Integer arithmetic whose result appears only in the log line below.
                            // For example, power 0 gives 1 - 590/20 = 1 - 29 = -28.
                            int distance = 1 - ((power + 59) * 10) / 20;
                            Integer recieveTime = (int)(System.currentTimeMillis() / 1000L);

                            // Only a key not already present triggers a server report, so a beacon
                            // heard continuously is reported once.
                            if (majorMinor.containsKey(shopKey)) {
                                LogUtil.d(TAG, "onLeScan() have stil beacon info");
                            } else {
                                LogUtil.d(TAG, "UUID: " + uuid + ", NAJOR: " + major + ", MINOR: " + minor + ", distance: " + Integer.toString(distance));
                                setPointToServer(shopKey);
                            }
                            // Written on every sighting, which refreshes the timestamp and keeps
                            // the key alive while the beacon stays in range.
                            majorMinor.put(shopKey, recieveTime);
                        }
                    }
                }

            };

    // Each second the timer thread posts the prune step to the handler, so pruning runs on the
    // handler's thread rather than on the daemon timer thread.
    public void startTickTimer() {
        // A timer from an earlier start is cancelled, so only one runs.
        if (this.timer != null) {
            this.timer.cancel();
        }
        //スレッド作成
        this.timer = new Timer(true);

        //1秒間隔でメソッド呼び出し
        this.timerTask = new TimerTask()    {
            public void run()   {
                //post をつかってhandlerに処理を依頼する
                handler.post( new Runnable() {
                    public void run() {
                        Integer tickTime = (int)(System.currentTimeMillis() / 1000L);
                        Set<String> beacons = majorMinor.keySet();

                        for (String shopKey : beacons) {

                            Integer prevRecieve = majorMinor.get(shopKey);

                            // A key is pruned when its last sighting is older than the threshold.
                            // With a threshold of 60, last seen at 1000 and a tick at 1061, 1000 <
                            // 1001, so it is removed and the next sighting is reported again.
                            if (prevRecieve < (tickTime - Beacon_Recieve_Threshold_Value)) {
                                LogUtil.d(TAG, "prevRecieve: " + prevRecieve.toString());
                                majorMinor.remove(shopKey);
                                mToken = null;
                            }
                        }
                    }
                });
            }
        };
        //各々の引数は（起動スケジュール、間隔）
        this.timer.scheduleAtFixedRate(this.timerTask, 1000, 1000);
    }

    // Bound to the looper of the thread that constructs the service, which is the main thread for
    // an Android service.
    final Handler handler = new Handler();


    // Binder given to clients
    private final IBinder mBinder = new iBeaconReceiverServiceLocalBinder();

    // Lets a client in the same process reach the running instance directly after binding.
    public class iBeaconReceiverServiceLocalBinder extends Binder {
        iBeaconReceiverService getService() {
            return iBeaconReceiverService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        bindActivity = true;
        LogUtil.i(TAG, "onBind: " + intent);
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        bindActivity = true;
        LogUtil.d(TAG, "onRebind: " + intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bindActivity = false;
        LogUtil.d(TAG, "onUnbind: " + intent);
        // Returning true makes the system call onRebind, not onBind, when a client binds again
        // later.
        return true;
    }

    @Override
    public void onCreate() {
        Context context = getApplicationContext();
        super.onCreate();

        LogUtil.d(TAG, "onCreate");

        // From Android O the service must become foreground with a notification; its text depends
        // on whether Bluetooth is currently on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = buildDetectingBeaconNotification(
                    BluetoothUtil.isBluetoothEnabled(this)
                            ? R.string.detecting_beacon
                            : R.string.need_to_enable_bluetooth_for_detecting_beacon);
            startForeground(NotificationChannelType.BEACON_DETECT.getFixedNotificationId(), notification);
        }

        ApplicationInfo appliInfo = null;
        try {
            appliInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(appliInfo != null) {
            // The UUID comparison in the scan callback uses this value; it stays null if the
            // package info lookup fails.
            IPMOBILE_Beacon_UUID_String = appliInfo.metaData.getString("BEACON_UUID");
        }
    }

    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand");

        OrmaDatabase orma = OrmaSingleton.getOrmaDB(this);
        TemplateTbl_Selector tempSelecter = orma.selectFromTemplateTbl();
        // The threshold is overridden only when the template table holds exactly one row with a
        // numeric send_interval; otherwise the current value is kept.
        if(tempSelecter.count() == 1) {
            TemplateTbl templeta = tempSelecter.get(0);
            if(!TextUtils.isEmpty(templeta.send_interval)){
                try{
                    Beacon_Recieve_Threshold_Value = Integer.valueOf(templeta.send_interval);
                }catch (NumberFormatException ex){
                    ex.printStackTrace();
                }
            }
        }

        // The scan, the pruning timer and the state receiver all start from here, not from
        // onCreate, so binding alone does not begin detection.
        startBluetoothAdapter();
        startTickTimer();
        registerBroadcastReceiver();

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, "onDestroy");

        // Tears down the scan, the timer, the latest server request and the receiver that
        // onStartCommand set up.
        stopBluetoothAdapter();
        if (timer != null) {
            timer.cancel();
        }
        if (mSubsSetPoint != null && !mSubsSetPoint.isUnsubscribed()) {
            mSubsSetPoint.unsubscribe();
        }

        unregisterReceiver(mReceiver);
    }

    private Notification buildDetectingBeaconNotification(@StringRes int textResource) {
        return new NotificationCompat.Builder(this, NotificationChannelType.BEACON_DETECT.getId())
                .setStyle(new NotificationCompat.BigTextStyle().bigText(getString(textResource)))
                .setSmallIcon(R.drawable.notification_icon)
                .build();
    }

    private void updateDetectingBeaconNotificationText(@StringRes int textResource) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
            // Reusing the foreground notification's fixed id replaces its text rather than posting
            // a second notification.
            manager.notify(NotificationChannelType.BEACON_DETECT.getFixedNotificationId(),
                    buildDetectingBeaconNotification(textResource));
        }
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                        == BluetoothAdapter.STATE_OFF) {
                    LogUtil.d(TAG, "Bluetooth is disconnected");
                    // Turning Bluetooth off forgets all seen beacons, so each beacon is reported
                    // again once scanning resumes.
                    clearReceiveHistory();
                    updateDetectingBeaconNotificationText(R.string.need_to_enable_bluetooth_for_detecting_beacon);
                } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                        == BluetoothAdapter.STATE_ON) {
                    LogUtil.d(TAG, "Bluetooth is connected");
                    // startBluetoothAdapter only scans while the adapter is enabled, so the scan
                    // has to be started again here when Bluetooth turns on.
                    startBluetoothAdapter();
                    updateDetectingBeaconNotificationText(R.string.detecting_beacon);
                }
            }
        }
    };
}
