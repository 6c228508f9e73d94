package com.velnobex.peace.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.velnobex.peace.consts.HttpConsts;

/**
 * Checks for other apps and sends the user to their store page.
 */
public class AppUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the store app, or in the browser where no store app is installed.
     */
    public static void gotoPlayStore(Fragment fragment, String packageName) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpConsts.GG_PLAY_STORE_APP + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HttpConsts.GG_PLAY_STORE_WEB + packageName)));
        }
    }
}
