/*
 * A lazily created, process-wide singleton built from the application context; its constructor
 * only logs the context it receives.
 */
package com.galveto.android.optima.utilities;

import android.content.Context;
import android.util.Log;

public final class TrackAnalytics {
    private static TrackAnalytics sInstance;

    public enum Target {
        APP
    }

    public TrackAnalytics(Context context) {
        Log.e("TrackAnalytics", "context" + context);
    }

    public static synchronized TrackAnalytics getInstance(Context context) {
        if (sInstance == null) {
            // Using the application context keeps the singleton from holding on to an Activity.
            sInstance = new TrackAnalytics(context.getApplicationContext());
        }
        return sInstance;
    }
}
