/*
 * Shared base for permission screens: subclasses name the permissions, the static starter decides
 * whether the screen is needed, and onCreate requests whichever of them are still missing in one
 * batch. The outcome arrives in the subclass's onRequestPermissionsResult, which can use
 * isAllPermissionsGranted to judge it.
 */
package com.velnobex.peace.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class RequestPermissionsActivityBase extends AppCompatActivity {

    private static final String TAG = "RequestPermissionsActivityBase";

    private static final int REQUEST_ALL_PERMISSIONS = 1;

    protected abstract
    @NonNull
    String[] getRequestedPermissions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation, so after a recreation such as a rotation the request is not
        // issued a second time.
        if (savedInstanceState == null) {
            requestPermissions();
        }
    }

    protected static boolean startRequestPermissionsActivity(Activity activity,
                                                             @NonNull String[] requestedPermissions, @NonNull Class<?> requestPermissionsActivityClass) {
        // When any permission is missing, the caller is replaced by the permission screen and true
        // is returned. With every permission granted, nothing starts and false is returned.
        if (!hasAllPermissions(activity, requestedPermissions)) {
            Intent intent = new Intent(activity, requestPermissionsActivityClass);
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Stops at the first permission not granted; an empty array counts as fully granted.
     */
    private static boolean hasAllPermissions(Context context, String[] requestedPermissions) {
        for (String p : requestedPermissions) {
            if (PermissionChecker.checkSelfPermission(context, p)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermissions() {
        // Only permissions not yet granted are requested, so a partly granted set shows prompts
        // just for the rest.
        List<String> insufficientPermissions = new ArrayList<>();
        for (String requestedPermission : getRequestedPermissions()) {
            if (PermissionChecker.checkSelfPermission(this, requestedPermission)
                    != PackageManager.PERMISSION_GRANTED) {
                insufficientPermissions.add(requestedPermission);
            }
        }

        // 要求パーミッションを一括requestPermissions
        String permissions[] =
                insufficientPermissions.toArray(new String[insufficientPermissions.size()]);
        ActivityCompat.requestPermissions(this, permissions, REQUEST_ALL_PERMISSIONS);
    }

    protected boolean isAllPermissionsGranted(@NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        // Walks both arrays in step, so grantResults must be at least as long as permissions. It
        // returns false at the first entry whose result is not PERMISSION_GRANTED and that
        // isPermissionGranted accepts, and returns true for empty input.
        for (int i = 0; i < permissions.length; ++i) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && isPermissionGranted(permissions[i])) {
                return false;
            }
        }
        return true;
    }

    private boolean isPermissionGranted(String requestedPermission) {

        return Arrays.asList(requestedPermission).contains(requestedPermission);
    }
}
