/*
 * Starts iBeaconReceiverService when the device finishes booting.
 * ContextCompat.startForegroundService is used so that newer Android versions start it as a
 * foreground service.
 */
package com.velnobex.peace.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.velnobex.peace.service.iBeaconReceiverService;
import com.velnobex.peace.util.LogUtil;

public class BootReciver extends BroadcastReceiver {

    final static String TAG = "BootReciver";

    public BootReciver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        LogUtil.d(TAG, "onReceive()");

        // On devices below API 18, nothing is started.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }

        // Any other action delivered to this receiver is ignored.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {

            Intent serviceIntent = new Intent(context, iBeaconReceiverService.class);
            ContextCompat.startForegroundService(context, serviceIntent);
        }
    }
}
