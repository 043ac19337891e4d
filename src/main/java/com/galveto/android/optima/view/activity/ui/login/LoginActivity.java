/*
 * Runs the sign-in screen: it checks the typed user name and password, sends them to the login
 * view model, and reacts to the callbacks that come back. A successful sign-in flows through
 * loginSuccess, which saves profile data, starts the member-service and care-coordinator lookups
 * and requests feature permissions; featureSuccess then opens MainActivity through
 * callNextActivity, stores the features and closes this screen. Biometric sign-in fills the fields
 * from saved preferences and then uses the same sign-in path as the button. At startup an upgrade
 * check may show a blocking or a deferrable upgrade dialog. A grid of signed-out menu items opens
 * a web page for the first item and asks the user to sign in for the rest.
 */
package com.galveto.android.optima.view.activity.ui.login;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.DashboardAdapter;
import com.galveto.android.optima.callbacks.ItemClickByFeatureListener;
import com.galveto.android.optima.core.CustomRuntimeException;
import com.galveto.android.optima.model.DrawerDataModel;
import com.galveto.android.optima.models.AppUpgradeModel;
import com.galveto.android.optima.models.KeyModel;
import com.galveto.android.optima.models.activation.fullaccess.MemberServiceModel;
import com.galveto.android.optima.models.authorization.CareCordinatorModel;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;
import com.galveto.android.optima.view.activity.ui.signup.SignupBaseActivity;
import com.galveto.android.optima.view.activity.webview.WebViewActivity;
import com.galveto.android.optima.viewmodel.CareCoordinatorViewModel;
import com.galveto.android.optima.viewmodel.MemberServiceViewModel;
import com.galveto.android.optima.viewmodel.login.LoginViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.login.LoginFeaturesToggleModel;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself as the listener to every view model it creates, so their results arrive through
 * the overridden callbacks further down rather than through return values.
 */
public class LoginActivity extends AppCompatActivity implements ItemClickByFeatureListener, UIListener, View.OnClickListener, LoginViewModel.LoginViewModelListener, LoginViewModel.FeatureViewModelListener, CareCoordinatorViewModel.CareCoordinatorViewModelListener, MemberServiceViewModel.MemberServiceViewModelListener, TextView.OnEditorActionListener {


    private EditText mEdtUserName, mEdtPassword;

    private LinearLayout mUserNameLayout;
    private LinearLayout mPassWordLayout;

    private ProgressBar mProgressBar;
    WebView webView;

    /**
     * Parsed from the login rules in loginSuccess and forwarded to MainActivity as the
     * "profileUpdate" extra and analytics value.
     */
    private boolean profileUpdate;
    private static final String TAG = "optima";
    /**
     * Index of the last tapped grid item; callNextActivity sends it to MainActivity as the
     * "position" extra.
     */
    private int position;
    /**
     * Screen name taken from the launch extras; the value "MainActivity", ignoring case, makes
     * onCreate show the session-timeout dialog.
     */
    String intentStr;
    /**
     * Feature id given to every item in the signed-out grid.
     */
    public static final int NON_FEATURE_ID = 0;
    private static final String LOGIN_SUCCESS = "loginSuccess";
    /**
     * Sent as "consecutiveFailedAttemptCount" by both loginSuccess and loginFailure and then
     * incremented, so the first event reports 1, the next 2, and so on.
     */
    private int i = 1;
    private String emailId;
    /**
     * username and password are copied from the fields when the button path calls the API;
     * userPassLocal keeps the trimmed password once callNextActivity has seen a non-blank one.
     */
    private String username = "", userPassLocal = "", password = "";
    String name;
    /**
     * mResult holds the list from loginSuccess; callNextActivity copies it into mUserDetailsList,
     * which onActivityResult also reads.
     */
    private List<String> mResult, mUserDetailsList;
    private RelativeLayout mLayLoginMain;
    private LoginViewModel mLoginViewModel;
    CareCoordinatorViewModel careCordinatorModel;
    MemberServiceViewModel memberServiceViewModel;
    public static final int FINGERPRINT_PERMISSION_REQUEST_CODE = 0;
    /**
     * True while the password is masked; onEditPasswordFocused flips it, and
     * setUserDetailsForBiometric resets it to true.
     */
    private boolean isPasswordVisbile1 = true;
    private LoginFeaturesToggleModel mLoginModel;
    /**
     * Launch extras, or null when the activity was started without any.
     */
    Bundle mBundle;
    /**
     * Application singleton read when the activity is constructed; used here for the "Benefits"
     * flag that adds a grid item.
     */
    private OptimaApplication application = OptimaApplication.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated layout picks it up.
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);

        setContentView(R.layout.activity_login);

        TextView footer_txt = findViewById(R.id.footer_copy);
        String footer = getResources().getString(R.string.copy_right_txt, Calendar.getInstance().get(Calendar.YEAR));
        footer_txt.setText(footer);

        AppData.getInstance().setDeviceId(this);

        mBundle = getIntent().getExtras();

        // When another screen relaunches login with screenName "MainActivity", a non-cancelable
        // session-timeout dialog is shown.
        if (mBundle != null) {
            intentStr = mBundle.getString("screenName");
            if (intentStr != null && intentStr.equalsIgnoreCase("MainActivity")) {
                showAlertDialog();
            }
        }

        // Views must exist before the auto-login and biometric steps below write into the text
        // fields.
        loginInitViews();
        Utilities.times("");
        // The view model is created before callAppUpgrade, which calls it; the two later view
        // models are created further down.
        mLoginViewModel = new LoginViewModel(this, this, this, this);
        callAppUpgrade();
        // Auto-login from registration: the extras fill both fields and sign-in starts at once,
        // with the same validation as the button.
        if (mBundle != null && mBundle.getBoolean("auto_login")) {
            mEdtUserName.setText(mBundle.getString("reg_user"));
            mEdtPassword.setText(mBundle.getString("reg_pwd"));
            onSignInBtnTapped();
        }

        TextView txt_need_help = findViewById(R.id.need_help);
        TextView txt_privacy_policy = findViewById(R.id.privacy_policy);
        TextView txt_legal_notice = findViewById(R.id.txt_legal_notice);

        txt_privacy_policy.setOnClickListener(this);
        txt_need_help.setOnClickListener(this);
        txt_legal_notice.setOnClickListener(this);

        careCordinatorModel = new CareCoordinatorViewModel(this, this);
        memberServiceViewModel = new MemberServiceViewModel(this, this);
        // Builds biometricPrompt and promptInfo, which the block below and onBiometricSigninClick
        // need.
        initBioMetric();

        // Right after a sign-out the flag is cleared and the automatic prompt is skipped for this
        // one launch; on other launches with biometrics enabled, the prompt opens as soon as the
        // screen is created.
        if ((boolean) PrefUtils.getFromPrefs(LoginActivity.this, "KEY_FROM_SIGNOUT", false)) {
            PrefUtils.saveToPrefs(LoginActivity.this, "KEY_FROM_SIGNOUT", false);
        } else {
            if ((boolean) PrefUtils.getFromPrefs(this, "FINGER_PRINT_SCAN_ENABLED", false)) {
                if (canAuthenticateWithBiometrics()) {
                    setUserDetailsForBiometric();
                    biometricPrompt.authenticate(promptInfo);
                } else {
                    Toast.makeText(LoginActivity.this, "Cannot use biometric", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * If biometric sign-in is not enabled in preferences, the sign-in-required dialog is shown
     * instead of a prompt.
     */
    public void onBiometricSigninClick(View view) {
        if ((boolean) PrefUtils.getFromPrefs(this, "FINGER_PRINT_SCAN_ENABLED", false)) {
            if (canAuthenticateWithBiometrics()) {
                setUserDetailsForBiometric();
                biometricPrompt.authenticate(promptInfo);
            } else {
                Toast.makeText(LoginActivity.this, "Cannot use biometric", Toast.LENGTH_SHORT).show();
            }
        } else {
            customDialog();
        }
    }

    /**
     * Both are null until initBioMetric runs.
     */
    BiometricPrompt biometricPrompt;
    BiometricPrompt.PromptInfo promptInfo;

    /**
     * Callbacks run on the main executor, so they can change the text fields directly.
     */
    public void initBioMetric() {
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(LoginActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Any error or cancel clears both fields, removing the saved credentials that
                // setUserDetailsForBiometric placed there.
                mEdtUserName.setText("");
                mEdtPassword.setText("");
                Log.i(TAG, " onAuthenticationError message will be shown by OS");
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Signs in with whatever the fields hold, which are the saved credentials only if
                // setUserDetailsForBiometric found both values.
                onSignInBtnTapped();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A finger or face that is read but not recognised only logs here; the prompt
                // stays open so the user can try again.
                Log.i(TAG, " onAuthenticationFailed message will be shown by OS");
            }
        });


        // The builder needs negative button text when device credentials are not allowed; without
        // it build() throws.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Please Sign In")
                .setNegativeButtonText("Cancel")
                .build();
    }

    /**
     * Fills the fields only when both saved values are non-empty, then shows the password masked
     * with the hide icon and the caret at the end, matching the masked state of the visibility
     * toggle.
     */
    private void setUserDetailsForBiometric() {
        String username = (String) PrefUtils.getFromPrefs(this, "KEY_BIOMETRIC_U", "");
        String password = (String) PrefUtils.getFromPrefs(this, "KEY_BIOMETRIC_P", "");
        if (!username.equalsIgnoreCase("") && !password.equalsIgnoreCase("")) {
            mEdtUserName.setText(username);
            mEdtPassword.setText(password);
            int initialPosition = mEdtPassword.getText().toString().length();
            isPasswordVisbile1 = true;
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mEdtPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_hide_pass, 0);
            mEdtPassword.setSelection(initialPosition);
        }
    }

    /**
     * Check if device supports biometric. If it will return true, it means device supports biometric login,
     * else device does not support biometric login.
     */
    private boolean canAuthenticateWithBiometrics() {
        // From Android 10 the platform BiometricManager decides; older versions need both
        // fingerprint hardware and at least one enrolled fingerprint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager biometricManager = getSystemService(BiometricManager.class);
            // A missing BiometricManager falls through to false.
            if (biometricManager != null) {
                int biometricResponse = biometricManager.canAuthenticate();
                return biometricResponse == BiometricManager.BIOMETRIC_SUCCESS;
            }
        } else {
            FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(this);
            if (fingerprintManagerCompat.hasEnrolledFingerprints() &&
                    fingerprintManagerCompat.isHardwareDetected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the views, builds the signed-out grid and wires every click, text and editor listener;
     * onCreate calls it before anything touches the fields.
     */
    public void loginInitViews() {
        TextView txtForgotUserName, txtForgotPassWord, txtSign;
        txtForgotUserName = findViewById(R.id.tv_forgot_user_name);
        txtForgotPassWord = findViewById(R.id.tv_forgot_pwd);
        txtSign = findViewById(R.id.register);
        mEdtUserName = findViewById(R.id.edit_user);
        mEdtPassword = findViewById(R.id.edit_pwd);
        mUserNameLayout = findViewById(R.id.user_name_layout);
        mPassWordLayout = findViewById(R.id.pass_word_layout);
        // Stops the password text from being cut or copied.
        Utilities.disableCutCopy(mEdtPassword);
        TextView btnSignIn = findViewById(R.id.btn_sign_in);
        mProgressBar = findViewById(R.id.login_progress);
        webView = findViewById(R.id.web_view);
        mLayLoginMain = findViewById(R.id.login_rl);
        getNonLoggedInGridMenuItems();
        TextView txtSignUp = findViewById(R.id.tv_sign_up);
        // The sign-up text comes from an HTML string resource and is rendered with its markup.
        txtSignUp.setText(HtmlCompat.fromHtml(this.getString(R.string.user_registration), HtmlCompat.FROM_HTML_MODE_LEGACY));
        ImageView fingerPrintLogo = findViewById(R.id.fp_icon);
        TextView txt_finger_print = findViewById(R.id.txt_finger_print);


        txt_finger_print.setOnClickListener(this);


        btnSignIn.setOnClickListener(this);
        fingerPrintLogo.setOnClickListener(this);
        txtSignUp.setOnClickListener(this);
        mEdtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit clears the red highlight that customDialog puts on the field's
                // container.
                mUserNameLayout.setBackgroundColor(0);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The error icon is cleared only when the trimmed text is non-empty, so
                // whitespace-only input keeps it.
                if (mEdtUserName.getText().toString().trim().length() > 0) {
                    mEdtUserName.setError(null);
                }
            }

        });
        // Filters run in array order: letterFilter first, then the 20-character limit.
        mEdtUserName.setFilters(new InputFilter[]{letterFilter, limitFilter});
        mEdtPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPassWordLayout.setBackgroundColor(0);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEdtPassword.getText().toString().trim().length() > 0) {
                    mEdtPassword.setError(null);
                }
            }
        });
        // The listener returns the toggle's result, so a tap on the eye icon is consumed and every
        // other touch is left to normal editing.
        mEdtPassword.setOnTouchListener((View v, MotionEvent event) -> onEditPasswordFocused(event));
        // Both fields use onEditorAction, which hides the keyboard on Enter, Done, Next or Go.
        mEdtUserName.setOnEditorActionListener(this);
        mEdtPassword.setOnEditorActionListener(this);
        txtForgotUserName.setOnClickListener(this);
        txtForgotPassWord.setOnClickListener(this);
        txtSign.setOnClickListener(this);
    }

    /**
     * An analytics event is sent before the forgot-password screen opens.
     */
    private void onPasswordViewClicked() {
        OptimaApplication.sendevent("retrieveForgottenPassword", new Bundle());
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * Opens the forgot-username screen after sending its analytics event.
     */
    private void onUserNameViewClicked() {
        Intent intent = new Intent(this, ForgotUserNameNewActivity.class);
        OptimaApplication.sendevent("retrieveForgottenUsername", new Bundle());
        startActivity(intent);
    }

    // Toggles password visibility when the right-hand drawable is tapped.
    private boolean onEditPasswordFocused(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tap counts only when its x lies within the end drawable's width from the right
            // edge; for a 600 px field with a 48 px icon, x must be 552 or more. Index 2 of
            // getCompoundDrawables() is the end (right) slot.
            if (event.getX() >= (mEdtPassword.getWidth() - mEdtPassword.getCompoundDrawables()[2].getBounds().width())) {
                // Changing the transformation moves the caret, so its end position is saved here
                // and restored after the switch.
                int initialPosition = mEdtPassword.getText().toString().length();
                if (!isPasswordVisbile1) {
                    isPasswordVisbile1 = true;
                    mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEdtPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_hide_pass, 0);
                    mEdtPassword.setSelection(initialPosition);
                } else {
                    isPasswordVisbile1 = false;
                    mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEdtPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_password, 0, R.drawable.ic_show_pas, 0);
                    mEdtPassword.setSelection(initialPosition);
                }
                // Returning true consumes the touch so it does not also move the caret or open the
                // keyboard.
                return true;
            }
        }
        return false;
    }

    /**
     * Builds three fixed items plus a fourth when the "Benefits" flag is on, laid out in two
     * columns; clicks arrive in onListItemClicked by index.
     */
    public void getNonLoggedInGridMenuItems() {
        ArrayList<DrawerDataModel> itemList = new ArrayList<>();
        DrawerDataModel dataModel = new DrawerDataModel(R.drawable.ic_doctor, getString(R.string.item_provider_serach), NON_FEATURE_ID);
        itemList.add(dataModel);
        dataModel = new DrawerDataModel(R.drawable.ic_claims, getString(R.string.item_view_claim), NON_FEATURE_ID);
        itemList.add(dataModel);
        dataModel = new DrawerDataModel(R.drawable.ic_idcard, getString(R.string.item_view_id_card), NON_FEATURE_ID);
        itemList.add(dataModel);

        // With the flag off the grid has three items, indices 0 to 2.
        if (application.getFlagForKey("Benefits")) {
            dataModel = new DrawerDataModel(R.drawable.ic_dollar_symbol, getString(R.string.item_copay_coinsurance), NON_FEATURE_ID);
            itemList.add(dataModel);
        }


        RecyclerView nonLoggedInRecyclerView = findViewById(R.id.non_logged_menu_grid_view);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        nonLoggedInRecyclerView.setHasFixedSize(true);
        nonLoggedInRecyclerView.setLayoutManager(layoutManager);
        DashboardAdapter mAdapter = new DashboardAdapter(this, itemList, 1);
        mAdapter.setItemClickListener(this);
        nonLoggedInRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Runs only when a network is connected; offline, no upgrade check happens for this launch.
     * The answer arrives in appUpgradeSuccess.
     */
    public void callAppUpgrade() {
        if (Utilities.isConnected(this)) {
            try {
                mLoginViewModel.getAppUpgrade();
            } catch (CustomRuntimeException e) {
                Log.d(TAG, "mLoginViewModel is null  : " + e.getMessage());
            }
        }
    }

    /**
     * The fingerprint icon and its label share one handler. The sign-up text only sends an
     * analytics event, while the register view opens the sign-up screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forgot_user_name:
                onUserNameViewClicked();
                break;
            case R.id.tv_forgot_pwd:
                onPasswordViewClicked();
                break;
            case R.id.register:
                Intent intentRegistration = new Intent(this, SignupBaseActivity.class);
                startActivity(intentRegistration);
                break;
            case R.id.btn_sign_in:
                onSignInBtnTapped();
                break;
            case R.id.fp_icon:
            case R.id.txt_finger_print:
                onBiometricSigninClick(v);
                break;
            case R.id.tv_sign_up:
                OptimaApplication.sendevent("startRegistration", null);
                break;
            // Each of the three footer links opens a fixed page in WebViewActivity through
            // showWebView.
            case R.id.need_help:
                String needHelpUrl = "https://www.memberportal.example/vendor/mobile/need-help-with-the-mobile-app?app_source=android";
                showWebView(needHelpUrl, getResources().getString(R.string.need_help));
                break;
            case R.id.privacy_policy:
                String privacy_policy_url = "https://www.memberportal.example/company/policies/privacy-statement?app_source=android";
                showWebView(privacy_policy_url, getResources().getString(R.string.privacy_policy));
                break;
            case R.id.txt_legal_notice:
                String legal_notice_url = "https://www.memberportal.example/company/policies/terms-of-use-and-disclaimer?app_source=android";
                showWebView(legal_notice_url, getResources().getString(R.string.legal_notice));
                break;
        }
    }

    /**
     * The login time and click flag are set on the application object before validation, so a
     * rejected attempt also updates them.
     */
    private void onSignInBtnTapped() {
        OptimaApplication optimaApplication_sign_in = OptimaApplication.getInstance();
        optimaApplication_sign_in.setLoginTime(optimaApplication_sign_in.systemTime());
        optimaApplication_sign_in.setClickLogin(true);

        // One of two analytics events is sent, chosen by FORGOT_USERNAME_FLAG.
        if (Constants.FORGOT_USERNAME_FLAG)
            OptimaApplication.sendevent("reloginForgotUsername", null);
        else
            OptimaApplication.sendevent("reloginForgotPassword", null);

        if (validateCredentials()) {
            Utilities.hideKeyboard(this, mLayLoginMain);
            Constants.IS_QUICK_ACCESS = false;
            // With API_CALL_FLAG set, the typed values are kept in username and password and sent
            // to the view model; the result comes back through loginSuccess or loginFailure.
            if (Constants.API_CALL_FLAG) {
                username = mEdtUserName.getText().toString();
                password = mEdtPassword.getText().toString();
                mLoginViewModel.getLoginResult(mEdtUserName.getText().toString(),
                        mEdtPassword.getText().toString(), Constants.API_CALL_FLAG);

            } else {
                // Without the API flag, MainActivity opens and this screen finishes before the
                // view model's own validation is called.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
                mLoginViewModel.validateCredentials(mEdtUserName.getText().toString(),
                        mEdtPassword.getText().toString());
            }
        }
    }

    /**
     * Both checks always run, so empty user name and empty password errors can show together.
     */
    public boolean validateCredentials() {
        boolean isUserNameValid;
        if (mEdtUserName.getText().toString().isEmpty()) {
            setUsernameError(getString(R.string.username_empty));
            isUserNameValid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEdtUserName.getText().toString()).matches()
                && !mEdtUserName.getText().toString().contains(getString(R.string.space))
                && !mEdtUserName.getText().toString().contains(getString(R.string.at))
                && !mEdtUserName.getText().toString().contains(getString(R.string.dot))) {
            Log.e(TAG, "no  pattern match is required");
            isUserNameValid = true;
        } else {
            setInvalidUserNameError();
            isUserNameValid = false;
        }

        boolean isPasswordValid;
        // The password is checked only for being non-empty; any other content passes.
        if (mEdtPassword.getText().toString().isEmpty()) {
            setPasswordError(getString(R.string.password_empty));
            isPasswordValid = false;
        } else {
            isPasswordValid = true;
        }
        return isUserNameValid && isPasswordValid;
    }

    private void setInvalidUserNameError() {
        setUsernameError(getString(R.string.username_invalid));
    }

    // The first character of the user name must be a letter; later characters are not restricted.
    InputFilter letterFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (TextUtils.isEmpty(source) || source.length() <= 0 || Character.isLetter(source.charAt(0)) || !TextUtils.isEmpty(dest)) {
                return null; // character is accepted.
            } else {
                return ""; // character is rejected. character must be letter.
            }
        }
    };

    // This filter will restrict max number of 20 characters.
    InputFilter limitFilter = new InputFilter.LengthFilter(20);

    @Override
    protected void onResume() {
        super.onResume();
        // All WebView cookies are removed each time the screen comes back to the front, and flush
        // writes the removal to storage.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        // The two claims entries are reset to empty strings on every resume.
        PrefUtils.saveToPrefs(this, "KEY_PARENT_CLAIMS", "");
        PrefUtils.saveToPrefs(this, "KEY_SPOUSE_CLAIMS", "");

        // Both conditions are set only by showForceUpgradeAlert, so returning to this screen after
        // a blocking upgrade dialog, for example from the store, shows that dialog again.
        if (!isForceUpgradeEnabled) {
            if (appUpgradeModelLocal != null) {
                showForceUpgradeAlert(appUpgradeModelLocal);
            }
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * UIListener callback that sends the login request again with the current field text and the
     * given flag.
     */
    @Override
    public void callAPIService(boolean flag) {
        mLoginViewModel.getLoginResult(mEdtUserName.getText().toString(),
                mEdtPassword.getText().toString(), flag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the shared permission request code from Utilities is handled; other codes are
            // ignored.
            case Utilities.MY_PERMISSIONS_REQUEST:
                handleCallPermissionResult(grantResults);
                break;
        }
    }

    private void handleCallPermissionResult(@NonNull int[] grantResults) {
        // The call starts only when the first result is granted and CALL_PHONE is granted now;
        // ACTION_CALL needs that permission.
        if (grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) ==
                    PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:1-800-555-0199")));
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result opens MainActivity with the saved login details. This relies on
        // mUserDetailsList having been filled by callNextActivity, since the list is copied.
        if (resultCode == RESULT_OK) {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putStringArrayListExtra("loginDetails", new ArrayList<>(mUserDetailsList));
            startActivity(intent);
            finish();
        }
    }

    /**
     * First step of a successful sign-in: it stores a fresh session key and the user's details,
     * starts two lookups, and asks for feature permissions. The next step happens in
     * featureSuccess or featureFailure.
     */
    @Override
    public void loginSuccess(List<String> result, LoginFeaturesToggleModel loginModel) {

        // Builds a random 32 character key from the characters of AB.
        final String AB = "fqJfdzGDvfwbedsKSUGty3VZ9taXxMVw";


        // Each of the 32 positions is picked independently and uniformly from the characters of AB
        // by SecureRandom; the result goes to the KeyModel singleton.
        char[] text = AB.toCharArray();
        StringBuilder builder = new StringBuilder(32);
        SecureRandom random = new SecureRandom();

        for (int i = 0; i < 32; i++) {
            builder.append(text[random.nextInt(text.length)]);
        }
        String randomString = builder.toString();
        KeyModel.instance().setmyKeyStore(randomString);


        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_SUCCESS, "Yes");
        // Sends the current counter value, then increments it.
        bundle.putInt("consecutiveFailedAttemptCount", i++);
        OptimaApplication.sendevent("loginStatus", bundle);
        OptimaApplication.sendevent("preloginForgotPassword", null);
        mLoginModel = loginModel;
        mResult = result;
        // Boolean.parseBoolean yields true only for "true" in any case; null or any other text
        // gives false.
        profileUpdate = Boolean.parseBoolean(loginModel.getRules().getProfileUpdate());
        emailId = loginModel.getUser().getEmailId();
        // Joins first and last name with an underscore, for example "Ann" and "Lee" give
        // "Ann_Lee".
        name = loginModel.getUser().getFirstName() + "_" + loginModel.getUser().getLastName();

        PrefUtils.saveToPrefs(getApplicationContext(), "USER_GENDER", loginModel.getUser().getGender());
        PrefUtils.saveToPrefs(getApplicationContext(), "userFirstName", loginModel.getUser().getFirstName());
        PrefUtils.saveToPrefs(getApplicationContext(), "userSecondName", loginModel.getUser().getLastName());
        PrefUtils.saveToPrefs(getApplicationContext(), "AUTH_TOKEN", loginModel.getAuthToken());
        PrefUtils.saveToPrefs(getApplicationContext(), "LOGIN_FIRST_CONTACT_US", true);
        // Saves the user name captured when the button was tapped, before the field-based refresh
        // below.
        PrefUtils.saveToPrefs(getApplicationContext(), "userId", username);
        // Member-service and care-coordinator results arrive in their own callbacks and only fill
        // preferences; a RuntimeException from either call is logged and login continues.
        try {
            memberServiceViewModel.getMemberService();
            careCordinatorModel.getCareCordinator();
        } catch (RuntimeException e) {
            Log.d(TAG, "Runtime exception  : " + e.getMessage());
        }

        // An empty field falls back to the saved "userName_login" preference, defaulting to the
        // current username.
        if (!(mEdtUserName.getText().toString().isEmpty())) {
            username = mEdtUserName.getText().toString();
            GlobalData.userNameLocal = username;
        } else
            username = (String) PrefUtils.getFromPrefs(LoginActivity.this, "userName_login", username);

        // Feature permissions are requested with the new auth token; featureSuccess then leaves
        // the screen.
        mLoginViewModel.getFeatureResult(mLoginModel.getAuthToken());
    }

    /**
     * Builds the MainActivity intent from the state collected in loginSuccess and the sign-in tap,
     * then starts it; featureSuccess calls this before saving the features.
     */
    public void callNextActivity() {

        // A blank password leaves userPassLocal at its earlier value.
        if (!(password.trim().isEmpty()))
            userPassLocal = password.trim();

        if (mEdtUserName != null)
            AppData.getInstance().setmUserName(mEdtUserName.getText().toString());

        mUserDetailsList = mResult;

        Log.d(TAG, "auth key received");

        // Shows progress and disables the views while MainActivity starts.
        showProgress();
        PrefUtils.saveToPrefs(getApplicationContext(), "USER_FINGERPRINT", 1);
        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_SUCCESS, "Yes");
        bundle.putBoolean("profileUpdate", profileUpdate);

        OptimaApplication.sendevent("loginStatus", bundle);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("clearFlag", true);
        returnIntent.putStringArrayListExtra("loginDetails", new ArrayList<>(mUserDetailsList));
        Intent loginIntent = new Intent(LoginActivity.this, MainActivity.class);
        loginIntent.putExtra("position", position);
        loginIntent.putExtra("emailId", emailId);
        // The global user name wins when it is non-empty; otherwise it is set from username and
        // used.
        if (!GlobalData.userNameLocal.isEmpty()) {
            loginIntent.putExtra("userName", GlobalData.userNameLocal);
        } else {
            GlobalData.userNameLocal = username;
            loginIntent.putExtra("userName", GlobalData.userNameLocal);
        }
        // Falls back to the raw password field when no trimmed password was kept.
        if (!userPassLocal.isEmpty()) {
            loginIntent.putExtra("userPassword", userPassLocal);
        } else
            loginIntent.putExtra("userPassword", password);

        loginIntent.putExtra("profileUpdate", profileUpdate);
        startActivity(loginIntent);

    }


    /**
     * Sends two "loginStatus" events, the first with the attempt counter and the second without,
     * then hides progress so the fields can be used again.
     */
    @Override
    public void loginFailure(String message, int failureCode) {

        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_SUCCESS, "No");
        bundle.putInt("consecutiveFailedAttemptCount", i++);
        OptimaApplication.sendevent("loginStatus", bundle);

        hideProgress();
        Bundle bundle1 = new Bundle();

        bundle1.putString(LOGIN_SUCCESS, "No");
        OptimaApplication.sendevent("loginStatus", bundle1);
        // Failure code 3 means a blocked account; its snackbar has an action that opens an
        // explanation dialog.
        if (failureCode == 3) {
            Snackbar.make(mLayLoginMain, getString(R.string.account_blocked_msg), Snackbar.LENGTH_LONG).setAction(getString(R.string.unblock), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utilities.customDialog(getApplicationContext(), "", getString(R.string.account_blocked));
                }
            }).show();
        } else if (message.contains(String.valueOf(421)) || message.contains(String.valueOf(420)) || message.contains(String.valueOf(401)) || message.equalsIgnoreCase(unAuth)) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.invalid_credentials), Snackbar.LENGTH_LONG).show();
        } else if (message.contains(String.valueOf(404))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.notFound), Snackbar.LENGTH_LONG).show();
        } else if (message.contains(String.valueOf(408)) || message.contains(String.valueOf(504))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.request_time), Snackbar.LENGTH_LONG).show();
        } else if (message.contains(String.valueOf(427))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.invalid_attempts), Snackbar.LENGTH_LONG).show();
        } else if (message.contains(String.valueOf(435))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.invalid_password), Snackbar.LENGTH_LONG).show();
        } else if (message.contains(String.valueOf(500))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.notFound), Snackbar.LENGTH_LONG).show();
        } else if (message.contains(String.valueOf(503))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.service_unavailable), Snackbar.LENGTH_LONG).show();
        }else if (message.contains(String.valueOf(420))) {
            Snackbar.make(mLayLoginMain, getResources().getString(R.string.invalid_username_password), Snackbar.LENGTH_LONG).show();
        }
        else {
            Snackbar.make(mLayLoginMain, message, Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Compared, ignoring case, with the whole failure message in loginFailure.
     */
    String unAuth = "Unauthorized";

    /**
     * Stays true until a blocking upgrade dialog has been shown; onResume checks it together with
     * appUpgradeModelLocal.
     */
    boolean isForceUpgradeEnabled = true;
    AppUpgradeModel appUpgradeModelLocal;


    /**
     * Does nothing when no upgrade is available; a required upgrade gets the blocking dialog and
     * an optional one the deferrable dialog.
     */
    @Override
    public void appUpgradeSuccess(AppUpgradeModel appUpgradeModel) {
        if (appUpgradeModel.getUpgradeAvailable()) {
            if (appUpgradeModel.getForceUpgradeRequired()) {
                showForceUpgradeAlert(appUpgradeModel);
            } else {
                forceUpgradeWithLaterOption(appUpgradeModel);
            }
        }
    }

    /**
     * The "ForceUpgrade" preference holds the time seven days after the user last answered the
     * deferrable dialog. With no stored value the dialog shows now; otherwise it shows only once
     * that time is reached.
     */
    private void forceUpgradeWithLaterOption(AppUpgradeModel appUpgradeModel) {

        if (!PrefUtils.getFromPrefs(getApplicationContext(), "ForceUpgrade", "").equals("")) {
            String forceUpgrade = (String) PrefUtils.getFromPrefs(getApplicationContext(), "ForceUpgrade", "");
            try {

                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The current time is formatted and parsed again so both dates have the same
                // second precision and the same time zone.
                String cdate = dateFormat.format(calendar.getTime());

                Log.e("timedate", forceUpgrade + " " + cdate);

                // Get Date objects out of the String. Format the current time
                // the same as the stored timestamp (which is yyyy-MM-dd HH:mm:ss).
                // This will allow the dates to be compared.
                Date dateOriginal = dateFormat.parse(forceUpgrade);
                Date dateCurrent = dateFormat.parse(cdate);


                // Get msec from each, and subtract.
                long diff = (dateOriginal.getTime() - dateCurrent.getTime());
                // diff is the time left until the stored moment: three days after a choice it is
                // about four days in milliseconds and nothing shows; from day seven on it is zero
                // or less and the dialog appears.
                if (diff <= 0) {
                    showLaterUpgrade(appUpgradeModel.getStoreLink());
                }
            } catch (ParseException e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        } else {
            showLaterUpgrade(appUpgradeModel.getStoreLink());
        }
    }

    private void showForceUpgradeAlert(AppUpgradeModel appUpgradeModel) {
        // Saving the model lets onResume reopen this dialog until the app is upgraded.
        isForceUpgradeEnabled = false;
        appUpgradeModelLocal = appUpgradeModel;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.upgrade_title));

        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.upgrade_message));


        // On pressing Update Now button
        alertDialog.setPositiveButton("Update Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAppstore(appUpgradeModel.getStoreLink());
            }
        });


        // Showing Alert Message
        AlertDialog dialog = alertDialog.create();
        // Not cancelable and has only the update button, so back or an outside tap cannot close
        // it; pressing the button opens the store.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Both buttons save a time seven days ahead, which forceUpgradeWithLaterOption waits for; only
     * "Download Now" also opens the store. Not cancelable, so one button must be pressed.
     */
    private void showLaterUpgrade(String url) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialog.setTitle(getResources().getString(R.string.upgrade_title));

        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.upgrade_message));


        // On pressing Download Now button
        alertDialog.setPositiveButton("Download Now", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String newTmst = dateFormat.format(calendar.getTime());
                PrefUtils.saveToPrefs(getApplicationContext(), "ForceUpgrade", newTmst);
                openAppstore(url);
            }
        });
        alertDialog.setNegativeButton("Download Later", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String newTmst = dateFormat.format(calendar.getTime());
                PrefUtils.saveToPrefs(getApplicationContext(), "ForceUpgrade", newTmst);
            }
        });

        // Showing Alert Message
        AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Opens the store app's page for this package; only when no activity handles the market URI
     * does it open the given link, and with a null or empty link it does nothing.
     */
    private void openAppstore(String url) {
        try {
            Uri appUri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, appUri));
        } catch (ActivityNotFoundException anfe) {
            if (url != null && !url.isEmpty()) {
                Uri appUri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, appUri));
            }
        }
    }

    /**
     * Paired with hideProgress, which hides the bar and enables the views again.
     */
    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(this);
    }


    /**
     * Passes the page under "URL" and its title under "FRAGMENT_TITLE"; when offline it shows the
     * network dialog instead.
     */
    public void showWebView(String url, String fragmentTitle) {

        if (Utilities.isConnected(this)) {
            Intent myIntent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", url);
            bundle.putString("FRAGMENT_TITLE", fragmentTitle);
            Log.e("DashboardFragment", "fragmentTitle : ");
            myIntent.putExtras(bundle);
            this.startActivity(myIntent);
        } else {
            Utilities.networkDialog(this);
        }
    }

    @Override
    public void showAlert(String message) {
        Utilities.customDialog(this, getString(R.string.alert), message);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(this);
    }

    @Override
    public void setUsernameError(String error) {
        mEdtUserName.setError(error);
    }

    @Override
    public void setPasswordError(String error) {
        mEdtPassword.setError(error);
    }


    @Override
    public void onBackPressed() {
        // Back first hides the web view in the layout; otherwise finishAffinity closes this
        // activity and those below it in the same task.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
        } else {
            finishAffinity();
        }
    }

    /**
     * Final step of sign-in: MainActivity is started first, then the member ids and feature list
     * are saved and this screen finishes.
     */
    @Override
    public void featureSuccess(FeaturePermissionResponseModel featureModel) {
        callNextActivity();
        // The member id is stored after Utilities.decrypt; mId is stored as received.
        PrefUtils.saveToPrefs(getApplicationContext(), "memberId", Utilities.decrypt(featureModel.getMemberId()));
        PrefUtils.saveToPrefs(getApplicationContext(), "mId", featureModel.getmId());
        // The cast assumes the model returns an ArrayList; any other List type throws
        // ClassCastException.
        ArrayList<FeaturePermissionResponseModel.FeaturePermissions> featuresC = (ArrayList<FeaturePermissionResponseModel.FeaturePermissions>) featureModel.getFeaturePermissions();
        PrefUtils.saveToPrefs(this, "KEY_FEATURES_JSONLIST", new Gson().toJson(featuresC));
        // A sticky post lets subscribers that register later, such as screens opened after
        // MainActivity, still receive the feature list.
        EventBus.getDefault().postSticky(featuresC);

        Bundle bundle = new Bundle();
        bundle.putString(LOGIN_SUCCESS, "Yes");
        OptimaApplication.sendevent("loginStatus", bundle);

        EventBus.getDefault().postSticky( featureModel.getFeaturePermissions());
        finish();
    }

    /**
     * The user stays on the login screen with the fields enabled again and the error shown in a
     * dialog.
     */
    @Override
    public void featureFailure(String errorMessage, int errorNumber) {
        hideProgress();
        Utilities.customDialog(this, getString(R.string.alert), errorMessage);
    }


    @Override
    public void onListItemClicked(View view, int position, String featureName) {
        // Index 0 opens the doctor search page from a string resource; every other index shows the
        // sign-in-required dialog. The index is stored in both cases.
        if (position == 0) {
            this.position = position;
            showWebView(getString(R.string.find_doctors_url), "Find Doctors");
        } else {
            // every other item requires login
            this.position = position;
            customDialog();
        }
    }

    @Override
    public void careCoordinatorServiceViewModelSuccess(CareCordinatorModel careCordinatorModel) {
        PrefUtils.saveToPrefs(getApplicationContext(), "carecoordinatorname", careCordinatorModel.getFirstName() + " " + careCordinatorModel.getLastName());
        PrefUtils.saveToPrefs(getApplicationContext(), "carecoordinatorphone", careCordinatorModel.getPhone());
        // Both care-coordinator callbacks pass true twice, so callBefore logs for them.
        callBefore(true, true);
    }

    @Override
    public void careCoordinatorServiceViewModelError(String messages) {
        callBefore(true, true);
    }

    @Override
    public void memberServiceViewModelSuccess(MemberServiceModel memberServiceModel) {
        PrefUtils.saveToPrefs(getApplicationContext(), "memberserviceBenefitsPhone", memberServiceModel.getBenefitPhone());
        PrefUtils.saveToPrefs(getApplicationContext(), "memberservice", memberServiceModel.getBenefitPhoneLocal());
        PrefUtils.saveToPrefs(getApplicationContext(), "memberservice1800", memberServiceModel.getBenefitPhone1800());
        // Both member-service callbacks pass false as the second flag, so callBefore does not log
        // for them.
        callBefore(true, false);
    }

    @Override
    public void memberServiceViewModelError(String message) {
        callBefore(true, false);
    }

    /**
     * Only logs, and only when both flags are true; it does not wait for or combine the two
     * lookups.
     */
    public void callBefore(Boolean carecoordinatorSucess, Boolean memberServiceSuccess) {
        if (carecoordinatorSucess && memberServiceSuccess) {
            Log.d("LoginScreen", "success");
        }
    }

    /**
     * Highlights both field containers in red until the user types in them, then shows the
     * sign-in-required message; OK dismisses it, and back or an outside tap also closes it.
     */
    public void customDialog() {
        mUserNameLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        mPassWordLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        Dialog dialog = new Dialog(LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_sign_alert);

        TextView message = dialog.findViewById(R.id.custom_message);
        Button okButton = dialog.findViewById(R.id.btn_custom_ok);

        message.setText(getResources().getString(R.string.sign_in_alert));

        okButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shown from onCreate when MainActivity sends the user back; not cancelable, so only OK closes
     * it.
     */
    private void showAlertDialog() {
        Dialog dialog = new Dialog(LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_callnw);
        dialog.setCancelable(false);

        TextView message = dialog.findViewById(R.id.custom_message);
        Button okButton = dialog.findViewById(R.id.btn_custom_ok);
        TextView title = dialog.findViewById(R.id.custom_title);

        title.setText(getResources().getString(R.string.alert));
        message.setText(getResources().getString(R.string.session_timed_out));

        okButton.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Hides the keyboard on the Enter key or any of the listed actions; IME_NULL covers
        // editors that send action id 0.
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)
                || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_FLAG_NAVIGATE_NEXT)
                || (actionId == EditorInfo.IME_FLAG_NAVIGATE_PREVIOUS) || (actionId == EditorInfo.IME_ACTION_GO)
                || (actionId == EditorInfo.IME_NULL)) {
            Utilities.hideSoftKeyboard(this);
        }
        // Returning false leaves the editor's default action to run as well, such as moving focus
        // to the next field.
        return false;
    }
}
