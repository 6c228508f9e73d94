/*
 * Requests fine location and audio recording together, then returns to MainActivity with the
 * IS_CHECK extra set to false, whatever the user chose. The static starter opens this screen only
 * if either permission is missing.
 */
package com.velnobex.peace.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

public class RequestLocationAndAudioPermissionsActivity extends RequestPermissionsActivityBase {

    public static final String IS_CHECK = "IS_CHECK";

    @NonNull
    @Override
    protected String[] getRequestedPermissions() {
        return REQUESTED_PERMISSIONS;
    }

    private final static String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO
    };

    public static boolean startRequestPermissionsActivity(Activity activity) {
        return startRequestPermissionsActivity(activity,
                REQUESTED_PERMISSIONS, RequestLocationAndAudioPermissionsActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The grant results are not inspected. Finishing before the launch and suppressing both
        // animations keeps the hand-back to MainActivity invisible.
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(IS_CHECK, false);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
