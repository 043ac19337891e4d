// Stand-in for the Dynatrace Android agent (not served by the registry): only the members this app calls, all doing nothing.
package com.dynatrace.android.callback;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.net.URLConnection;

/**
 * Every method here has an empty body, so nothing is recorded, unlike the Dynatrace agent, which
 * reports these lifecycle events, clicks and connections.
 */
public final class Callback {
    private Callback() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onCreate(Application application) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onPostResume(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onClick_ENTER(View view) {
    }

    public static void onClick_EXIT() {
    }

    public static void onItemSelected_ENTER(View view, int position) {
    }

    public static void onItemSelected_EXIT() {
    }

    public static void openConnection(URLConnection connection) {
    }
}
