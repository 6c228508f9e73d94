/*
 * Keeps two static counters that the resume and pause callbacks bump, and compares them. The other
 * callbacks do nothing and the constructor keeps nothing, so every instance shares the same
 * counts.
 */
package com.velnobex.peace.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts resumed and paused activities, so services and detector threads can tell whether the app
 * is on screen.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static volatile int resumed;
    private static volatile int paused;

    public MyLifecycleHandler(Application application) {
    }

    public static boolean isApplicationInForeground() {
        // Both counters only grow. In a switch, A pauses (1,1: false) before B resumes (2,1:
        // true), so a brief false can show between screens.
        return resumed > paused;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ++resumed;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
