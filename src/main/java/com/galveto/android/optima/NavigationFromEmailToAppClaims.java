/*
 * Handles a VIEW link, such as one opened from an email, that carries claim and member ids. It
 * reads both query values, posts them as a sticky EventBus event, then opens the main screen when
 * an auth token is already held and the login screen otherwise. The remaining lifecycle methods
 * call the matching Callback hook before the superclass method.
 */
package com.galveto.android.optima;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.model.EmailLinkData;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

public class NavigationFromEmailToAppClaims extends AppCompatActivity {
    /**
     * Query parameter names read from the link.
     */
    private static final String CLAIM_ID = "CID", MEMBER_ID = "MID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);

        String intentAction = getIntent().getDataString();
        String intentAction1 = getIntent().getAction();
        Uri data = getIntent().getData();
        // Only a VIEW intent that has data goes on; any other intent starts no screen.
        if (!Intent.ACTION_VIEW.equals(intentAction1) || intentAction == null || data == null) {

        } else {
            EmailLinkData emailLinkData = new EmailLinkData();
            // getQueryParameters returns a list, so its text form is bracketed: CID=12 gives
            // "[12]", CID=12&CID=34 gives "[12, 34]", and no CID gives "[]".
            emailLinkData.setClaimID(data.getQueryParameters(CLAIM_ID).toString());
            emailLinkData.setMemberID(data.getQueryParameters(MEMBER_ID).toString());
            // Sticky, so a subscriber that registers later on the next screen still receives the
            // ids.
            EventBus.getDefault().postSticky(emailLinkData);
            // A non-null token picks the main screen; without one the user is sent to log in
            // first.
            if (AppData.getInstance().getmAuthToken() != null){
                Intent mainIntent = new Intent(this, MainActivity.class);
                startActivity(mainIntent);
            }else{
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
            }
        }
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
