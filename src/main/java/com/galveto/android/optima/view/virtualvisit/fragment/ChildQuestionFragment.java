/*
 * Collects a child's pediatric history, namely diet, weight, birth complications, immunization
 * with a last-shot date, smoke exposure, siblings and childcare outside home, and hands it on as a
 * PediatricProfile. Spinner selections, text edits, radio clicks and the date dialog all call
 * enableDisableCntBtnClick, which enables continue only when the validation helpers find each
 * question answered. Radio handlers record answers in boolean fields and show or hide the
 * dependent explanation field and last-shot button; onResume rebuilds that visibility and restores
 * the saved date from MainActivity. Continue fills the profile, stores it on MainActivity and
 * opens MedicalHistoryFragmentVC.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.utilities.Utilities;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ChildQuestionFragment extends CoreFragment implements DatePickerDialog.OnDateSetListener{
    @BindView(R.id.spinner_currentdiet)
    Spinner mSpinDiet;
    @BindView(R.id.radio_birthcomplication)
    RadioGroup mRadBirthComplication;
    @BindView(R.id.rad_yes_bcalc)
    RadioButton mRadYesBirthComplication;
    @BindView(R.id.rad_no_bcalc)
    RadioButton mRadNoBirthComplication;
    @BindView(R.id.edt_birthcomplication)
    EditText mEdtBirthCompDesc;
    @BindView(R.id.edit_weight)
    EditText mEdtWeight;
    @BindView(R.id.radio_immunization)
    RadioGroup mRadImmunization;
    @BindView(R.id.radio_smokeexp)
    RadioGroup mRadSmokeExp;
    @BindView(R.id.radio_sibling)
    RadioGroup mRadSibling;
    @BindView(R.id.radio_childoutside)
    RadioGroup mRadChildOut;
    @BindView(R.id.rad_yes_immunization)
    RadioButton mRadYesImmunization;
    @BindView(R.id.rad_no_immunization)
    RadioButton mRadNoImmunization;
    @BindView(R.id.btn_lastshot)
    Button mEdtLastShot;
    @BindView(R.id.btn_continue)
    Button mBtnContinue;
    @BindView(R.id.rad_no_smokeexp)
    RadioButton mRadNoSmokeexp;
    @BindView(R.id.rad_yes_smokeexp)
    RadioButton mRadYesSmokeExp;
    @BindView(R.id.rad_no_sibling)
    RadioButton mRadNoSibling;
    @BindView(R.id.rad_yes_sibling)
    RadioButton mRadYesSibling;
    @BindView(R.id.rad_no_childoutside)
    RadioButton mRadNoChildExp;
    @BindView(R.id.rad_yes_childoutside)
    RadioButton mRadYesChildExp;
    /**
     * Starts at "Select", the value enableDisableCntBtnClick treats as no diet chosen; the spinner
     * listener overwrites it with the selected entry.
     */
    String mCurrentDiet="Select";
    /**
     * Answers recorded by the radio click handlers; they start false and are copied into the
     * profile on continue.
     */
    private boolean mSmokeexp;
    private boolean mSibling;
    private boolean mChildOutside;
    private boolean mBirthComp;
    boolean mImmunization;
    /**
     * Today's year, zero-based month and day, captured by initCalendar as the date the last-shot
     * dialog opens on.
     */
    private int startYear,starthMonth,startDay;
    /**
     * Captured instant used as the dialog's maximum date, so no later day can be picked.
     */
    private Long milliSeconds;
    DatePickerDialog datePickerDialog;

    public ChildQuestionFragment(){

    }

    public static ChildQuestionFragment getInstance() {
        return new ChildQuestionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View view = inflater.inflate(R.layout.fragment_child_question, container, false);
        // Binding must run before initView, since initView uses the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Both text inputs re-run the continue-button check on every keystroke.
        addTextWatcher(mEdtBirthCompDesc);
        addTextWatcher(mEdtWeight);
        addSpinnerData();
        initCalendar();
    }

    private void addSpinnerData() {

        // The array order sets spinner positions, with the final entry serving as the hint.
        List<String> diet = Arrays.asList(getResources().getStringArray(R.array.diet_data));

        HintAdapter dataAdapter = new HintAdapter(getActivity(),
                diet, android.R.layout.simple_spinner_item);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mSpinDiet.setAdapter(dataAdapter);
        // The last item is a hint, hidden from the list by HintAdapter
        mSpinDiet.setSelection(dataAdapter.getCount());
        // Each selection stores the entry's text in mCurrentDiet and re-checks the continue
        // button.
        mSpinDiet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                mCurrentDiet = (String) parentView.getItemAtPosition(position);
                enableDisableCntBtnClick();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });
    }

    /**
     * Reports one fewer item than the array holds, hiding the final entry from the list; e.g. five
     * entries give a count of four, and setSelection(4) targets the fifth at index 4.
     */
    class HintAdapter extends ArrayAdapter<String> {
        HintAdapter(Context theContext, List<String> objects, int theLayoutResId) {
            super(theContext, theLayoutResId, objects);
        }

        @Override
        public int getCount() {
            int count = super.getCount();
            // With an empty array the count stays 0 instead of becoming -1.
            return count > 0 ? count - 1 : count;
        }
    }

    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableDisableCntBtnClick();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.rad_yes_smokeexp)
    public void onSmokeClick(){
        mSmokeexp=true;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_smokeexp)
    public void onSmokeNoClick() {
        mSmokeexp=false;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_yes_sibling)
    public void onSiblingClick() {
        mSibling=true;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_sibling)
    public void onSiblingNoClick() {
        mSibling=false;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_yes_childoutside)
    public void onChildcareClick() {
        mChildOutside=true;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_childoutside)
    public void onChildcareNoClick() {
        mChildOutside=false;
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_immunization)
    public void onImmunizationNoClick() {
        mImmunization=false;
        mEdtLastShot.setVisibility(View.VISIBLE);
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_yes_immunization)
    public void onImmunizationYesClick() {
        mImmunization=true;
        // Answering Yes clears any chosen date so the validation and the profile see no leftover
        // value.
        mEdtLastShot.setText("");
        mEdtLastShot.setVisibility(View.GONE);
        enableDisableCntBtnClick();
    }
    @OnClick(R.id.rad_yes_bcalc)
    public void onBirthComplicationYesClick() {
        mBirthComp=true;
        mEdtBirthCompDesc.setVisibility(View.VISIBLE);
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.rad_no_bcalc)
    public void onBirthComplicationNoClick() {
        mBirthComp=false;
        mEdtBirthCompDesc.setText("");
        mEdtBirthCompDesc.setVisibility(View.GONE);
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        // Without an attached activity there is nothing to hide the keyboard on or navigate with,
        // so the click is ignored.
        if (getActivity() == null){
            return;
        }
        Utilities.hideKeyboard(getActivity());
        HistoryUpdateModel updateModel = new HistoryUpdateModel();
        // PediatricProfile is an inner class, so it is created through the updateModel instance.
        HistoryUpdateModel.PediatricProfile pediatricProfile =updateModel.new PediatricProfile();
        pediatricProfile .setImmunizationUpToDate(mRadYesImmunization.isChecked());
        // A blank weight is sent as 0, and a decimal weight such as "12.5" is rounded.
        String strVal = mEdtWeight.getText().toString().trim();
        if(strVal.equalsIgnoreCase("")){
            strVal = "0";
        }
        // Math.round returns a long that is cast to int; e.g. "12.4" gives 12 and "12.5" gives 13.
        if(!strVal.isEmpty())
            pediatricProfile.setCurrentWeightInLbs((int) Math.round(Double.parseDouble(strVal)));
        else
            pediatricProfile.setCurrentWeightInLbs(0);
        // The last-shot text is empty when immunizations are up to date, since the Yes handler
        // clears it.
        pediatricProfile.setLastShot(mEdtLastShot.getText().toString());
        pediatricProfile.setBirthComplicationsExplanation(mEdtBirthCompDesc.getText().toString());
        // Each fed flag is true only when the chosen diet equals that label, ignoring case.
        pediatricProfile.setBottleFed(getDietValue("Bottle Fed"));
        pediatricProfile.setBreastFed(getDietValue("Breast Feeding"));
        pediatricProfile.setCurrentDiet(mCurrentDiet);
        ((MainActivity)getActivity()).setmPediatricProfile(pediatricProfile);

        pediatricProfile.setSmokingExposure(mSmokeexp);
        pediatricProfile.setChildcareOutsideHome(mChildOutside);
        pediatricProfile.setBirthComplications(mBirthComp);
        pediatricProfile.setSiblings(mSibling);

        // The next screen is the medical history fragment, swapped in through MainActivity.
        MedicalHistoryFragmentVC medicalHistoryFragment = new MedicalHistoryFragmentVC();
        ((MainActivity)getActivity()).doFragmentTransaction(medicalHistoryFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is rebuilt from the checked radio buttons each time the fragment resumes,
        // matching what the Yes and No handlers set.
        if (mRadYesBirthComplication.isChecked()) {
            mEdtBirthCompDesc.setVisibility(View.VISIBLE);
        } else {
            mEdtBirthCompDesc.setText("");
            mEdtBirthCompDesc.setVisibility(View.GONE);
        }
        if(mRadNoImmunization.isChecked()){
            // The date comes from MainActivity, where onDateSet saved it, rather than from the
            // button's own text.
            String value = ((MainActivity) getActivity()).getLastShot();
            mEdtLastShot.setText(value);
            mEdtLastShot.setVisibility(View.VISIBLE);
        }else{
            mEdtLastShot.setText("");
            mEdtLastShot.setVisibility(View.GONE);
        }

        enableDisableCntBtnClick();
    }

    /**
     * Compares ignoring case, e.g. "bottle fed" matches "Bottle Fed"; an empty label always gives
     * false.
     */
    private Boolean getDietValue(String strTes){
        if(!strTes.isEmpty()){
            return strTes.equalsIgnoreCase(mCurrentDiet);
        }else
            return false;
    }

    private void enableDisableCntBtnClick() {
        // All seven conditions must hold: immunization answered (with a date if No), non-blank
        // weight, a diet other than "Select", birth complication answered (with text if Yes), and
        // the smoke, childcare and sibling questions answered.
        if (getImmunValidation() && !(mEdtWeight.getText().toString().trim()).isEmpty()
                && !mCurrentDiet.equalsIgnoreCase("Select") && getBirthValidation()&& getSmokeValidation()&&getChildoutValidation()&& getSiblingValidation()) {
            // The drawable swap mirrors the enabled state, so the button looks inactive whenever
            // it cannot be pressed.
            mBtnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            mBtnContinue.setEnabled(true);
        } else {
            mBtnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            mBtnContinue.setEnabled(false);
        }
    }

    /**
     * Unanswered gives false, No gives true, and Yes needs a non-blank explanation.
     */
    private boolean getBirthValidation(){
        if(!mRadYesBirthComplication.isChecked() && !mRadNoBirthComplication.isChecked()){
            return false;
        }else{
            if (mRadNoBirthComplication.isChecked()){
                return true;
            }else{
                if (mRadYesBirthComplication.isChecked() && !(mEdtBirthCompDesc.getText().toString().trim()).isEmpty()){
                    return true;
                }else{
                    return false;
                }
            }
        }
    }

    /**
     * Each of these three checks passes once either button of its pair is checked.
     */
    private boolean getSmokeValidation(){
        if(mRadYesSmokeExp.isChecked() || mRadNoSmokeexp.isChecked()){
            return true;
        }else
            return false;
    }
    private boolean getChildoutValidation(){
        if(mRadYesChildExp.isChecked() || mRadNoChildExp.isChecked()){
            return true;
        }else
            return false;
    }
    private boolean getSiblingValidation(){
        if(mRadYesSibling.isChecked() || mRadNoSibling.isChecked()){
            return true;
        }else
            return false;
    }
    /**
     * Unanswered gives false, No needs a non-blank last-shot date, and Yes passes.
     */
    private boolean getImmunValidation(){
        if(!mRadYesImmunization.isChecked() && !mRadNoImmunization.isChecked()){
            return false;
        }else{
            if (mRadNoImmunization.isChecked()){
                return !(mEdtLastShot.getText().toString().trim()).isEmpty();
            }else{
                if (mRadYesImmunization.isChecked()){
                    return true;
                }else{
                    if (mRadNoImmunization.isChecked() && !(mEdtLastShot.getText().toString().trim()).isEmpty()){
                        return true;
                    }else{
                        return false;
                    }
                }

            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based, so month + 1 is shown; month 0 with day 5 appears as
        // "1/5/" followed by the year, without zero padding.
        mEdtLastShot.setText(new StringBuilder().append(month + 1)
                .append("/").append(day).append("/").append(year));
        ((MainActivity)getActivity()).setLastShot(mEdtLastShot.getText().toString());
        enableDisableCntBtnClick();
    }

    @OnClick(R.id.btn_lastshot)
    public void onlastShotClick(){
        // Opens on the day captured by initCalendar, not the day of the click, and this fragment
        // receives onDateSet.
        datePickerDialog = new DatePickerDialog(getActivity(), this, startYear, starthMonth, startDay);
        // Dates after the captured instant are blocked, so a last shot cannot lie in the future.
        datePickerDialog.getDatePicker().setMaxDate(milliSeconds);
        datePickerDialog.show();
    }
    public void initCalendar(){

        // Called from initView, so the limit and start date are fixed when the view is created.
        milliSeconds = System.currentTimeMillis();

        Calendar calendar = Calendar.getInstance();

        startYear = calendar.get(Calendar.YEAR);

        starthMonth = calendar.get(Calendar.MONTH);

        startDay = calendar.get(Calendar.DAY_OF_MONTH);

    }

}
