/*
 * Collects a user's pre-existing medical conditions and shows a pregnancy, breastfeeding and
 * menstrual-cycle section when the stored gender is not male and the age is at least 13. Each
 * answer is mirrored into the hosting MainActivity. On view creation it binds the views, asks
 * MyHealthConditionViewModel for the condition list and restores earlier answers that MainActivity
 * holds. The view model reports back through the VirtualCareHealthCondition callbacks, which fill
 * the RecyclerView. Every answer change reruns enableDisableCntBtnClick to set the Done button's
 * state, the add button opens AddPreExistingFragment with the current conditions, and Done saves
 * the answers before signalling acceptance.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MyHealthConditionAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.interfaces.virtualvisits.VirtualCareHealthCondition;
import com.galveto.android.optima.models.virtualvisit.MedicalCondition;
import com.galveto.android.optima.models.virtualvisit.MyHealthConditionModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.MyHealthConditionViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyHealthConditionFragment extends CoreFragment implements VirtualCareHealthCondition, ItemClickListerner, View.OnClickListener {

    RecyclerView recyclerView;
    LinearLayout toplayout;
    LinearLayout add;
    private ProgressBar progressIndicator;
    MyHealthConditionAdapter myHealthConditionAdapter;
    MyHealthConditionViewModel myHealthConditionViewModel;
    /**
     * Last model delivered by getHealthConditions; it stays null until the view model responds,
     * which onClick guards against.
     */
    private MyHealthConditionModel mMyHealthConditionModel;
    RadioButton mRadYesPregnent;
    RadioButton mRadNoPregnent;
    private RadioGroup mRadPregnent;
    RadioButton mRadNoBFeed;
    RadioButton mRadYesBFeed;
    EditText edtMenCycle;
    private RadioGroup mRadBFeed;
    /**
     * Filled in by the binding class during ButterKnife.bind in onCreateView, so it is usable only
     * after that call.
     */
    @BindView(R.id.btnDone)
    public Button mBtnDone;
    /**
     * True only when setUserGender shows the pregnancy, breastfeeding and cycle section;
     * enableDisableCntBtnClick checks the three answers only in that case.
     */
    Boolean toplayoutVisiblity = false;
    String userGender = "";
    /**
     * Minimum age for showing the section: an age of 13 shows it, 12 hides it.
     */
    private static final int KIDS = 13;
    /**
     * Holds the picked cycle date; it starts at the current time and keeps the last pick, so
     * reopening the picker starts on the previously chosen day.
     */
    private Calendar myCalendar = Calendar.getInstance();
    /**
     * Date-picker callback that writes the chosen day into myCalendar, then lets updateLabel
     * format it into the text field, which in turn fires the TextWatcher added in onCreateView.
     */
    DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateLabel();
    };

    public static MyHealthConditionFragment getInstance() {
        return new MyHealthConditionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_myhealth_condition, container, false);
        // Binding must come before any enableDisableCntBtnClick call, since that method
        // dereferences mBtnDone.
        ButterKnife.bind(this,rootView);
        ((MainActivity)getActivity()).setMensCycle("");
        recyclerView = rootView.findViewById(R.id.rv_healthcondition);
        toplayout = rootView.findViewById(R.id.toplayout);
        add = rootView.findViewById(R.id.btn_add_new_data);
        progressIndicator = rootView.findViewById(R.id.progressBar);
        mRadYesPregnent = rootView.findViewById(R.id.rad_yes_pregnant);
        mRadNoPregnent = rootView.findViewById(R.id.rad_no_pregnant);
        mRadPregnent = rootView.findViewById(R.id.radio_pregnant);
        mRadBFeed = rootView.findViewById(R.id.radio_bfeed);
        edtMenCycle = rootView.findViewById(R.id.edt_men_cycle);
        mRadYesBFeed = rootView.findViewById(R.id.rad_yes_bfeed);
        mRadNoBFeed = rootView.findViewById(R.id.rad_no_bfeed);
        add.setOnClickListener(this);
        myHealthConditionViewModel = new MyHealthConditionViewModel(getActivity(), this);
        // Starts the condition fetch; results arrive through getHealthConditions or onFailure.
        myHealthConditionViewModel.callMedicalConditionlist();
        final RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // An empty default is not treated as male, so for a missing gender the section depends
        // only on age.
        userGender = PrefUtils.getFromPrefs(mContext, "USER_GENDER", "").toString();
        // Must run after toplayout is looked up, since it changes that layout's visibility.
        setUserGender();


        // Earlier answers saved by onDoneClick, which stores lowercased button text, hence the
        // case-insensitive comparison with the yes/no string resources below.
        String mSelectedRadio = ((MainActivity)getActivity()).getmSelRadPregnent();
        String mSelectedRadio2 = ((MainActivity)getActivity()).getmSelRadBFeed();
        String mSelectedMensDate = ((MainActivity)getActivity()).getmSelMenCycle();
        //If values were already selected, the below code restores the view state from them
        if(!mSelectedRadio.equalsIgnoreCase("")) {
            // A stored value matching neither string leaves both buttons unchecked.
            if (mSelectedRadio.equalsIgnoreCase(getString(R.string.yes))) {

                mRadYesPregnent.setChecked(true);
            }
            else if (mSelectedRadio.equalsIgnoreCase(getString(R.string.no))) {

                mRadNoPregnent.setChecked(true);
            }

        }
        if(!mSelectedRadio2.equalsIgnoreCase("")) {
            if (mSelectedRadio2.equalsIgnoreCase(getString(R.string.yes))) {

                mRadYesBFeed.setChecked(true);
            }
            else if (mSelectedRadio2.equalsIgnoreCase(getString(R.string.no))) {

                mRadNoBFeed.setChecked(true);
            }

        }
        if(!mSelectedMensDate.equalsIgnoreCase("")) {
            // The TextWatcher is attached only further down, so this restore neither calls
            // setMensCycle nor refreshes the Done button; onResume handles the button.
            edtMenCycle.setText(mSelectedMensDate);

        }


        // Tapping the field opens a date picker seeded from myCalendar instead of accepting typed
        // input.
        edtMenCycle.setOnClickListener( v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            // Restricts choices to today or earlier.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });

        edtMenCycle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including those written by updateLabel, rechecks completeness and
                // copies the text into MainActivity.
                enableDisableCntBtnClick();
                ((MainActivity) getActivity()).setMensCycle(s.toString());
            }
        });




        return rootView;
    }

    /**
     * A case-insensitive "M" or "Male" hides the section; any other value shows it from age KIDS
     * upward, e.g. "F" at age 30 shows it and at age 10 hides it.
     */
    private void setUserGender() {
        if(userGender.equalsIgnoreCase("M")||userGender.equalsIgnoreCase("Male")){
            toplayoutVisiblity = false;
            toplayout.setVisibility(View.GONE);
        }else {
            if(Utilities.getUserAge(getActivity())>= KIDS){
                toplayoutVisiblity = true;
                toplayout.setVisibility(View.VISIBLE);
            }else {
                toplayoutVisiblity = false;
                toplayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Update date in the view to MM/dd/yyyy.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        // Locale.US keeps the digits and separators fixed whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        edtMenCycle.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Each radio handler rechecks the Done button and writes the answer to MainActivity
     * immediately, apart from the text that onDoneClick saves.
     */
    @OnClick(R.id.rad_yes_pregnant)
    public void onPregYesClick(){
        enableDisableCntBtnClick();
        ((MainActivity)getActivity()).setPregnant(true);
    }

    @OnClick(R.id.rad_no_pregnant)
    public void onPregNoClick(){
        enableDisableCntBtnClick();
        ((MainActivity)getActivity()).setPregnant(false);
    }

    @OnClick(R.id.rad_yes_bfeed)
    public void onBFedYesClick(){
        enableDisableCntBtnClick();
        ((MainActivity)getActivity()).setBreastFeeding(true);
    }

    @OnClick(R.id.rad_no_bfeed)
    public void onBFedNoClick(){
        enableDisableCntBtnClick();
        ((MainActivity)getActivity()).setBreastFeeding(false);
    }

    /**
     * Tells MainActivity whether any conditions exist; an adapter is built only for a non-empty
     * list, so an empty result leaves any earlier adapter in place.
     */
    @Override
    public void getHealthConditions(MyHealthConditionModel myHealthConditionModel) {
        mMyHealthConditionModel = myHealthConditionModel;
        progressIndicator.setVisibility(View.GONE);

        if(myHealthConditionModel.getMedicalConditions().size() == 0){
           ((MainActivity)getActivity()).setHealthCond(false);
        }else {
            List<MedicalCondition> medicalConditions = myHealthConditionModel.getMedicalConditions();
            myHealthConditionAdapter = new MyHealthConditionAdapter(this, medicalConditions);
            recyclerView.setAdapter(myHealthConditionAdapter);
            myHealthConditionAdapter.setItemClickListentener(this);
            ((MainActivity)getActivity()).setHealthCond(true);
        }
    }

    /**
     * Required by the interface; results of adding a condition are not used on this screen.
     */
    @Override
    public void getHealthConditionsadd(MyHealthConditionModel addmedicalCondition) {

    }

    @Override
    public void onResume() {
        // Recomputing here sets the Done button after restored values and after returning from
        // AddPreExistingFragment.
        super.onResume();
        ((MainActivity) getActivity()).changeToolbarNameFor(1);
        enableDisableCntBtnClick();

    }

    @Override
    public void onFailure(String errorMessage) {
        CustomToast.showToast(mContext, errorMessage);
    }

    @Override
    public void showHideProgress(boolean showOrHide) {
        progressIndicator.setVisibility(showOrHide?View.GONE:View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Passes a copy of the current conditions as "filterArray"; if no model has arrived yet
        // the list is empty rather than null.
        if (view.getId() == R.id.btn_add_new_data) {
            Fragment addPreExistingFragment = AddPreExistingFragment.getInstance();
            Bundle bundle = new Bundle();
            ArrayList<MedicalCondition> medicalConditions = new ArrayList<>();
            if(mMyHealthConditionModel != null && mMyHealthConditionModel.getMedicalConditions() != null) {
                medicalConditions.addAll(mMyHealthConditionModel.getMedicalConditions());
            }
            bundle.putSerializable("filterArray",medicalConditions);
            addPreExistingFragment.setArguments(bundle);
            ((MainActivity) getActivity()).doFragmentTransaction(addPreExistingFragment);
        }

    }
    /**
     * Required by ItemClickListerner; tapping a list item does nothing here.
     */
    @Override
    public void onListItemClicked(View view, int position) {

    }

    /**
     * With the section shown, Done is enabled only if both radio groups have a checked button (id
     * other than -1) and the cycle field has non-blank text; e.g. pregnancy answered but
     * breastfeeding not gives a grey, disabled button. With the section hidden, Done is always
     * enabled.
     */
    private void enableDisableCntBtnClick() {
        if(toplayoutVisiblity) {
            if (!(mRadPregnent.getCheckedRadioButtonId() == -1)
                    && !(mRadBFeed.getCheckedRadioButtonId() == -1)
                    && !(edtMenCycle.getText().toString().trim().equals(""))) {
                mBtnDone.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
                mBtnDone.setTextColor(Color.WHITE);
                mBtnDone.setEnabled(true);
            } else {
                mBtnDone.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
                mBtnDone.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.grey));
                mBtnDone.setEnabled(false);

            }
        }else{
            mBtnDone.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            mBtnDone.setTextColor(Color.WHITE);
            mBtnDone.setEnabled(true);
        }
    }

    @OnClick(R.id.btnDone)
    public void onDoneClick(View view) {

        // A checked id is saved as that button's lowercased text; an unchecked group (id -1)
        // leaves MainActivity's earlier value untouched.
        int selectedId = mRadPregnent.getCheckedRadioButtonId();
        if (selectedId >= 0) {
            RadioButton selectedRadioButton = (RadioButton) mRadPregnent.findViewById(selectedId);
            final String selection =
                    (selectedRadioButton == null ? "" : selectedRadioButton.getText().toString().toLowerCase());
            ((MainActivity) getActivity()).setmSelRadPregnent(selection);
        }
        int selectedId2 = mRadBFeed.getCheckedRadioButtonId();
        if (selectedId2 >= 0) {
            RadioButton selectedRadioButton2 = (RadioButton) mRadBFeed.findViewById(selectedId2);
            final String selectionBFeed =
                    (selectedRadioButton2 == null ? "" : selectedRadioButton2.getText().toString().toLowerCase());
            ((MainActivity) getActivity()).setmSelRadBFeed(selectionBFeed);
        }
        // Blank cycle text is not saved, so an earlier saved date is kept.
        if (!edtMenCycle.getText().toString().trim().equals("")) {
            ((MainActivity) getActivity()).setmSelMenCycle(edtMenCycle.getText().toString().trim());
        }

        ((MainActivity) getActivity()).onAcceptCondition(getString(R.string.my_health_conditions));

    }
}
