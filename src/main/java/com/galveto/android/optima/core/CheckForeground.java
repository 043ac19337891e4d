/*
 * Counts resumed activities through the application's lifecycle callbacks and reports the app as
 * foreground while the count is above zero. init must run once before getInstance is used, because
 * getInstance returns null until then.
 */
package com.galveto.android.optima.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether any activity of the app is resumed.
 */
public class CheckForeground implements Application.ActivityLifecycleCallbacks {

    private static CheckForeground sInstance;
    /**
     * Moving between activities pauses the old one before resuming the new one, so the count can
     * read 0 for that moment.
     */
    private int mResumedCount;

    public static void init(Application application) {
        sInstance = new CheckForeground();
        application.registerActivityLifecycleCallbacks(sInstance);
    }

    public static CheckForeground getInstance() {
        return sInstance;
    }

    public boolean isForeground() {
        return mResumedCount > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Keeps the count at zero or above when a pause arrives for a resume that happened before
        // init.
        if (mResumedCount > 0) {
            mResumedCount--;
        }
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
