/*
 * Asks for the phone-state permission and sends the user on according to the outcome. The static
 * starter opens this screen only while the permission is missing. The base class then issues the
 * request. The result callback here either opens MainActivity or, on denial, shows a toast or a
 * dialog that leads to the app's settings page.
 */
package com.velnobex.peace.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.velnobex.peace.R;

public class RequestInitializePermissionsActivity extends RequestPermissionsActivityBase {

    @NonNull
    @Override
    protected String[] getRequestedPermissions() {
        return REQUESTED_PERMISSIONS;
    }

    /**
     * The only entry is READ_PHONE_STATE, and the same array feeds both the grant check in the
     * starter and the runtime request.
     */
    private final static String[] REQUESTED_PERMISSIONS = {
            android.Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Returns true when the permission is missing; by then the calling activity has been finished
     * and this screen started. False means the caller may carry on.
     */
    public static boolean startRequestPermissionsActivity(Activity activity) {
        return startRequestPermissionsActivity(activity,
                REQUESTED_PERMISSIONS, RequestInitializePermissionsActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty result array is treated the same as a denial.
        if (permissions == null || permissions.length <= 0
                || !isAllPermissionsGranted(permissions, grantResults)) {

            // ユーザが「今後通知しない」を選択しているかチェック
            boolean isRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(
                            this, android.Manifest.permission.READ_PHONE_STATE);
            // After a plain denial, a toast and finish are enough, because the prompt can still
            // appear on a later launch. In the other branch the system no longer shows it, so a
            // dialog that cannot be dismissed offers only the settings page.
            if (isRationale) {
                // denied or not checkbox
                Toast.makeText(this, R.string.toast_msg_denied_phone_permission,
                        Toast.LENGTH_SHORT).show();
                finish();

            } else {
                // checked never show checkbox
                new AlertDialog.Builder(this)
                        .setMessage(R.string.dlg_msg_goto_app_settings)
                        .setCancelable(false)
                        .setPositiveButton(R.string.dlg_app_settings,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        openApplicationDetailSettings();
                                        finish();
                                    }
                                }
                        ).create().show();
            }
        } else {
            // Finishing first drops this screen from the back stack, and the no-animation flag
            // plus overridePendingTransition(0, 0) hide the switch to MainActivity.
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    private void openApplicationDetailSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from this app's package name, so the settings screen opens on this
        // app's own details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
