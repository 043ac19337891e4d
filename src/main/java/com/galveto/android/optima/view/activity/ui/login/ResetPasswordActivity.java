/*
 * Activity where a user enters and confirms a new password while a live strength meter rates it.
 * initView looks up the views, hides the username inputs, shows the strength labels and wires the
 * watchers. The activity itself watches the new-password field and redraws the meter on each
 * change. Submit checks that both fields are filled and equal, then opens
 * ForgotPassSuccessActivity. The toolbar back image and the system back both finish the activity.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.PasswordStrength;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class ResetPasswordActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, UIListener {

    private TextInputEditText edtNewPassword;
    private TextInputEditText edtConfPass;
    private TextInputLayout mInputNewPassword;
    private TextInputLayout mInputConfPassword;

    private Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout picks it up.
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_reset_password);
        initView();
        // Must follow initView, which assigns mBtnSubmit.
        setOnClickListener();
    }

    private void setOnClickListener() {
        mBtnSubmit.setOnClickListener(this);
    }

    /**
     * used for init all views
     */
    private void initView() {
        edtNewPassword = findViewById(R.id.edt_npass);
        Utilities.disableCutCopy(edtNewPassword);
        edtConfPass = findViewById(R.id.edt_conf_pass);
        Utilities.disableCutCopy(edtConfPass);

        // The username field and its layout are looked up only to be hidden below, so this screen
        // asks for passwords alone.
        TextInputEditText edtUsername = findViewById(R.id.edt_username);

        mInputNewPassword = findViewById(R.id.edt_npass_layout);
        mInputConfPassword = findViewById(R.id.edt_confirm_pass_layout);
        TextInputLayout mInputUsername = findViewById(R.id.edt_username_layout);

        mBtnSubmit = findViewById(R.id.btn_res_submit);
        // The activity's own onTextChanged drives the strength meter. A second watcher added below
        // clears errors, so this field has two listeners.
        edtNewPassword.addTextChangedListener(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView txtResetPass = findViewById(R.id.txtvw_reset_pass);
        TextView txtCpass = findViewById(R.id.txtvw_cpass);
        ImageView imgBack = toolbar.findViewById(R.id.img_toolbar_back);
        View view = findViewById(R.id.view);

        edtUsername.setVisibility(View.GONE);
        mInputUsername.setVisibility(View.GONE);
        txtResetPass.setVisibility(View.VISIBLE);
        txtCpass.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);

        setSupportActionBar(toolbar);

        // The back image and the submit button share onClick, which tells them apart by view id.
        imgBack.setOnClickListener(this);

        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // As with the confirm field, only non-blank text clears the error.
                if (edtNewPassword.getText().toString().trim().length() > 0) {
                    mInputNewPassword.setError(null);
                    mInputNewPassword.setErrorEnabled(false);
                }
            }


        });

        edtConfPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (edtConfPass.getText().toString().trim().length() > 0) {
                    mInputConfPassword.setError(null);
                    mInputConfPassword.setErrorEnabled(false);
                }
            }


        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every edit, deletions included, so the meter tracks the current text.
        updatePasswordStrengthView(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * used for manage password view
     *
     * @param password the password whose strength is shown
     */
    private void updatePasswordStrengthView(String password) {

        ProgressBar strengthBar = findViewById(R.id.progressBar);
        TextView txtStrength = findViewById(R.id.txtvw_pass_strength);
        TextView txtStrength1 = findViewById(R.id.txtvw_pass_strength1);
        TextView txtStrength2 = findViewById(R.id.txtvw_pass_strength2);
        // The meter is skipped entirely while the first strength label is not visible.
        if (TextView.VISIBLE != txtStrength.getVisibility())
            return;

        // Empty input resets the bar and all three labels.
        if (password.isEmpty()) {
            strengthBar.setProgress(0);
            txtStrength.setText("");
            txtStrength1.setText("");
            txtStrength2.setText("");
            return;
        }

        // PasswordStrength picks the level. This method only maps that level to a bar fill and to
        // the label that carries its text and colour.
        PasswordStrength str = PasswordStrength.calculateStrength(password);
        strengthBar.getProgressDrawable().setColorFilter(str.getColor(), android.graphics.PorterDuff.Mode.SRC_IN);

        // Levels are matched by their display text, so the branches rely on the WEAK, MEDIUM and
        // STRONG texts being different.
        if (str.getText(this).equals(PasswordStrength.WEAK.getText(this))) {
            txtStrength.setText(str.getText(this));
            txtStrength.setTextColor(str.getColor());
            txtStrength1.setText("");
            txtStrength2.setText("");
            // Weak fills 25 of the bar; Android's progress bar range defaults to 100, so this is a
            // quarter.
            strengthBar.setProgress(25);
        } else if (str.getText(this).equals(PasswordStrength.MEDIUM.getText(this))) {
            // Medium writes to the second label and recolours the first black without clearing it.
            // Any weak text stays, so the labels build up left to right, and the bar reaches 50.
            txtStrength1.setText(str.getText(this));
            txtStrength1.setTextColor(str.getColor());
            txtStrength.setTextColor(ContextCompat.getColor(this, R.color.black));
            txtStrength2.setText("");
            strengthBar.setProgress(50);
        } else if (str.getText(this).equals(PasswordStrength.STRONG.getText(this))) {
            txtStrength2.setText(str.getText(this));
            txtStrength2.setTextColor(str.getColor());
            txtStrength.setTextColor(ContextCompat.getColor(this, R.color.black));
            txtStrength1.setTextColor(ContextCompat.getColor(this, R.color.black));
            strengthBar.setProgress(75);
        } else {
            // Any level other than the three named ones lands here. It fills the bar to 100 and
            // uses the third label, as strong does.
            txtStrength2.setText(str.getText(this));
            txtStrength2.setTextColor(str.getColor());
            txtStrength.setTextColor(ContextCompat.getColor(this, R.color.black));
            txtStrength1.setTextColor(ContextCompat.getColor(this, R.color.black));
            strengthBar.setProgress(100);
        }

    }

    @Override
    public void onClick(View view) {
        // Submitting needs both fields non-empty and then an exact match. The comparison is
        // untrimmed and case-sensitive, so "abc" and "abc " do not match.
        if (view.getId() == R.id.btn_res_submit) {
            if (validateCredentials()) {
                if (edtNewPassword.getText().toString().equals(edtConfPass.getText().toString())) {

                    // The success screen opens on top, and this activity is not finished here.
                    Intent intent = new Intent(this, ForgotPassSuccessActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Retype your password.Password must match.", Toast.LENGTH_LONG).show();
                }

            }
        }
        // Checked separately from submit; a view matches at most one of the two ids.
        if (view.getId() == R.id.img_toolbar_back) {
            finish();
        }
    }

    /**
     * validate credentials
     *
     * @return true if both password fields are filled in
     */
    private boolean validateCredentials() {

        boolean isCorrectCredentials = true;

        // Both fields are checked, and either one being empty yields false. Only the empty
        // field's layout is marked with the message.
        if (edtNewPassword.getText().toString().isEmpty()) {
            mInputNewPassword.setError(getString(R.string.password_empty));
            isCorrectCredentials = false;
        }
        if (edtConfPass.getText().toString().isEmpty()) {
            mInputConfPassword.setError(getString(R.string.password_empty));
            isCorrectCredentials = false;
        }


        return isCorrectCredentials;
    }

    @Override
    public void callAPIService(boolean isNetworkConnected) {

    }

    @Override
    public void showAlert(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setUsernameError(String error) {
    }

    @Override
    public void setPasswordError(String error) {
        // Puts the same message on both layouts, unlike validateCredentials, which marks only the
        // empty field.
        mInputConfPassword.setError(error);
        mInputNewPassword.setError(error);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
