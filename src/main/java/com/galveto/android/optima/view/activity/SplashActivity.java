/*
 * Shows a splash screen that records whether the app has been opened before and sends a
 * first-launch or relaunch event. After a fixed delay it either closes on an emulator or rooted
 * device, or opens the login screen. A stored preference flag links the launch events across runs,
 * and each lifecycle override passes the activity to Callback before calling super.
 */
package com.galveto.android.optima.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;

public class SplashActivity extends Activity {

    /**
     * Delay in milliseconds before the checks and navigation run: 2500 ms, or 2.5 seconds.
     */
    private static final int TIME_DELAY = 2500;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        /**
         * Send an event for the first application open
         */
        boolean firstLauch = (boolean) PrefUtils.getFromPrefs(getApplicationContext(), "KEY_APP_FIRST_OPEN", false);
        // The flag defaults to false when it was never stored, so the first run sends
        // appLaunchFirstTime. Because the flag is then saved as true, every later run sends
        // appReLaunch.
        if (!firstLauch) {
            OptimaApplication.sendevent("appLaunchFirstTime",new Bundle());
        } else {
            OptimaApplication.sendevent("appReLaunch",new Bundle());
        }
        PrefUtils.saveToPrefs(getApplicationContext(), "KEY_APP_FIRST_OPEN", true);

        // Runs once on the main thread after TIME_DELAY. The emulator check comes before the root
        // check, so a rooted emulator shows only the emulator message.
        new Handler().postDelayed(() -> {
            if(Utilities.isEmulator()){
                Utilities.showToast(getApplicationContext(), "your running an app in emulator. \nYou can't use this app.");
                finish();
            }else if(Utilities.isDeviceRooted()){
                Utilities.showToast(getApplicationContext(), "This device is rooted. \nYou can't use this app.");
                finish();
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                // finishAffinity closes this splash together with the activities below it in the
                // task, so Back from login does not return to the splash.
                finishAffinity();
            }
        }, TIME_DELAY);
    }

    @Override
    protected void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
