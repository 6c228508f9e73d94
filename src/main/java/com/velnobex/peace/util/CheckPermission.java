/*
 * Answers whether this app holds one permission right now, through ContextCompat, which turns the
 * check into a boolean.
 */
package com.velnobex.peace.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission check.
 */
public class CheckPermission {

    public static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
