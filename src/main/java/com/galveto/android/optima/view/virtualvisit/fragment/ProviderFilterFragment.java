/*
 * Collects provider search filters and opens a SearchResultsFragment on submit. The filters are a
 * day preference (next available or a picked date), gender, state and language. onCreateView binds
 * the views, wires the radio group and spinners, starts the states and language requests when
 * online, and presets the radio buttons from the gender and date kept on MainActivity. The view
 * model callbacks fill the spinners, and picking a state writes its abbreviation to mLocationName
 * and its name to MainActivity. Submit writes the date choice, gender and state back to
 * MainActivity before the transaction, so MainActivity is the store shared with the results
 * screen.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.Language;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.models.virtualvisit.StatesModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.MDLiveLanguageViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.SearchResultsViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.StatesViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProviderFilterFragment extends CoreFragment implements SearchResultsViewModel.SearchResultsViewModelListener,
        MDLiveLanguageViewModel.LangViewModelListener, StatesViewModel.StatesViewModelListener, View.OnClickListener {
    /**
     * ButterKnife.bind in onCreateView fills these views, and
     * ProviderFilterFragment_ViewBinding.unbind sets them back to null, which is why resetValues
     * null-checks each one.
     */
    @BindView(R.id.radio_grp_day_time_preference)
    RadioGroup mRadioGroup;
    @BindView(R.id.rbtn_next_available_fil)
    RadioButton mRadioButtonNext;
    @BindView(R.id.rbtn_pick_date_fil)
    RadioButton mRadioButtonPickData;
    @BindView(R.id.radio_grp_gender_preference)
    RadioGroup mRadioGenderGroup;
    @BindView(R.id.rbtn_any)
    RadioButton mRadioAny;
    @BindView(R.id.rbtn_male)
    RadioButton mRadioButtonMale;
    @BindView(R.id.rbtn_female)
    RadioButton mRadioButtonFemale;
    @BindView(R.id.spinner_states)
    Spinner spinStates;
    @BindView(R.id.btn_submit)
    Button btnSumbit;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.date_preference_filter)
    DatePicker mDatePicker;
    @BindView(R.id.spinner_language)
    Spinner spinLanguage;

    MDLiveLanguageViewModel languageViewModel;
    StatesViewModel statesViewModel;

    /**
     * Index-aligned with the states spinner: both are built in the same loop, so a spinner
     * position picks the matching model.
     */
    private List<StatesModel> statesModelList;
    /**
     * Gender sent with the last submit, lowercased, with "" meaning any; it keeps its old value if
     * no gender button is checked.
     */
    private String gender = "";
    /**
     * Abbreviation of the selected state; it stays null until the states spinner reports a
     * selection.
     */
    private String mLocationName;
    View mView;
    /**
     * Built as year-month-day in onSubmitBtnClick; saveSelectedDate ignores it while it is "".
     */
    private String selectedDate = "";
    Calendar myCalendar = Calendar.getInstance();
    SearchResultsViewModel searchResultsViewModel;
    ArrayAdapter<String> statesDataAdapter = null;
    ArrayAdapter<String> languageDataAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_provider_filter, container, false);
        ButterKnife.bind(this, mView);
        btnSumbit.setOnClickListener(this);

        btnReset.setOnClickListener(this);
        // Dates before today cannot be picked, because the minimum is one second before the
        // current time.
        mDatePicker.setMinDate(System.currentTimeMillis() - 1000);
        // Registered before the radio buttons are preset below, so the preset also shows or hides
        // the date picker.
        initdatePicker();
        searchResultsViewModel = new SearchResultsViewModel(getContext(), this);
        statesViewModel = new StatesViewModel(getContext(), this);
        languageViewModel = new MDLiveLanguageViewModel(getContext(), this);
        // Each request has its own connectivity check, and an offline device gets the snackbar
        // instead of a call.
        if (Utilities.isConnected(getContext())) {
            statesViewModel.callAPIService();
        } else {
            Utilities.showSnackBar(mView, getString(R.string.check_internet_connection_error));
        }

        if (Utilities.isConnected(getContext())) {
            languageViewModel.callAPIService();
        } else {
            Utilities.showSnackBar(mView, getString(R.string.check_internet_connection_error));
        }

        // Both values must be non-null, since equalsIgnoreCase is called on them; this local
        // gender hides the field of the same name.
        final String gender = ((MainActivity) getActivity()).getmProviderGender();
        final String nextAvailableOrPickDate = ((MainActivity) getActivity()).getmDatenTime();

        // Submit stores "" for Any, so an empty value maps back to the Any button, and any
        // non-empty value other than "male" (in any case) checks Female.
        if (!gender.equalsIgnoreCase("")) {
            if (gender.equalsIgnoreCase("Male"))
                mRadioButtonMale.setChecked(true);
            else
                mRadioButtonFemale.setChecked(true);
        } else {
            mRadioAny.setChecked(true);
        }

        // saveSelectedDate stores "" for Next available, so any stored date means Pick date was
        // last chosen.
        if (!nextAvailableOrPickDate.equalsIgnoreCase("")) {
            mRadioButtonPickData.setChecked(true);
        } else {
            mRadioButtonNext.setChecked(true);
        }

        spinStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Relies on statesModelList being filled before the adapter is set; the position
                // indexes the list directly.
                mLocationName = statesModelList.get(position).getAbbreviation();
                ((MainActivity) getActivity()).setmStateName(statesModelList.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        return mView;
    }

    private void initdatePicker() {
        // Next available hides the picker and Pick date shows it; the checked state itself is
        // already set when this runs.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_next_available_fil:
                    mRadioButtonNext.setChecked(true);
                    mDatePicker.setVisibility(View.GONE);
                    Log.e("Onclick", "Next");

                    break;
                case R.id.rbtn_pick_date_fil:
                    Log.e("Onclick", "Date");
                    mRadioButtonPickData.setChecked(true);
                    mDatePicker.setVisibility(View.VISIBLE);
                    break;
            }
        });

    }

    /**
     * Logs the calendar date.
     */
    public void updateLabel() {
        String myFormat = "MM-dd-yyyy";
        // Locale.US keeps the formatted digits and separators fixed whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        Log.e("Date", sdf.format(myCalendar.getTime()));
    }

    @Override
    public void searchSuccessResponse(ProviderSearch providerSearch) {
        // The tag "ProviderFilter" here differs in case from the "providerfilter" that
        // onSubmitBtnClick sends, and the full result travels under "data".
        SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
        Bundle dataBundle = new Bundle();
        dataBundle.putString("fromWhere", "ProviderFilter");
        dataBundle.putSerializable("data", providerSearch);
        searchResultsFragment.setArguments(dataBundle);
        ((MainActivity) getActivity()).doFragmentTransaction(searchResultsFragment);
    }

    /**
     * These listener callbacks take no action in this screen.
     */
    @Override
    public void searchFailureResponse(String errorMsg) {

    }

    @Override
    public void onItemClicked(ProviderSearch.Provider provider) {

    }

    @Override
    public void onProviderDetailsSuccess(ProviderDetailsModel providerDetailsModel, String value) {

    }

    @Override
    public void accodionsClickListner(boolean expanded, String value, int position) {

    }

    @Override
    public void statesSuccessResponse(List<StatesModel> statesModel) {
        // A null list leaves statesModelList null and the spinner without an adapter.
        if (statesModel != null) {

            statesModelList = new ArrayList<>();
            List<StatesModel> containerList = new ArrayList<>();
            List<String> fullListName = new ArrayList<>();

            for (int i = 0; i < statesModel.size(); i++) {

                // Each entry is copied into a fresh model holding only id, name and abbreviation,
                // and its name goes to the spinner at the same index.
                containerList.add(addStatesModel(statesModel.get(i).getId(), statesModel.get(i).getName(), statesModel.get(i).getAbbreviation()));
                fullListName.add(statesModel.get(i).getName());
            }

            // Setting the adapter makes the spinner report its first item as selected, which reads
            // statesModelList, so the list is filled first.
            statesModelList.addAll(containerList);
            statesDataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, fullListName);
            statesDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinStates.setAdapter(statesDataAdapter);

        }

    }

    private StatesModel addStatesModel(String id, String name, String abbreviation) {
        StatesModel statesModel = new StatesModel();
        statesModel.setId(id);
        statesModel.setName(name);
        statesModel.setAbbreviation(abbreviation);
        return statesModel;
    }

    private Language addLangsModel(int id, String name) {
        Language languageModel = new Language();
        languageModel.setLanguageId(id);
        languageModel.setDisplayName(name);
        return languageModel;
    }

    /**
     * On failure the spinner keeps no adapter and mLocationName stays null, so submit leaves
     * MainActivity's state abbreviation unchanged.
     */
    @Override
    public void statesFailureResponse(String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The filter date argument is always "" from here; the chosen date reaches the
                // results screen through MainActivity.
                onSubmitBtnClick("");
                break;
            case R.id.btn_reset:
                resetValues();
                break;
        }
    }

    private void onSubmitBtnClick(String filterDate) {
        // The string is built whenever the picker is enabled, but saveSelectedDate only uses it
        // when Pick date is checked.
        if (mDatePicker.isEnabled()) {
            String day = "";
            if (mDatePicker.getDayOfMonth() < 10) {
                day = String.valueOf(mDatePicker.getDayOfMonth());
            } else {
                day = String.valueOf(mDatePicker.getDayOfMonth());
            }
            String month = "";
            // DatePicker months start at 0, hence the +1.
            if (mDatePicker.getMonth() + 1 < 10) {
                month = String.valueOf(mDatePicker.getMonth() + 1);
            } else
                month = String.valueOf(mDatePicker.getMonth() + 1);
            String year = String.valueOf(mDatePicker.getYear());
            // Day and month come out without zero padding; month index 2 and day 5 give
            // "year-3-5".
            selectedDate = year + "-" + month + "-" + day;
            Log.e("SelectedDate", "::" + selectedDate);


        }
        // Must run after selectedDate is built above, or the previous submit's date would be
        // stored.
        saveSelectedDate();
        int id = mRadioGenderGroup.getCheckedRadioButtonId();
        if (id != -1) {
            // Gender is the checked button's label, lowercased, with "any" turned into an empty
            // string before it is stored on MainActivity and sent to the search.
            RadioButton radioButton = mView.findViewById(id);
            gender = radioButton.getText().toString().toLowerCase();
            if (!gender.isEmpty() && gender.equalsIgnoreCase("Any"))
                gender = "";
            ((MainActivity) getActivity()).setmProviderGender(gender);
        }
        // MainActivity brings back the results screen already on the back stack, which reads the
        // state, like gender and date, from MainActivity rather than from this bundle.
        if (mLocationName != null)
            ((MainActivity) getActivity()).setmStateAbvr(mLocationName);
        // locationName may be null here if no state was ever selected.
        SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
        Bundle dataBundle = new Bundle();
        dataBundle.putString("fromWhere", "providerfilter");
        dataBundle.putString("gender", gender);
        dataBundle.putString("filterDate", filterDate);
        dataBundle.putString("locationName", mLocationName);
        searchResultsFragment.setArguments(dataBundle);
        ((MainActivity) getActivity()).doFragmentTransaction(searchResultsFragment);
    }

    private void saveSelectedDate() {
        // Next available clears the stored pick date, so the preset in onCreateView selects Next
        // next time, and stores today's date as the selected date.
        if (mRadioButtonNext.isChecked()) {
            ((MainActivity) getActivity()).setmDatenTime("");
            Date c = Calendar.getInstance().getTime();
            Log.d("Current time =>", c + "");

            // Today's date is zero-padded, unlike the picker string built in onSubmitBtnClick.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String strDate = df.format(c);
            ((MainActivity) mContext).setmSelectedDatenTime(strDate);
        } else if (mRadioButtonPickData.isChecked()) {
            // An empty pick date leaves MainActivity's stored values unchanged.
            if (selectedDate != null && !selectedDate.equalsIgnoreCase("")) {
                ((MainActivity) getActivity()).setmDatenTime(selectedDate);
                ((MainActivity) getActivity()).setmSelectedDatenTime(selectedDate);
            }
        }
    }

    /**
     * Only the widgets are reset; MainActivity's stored filters and the gender and selectedDate
     * fields change only on the next submit.
     */
    private void resetValues() {
        if (spinStates != null) {
            // Selecting item 0 fires the states listener, so mLocationName becomes the first
            // state's abbreviation.
            spinStates.setSelection(0);
        }
        if (spinLanguage != null) {
            spinLanguage.setSelection(0);
        }
        if (mRadioButtonNext != null) {
            // Checking Next fires the radio group listener, which hides the date picker.
            mRadioButtonNext.setChecked(true);
        }
        if (mRadioButtonPickData != null) {
            mRadioButtonPickData.setChecked(false);
        }
        if (mRadioAny != null) {
            mRadioAny.setChecked(true);
        }
        if (mRadioButtonMale != null) {
            mRadioButtonMale.setChecked(false);
        }
        if (mRadioButtonFemale != null) {
            mRadioButtonFemale.setChecked(false);
        }
        if (mDatePicker != null) {
            // The picker goes back to today's date, which the minimum date set in onCreateView
            // allows.
            Calendar calendar = Calendar.getInstance();

            mDatePicker.updateDate(
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
        }
    }

    /* Language callback */
    @Override
    public void langsSuccessResponse(List<Language> languages) {
        // A null list leaves the language spinner without an adapter.
        if (languages != null) {

            List<Language> containerList = new ArrayList<>();
            List<Language> languageList = new ArrayList<>();
            List<String> fullListName = new ArrayList<>();

            for (int i = 0; i < languages.size(); i++) {

                // Only display names reach the spinner, in the same order as the response.
                containerList.add(addLangsModel(languages.get(i).getLanguageId(), languages.get(i).getDisplayName()));
                fullListName.add(languages.get(i).getDisplayName());
            }

            languageList.addAll(containerList);
            languageDataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, fullListName);
            languageDataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinLanguage.setAdapter(languageDataAdapter);

        }

    }

    @Override
    public void langsFailureResponse(String errorMsg) {

    }
}
