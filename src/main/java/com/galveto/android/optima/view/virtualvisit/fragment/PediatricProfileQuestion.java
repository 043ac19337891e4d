/*
 * Collects a pediatric health profile: weight, whether immunizations are up to date (with a
 * last-shot date when they are not), and yes/no answers on smoke exposure, childcare outside the
 * home and siblings. Every click handler, the weight TextWatcher, the date callback and onResume
 * end in enableDisableCntBtnClick. That method enables continue only when every question is
 * answered. The last-shot date is also kept on MainActivity, so onResume can restore it. On
 * continue the answers become a HistoryUpdateModel.PediatricProfile, which is handed to
 * MainActivity before moving to MedicalHistoryFragmentVC.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.utilities.Utilities;

import java.util.Calendar;

public class   PediatricProfileQuestion extends CoreFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.edit_weight)
    EditText mEdtWeight;

    @BindView(R.id.radio_immunization)
    RadioGroup mRadImmunization;

    @BindView(R.id.radio_smokeexp)
    RadioGroup mRadSmokeExp;

    @BindView(R.id.radio_childoutside)
    RadioGroup mRadChildOut;

    @BindView(R.id.radio_sibling)
    RadioGroup mRadSibling;


    @BindView(R.id.rad_yes_immunization)
    RadioButton mRadYesImmunization;

    @BindView(R.id.rad_no_immunization)
    RadioButton mRadNoImmunization;


    @BindView(R.id.rad_yes_smokeexp)
    RadioButton mRadYesSmokeExp;

    @BindView(R.id.rad_no_smokeexp)
    RadioButton mRadNoSmokeexp;


    @BindView(R.id.rad_yes_childoutside)
    RadioButton mRadYesChildExp;

    @BindView(R.id.rad_no_childoutside)
    RadioButton mRadNoChildExp;


    @BindView(R.id.rad_yes_sibling)
    RadioButton mRadYesSibling;

    @BindView(R.id.rad_no_sibling)
    RadioButton mRadNoSibling;


    @BindView(R.id.btn_continue)
    Button mBtnContinue;

    @BindView(R.id.btn_lastshot)
    Button btnLastShot;

    /**
     * Today's date, set by initCalendar and used as the date picker's initial selection.
     * starthMonth is zero-based, as both Calendar and DatePickerDialog expect.
     */
    private int startYear, startDay, starthMonth;
    /**
     * Current time in milliseconds, used as the picker's maximum so that no future last-shot date
     * can be chosen.
     */
    private Long milliSeconds;
    /**
     * Answers recorded by the yes/no click handlers and copied into the profile on continue.
     */
    private boolean mSmokeexp, mBirthComp, mChildOutside, mSibling;
    DatePickerDialog datePickerDialog;

    public static PediatricProfileQuestion getInstance() {
        return new PediatricProfileQuestion();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_pediatric_profile_question, container, false);
        // Binding must happen before initView, which reads mEdtWeight.
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        addTextWatcher(mEdtWeight);
        initCalendar();
    }

    private void addTextWatcher(EditText weight) {
        weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                enableDisableCntBtnClick();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each yes/no handler records its answer and re-checks the form. Validation reads the radio
     * buttons' checked state, not these booleans.
     */
    @OnClick(R.id.rad_yes_smokeexp)
    public void onSmokeClick() {
        mSmokeexp = true;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_smokeexp)
    public void onSmokeNoClick() {
        mSmokeexp = false;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_yes_sibling)
    public void onSiblingClick() {
        mSibling = true;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_sibling)
    public void onSiblingNoClick() {
        mSibling = false;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_yes_childoutside)
    public void onChildcareClick() {
        mChildOutside = true;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_childoutside)
    public void onChildcareNoClick() {
        mChildOutside = false;
        enableDisableCntBtnClick();
    }

    /**
     * Choosing no clears any old date and shows the last-shot button, so continue stays disabled
     * until a date is picked.
     */
    @OnClick(R.id.rad_no_immunization)
    public void onImmunizationNoClick() {
        btnLastShot.setText("");
        btnLastShot.setVisibility(View.VISIBLE);
        enableDisableCntBtnClick();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence the +1: month 2 and day 7 become "3/7/" followed
        // by the year. The text is then stored on MainActivity so that onResume can restore it.
        btnLastShot.setText((month + 1) + "/" + dayOfMonth + "/" + year);
        ((MainActivity) getActivity()).setLastShot(btnLastShot.getText().toString());
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.btn_lastshot)
    public void onlastShotClick() {
        // A new dialog is built on each click. It opens on the date captured by initCalendar.
        datePickerDialog = new DatePickerDialog(getActivity(),this, startYear,starthMonth, startDay);
        // Caps the selection at the moment initCalendar ran.
        datePickerDialog.getDatePicker().setMaxDate(milliSeconds);
        datePickerDialog.show();
    }

    @OnClick(R.id.rad_yes_immunization)
    public void onImmunizationYesClick() {
        // The button's text is left as is when it is hidden. getImmunValidation ignores that text
        // while yes is checked.
        btnLastShot.setVisibility(View.GONE);
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        // Returns early when the fragment is detached, since every later step uses or casts the
        // activity.
        if (getActivity() == null)
            return;
        Utilities.hideKeyboard(getActivity());
        HistoryUpdateModel mHisModel = new HistoryUpdateModel();
        HistoryUpdateModel.PediatricProfile mPediatricProfile = mHisModel.new PediatricProfile();
        mPediatricProfile.setImmunizationUpToDate(mRadYesImmunization.isChecked());
        String weightInLbs = mEdtWeight.getText().toString().trim();
        // An empty weight becomes "0". Otherwise the text is parsed as a double and rounded, so
        // "12.5" gives 13 and "12.4" gives 12.
        if (weightInLbs.equalsIgnoreCase(""))
            weightInLbs = "0";
        if (!weightInLbs.isEmpty())
            mPediatricProfile.setCurrentWeightInLbs((int) Math.round(Double.parseDouble(weightInLbs)));
        else
            mPediatricProfile.setCurrentWeightInLbs(0);
        ((MainActivity) getActivity()).setmPediatricProfile(mPediatricProfile);
        mPediatricProfile.setSmokingExposure(mSmokeexp);
        mPediatricProfile.setChildcareOutsideHome(mChildOutside);
        mPediatricProfile.setBirthComplications(mBirthComp);
        mPediatricProfile.setSiblings(mSibling);
        MedicalHistoryFragmentVC fragment = new MedicalHistoryFragmentVC();
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the last-shot date from MainActivity when no is checked. Otherwise the button
        // is cleared and hidden to match the yes or unanswered state.
        if (mRadNoImmunization.isChecked()) {
            btnLastShot.setText(((MainActivity) getActivity()).getLastShot());
            btnLastShot.setVisibility(View.VISIBLE);
        } else {
            btnLastShot.setText("");
            btnLastShot.setVisibility(View.GONE);
        }
        enableDisableCntBtnClick();
    }

    /**
     * Continue is enabled only when four things hold: immunization is answered (with a date if the
     * answer is no), the weight is non-blank after trimming, and the smoke, childcare and sibling
     * questions each have a checked button. The background drawable is swapped to match the
     * enabled state.
     */
    private void enableDisableCntBtnClick() {
        if (getImmunValidation() &&
                !mEdtWeight.getText().toString().trim().isEmpty() &&
                getSmokeValidation() &&
                getChildoutValidation() &&
                getSiblingValidation()) {
            mBtnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            mBtnContinue.setEnabled(true);
        } else {
            mBtnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            mBtnContinue.setEnabled(false);
        }
    }

    private boolean getSmokeValidation() {
        return mRadYesSmokeExp.isChecked() || mRadNoSmokeexp.isChecked();
    }

    private boolean getChildoutValidation() {
        return mRadYesChildExp.isChecked() || mRadNoChildExp.isChecked();
    }

    private boolean getSiblingValidation() {
        return mRadYesSibling.isChecked() || mRadNoSibling.isChecked();
    }

    /**
     * Returns false when unanswered. A no answer requires non-blank last-shot text, and a yes
     * answer returns true.
     */
    private boolean getImmunValidation() {
        if (!mRadYesImmunization.isChecked() && !mRadNoImmunization.isChecked())
            return false;

       else if (mRadNoImmunization.isChecked()) {
            return !btnLastShot.getText().toString().trim().isEmpty();

        } else if (mRadYesImmunization.isChecked()) {
            return true;
        } else if (mRadNoImmunization.isChecked() && !btnLastShot.getText().toString().trim().isEmpty()) {
            return  true;
        } else {
            return false;
        }
    }

    public void initCalendar() {
        // Captured once, when the view is created. The cap and the picker's default date stay at
        // that moment for as long as this view lives.
        milliSeconds = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        startYear = calendar.get(Calendar.YEAR);
        starthMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
