package com.velnobex.peace.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

/**
 * Bluetooth state for the beacon scan.
 */
public class BluetoothUtil {

    /**
     * False also when the device has no Bluetooth.
     */
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
