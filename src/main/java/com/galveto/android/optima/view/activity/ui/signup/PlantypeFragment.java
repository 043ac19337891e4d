/*
 * Runs the first of four sign-up steps: it collects first name, last name, a plan-specific ID and
 * a date of birth, then verifies them through one of two view models. The plan type and member ID
 * come in as intent extras. The plan type sets the ID field's hint, length limit and input type,
 * and it picks which request is sent. On Continue, validateSteps gates setAPIRequestModel. That
 * method writes names and birth date into the shared GlobalData.userStepUpRequestModel and
 * dispatches the request, and the view model answers through the listener callbacks below. A
 * success for an account that is not yet activated opens the next step and stores the ID, birth
 * date and member ID in that same shared model.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.model.RegisterationVerifyModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.activation.PlansIndividualViewModel;
import com.galveto.android.optima.viewmodel.login.activation.PlansMedicaIdViewModel;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Serves as its own click handler, progress listener and listener for both view models, so every
 * request result comes back into this class.
 */
public class PlantypeFragment extends AppCompatActivity implements View.OnClickListener, UiProgressListner, PlansIndividualViewModel.PlansIndividualViewModelListener, PlansMedicaIdViewModel.PlansMedicaIdViewModelListener {
    Button mBtnContinue;
    ImageView mImgBack;
    TextView mTxtDob;
    ConstraintLayout parentLayout;
    EditText edtFirstName, edtLastName, edtSSNDigits;
    SignupBaseActivity signupBaseActivity;
    protected TextInputLayout inputLayoutMember;
    PlansIndividualViewModel plansIndividualViewModel;
    PlansMedicaIdViewModel plansMedicaIdViewModel;
    private String planType;
    private String memberId;
    /**
     * Holds the picked birth date; it starts at the current date, and the picker opens on whatever
     * this last holds.
     */
    protected Calendar myCalendar = Calendar.getInstance();
    protected Context mContext;
    protected int year;
    protected int month;
    private ProgressBar mProgressBar;

    /**
     * Writes the picked day into myCalendar before formatting, so the label and the next picker
     * opening both reflect the choice.
     */
    DatePickerDialog.OnDateSetListener date = (view, year, month, day) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        updateLabel();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Applied before setContentView so the layout is inflated with the selected theme.
        ColorfulKt.Colorful().apply(this,true, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.fragment_plantype);

        // The launching intent must carry a planType extra, because initView dereferences
        // planType; memberId may be absent.
        Bundle extras = getIntent().getExtras();
        planType = extras.getString("planType");
        memberId = extras.getString("memberId");
        // Both view models get this activity as their listener; only one of them is used per
        // screen, depending on planType.
        plansIndividualViewModel = new PlansIndividualViewModel(getApplicationContext(), this);
        plansMedicaIdViewModel = new PlansMedicaIdViewModel(getApplicationContext(), this);
        // Must run before setOnClickListener, which attaches to the views this looks up.
        initView();
        setOnClickListener();
    }

    private void setOnClickListener() {
        mBtnContinue.setOnClickListener(this);
        mImgBack.setOnClickListener(this);
        mTxtDob.setOnClickListener(this);
    }

    private void initView() {
        mProgressBar = findViewById(R.id.login_progress);
        signupBaseActivity = new SignupBaseActivity();
        inputLayoutMember = findViewById(R.id.ipy_memberid_ssn);
        edtFirstName = findViewById(R.id.edt_firstname);
        edtLastName = findViewById(R.id.edt_lastname);
        edtSSNDigits = findViewById(R.id.edt_ssn_digits);
        mTxtDob = findViewById(R.id.txtvw_dob);
        mBtnContinue = findViewById(R.id.btn_scontinue);
        mImgBack = findViewById(R.id.img_toolbar_back);
        parentLayout = findViewById(R.id.new_main_fragment);

        // Matching here ignores case; each branch limits the ID field, e.g. Medicaid allows at
        // most 12 digits, Medicare 11 characters and the SSN branch 4 digits.
        if (planType.equalsIgnoreCase("Medicaid")) {
            edtSSNDigits.setHint(R.string.enter_your_medicaid_id);
            int maxLength = 12;
            setEditTextMaxLength(edtSSNDigits, maxLength);
            edtSSNDigits.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (planType.equalsIgnoreCase("Medicare")) {
            edtSSNDigits.setHint(R.string.enter_your_medicare_id);
            // The input type is left as the layout sets it, so the Medicare ID is not forced to
            // digits.
            int maxLength = 11;
            setEditTextMaxLength(edtSSNDigits, maxLength);
        } else if (planType.equalsIgnoreCase("Employer Group/Individual Product")) {
            edtSSNDigits.setHint(R.string.last_4_digit_ssn);
            int maxLength = 4;
            setEditTextMaxLength(edtSSNDigits, maxLength);
            edtSSNDigits.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mToolbarTitle = toolbar.findViewById(R.id.txt_toolbar_title);
        ImageView profileImg = toolbar.findViewById(R.id.img_toolbar_profile);

        profileImg.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        mToolbarTitle.setText("Step 1 of 4");

        edtFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error left by validateSteps as soon as the field has any character.
                if (edtFirstName.getText().length() > 0) {
                    edtFirstName.setError(null);
                }

            }
        });

        edtLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtLastName.getText().length() > 0) {
                    edtLastName.setError(null);
                }
            }
        });

        edtSSNDigits.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edtSSNDigits.getText().length() > 0) {
                    edtSSNDigits.setError(null);
                }
            }
        });

    }

    /**
     * Checks fields in a fixed order and stops at the first failure, so at most one field error is
     * raised per tap; names are trimmed before the empty test, the ID field is not.
     */
    public boolean validateSteps() {
        if (edtFirstName.getText().toString().trim().equals("")) {
            edtFirstName.setError(getString(R.string.firstname_empty_error));
            return false;
        } else if (edtLastName.getText().toString().trim().equals("")) {
            edtLastName.setError(getString(R.string.lastname_empty_error));
            return false;
        } else if (edtSSNDigits.getText().toString().equals("")) {
            // Picks the error message by comparing the field's current hint with the hint strings
            // that initView set for each plan type.
            if (edtSSNDigits.getHint().toString().equalsIgnoreCase(getString(R.string.enter_your_medicaid_id))) {
                edtSSNDigits.requestFocus();
                edtSSNDigits.setError(getString(R.string.medicaid_error));
            } else if (edtSSNDigits.getHint().toString().equalsIgnoreCase(getString(R.string.last_4_digit_ssn))) {
                edtSSNDigits.requestFocus();
                edtSSNDigits.setError(getString(R.string.ssn_4_digit_empty_error));
            }
            return false;
        } else if (mTxtDob.getText().toString().equals(getString(R.string.date_of_birth))
                || mTxtDob.getText().toString().trim().equals("")) {
            // Reached while the label still shows the date_of_birth placeholder or is blank; only
            // updateLabel replaces that text, so a date must have been picked.
            mTxtDob.requestFocus();
            mTxtDob.setError("mismatch");

            Utilities.showToast(this, getString(R.string.dob_empty_error));
            return false;
        }
        return true;
    }

    /**
     * Replaces the field's whole filter array with one LengthFilter, so earlier filters are
     * dropped; with length 4, typed or pasted text is cut to four characters.
     */
    public void setEditTextMaxLength(EditText editText, int length) {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(length);
        editText.setFilters(FilterArray);
    }

    @Override
    public void onBackPressed() {
        // Logs the cancel event and finishes without calling super, which closes this step.
        OptimaApplication.sendevent("cancelStep1 : xx", new Bundle());
        finish();
    }

    private void updateLabel() {
        // Uses a fixed US locale so the digits and order stay stable. For example, 5 March 1990
        // becomes "03-05-1990", and this exact string is sent to the API and stored.
        String myFormat = "MM-dd-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mTxtDob.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scontinue:
                onContinueBtnTapped();
                break;
            case R.id.img_toolbar_back:
                // The toolbar back icon logs "cancelStep1" and then onBackPressed logs
                // "cancelStep1 : xx", so this path sends two events while the system back sends
                // one.
                OptimaApplication.sendevent("cancelStep1", new Bundle());
                onBackPressed();
                break;
            case R.id.txtvw_dob:
                // Opens on myCalendar's date, which is today on the first tap and the last picked
                // date afterwards.
                new DatePickerDialog(PlantypeFragment.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                mTxtDob.setError(null);
                break;
        }
    }

    private void onContinueBtnTapped() {
        if (validateSteps()) {
            setAPIRequestModel();
        }
    }

    /**
     * Creates the shared request model only if absent, so values from earlier steps already in it
     * are kept.
     */
    private void setAPIRequestModel() {
        if (GlobalData.userStepUpRequestModel == null)
            GlobalData.userStepUpRequestModel = new UserStepUpRequestModel();

        String fName = edtFirstName.getText().toString().trim();
        String lName = edtLastName.getText().toString().trim();
        String Dob = mTxtDob.getText().toString().trim();

        GlobalData.userStepUpRequestModel.setFirstName(fName);
        GlobalData.userStepUpRequestModel.setLastName(lName);
        GlobalData.userStepUpRequestModel.setDateOfBirth(Dob);

        String dateOfBirthStr = mTxtDob.getText().toString();

        // The switch compares exactly, so a request is sent only when planType matches one of
        // these labels with the same case.
        switch (planType) {
            case "Medicare":
                callMedicareIdApi(fName, lName, dateOfBirthStr);
                break;
            case "Medicaid":
                callPlansMedicalIdApi(fName, lName, dateOfBirthStr);
                break;
            case "Employer Group/Individual Product":
                callPlansIndividualAPI(fName, lName, dateOfBirthStr);
                break;
        }
    }

    /**
     * The plan ID is stored before the connectivity check, so it is set even when offline; when
     * offline, no progress is shown and no request is sent.
     */
    private void callMedicareIdApi(String fName, String lName, String dateOfBirthStr) {
        String medicareId = edtSSNDigits.getText().toString();
        GlobalData.userStepUpRequestModel.setPlanId("medicare");
        if (Utilities.isConnected(getApplicationContext())) {
            showProgress();
            plansMedicaIdViewModel.getPlansMedicareidID(fName, lName, medicareId, dateOfBirthStr, memberId);
        } else {
            Utilities.networkDialog(this);
        }
    }

    private void callPlansMedicalIdApi(String fName, String lName, String dateOfBirthStr) {
        String medicalID = edtSSNDigits.getText().toString();
        GlobalData.userStepUpRequestModel.setPlanId("medicaid");
        if (Utilities.isConnected(getApplicationContext())) {
            showProgress();
            plansMedicaIdViewModel.getPlansMedicaidID(fName, lName, medicalID, dateOfBirthStr, memberId);
        } else {
            Utilities.networkDialog(this);
        }
    }

    private void callPlansIndividualAPI(String fName, String lName, String dateOfBirthStr) {
        String ssn = edtSSNDigits.getText().toString();
        GlobalData.userStepUpRequestModel.setPlanId("individual");
        if (Utilities.isConnected(getApplicationContext())) {
            showProgress();
            // Unlike the two ID calls, the birth date comes before the SSN here, followed by the
            // member ID and the literal plan name.
            plansIndividualViewModel.getPlansIndividualAPI(fName, lName, dateOfBirthStr, ssn, memberId, "individual");
        } else {
            Utilities.networkDialog(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(this);
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(this);
    }

    @Override
    public void plansIndividualViewModelSuccess(RegisterationVerifyModel registerationVerifyModel) {
        hideProgress();
        if (registerationVerifyModel.getActivated()) {
            Utilities.commonAlert(this,
                    "Alert",
                    getString(R.string.activated_user),
                    getString(R.string.ok),
                    (dialogInterface, i) -> dialogInterface.dismiss(),
                    false);
        } else {
            nextpageViaIndividual();
        }
    }

    @Override
    public void plansIndividualViewModelError(String errorMSg) {
        showSnackBar(errorMSg);
    }

    @Override
    public void plansMedicaIdViewModelSuccess(RegisterationVerifyModel registerationVerifyModel) {
        hideProgress();
        if (registerationVerifyModel.getActivated()) {
            Utilities.commonAlert(this,
                    "Alert",
                    getString(R.string.activated_user),
                    getString(R.string.ok),
                    (dialogInterface, i) -> dialogInterface.dismiss(),
                    false);
        } else {
            nextpage();
        }
    }

    /**
     * Passes the names to the next step as extras, then stores the plan-specific ID under a field
     * chosen by planType, along with the birth date and member ID.
     */
    public void nextpage() {
        hideProgress();
        Intent it = new Intent(this, PlanTypeTwoFourFragment.class).putExtra("firstName",edtFirstName.getText().toString())
                .putExtra("lastName",edtLastName.getText().toString());
        startActivity(it);

        // Continue has already created the model through setAPIRequestModel; this guard covers
        // other calls to this public method.
        if (GlobalData.userStepUpRequestModel == null) {
            GlobalData.userStepUpRequestModel = new UserStepUpRequestModel();
        }

        if (planType.equalsIgnoreCase("Medicaid")) {
            GlobalData.userStepUpRequestModel.setMedicaId(edtSSNDigits.getText().toString());
        } else if (planType.equalsIgnoreCase("Medicare")) {
            GlobalData.userStepUpRequestModel.setMedicareId(edtSSNDigits.getText().toString());
        } else if (planType.equalsIgnoreCase("Employer Group/Individual Product") || planType.equalsIgnoreCase("memberId")) {
            GlobalData.userStepUpRequestModel.setSsn(edtSSNDigits.getText().toString());
        }
        GlobalData.userStepUpRequestModel.setDateOfBirth(mTxtDob.getText().toString());
        // An empty or null memberId is stored unchanged; any other value is replaced by
        // Utilities.decrypt's result, while the request itself received the raw value.
        GlobalData.userStepUpRequestModel.setMemberId(TextUtils.isEmpty(memberId) ? memberId : Utilities.decrypt(memberId));
    }

    /**
     * Does the same as nextpage but without the null guard, so it relies on setAPIRequestModel
     * having created the shared model.
     */
    private void nextpageViaIndividual() {
        hideProgress();
        Intent it = new Intent(this, PlanTypeTwoFourFragment.class).putExtra("firstName",edtFirstName.getText().toString())
                .putExtra("lastName",edtLastName.getText().toString());
        startActivity(it);

        if (planType.equalsIgnoreCase("Medicaid")) {
            GlobalData.userStepUpRequestModel.setMedicaId(edtSSNDigits.getText().toString());
        } else if (planType.equalsIgnoreCase("Medicare")) {
            GlobalData.userStepUpRequestModel.setMedicareId(edtSSNDigits.getText().toString());
        } else if (planType.equalsIgnoreCase("Employer Group/Individual Product") || planType.equalsIgnoreCase("memberId")) {
            GlobalData.userStepUpRequestModel.setSsn(edtSSNDigits.getText().toString());
        }
        GlobalData.userStepUpRequestModel.setDateOfBirth(mTxtDob.getText().toString());
        GlobalData.userStepUpRequestModel.setMemberId(TextUtils.isEmpty(memberId) ? memberId : Utilities.decrypt(memberId));
    }

    @Override
    public void plansMedicaIdViewModelError(String errorMSg) {
        showSnackBar(errorMSg);
    }

    void showSnackBar(String message) {
        // Hides the progress first so the screen is usable again while the error message is
        // showing.
        hideProgress();

        Snackbar snackbar = Snackbar.make(parentLayout, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}
