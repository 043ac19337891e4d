/*
 * Handles a tapped Marketing Cloud push notification. It reads the URL from an OPEN_DIRECT
 * message, starts LoginActivity and closes itself, all within onCreate. Each lifecycle override
 * reports to Dynatrace's Callback before calling the superclass method.
 */
package com.galveto.android.optima.pushnotification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;
import com.galveto.android.optima.R;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;

public class OpenDirectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_direct);

        String url = null;

        // The message is pulled from the launching intent. The null check covers intents that
        // carry no notification, which leave url as null.
        NotificationMessage message = NotificationManager.extractMessage(getIntent());
        // Only OPEN_DIRECT messages supply a URL, so a message of any other type also leaves url
        // null.
        if (message != null && message.type() == NotificationMessage.Type.OPEN_DIRECT) {
            url = message.url();
        }

        // This intent targets LoginActivity with no extras, so neither the URL nor the message is
        // passed on.
        Intent launchIntent = new Intent(this, LoginActivity.class);

        // Every branch ends up launching the login screen
        if(url == null || url.isEmpty() || TextUtils.isEmpty(url)) {
            //start your app default when there is no url
        } else {
            switch(url){
                case "527":
                    break;
                case "123":
                    break;
                default:
                    URLUtil.isValidUrl(url);
                    break;
            }

        }
        startActivity(launchIntent);

        // Calling finish() right after the launch removes this activity from the back stack, so
        // pressing Back from the login screen does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Every lifecycle override calls Callback before super, in the same order onCreate uses.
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
