/*
 * Sets up process-wide services when the app starts: multidex support, leak detection,
 * stored-preference upkeep, notification channels, the image loader and its caches, activity
 * lifecycle tracking, and a default language saved on first run. It also carries small pieces of
 * in-memory state for other components: a lazily created analytics Tracker, a push message ID and
 * a boolean flag, each reached through plain accessors. In onCreate, the early return for the
 * leak-analysis process skips every later step.
 */
package com.velnobex.peace;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.velnobex.peace.util.Localize;
import com.velnobex.peace.util.LogUtil;
import com.velnobex.peace.util.MyLifecycleHandler;
import com.velnobex.peace.util.NotificationUtil;
import com.velnobex.peace.util.WrapperShared;
import com.squareup.leakcanary.LeakCanary;

public class TempobetsuApplication extends MultiDexApplication {
    
    private final String TAG = TempobetsuApplication.class.getSimpleName();

    /**
     * Held only on this Application instance and not persisted by the code shown, so it is lost
     * when the process ends.
     */
    private String pushMsgId = null;

    private Tracker mTracker;

    private final String TRACKING_ID = "UA-XXXXXXXXX-X";

    /**
     * Synchronized so that concurrent first calls create a single Tracker; every later call
     * returns the cached one.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(TRACKING_ID);
        }
        return mTracker;
    }

    /**
     * Defaults to false and changes only through setFastlaneScreenShots.
     */
    private boolean fastlane_screenshots = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes in them can be loaded by
        // the time app code runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "onCreate()");

        // LeakCanary runs heap analysis in a separate process that also creates this Application;
        // returning here keeps that process from repeating the app setup below.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        } else {
            LeakCanary.install(this);
        }

        // The same shared instance is reused at the end of onCreate for the language check.
        final WrapperShared shared = new WrapperShared(this);
        shared.maintain();

        NotificationUtil.initNotificationChannel(getApplicationContext());


        // Defaults for every display call: images are cached in memory and on disk, scaled exactly
        // to the target size, and faded in over 200 ms.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .displayer(new FadeInBitmapDisplayer(200))
                .build();

        // The memory cache is an LRU bounded at 1024 * 1024 * 2 = 2,097,152 bytes (2 MiB), and the
        // same size is passed to memoryCacheSize. The disk cache keeps at most 50 files.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(getApplicationContext())
                .memoryCache(new LRULimitedMemoryCache(1024 * 1024 * 2))
                .memoryCacheSize(1024 * 1024 * 2)
                .defaultDisplayImageOptions(defaultOptions)
                .diskCacheFileCount(50)
                .build();

        // ImageLoader is a singleton that throws if used before init, so this must run before any
        // screen displays an image.
        ImageLoader.getInstance().init(config);

        registerActivityLifecycleCallbacks(new MyLifecycleHandler(this));

        // An empty string, whether it is stored or is the default for a missing key, triggers
        // saving the device language. A value already saved is left untouched, so it survives
        // restarts.
        String current_lang = shared.getString("KEY_CURRENT_LANGUAGE", "");
        if (TextUtils.isEmpty(current_lang)) {
            shared.saveString("KEY_CURRENT_LANGUAGE", Localize.getLanguage());
        }
    
    }

    @Override
    public void onTerminate(){
        super.onTerminate();
        LogUtil.d(TAG, "onTerminate()");
    }

    public String getPushMsgId(){
        return pushMsgId;
    }

    public void setPushMsgId(final String mid){
        pushMsgId = mid;
    }

    public void setFastlaneScreenShots(final boolean b){
        fastlane_screenshots = b;
    }
    public boolean getFastlaneScreenShots(){
        return fastlane_screenshots;
    }
}
