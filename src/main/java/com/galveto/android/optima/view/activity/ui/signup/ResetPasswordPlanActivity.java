/*
 * Lets a user set a new password in one of three modes, chosen from the launching intent: changing
 * a signed-in profile's password (from_where of update_profile_password), a sign-up step that also
 * picks a username (a firstName extra is present), or a reset opened from a link whose query
 * carries a token. Text watchers keep a strength bar and the field errors current while the user
 * types. The Submit click runs the mode's local checks and then calls a view model or request
 * model, whose callbacks on this class move to the next screen. In sign-up mode the Validate
 * button must first run the two-stage username check, because the server success callback only
 * advances when the username shows its result icon and has no error. The sign-up path also writes
 * the chosen username and password into the shared GlobalData.userStepUpRequestModel for later
 * steps.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.models.activation.ValidatePasswordRequestModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.profile.UpdatePasswordRequestModel;
import com.galveto.android.optima.models.response.ResponseCode;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PasswordStrength;
import com.galveto.android.optima.utilities.PasswordValidation;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;
import com.galveto.android.optima.view.activity.ui.login.ForgotPasswordConfirmActivity;
import com.galveto.android.optima.view.activity.ui.login.LoginActivity;
import com.galveto.android.optima.viewmodel.ValidatePasswordRequestViewModel;
import com.galveto.android.optima.viewmodel.login.activation.guestsignup.UserNameValidateViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Every username, password and profile request started here reports back to this one activity
 * through the listener methods it implements.
 */
public class ResetPasswordPlanActivity extends AppCompatActivity implements View.OnClickListener, UIListener, UserNameValidateViewModel.UserNameValidateListener,
        ValidatePasswordRequestViewModel.ValidatePasswordRequestViewModelListener, UpdatePasswordRequestModel.UpdatePasswordRequestModelInterface,
        UpdateEditProfileViewModel.UpdateEditProfileViewListener {

    static int i = 1;
    private static final String OPTIMA = "optima";
    private static final String GALVETO = "galveto";
    private static final String MY_CHART = "mychart";
    private static final String MY_HEALTH = "myhealth";
    private static final String ID_FOR_CHECK = "idforCheck";

    /**
     * Strength bar values out of a maximum of 100: a weak password fills a quarter, a medium one
     * half, and a strong or very strong one the whole bar.
     */
    private static final int PROGRESS_TWENTY_FIVE = 25;
    private static final int PROGRESS_FIFTY = 50;
    private static final int PROGRESS_HUNDERED = 100;
    /**
     * Filled only outside profile-update mode. A null firstName is what selects reset mode in
     * onCreate and validateViews, and both names are rejected as substrings of the new password.
     */
    String firstName, lastName;
    /**
     * Filled only in profile-update mode and checked against the new password by validatePassword.
     */
    String loginFirstName, loginLastName;
    PasswordValidation passwordValidation;
    /**
     * Last strength level shown, stored as the localized weak, medium or strong text. It is sent
     * as passwordCategory once the sign-up password is accepted.
     */
    String paswordStrength = "";
    private TextInputEditText edtNewPassword, edtConfPass;
    private TextInputEditText edtUsername;
    private TextInputLayout mInputNewPassword, mInputConfPassword, mInputUsername;
    private Button mBtnSubmit;
    /**
     * updatePasswordStrengthView colors strengthView, strengthView1 and strengthView2 as the weak,
     * medium and strong labels.
     */
    private TextView mTxtTitle, strengthView, strengthView1, strengthView2;
    private ImageView mImageViewPasswordInfo, mImgageValidate, mImageViewUsernameInfo;
    private UserStepUpRequestModel mUserStepUpRequestModel;
    /**
     * Token taken from the link query in onCreate; getUpdatePassModel sends it with the new
     * password in reset mode.
     */
    String mToken;
    private ConstraintLayout mParentLayout;
    /**
     * Bar showing password strength. It is separate from mProgressBar, the loading indicator that
     * showProgress and hideProgress toggle.
     */
    ProgressBar progressBar;
    Button btnValidate;
    private UserNameValidateViewModel userNameValidateViewModel;
    private ValidatePasswordRequestViewModel validatePasswordRequestViewModel;
    /**
     * One request object is reused across submits, so a username set by an earlier makeRequest
     * stays on it if the field is later empty.
     */
    ValidatePasswordRequestModel validatePasswordRequestModel = new ValidatePasswordRequestModel();

    /**
     * Used when the intent has no updatePassword extra, so by default the title and username
     * fields follow the firstName check in onCreate.
     */
    private static final boolean PWD_UPDATE_DEFAULT_VALUE = true;
    /**
     * Set true only for the update_profile_password entry. It routes Submit to validatePassword
     * and the profile update call instead of the sign-up or reset path.
     */
    private boolean profileUpdateStatus = false;
    @BindString(R.string.reset_password)
    String restPwd;
    @BindString(R.string.passErr_441)
    String passError441;
    @BindString(R.string.pwd_mismatch)
    String passwordMismatch;
    @BindString(R.string.username_exixt)
    String userNameExist;
    @BindString(R.string.username_exist)
    String userNameExists;
    @BindString(R.string.username_valid)
    String userNameValid;
    @BindString(R.string.step_three_four)
    String step3Of4;
    @BindView(R.id.tv_username)
    TextView txtUserName;


    /**
     * Loading indicator, null-checked in showProgress and hideProgress in case the layout has no
     * login_progress view.
     */
    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up.
        ColorfulKt.Colorful().apply(this, true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.activity_reset_password);
        // Binding must follow setContentView and precede the title logic below, which reads the
        // bound strings restPwd and step3Of4 and the bound txtUserName.
        ButterKnife.bind(this);
        if (getIntent() != null) {

            if (getIntent().getData() != null) {
                if (getIntent().getData().getQuery() != null) {
                    // The first six characters of the query are dropped, so a query such as
                    // token=XYZ yields XYZ. The query needs at least six characters or substring
                    // throws.
                    mToken = getIntent().getData().getQuery();
                    mToken = mToken.substring(6);
                    UpdatePasswordRequestModel model = new UpdatePasswordRequestModel(this);
                    JsonObject object = new JsonObject();
                    object.addProperty("encryptedValue", mToken);
                    // The token is checked as soon as the screen opens, sent as the encryptedValue
                    // property of a JSON object.
                    model.validateTokenResponse(this, object);
                }
            }

            // A missing from_where extra becomes an empty string, so the case-insensitive
            // comparison below never runs on null.
            String fromWhere = getIntent().getStringExtra("from_where") == null ? "" : getIntent().getStringExtra("from_where");
            // Profile-update mode keeps the names in the login fields and leaves firstName null.
            // The other modes fill firstName and lastName, and a missing firstName extra leaves
            // reset mode in force.
            if (fromWhere.equalsIgnoreCase("update_profile_password")) {
                profileUpdateStatus = true;
                loginFirstName = getIntent().getStringExtra("firstName");
                loginLastName = getIntent().getStringExtra("lastName");
            } else {
                firstName = getIntent().getStringExtra("firstName");
                lastName = getIntent().getStringExtra("lastName");
            }
        }

        initView();

        // With updatePassword false, every username control is hidden and the title is fixed to
        // Password. Otherwise a null firstName means reset mode (username hidden, reset title) and
        // a present one means the sign-up step title.
        if (!getIntent().getBooleanExtra("updatePassword", PWD_UPDATE_DEFAULT_VALUE)) {
            mTxtTitle.setText("Password");
            txtUserName.setVisibility(View.GONE);
            mImageViewUsernameInfo.setVisibility(View.GONE);
            mInputUsername.setVisibility(View.GONE);
            btnValidate.setVisibility(View.GONE);
        } else {
            if (firstName == null) {
                txtUserName.setVisibility(View.GONE);
                mImageViewUsernameInfo.setVisibility(View.GONE);
                mInputUsername.setVisibility(View.GONE);
                btnValidate.setVisibility(View.GONE);
                mTxtTitle.setText(restPwd);
            } else {
                mTxtTitle.setText(step3Of4);
            }
        }
        // Both view models take this activity as their listener, so their results arrive through
        // the callbacks further down.
        if (validatePasswordRequestViewModel == null)
            validatePasswordRequestViewModel = new ValidatePasswordRequestViewModel(this, this);
        if (userNameValidateViewModel == null)
            userNameValidateViewModel = new UserNameValidateViewModel(getApplicationContext(), this);
        setOnClickListener();
    }


    /**
     * The back arrow gets its listener in initView; these four views share the onClick dispatcher.
     */
    private void setOnClickListener() {
        mBtnSubmit.setOnClickListener(this);
        mImageViewPasswordInfo.setOnClickListener(this);
        mImageViewUsernameInfo.setOnClickListener(this);
        btnValidate.setOnClickListener(this);
    }

    /**
     * Finds resource ids for the fetched views and set it to its respective variable.
     * <p>
     * Sets the toolbar as the action bar.
     */
    private void initView() {
        // Several views here, such as the confirm label and the divider, are hidden while the
        // username field is forced visible; onCreate hides it again in reset and plain password
        // modes. Cut and copy are disabled on both password fields through Utilities.
        mProgressBar = findViewById(R.id.login_progress);
        edtNewPassword = findViewById(R.id.edt_npass);
        Utilities.disableCutCopy(edtNewPassword);
        edtConfPass = findViewById(R.id.edt_conf_pass);
        Utilities.disableCutCopy(edtConfPass);
        edtUsername = findViewById(R.id.edt_username);
        mInputNewPassword = findViewById(R.id.edt_npass_layout);
        mInputConfPassword = findViewById(R.id.edt_confirm_pass_layout);
        mInputUsername = findViewById(R.id.edt_username_layout);
        mBtnSubmit = findViewById(R.id.btn_res_submit);
        progressBar = findViewById(R.id.progressBar);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mTxtTitle = toolbar.findViewById(R.id.txt_toolbar_title);
        ImageView mTxtProfile = toolbar.findViewById(R.id.img_toolbar_profile);
        mTxtProfile.setVisibility(View.GONE);
        mImageViewPasswordInfo = findViewById(R.id.iv_password_info);
        mImageViewUsernameInfo = findViewById(R.id.iv_username_info);
        btnValidate = findViewById(R.id.btn_validate);
        mImgageValidate = findViewById(R.id.img_valid_name);
        ImageView imageView = toolbar.findViewById(R.id.img_toolbar_back);
        mParentLayout = findViewById(R.id.parent_layout);
        setSupportActionBar(toolbar);

        imageView.setOnClickListener(this);
        TextView textView = findViewById(R.id.txtvw_reset_pass);
        textView.setVisibility(View.GONE);
        TextView textView1 = findViewById(R.id.txtvw_cpass);
        textView1.setVisibility(View.GONE);
        findViewById(R.id.view).setVisibility(View.GONE);
        edtUsername.setVisibility(View.VISIBLE);
        mInputUsername.setVisibility(View.VISIBLE);

        strengthView = findViewById(R.id.txtvw_pass_strength);
        strengthView1 = findViewById(R.id.txtvw_pass_strength1);
        strengthView2 = findViewById(R.id.txtvw_pass_strength2);
        passwordValidation = new PasswordValidation();

        edtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the username hides the result icon and clears its error, so an
                // earlier validation no longer counts. validatePasswordRequestViewModelSuccess
                // requires the icon to be visible, which forces a fresh Validate after every
                // change.
                mImgageValidate.setVisibility(View.INVISIBLE);
                edtUsername.setError(null);
            }
        });

        edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strength is recomputed on every keystroke from the full current text.
                updatePasswordStrengthView(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                String newPass = edtNewPassword.getText().toString().trim();
                // The error is cleared only once the trimmed text is non-empty. Emptying the field
                // sets no new error; that waits for Submit.
                if (newPass.length() > 0) {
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
                String confPass = edtConfPass.getText().toString().trim();
                // Same clearing rule as the new password field: only non-blank confirm text
                // removes its error.
                if (confPass.length() > 0) {
                    mInputConfPassword.setError(null);
                    mInputConfPassword.setErrorEnabled(false);
                }

            }
        });
    }


    /**
     * Updates the strength bar and labels for the given password.
     */
    private void updatePasswordStrengthView(String password) {
        // Returns early if called before initView has bound the strength labels.
        if (strengthView == null) return;

        // Empty text empties the bar and turns only the first label black; the other two keep
        // their last color.
        if (password.isEmpty()) {
            progressBar.setProgress(0);
            strengthView.setTextColor(ContextCompat.getColor(this, R.color.black));

        } else {
            // The level is found by comparing PasswordStrength's localized label with the string
            // resources, so the branches rely on those texts matching.
            PasswordStrength str = PasswordStrength.calculateStrength(password);

            // Each level owns one of the three labels. The matching label takes the level's color,
            // the other two turn black, and the bar switches to a drawable in that level's color.
            if (str.getText(this).toString().equalsIgnoreCase(getResources().getString(R.string.password_strength_weak))
            ) {

                // mutate gives this bar its own drawable state, so changing it does not affect
                // other users of the same drawable resource.
                Drawable progressDrawable = ContextCompat.getDrawable(this, R.drawable.rounded_corners_progress_bar_red).mutate();
                progressBar.setProgressDrawable(progressDrawable);
                progressBar.setProgress(PROGRESS_TWENTY_FIVE);
                progressBar.setMax(PROGRESS_HUNDERED);
                strengthView.setText(str.getText(this));
                strengthView.setTextColor(ContextCompat.getColor(this, str.getColor()));
                strengthView1.setTextColor(ContextCompat.getColor(this, R.color.black));
                strengthView2.setTextColor(ContextCompat.getColor(this, R.color.black));
                paswordStrength = getResources().getString(R.string.password_strength_weak);

            } else if (str.getText(this).toString().equalsIgnoreCase(getResources().getString(R.string.password_strength_medium))
            ) {
                Drawable progressDrawable = ContextCompat.getDrawable(this, R.drawable.rounded_corners_progress_bar_light_yellow).mutate();

                progressBar.setProgressDrawable(progressDrawable);
                progressBar.setProgress(PROGRESS_FIFTY);
                progressBar.setMax(PROGRESS_HUNDERED);
                strengthView.setTextColor(ContextCompat.getColor(this, R.color.black));
                strengthView2.setTextColor(ContextCompat.getColor(this, R.color.black));
                paswordStrength = getResources().getString(R.string.password_strength_medium);
                strengthView1.setText(str.getText(this));
                strengthView1.setTextColor(ContextCompat.getColor(this, str.getColor()));

            } else if (str.getText(this).toString().equalsIgnoreCase(getResources().getString(R.string.password_strength_strong)) ||
                    str.getText(this).toString().equalsIgnoreCase(getResources().getString(R.string.password_strength_very_strong))) {

                // Strong and very strong share the full green bar.
                Drawable progressDrawable = ContextCompat.getDrawable(this, R.drawable.rounded_corners_progress_bar_green).mutate();
                progressBar.setProgressDrawable(progressDrawable);
                progressBar.setProgress(PROGRESS_HUNDERED);
                progressBar.setMax(PROGRESS_HUNDERED);
                // Very strong is shown with the strong text, and paswordStrength records strong
                // for both levels.
                if (str.getText(this).toString().equalsIgnoreCase(getResources().getString(R.string.password_strength_very_strong))) {
                    strengthView2.setText(getResources().getString(R.string.password_strength_strong));
                } else {
                    strengthView2.setText(str.getText(this));
                }
                strengthView2.setTextColor(ContextCompat.getColor(this, str.getColor()));
                strengthView.setTextColor(ContextCompat.getColor(this, R.color.black));
                strengthView1.setTextColor(ContextCompat.getColor(this, R.color.black));
                paswordStrength = getResources().getString(R.string.password_strength_strong);

            }
        }
    }


    /**
     * Click handler to set the new password for the app
     * and make the request to the server
     */
    @Override
    public void onClick(View v) {
        // Submit sends passwordStrengthDetails before any validation runs. passwordCategory is set
        // only when the first label reads Weak; otherwise the bundle is empty.
        if (v.getId() == R.id.btn_res_submit) {
            Bundle bundle = new Bundle();
            String passwordStrengthString = strengthView.getText().toString();
            if (strengthView.getText().equals("Weak")) {
                bundle.putString("passwordCategory", "Weak");
            }

            OptimaApplication.sendevent("passwordStrengthDetails", bundle);
            submitButtonOnclick();
        }
        // The back arrow sends cancelStep3 and closes the screen without any request.
        if (v.getId() == R.id.img_toolbar_back) {
            Bundle bundle = new Bundle();
            OptimaApplication.sendevent("cancelStep3", bundle);
            finish();
        }
        if (v.getId() == R.id.iv_password_info) {
            Utilities.customDialogPassword(this);
        }
        if (v.getId() == R.id.iv_username_info) {
            Utilities.customDialogUsername(this);
        }
        if (v.getId() == R.id.btn_validate) {
            // Validate rejects an empty username locally. Otherwise it clears the old result,
            // hides the keyboard and, when online, starts the format check; that check's success
            // triggers the existence check in userNameValidateViewModelSuccess.
            if (edtUsername.getText().toString().length() == 0) {
                edtUsername.setError(getResources().getString(R.string.username_empty_error));
            } else {
                mImgageValidate.setVisibility(View.INVISIBLE);
                edtUsername.setError(null);

                Utilities.hideKeyboard(this);
                if (Utilities.isConnected(getApplicationContext())) {
                    showProgress();
                    userNameValidateViewModel.getUserNameValidation(edtUsername.getText().toString());
                } else {
                    Utilities.networkDialog(this);
                }
            }

        }
    }

    /**
     * Checks for username and new password validations and pushed to request model for server request
     */

    private void submitButtonOnclick() {
        // Profile-update mode checks only the password pair and then posts the profile update. The
        // other modes check username format and password rules first, then validateViews chooses
        // between sign-up and reset.
        if (profileUpdateStatus) {
            if (validatePassword()) {
                updatePasswordAPI();
            }
        } else {
            if ((validateCredentials())) {
                validateViews();
            }
        }
    }

    private void validateViews() {
        // Sign-up needs a username of 4 to 20 characters, counted untrimmed. For example abc, with
        // 3 characters, gives the too-short toast and nothing is sent.
        if (firstName != null && edtUsername.getText().toString().length() >= 4
                && edtUsername.getText().toString().length() <= 20) {
            updateDetailsToRequestModel();
        } else {
            if (firstName == null) {
                // Reset mode sends the token and new password only when Constants.API_CALL_FLAG is
                // set and the device is connected; otherwise nothing happens.
                if (Constants.API_CALL_FLAG) {
                    if (Utilities.isConnected(this)) {
                        showProgress();
                        UpdatePasswordRequestModel model = new UpdatePasswordRequestModel(this);
                        model.updatePasswordResponse(this, getUpdatePassModel());
                    }
                }

            } else if (edtUsername.getText().toString().length() < 4) {
                Toast.makeText(this, "Enter the user name more than 4 characters", Toast.LENGTH_LONG).show();
            } else if (edtUsername.getText().toString().length() > 20) {
                Toast.makeText(this, "Enter the user name less than 20 characters", Toast.LENGTH_LONG).show();
            }

        }
    }

    private void updatePasswordAPI() {
        // Builds a body of the form {"profileDetails":{"password":"..."},"accountSetting":{}} with
        // the untrimmed password. On a JSONException the error is logged and no request is made.
        JSONObject jsonObjectEdit = null;
        try {
            jsonObjectEdit = new JSONObject();
            JSONObject jsonObjectProfileDetails = new JSONObject();
            // Updating password
            jsonObjectProfileDetails.put("password", edtNewPassword.getText().toString());
            jsonObjectEdit.put("profileDetails", jsonObjectProfileDetails);
            jsonObjectEdit.put("accountSetting", new JSONObject());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    (jsonObjectEdit).toString());
            updatePasswordAPICall(requestBody);
        } catch (JSONException e) {
            Log.e("Exception", "" + e);
        }
    }

    private void updatePasswordAPICall(RequestBody requestBody) {
        // Each call creates a new view model, and this activity receives updateEditProfileSuccess
        // or updateEditProfileError.
        UpdateEditProfileViewModel updateEditProfileViewModel = new UpdateEditProfileViewModel(getApplicationContext(), this);
        updateEditProfileViewModel.updateEditProfile(requestBody);
    }

    /**
     * Builds the reset request from the trimmed new password, the token from the link, and the
     * channel and language from string resources.
     */
    private UpdatePasswordRequestModel getUpdatePassModel() {
        UpdatePasswordRequestModel passwordRequestModel = new UpdatePasswordRequestModel();
        UpdatePasswordRequestModel.User user = passwordRequestModel.new User();
        user.setNewPassword(edtNewPassword.getText().toString().trim());
        user.setToken(mToken);
        passwordRequestModel.setUser(user);
        passwordRequestModel.setChannel(getString(R.string.APP_CHANNEL));
        passwordRequestModel.setLang(getString(R.string.LANGUAGE_SELECTED));
        return passwordRequestModel;
    }

    private void updateDetailsToRequestModel() {
        // The passwords are compared ignoring case. A mismatch marks the confirm field and shows
        // the mismatch toast.
        if (edtNewPassword != null && edtConfPass != null
                && edtNewPassword.getText().toString().equalsIgnoreCase(edtConfPass.getText().toString())) {
            if (Utilities.isConnected(this)) {
                makeRequest();
            } else {
                Utilities.networkDialog(this);
            }
        } else {
            if (mInputConfPassword != null) {
                mInputConfPassword.setError(getString(R.string.password_errors_re));
            }
            Toast.makeText(this, passwordMismatch, Toast.LENGTH_LONG).show();
        }
    }


    private void makeRequest() {
        // The username is sent only when non-empty. The password comes from the confirm field,
        // which matches the new one after validation.
        showProgress();
        if (edtUsername.getText().toString().length() > 0) {
            validatePasswordRequestModel.setUserId(edtUsername.getText().toString());
        }
        validatePasswordRequestModel.setPasswordNew(edtConfPass.getText().toString());
        // With both names present, the entries go into the shared GlobalData model and the server
        // check starts; its result arrives in validatePasswordRequestViewModelSuccess or
        // validatePasswordRequestViewModelError. Without them, the password is only kept in
        // mUserStepUpRequestModel and the spinner is hidden, with no request sent.
        if (firstName != null && lastName != null) {
            validatePasswordRequestModel.setFirstName(firstName);
            validatePasswordRequestModel.setLastName(lastName);
            if (GlobalData.userStepUpRequestModel == null) {
                GlobalData.userStepUpRequestModel = new UserStepUpRequestModel();
            }

            GlobalData.userStepUpRequestModel.setUserId(edtUsername.getText().toString());
            GlobalData.userStepUpRequestModel.setPassword(edtNewPassword.getText().toString());

            validatePasswordRequestViewModel.getValidPassWord(validatePasswordRequestModel);
        } else {
            if (mUserStepUpRequestModel == null) {
                mUserStepUpRequestModel = new UserStepUpRequestModel();
            }
            mUserStepUpRequestModel.setPassword(edtNewPassword.getText().toString());
            hideProgress();
        }
    }

    private boolean validateCredentials() {

        // Sign-up requires a username. An empty one in the other modes skips the username checks
        // and applies only the password rules in validating.
        if (firstName != null && edtUsername.getText().toString().trim().equals("")) {
            edtUsername.setError("Please enter a valid username.");
            return false;
        } else if (edtUsername.getText().toString().trim().equals("")) {
            return validating();
        } else {
            // The first trimmed character must be a letter, and the whole trimmed name may contain
            // only letters, digits, underscores and spaces. For example 9abc fails the first test
            // and ab-c fails the second.
            Pattern letter = Pattern.compile("[a-zA-Z]*");
            Pattern letterDigit = Pattern.compile("[a-zA-Z0-9_ ]*");
            return validatingMatcher(letter.matcher(edtUsername.getText().toString().trim().substring(0, 1)),
                    letterDigit.matcher(edtUsername.getText().toString().trim()));


        }
    }

    private boolean validatingMatcher(Matcher firstCharCheck, Matcher usernameCharCheck) {
        // Checks stop at the first failure, which focuses the username or marks one password
        // field; the caller then sends nothing.
        if (!firstCharCheck.matches()) {
            edtUsername.requestFocus();
            edtUsername.setError(getString(R.string.username_not_started_with_letter_error));
            return false;
        } else if (!usernameCharCheck.matches()) {
            edtUsername.requestFocus();
            edtUsername.setError(getString(R.string.username_valid_error));
            return false;
        } else if (edtNewPassword.getText().toString().trim().equals("") ||
                edtNewPassword.getText().length() < 8 || edtNewPassword.getText().length() > 64 ||
                edtNewPassword.getText().toString().contains(GALVETO) ||
                edtNewPassword.getText().toString().contains(MY_CHART) ||
                edtNewPassword.getText().toString().contains(OPTIMA) ||
                edtNewPassword.getText().toString().contains(MY_HEALTH) ||
                hasConsecutiveCharacters(edtNewPassword.getText().toString()) ||
                validateSequential(edtNewPassword.getText().toString()) ||
                (firstName != null && edtNewPassword.getText().toString().contains(firstName)) ||
                (lastName != null && edtNewPassword.getText().toString().contains(lastName)) ||
                edtNewPassword.getText().toString().contains(String.valueOf(String.valueOf(PrefUtils.getFromPrefs(this, ID_FOR_CHECK, "12345678"))))
        ) {
            // Reached when the new password is blank, shorter than 8 or longer than 64 characters
            // untrimmed, or contains any of the four fixed words or either name (case-sensitive).
            // It is also reached when the password has three identical characters in a row, is six
            // digits as judged by validateSequential, or contains the value stored under
            // idforCheck.
            setNewPasswordError(getString(R.string.password_errors_first));
            return false;
        } else if (edtConfPass.getText().toString().trim().equals("")
                || !edtNewPassword.getText().toString().equals(edtConfPass.getText().toString())) {
            // The confirm field must be non-blank and exactly equal to the new password, including
            // case and spaces.
            setConfirmPasswordError(getString(R.string.password_errors_re));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the same password and confirm rules as validatingMatcher, used when the username
     * field is empty.
     */
    private boolean validating() {
        if (edtNewPassword.getText().toString().trim().equals("")
                || edtNewPassword.getText().length() < 8 || edtNewPassword.getText().length() > 64
                || edtNewPassword.getText().toString().contains(GALVETO)
                || edtNewPassword.getText().toString().contains(MY_CHART)
                || edtNewPassword.getText().toString().contains(OPTIMA)
                || edtNewPassword.getText().toString().contains(MY_HEALTH)
                || hasConsecutiveCharacters(edtNewPassword.getText().toString())
                || validateSequential(edtNewPassword.getText().toString())
                || (firstName != null && edtNewPassword.getText().toString().contains(firstName))
                || (lastName != null && edtNewPassword.getText().toString().contains(lastName))
                || edtNewPassword.getText().toString().contains(String.valueOf(PrefUtils.getFromPrefs(this, ID_FOR_CHECK, "000")))
        ) {
            setNewPasswordError(getString(R.string.password_errors_first));
            return false;
        } else if (edtConfPass.getText().toString().trim().equals("")
                || !edtNewPassword.getText().toString().equals(edtConfPass.getText().toString())) {
            setConfirmPasswordError(getString(R.string.password_errors_re));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both single-argument setters put the given text on one field. setPasswordError puts a server
     * message on both fields at once.
     */
    private void setNewPasswordError(String passwordError) {
        mInputNewPassword.setError(passwordError);
    }

    private void setConfirmPasswordError(String confirmPassword) {
        mInputConfPassword.setError(confirmPassword);
    }

    /**
     * Profile-update version of the rules. It calls contains with loginFirstName and loginLastName
     * unguarded, so both intent extras must be present.
     */
    private boolean validatePassword() {
        if (edtNewPassword.getText().toString().trim().equals("")
                || edtNewPassword.getText().length() < 8 || edtNewPassword.getText().length() > 64
                || edtNewPassword.getText().toString().contains(GALVETO)
                || edtNewPassword.getText().toString().contains(MY_CHART)
                || edtNewPassword.getText().toString().contains(OPTIMA)
                || edtNewPassword.getText().toString().contains(MY_HEALTH)
                || hasConsecutiveCharacters(edtNewPassword.getText().toString())
                || validateSequential(edtNewPassword.getText().toString())
                || edtNewPassword.getText().toString().contains(loginFirstName)
                || edtNewPassword.getText().toString().contains(loginLastName)
                || edtNewPassword.getText().toString().contains(String.valueOf(PrefUtils.getFromPrefs(this, ID_FOR_CHECK, "12345678")))
        ) {
            setNewPasswordError();
            return false;
        } else if (edtConfPass.getText().toString().trim().equals("")
                || !edtNewPassword.getText().toString().equals(edtConfPass.getText().toString())) {
            setConfirmPasswordError();
            return false;
        } else {
            return true;
        }
    }

    /**
     * These no-argument overloads use the fixed rule and mismatch resources, for validatePassword.
     */
    private void setConfirmPasswordError() {
        mInputConfPassword.setError(getString(R.string.password_errors_re));
    }

    private void setNewPasswordError() {
        mInputNewPassword.setError(getString(R.string.password_errors_first));
    }

    /**
     * Returns true when any character equals the next two, for example abccc1 at index 2.
     * Splitting on an empty pattern gives one string per character, and inputs under three
     * characters never enter the loop.
     */
    public static boolean hasConsecutiveCharacters(String input) {
        if (input == null || input.isEmpty()) {
            return false;
        }
        String[] parts = input.split("");
        for (int i = 0; i < parts.length - 2; i++) {
            if (parts[i].equals(parts[i + 1]) && parts[i + 1].equals(parts[i + 2])) {
                return true;
            }
        }
        return false;
    }

    /*
     * True for a six-digit password in which no digit occurs more than three times
     */

    public static boolean validateSequential(String password) {
        // Any length other than six, or any non-digit, gives false. For example 112233 gives true;
        // 111123 gives false because 1 reaches a count of four; 12345a gives false.
        if (password == null || password.length() != 6) {
            return false;
        }
        int[] digitCount = new int[10];
        for (int i = 0; i < password.length(); i++) {
            int c = password.charAt(i);
            if (!Character.isDigit((char) c)) {
                return false;
            }
            // Turns the digit character into its index 0 to 9 in digitCount.
            c -= '0';
            digitCount[c]++;
            if (digitCount[c] > 3) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void showAlert(String alertString) {
        // Alerts are only logged, not shown to the user.
        Log.e("show_alert", "show alert message = " + alertString);

    }

    @Override
    public void showProgress() {
        // Shows the spinner and calls Utilities.disableView. hideProgress reverses both, and each
        // request path calls it from its callbacks.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        Utilities.disableView(this);

    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
        Utilities.enableView(this);
    }

    @Override
    public void setUsernameError(String usernameError) {
        Log.e("set_user_name_error", "set user name error = " + usernameError);
    }

    @Override
    public void setPasswordError(String error) {
        // The same server message is placed on both password fields.
        mInputConfPassword.setError(error);
        mInputNewPassword.setError(error);
    }

    @Override
    public void callAPIService(boolean apiCall) {
        Log.e("call_api_service", "is not mock: " + apiCall);
    }

    @Override
    public void onBackPressed() {
        // Sends a cancel event after the default back handling, then closes the screen.
        super.onBackPressed();
        Bundle bundle = new Bundle();
        OptimaApplication.sendevent("cancelStep3 : xx", bundle);
        finish();
    }

    @Override
    public void userNameValidateViewModelSuccess(Response response) {
        // Hides the progress indicator, and starts the existence check with the current field text
        // only on a SUCCESS code. Other codes leave the result icon hidden.
        hideProgress();
        if (response.code() == ResponseCode.SUCCESS) {
            userNameValidateViewModel.getUserNameExists(edtUsername.getText().toString());
        }
    }

    @Override
    public void userNameValidateViewModelFailure(String errorMessage) {
        // A failed format check shows the red cross but clears any text error on the field.
        edtUsername.setError(null);
        mImgageValidate.setVisibility(View.VISIBLE);
        mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.pwd_strength_red));
        mImgageValidate.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_close));
        hideProgress();
    }

    @Override
    public void userNameExistsViewModelSuccess(Response response) {
        // SUCCESS shows the green tick that the sign-up submit later requires. Code 439 goes to
        // the failure handler with the userNameExist text, and any other code shows the raw code
        // in a Snackbar.
        if (response.code() == ResponseCode.SUCCESS) {
            edtUsername.setError(null);
            mImgageValidate.setVisibility(View.VISIBLE);
            mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.darkSeaGreen));
            mImgageValidate.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_tickblue));
        } else if (response.code() == 439) {
            userNameExistsViewModelFailure(userNameExist);
        } else
            Snackbar.make(mParentLayout, "response--: " + response.code(), Snackbar.LENGTH_LONG).show();
        hideProgress();
    }

    @Override
    public void userNameExistsViewModelFailure(String errors) {
        hideProgress();
        // The error text is searched for codes in the order 439, 441, 445, 449, 442, and the first
        // one found sets its message and the red cross; for example, 441 - sets passError441. Text
        // containing none of them appears in a Snackbar and leaves the icon unchanged.
        if (errors.contains(String.valueOf(439))) {
            edtUsername.setError(userNameExist);
            mImgageValidate.setVisibility(View.VISIBLE);
            mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.pwd_strength_red));
            mImgageValidate.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_close));
        } else if (errors.contains(String.valueOf(441))) {
            edtUsername.setError(passError441);
            mImgageValidate.setVisibility(View.VISIBLE);
            mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.pwd_strength_red));
            mImgageValidate.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_close));
        } else if (errors.contains(String.valueOf(445))) {
            edtUsername.setError(getResources().getString(R.string.does_not));
            mImgageValidate.setVisibility(View.VISIBLE);
            mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.pwd_strength_red));
            mImgageValidate.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_close));
        } else if (errors.contains(String.valueOf(449))) {
            edtUsername.setError(userNameExists);
            mImgageValidate.setVisibility(View.VISIBLE);
            mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.pwd_strength_red));
            mImgageValidate.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_close));
        } else if (errors.contains(String.valueOf(442))) {
            edtUsername.setError(userNameValid);
            mImgageValidate.setVisibility(View.VISIBLE);
            mImgageValidate.setColorFilter(ContextCompat.getColor(this, R.color.pwd_strength_red));
            mImgageValidate.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_close));
        } else {
            Snackbar.make(mParentLayout, "ERROR CODE : " + errors, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void validatePasswordRequestViewModelSuccess(Response response) {

        // Only a SUCCESS code does anything, including hiding the spinner. The next step opens
        // only when the username has no error and its result icon is visible; then
        // passwordStrengthDetails is sent with the recorded level and SecurityAnswerActivity
        // starts with from_where 3.
        if (response.code() == ResponseCode.SUCCESS) {

            hideProgress();
            if (edtUsername.getError() == null && mImgageValidate.getVisibility() == View.VISIBLE) {
                Bundle bundle = new Bundle();
                bundle.putString("passwordCategory", paswordStrength);
                OptimaApplication.sendevent("passwordStrengthDetails", bundle);
                Intent intent = new Intent(this, SecurityAnswerActivity.class);
                intent.putExtra("from_where", 3);
                startActivity(intent);
                // Stores the password in the shared model after starting the next screen;
                // makeRequest created that model before this request.
                GlobalData.userStepUpRequestModel.setPassword(edtNewPassword.getText().toString());
            } else {
                Utilities.showToast(getApplicationContext(), "Please validate your user name");
            }
        }
    }

    @Override
    public void validatePasswordRequestViewModelError(String errorThrowable) {
        // Exact matches on a code followed by " - " for 439, 441, 442, 443, 445, 448 and 500 all
        // show the generic password rule message. Any other text is shown as it is.
        if (errorThrowable.equals("439 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else if (errorThrowable.equals("441 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else if (errorThrowable.equals("442 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else if (errorThrowable.equals("443 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else if (errorThrowable.equals("445 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else if (errorThrowable.equals("448 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else if (errorThrowable.equals("500 - ")) {
            Toast.makeText(this, R.string.password_errors_first, Toast.LENGTH_LONG).show();
        } else {
            Utilities.showToast(getApplicationContext(), errorThrowable);
        }
        hideProgress();
    }

    @Override
    public void resetPasswordSuccess(int statusCode) {
        // Status 401 opens the confirmation screen with from_where 870 and any other status with
        // 43. The flags clear the activity stack, and this screen finishes.
        hideProgress();
        Intent intent = new Intent(this, ForgotPasswordConfirmActivity.class);
        if (statusCode == 401) {
            intent.putExtra("from_where", 870);
        } else intent.putExtra("from_where", 43);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

        finish();
    }

    @Override
    public void resetPasswordFailure(String throwable) {
        hideProgress();
        Utilities.showToast(getApplicationContext(), throwable);
    }

    @Override
    public void updateEditProfileSuccess(ResponseBody responseBody) {
        // Keeps the new password in preferences under KEY_BIOMETRIC_P before showing the success
        // dialog.
        PrefUtils.saveToPrefs(this, "KEY_BIOMETRIC_P", edtNewPassword.getText().toString());
        hideProgress();
        exitAlertDialog();
    }

    public void exitAlertDialog() {
        // The dialog cannot be cancelled, so OK, which leads to onExitYes, is its only exit.
        AlertDialog.Builder exitAlert = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        exitAlert.setCancelable(false);
        exitAlert.setMessage("Your password has been successfully updated");
        exitAlert.setPositiveButton(R.string.ok, (dialogInterface, i) -> onExitYes());
        AlertDialog alertDialog = exitAlert.create();
        alertDialog.show();
    }

    public void onExitYes() {
        // finishAffinity closes this task's activities before LoginActivity starts.
        finishAffinity();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void updateEditProfileError(String throwable) {
        hideProgress();
        Utilities.showToast(getApplicationContext(), throwable);
    }


    /**
     * Preference results are ignored on this screen.
     */
    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel getProfilePrefernceModel2) {

    }

    @Override
    public void getProfilePrefernceFailure(String throwable) {

    }

}
