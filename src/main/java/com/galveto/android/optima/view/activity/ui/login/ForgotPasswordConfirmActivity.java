/*
 * Shows one confirmation screen. The integer "from_where" extra picks its message, its button
 * label and whether the back icon shows, and the same value decides where the user goes next.
 * initView reads the extra into fromWhereStatus once. onClick and onBackPressed then branch on
 * that stored value, so all three must agree on the codes 1, 2, 3, 43 and 870. ButterKnife fills
 * the view fields and successMessage in onCreate, before initView runs. Each lifecycle override
 * reports to the Dynatrace Callback before calling the superclass.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.theme.service.ThemeConstants;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class ForgotPasswordConfirmActivity extends AppCompatActivity implements UiProgressListner {

    @BindView(R.id.img_toolbar_back)
    ImageView imgBack;
    @BindView(R.id.txt_success_confirmation)
    TextView txtSuccessMsg;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.btn_success_next)
    TextView btnGoDashboard;
    @BindView(R.id.confirm_status)
    RelativeLayout mSuccessStatusLabel;
    Bundle bundle = new Bundle ();
    /**
     * Holds the "from_where" extra. It is 0 when the extra is absent, and 0 matches no branch: the
     * layout's default text and label stay, and the next button only sends its analytics event.
     */
    private int fromWhereStatus;
    @BindString(R.string.success_message)
    String successMessage;
    /**
     * Dialed when the user taps the clickable tail of the success message. Its 14 characters match
     * the span width used in spannableText.
     */
    private static final String PHONE_NUMBER = "1-555-555-0100";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated under the applied theme.
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_activation_success);
        // Fills the annotated views and successMessage. initView uses them straight away, so it
        // must come after this call.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * initialising views
     */
    private void initView() {
        fromWhereStatus = getIntent().getIntExtra("from_where", 0);
        // The status label starts visible for every case, and only the 870 branch hides it again.
        mSuccessStatusLabel.setVisibility(View.VISIBLE);
        if (fromWhereStatus == 1) {
            // Case 1 shows success_message through spannableText rather than a plain setText, so
            // it may carry a tappable phone number.
            spannableText(txtSuccessMsg);
            btnGoDashboard.setText(getString(R.string.return_to_login));

        } else if (fromWhereStatus == 2) {
            // Case 2 appends the "userName" extra after a space. If that extra is missing, string
            // concatenation appends the text null.
            txtSuccessMsg.setText(getString(R.string.your_username) + " " + getIntent().getStringExtra("userName"));
            btnGoDashboard.setText(getString(R.string.return_to_login));
        } else if (fromWhereStatus == 3) {
            // Case 3 keeps the layout's button label; cases 1, 2, 43 and 870 switch it to
            // return-to-login.
            txtSuccessMsg.setText(getString(R.string.activation_success_msg));

        } else if (fromWhereStatus == 43) {
            txtSuccessMsg.setText(getString(R.string.password_reset_success));
            btnGoDashboard.setText(getString(R.string.return_to_login));
            // Hides the toolbar back icon. Hardware back still reaches onBackPressed, which for
            // this status only finishes the activity.
            imgBack.setVisibility(View.GONE);

        } else if (fromWhereStatus == 870) {
            txtSuccessMsg.setText(getString(R.string.password_reset_token_expired));
            btnGoDashboard.setText(getString(R.string.return_to_login));
            imgBack.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the label's space in the layout, so the message
            // does not shift.
            mSuccessStatusLabel.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Receives taps from both the next button and the toolbar back icon, each wrapped in a
     * debouncing listener by the ViewBinding class.
     */
    @OnClick({R.id.btn_success_next, R.id.img_toolbar_back})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_success_next) {
            // This event is sent for every next-button tap before the status is checked, including
            // statuses that have no branch.
            OptimaApplication.sendevent("useractiongotomydashboard", null);
            if (fromWhereStatus == 1 || fromWhereStatus == 2) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the task before LoginActivity starts, so back
                // from login cannot return here.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                finish();
            } else if (fromWhereStatus == 3) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Status 3 passes the user id and password from GlobalData.userStepUpRequestModel
                // as "reg_user" and "reg_pwd". That model must be set before this screen is
                // reached, or the getter calls throw a NullPointerException.
                loginIntent.putExtra("auto_login", true);
                loginIntent.putExtra("reg_user", GlobalData.userStepUpRequestModel.getUserId());
                loginIntent.putExtra("reg_pwd", GlobalData.userStepUpRequestModel.getPassword());
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                finish();
            } else if (fromWhereStatus == 43 || fromWhereStatus == 870) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                // Adds CLEAR_TOP to the flags the other branches use; with NEW_TASK and CLEAR_TASK
                // set, the task is emptied either way.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginIntent);
                finish();
            }
        } else if (view.getId() == R.id.img_toolbar_back) {
            // The back icon goes to LoginActivity for every status, while hardware back starts a
            // new screen only for statuses 1, 2 and 3.
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
            finish();
        }
    }

    /**
     * Builds the case-1 message from successMessage. When ThemeConstants.showMemberServiceNo is
     * set, the message's last 14 characters become a span that opens the dialer with PHONE_NUMBER;
     * otherwise it is plain text.
     */
    private void spannableText(TextView textView) {
        if (ThemeConstants.showMemberServiceNo) {
            SpannableStringBuilder spannableStringBuilder = new
                    SpannableStringBuilder(successMessage);
            ClickableSpan numberClick = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL only fills in the number in the dialer, and the user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PHONE_NUMBER));
                    startActivity(intent);
                }
            };
            // the phone number occupies the last 14 characters of the message
            int startIndex = successMessage.length() - 14;
            int endIndex = successMessage.length();
            // Requires successMessage to have at least 14 characters, or setSpan rejects the
            // negative start. Example: a 60-character message gets a span from index 46 to 60.
            spannableStringBuilder.setSpan(numberClick, startIndex, endIndex,
                    0);
            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            // LinkMovementMethod passes taps on to the ClickableSpan; without it the span is drawn
            // but never fires.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setSelected(true);
        } else {
            textView.setText(successMessage);
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. The branches below then start the
        // next screen; for any other status nothing more happens.
        super.onBackPressed();
        OptimaApplication.sendevent("cancelStep1ForgotPassword", null);
        if (fromWhereStatus == 1 || fromWhereStatus == 2) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
            finish();
        } else if (fromWhereStatus == 3) {
            // On back, status 3 goes to MainActivity, whereas its next button leads to
            // LoginActivity with auto_login set.
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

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
