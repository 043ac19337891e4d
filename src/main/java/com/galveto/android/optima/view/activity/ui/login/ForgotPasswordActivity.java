/*
 * Collects a username, checks it locally and hands it to ForgotPasswordViewModel, then reacts to
 * the view model's success or failure callbacks. onCreate themes and inflates the screen. initView
 * then sets up the toolbar and progress bar, and initViews wires the input field, the
 * forgot-username text and the submit button and creates a view model, passing this activity for
 * all three arguments. On submit, a non-blank username with a network connection shows progress
 * and starts validation. Both result callbacks hide progress again: success opens
 * ForgotPasswordConfirmActivity with from_where set to 1, and failure shows a snackbar.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;
import com.galveto.android.optima.viewmodel.login.ForgotPasswordViewModel;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

import okhttp3.ResponseBody;

public class ForgotPasswordActivity extends AppCompatActivity implements UIListener, View.OnClickListener,
        ForgotPasswordViewModel.ForgotPasswordViewModelListener {

    /**
     * Created in initViews; the submit branch of onClick builds its own local instance rather than
     * using this field.
     */
    protected ForgotPasswordViewModel mForgotPasswordViewModel;
    ProgressBar mProgressBar;
    protected TextView mTxtForgotUsername;

    private ConstraintLayout mLayLoginMain;
    private EditText mEdtUserName;
    private TextInputLayout mInputUserName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_forgot_password_new);
        initView();
        initViews();
    }

    private void initView() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        TextView mTxtTitle = mToolbar.findViewById(R.id.txt_toolbar_title);
        ImageView imgToolBarBack = mToolbar.findViewById(R.id.img_toolbar_back);
        mProgressBar = findViewById(R.id.login_progress);

        setSupportActionBar(mToolbar);
        imgToolBarBack.setOnClickListener(this);
        mTxtTitle.setText(R.string.forgot_password_category);
    }

    private void initViews() {
        mLayLoginMain = findViewById(R.id.main_layout);
        Button btnSubmit = findViewById(R.id.btn_submit);
        mInputUserName = findViewById(R.id.inputlay_username);
        mEdtUserName = findViewById(R.id.edt_user_name);
        mTxtForgotUsername = findViewById(R.id.txtvw_forgot_username1);
        Utilities.spannableText(mTxtForgotUsername, Utilities.getSpannableString(this,
                getString(R.string.did_forgot_username)));
        mTxtForgotUsername.setOnClickListener(this);

        mForgotPasswordViewModel = new ForgotPasswordViewModel(this, this,
                this);
        mEdtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error once the field holds any non-space character; typing only
                // spaces leaves an existing error in place.
                if (mEdtUserName.getText().toString().trim().length() > 0) {
                    mInputUserName.setError(null);
                    mInputUserName.setErrorEnabled(false);
                }
            }
        });

        btnSubmit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Callback.onClick_ENTER(v);
        try {
            switch (v.getId()) {
                case R.id.btn_submit:
                    // The emptiness check and the value sent both use the trimmed text,
                    // so input made only of spaces is treated as empty.
                    if (!mEdtUserName.getText().toString().trim().isEmpty()) {
                        // The keyboard is hidden before the network check, so it closes even when
                        // the no-network dialog is shown instead.
                        Utilities.hideKeyboard(this, mLayLoginMain);
                        if (Utilities.isConnected(this)) {
                            // Progress is shown before the request and is hidden only by
                            // forgotPasswordSuccess or forgotPasswordFailure.
                            showProgress();
                            // A new view model is built for each submit and shadows the field of
                            // the same name; results still reach this activity because it is
                            // passed to the constructor.
                            ForgotPasswordViewModel mForgotPasswordViewModel = new ForgotPasswordViewModel(this, this,
                                    this);
                            mForgotPasswordViewModel.validateUserName(mEdtUserName.getText().toString().trim());
                        } else {
                            // Without a connection no request is made and progress is never shown.
                            Utilities.networkDialog(this);
                        }
                    } else {
                        // Blank input only shows a toast; the error on the input layout is not set
                        // here.
                        Utilities.showToast(getApplicationContext(), getString(R.string.username_error));
                    }
                    break;
                case R.id.img_toolbar_back:
                    // Routing the toolbar icon through onBackPressed sends the same cancel event
                    // as the system back press.
                    onBackPressed();
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(this);
    }

    @Override
    public void showAlert(String message) {
        // Alerts are only written to the error log and never shown on screen.
        Log.e("ForgotPasswordActivity", "Message : "+message);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(this);
    }

    @Override
    public void setUsernameError(String message) {
        // The text watcher on the username field clears this error once non-blank text is typed.
        mInputUserName.setError(message);
    }

    @Override
    public void setPasswordError(String message) {

    }

    @Override
    public void callAPIService(boolean isUser) {

    }

    @Override
    public void forgotPasswordSuccess(ResponseBody responseBody) {
        hideProgress();
        // Passes the integer extra from_where as 1. This activity is not finished here, so it
        // stays on the back stack.
        startActivity(new Intent(ForgotPasswordActivity.this, ForgotPasswordConfirmActivity.class).putExtra("from_where", 1));
    }

    @Override
    public void forgotPasswordFailure(String result) {
        hideProgress();
        // The snackbar always shows the fixed invalid-username string; the result text passed in
        // is not displayed.
        Snackbar.make(mLayLoginMain, getResources().getString(R.string.invalid_user_name), Snackbar.LENGTH_LONG).show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cancel event is sent after default back handling, with an empty bundle.
        OptimaApplication.sendevent("cancelStep1ForgotPassword", new Bundle());
        finish();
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
