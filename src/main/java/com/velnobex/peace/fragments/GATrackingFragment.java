package com.velnobex.peace.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.velnobex.peace.TempobetsuApplication;

/**
 * Base of the app's screens: each sends a screen view under its name when it comes to the front.
 */
public class GATrackingFragment extends Fragment {

    /**
     * The screen name for analytics; the class name when a screen sets none.
     */
    protected String name;
    protected Tracker mTracker;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mTracker = ((TempobetsuApplication) ((Activity) context).getApplication()).getDefaultTracker();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName(name != null ? name : getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * True when every requested permission was granted; an empty result, from a cancelled request,
     * is false.
     */
    protected boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
