/*
 * Runs step 2 of a four-step sign-up. It shows the first and last name passed in the launching
 * Intent and collects an email plus its confirmation. On Continue it validates both, then opens
 * ResetPasswordPlanActivity with the names and stores the email on GlobalData's step-up request
 * model. onCreate inflates the layout, initView wires the views, toolbar and text watchers, and
 * setOnClickListener attaches Continue. Continue and the toolbar back arrow both route through the
 * single onClick. Lifecycle overrides report to the Dynatrace Callback before handing off to the
 * superclass.
 */
package com.galveto.android.optima.view.activity.ui.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dynatrace.android.callback.Callback;
import com.google.android.material.textfield.TextInputLayout;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;

import io.multimoon.colorful.BaseTheme;
import io.multimoon.colorful.ColorfulKt;

public class PlanTypeTwoFourFragment extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = PlanTypeTwoFourFragment.class.getSimpleName();
    /**
     * The error state on these layouts is cleared by the text watchers set up in initView.
     */
    private TextInputLayout inputLayoutMember, inputLayoutMemberCEmail;
    private EditText mEdtEmailID, mEdtConfEmailId, edtFirstName, edtLastName;
    private Button mBtnContinue;
    SignupBaseActivity signupBaseActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        boolean isDarkTheme = true;
        ColorfulKt.Colorful().apply(this,isDarkTheme, BaseTheme.THEME_MATERIAL);
        setContentView(R.layout.fragment_plantype2to4);
        initView();
        setOnClickListener();
    }

    private void initView ()
    {
        signupBaseActivity = new SignupBaseActivity();
        edtFirstName=(EditText)findViewById(R.id.edt_firstname);
        edtLastName=(EditText)findViewById(R.id.edt_lastname);
        mEdtEmailID = (EditText) findViewById(R.id.edt_email);
        mEdtConfEmailId =(EditText) findViewById(R.id.edt_conf_email);
        inputLayoutMember  = (TextInputLayout) findViewById(R.id.inputlay_email);
        inputLayoutMemberCEmail  = (TextInputLayout) findViewById(R.id.inputlay_conf_email);
        mBtnContinue = findViewById(R.id.btn_scontinue);
        Toolbar toolbar = findViewById( R.id.toolbar);
        // These views are looked up inside the toolbar. The profile icon is hidden, and the back
        // arrow shares this activity's onClick.
        TextView tv_header = toolbar.findViewById( R.id.txt_toolbar_title);
        ImageView img_back = toolbar.findViewById( R.id.img_toolbar_back);
        ImageView img_profile = toolbar.findViewById( R.id.img_toolbar_profile);
        img_profile.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        img_back.setOnClickListener(this);
        tv_header.setText("Step 2 of 4");
        // A missing extra yields null, which the TextView shows as empty text.
        edtFirstName.setText(getIntent().getStringExtra("firstName"));
        edtLastName.setText(getIntent().getStringExtra("lastName"));
        mEdtEmailID.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the layout error only once the field holds non-blank text. Typing only
                // spaces leaves an earlier error in place.
                if (s.toString().trim().length() > 0) {
                    inputLayoutMember.setError(null);
                    inputLayoutMember.setErrorEnabled(false);
                }
            }
        });

        mEdtConfEmailId.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    inputLayoutMemberCEmail.setError(null);
                    inputLayoutMemberCEmail.setErrorEnabled(false);
                }
            }
        });
    }
    private void setOnClickListener ()
    {
        mBtnContinue.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        Callback.onClick_ENTER(v);
        try {
            // Dispatches by view id. Clicks from any other view do nothing.
            switch (v.getId())
            {
                case R.id.btn_scontinue:
                    onContinueBtnTapped();
                    break;

                case R.id.img_toolbar_back:
                    // onBackPressed logs its own event as well, so this path records both
                    // cancelStep2 and "cancelStep2 : xx".
                    OptimaApplication.sendevent("cancelStep2",new Bundle()); //custom event Clicked on Back Button
                    onBackPressed();
                    break;
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private boolean validate()
    {
        if (mEdtEmailID.getText().toString().trim().isEmpty() || Utilities.isValidEmailId(mEdtEmailID.getText().toString()))
        {
            mEdtEmailID.setError(getResources().getString(R.string.email_invalid));
            return false;
        }
        else if ( mEdtConfEmailId.getText().toString().trim().isEmpty() || Utilities.isValidEmailId(mEdtConfEmailId.getText().toString()))
        {
            mEdtConfEmailId.setError(getResources().getString(R.string.email_invalid));
            return false;
        }
        else if (!mEdtEmailID.getText().toString().equalsIgnoreCase(mEdtConfEmailId.getText().toString()))
        {
            mEdtConfEmailId.setError(getResources().getString(R.string.email_same));
            return false;
        }
        else
        {
            Log.i(TAG,"Valid email id");
            return true;
        }
    }

    private void onContinueBtnTapped ()
    {
        // When validation fails, the screen stays open with the field error showing.
        if ( validate())
        {
            // navigate to ResetPasswordPlanActivity
            navigateToResetPwdScreen();
        }
    }

    private void navigateToResetPwdScreen()
    {
        // The names are read from the edit fields at tap time, so any edits made on this screen
        // are forwarded rather than the original extras.
        startActivity(new Intent(this, ResetPasswordPlanActivity.class).putExtra("firstName", edtFirstName.getText().toString()).putExtra("lastName", edtLastName.getText().toString()));
        // The email, untrimmed, is stored only if a step-up request model already exists.
        // Otherwise it is not saved anywhere.
        if (GlobalData.userStepUpRequestModel!=null)
        GlobalData.userStepUpRequestModel.setEmailId(mEdtEmailID.getText().toString());
    }

    /**
     * Handles both system back and the toolbar arrow by finishing directly without calling super.
     */
    @Override
    public void onBackPressed()
    {
        OptimaApplication.sendevent("cancelStep2 : xx",new Bundle()); //custom event go to back
        finish();
    }

    /**
     * Each lifecycle override reports to Callback first, then calls super.
     */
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
