/*
 * Lets the user add a medication with a name chosen on a search screen, a dose, and frequency and
 * recurrence picked from two spinners. ButterKnife fills the view fields and wires the click
 * handlers in onCreateView, and init then attaches the spinner listener. A tap on the name opens
 * MedicationSearchFragment with a receiver bundle, and its result comes back to onReceiveResult.
 * The name is kept in pickedName and reapplied in onViewStateRestored. Each spinner choice and
 * each name change runs enableDisableCntBtnClick again. The add button sends name, combined
 * frequency and recurrence, and trimmed dose to MedicationsViewModel, and on success the screen is
 * popped.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.MedicationsViewModel;

import java.util.ArrayList;
import java.util.List;

public class AddMedicationFragment extends CoreFragment implements MedicationsViewModel.MedicationViewModelListener, ItemClickListerner, FragmentDataResultReceiver.Receiver, AdapterView.OnItemSelectedListener {

    List<MyMedicationModel.Medication> list;
    MedicationsViewModel addMedicationViewModel;
    /**
     * Filled by AddMedicationFragment_ViewBinding when ButterKnife.bind runs; null before that and
     * after unbind.
     */
    @BindView(R.id.tv_medicationName)
    TextView tvMedicationName;
    @BindView(R.id.et_medication_dose)
    EditText etMedicationDose;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.btn_add_medication)
    Button btnAddMedication;

    /**
     * Only results sent with this code are handled by onReceiveResult.
     */
    private static final int SEARCH_RESULT = 1;

    /**
     * A selection equal to "Frequency" or "Recurrence", ignoring case, counts as no choice, and so
     * do the empty starting values. medication is the result key for the picked name.
     */
    String medicationFreq = "", medicationRecurrence = "", frequency = "Frequency", recurrence = "Recurrence", medication = "Medication";

    /**
     * Filter list read from the "list" argument and forwarded to the search screen as "mFilter";
     * it stays null when the argument is absent.
     */
    private ArrayList<MyMedicationModel.Medication> medications;
    /** The name picked on the search screen, kept for the view made again on the way back. */
    private String pickedName;

    public static AddMedicationFragment getInstance() {
        return new AddMedicationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_medication, container, false);
        ButterKnife.bind(this, view);
        // Arguments must be set before this fragment is shown; otherwise getArguments() returns
        // null and this line throws.
        if (getArguments().getSerializable("list") != null) {
            medications = (ArrayList<MyMedicationModel.Medication>) getArguments().getSerializable("list");
        }
        // Must run after bind, because it uses the bound spinners and button.
        init();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the activity window so the focused field stays visible when the keyboard
        // opens, instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    private void init() {
        addMedicationViewModel = new MedicationsViewModel(getActivity(), this);
        // Both spinners share this fragment as listener; onItemSelected tells them apart by view
        // id.
        spinner1.setOnItemSelectedListener(this);
        spinner2.setOnItemSelectedListener(this);

        // Starts disabled, because both selections are still empty.
        enableDisableCntBtnClick();
    }

    /**
     * Bound to both the button and the dose field, but only the button id has a case, so taps on
     * the dose field do nothing. For example, frequency "Twice" and recurrence "Daily" are sent as
     * "Twice Daily".
     */
    @OnClick({R.id.btn_add_medication, R.id.et_medication_dose})
    public void addMedication(View view) {
        switch (view.getId()) {
            case R.id.btn_add_medication:
                if (!medicationFreq.equalsIgnoreCase(frequency) && !medicationRecurrence.equalsIgnoreCase(recurrence)) {
                    if (addMedicationViewModel != null) {
                        addMedicationViewModel.addMedication(tvMedicationName.getText().toString(), medicationFreq + " " + medicationRecurrence, etMedicationDose.getText().toString().trim());
                    }
                }
                break;
        }
    }

    @Override
    public void onListItemClicked(View view, int clickedItemPosition) {
        tvMedicationName.setText(list.get(clickedItemPosition).getName());

    }

    @Override
    public void medicationSuccessResponse(MyMedicationModel myMedicationModel) {
        // This success callback leaves through the activity's back handling, while
        // addMedicationSuccess pops the back stack directly.
        getActivity().onBackPressed();
    }

    @Override
    public void addMedicationSuccess() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void medicationFailureResponse(String errorMessage) {
        Utilities.customDialogWithMessage(mContext, errorMessage);
    }


    // Opens the medication search screen, which reports the chosen name back through the receiver
    @OnClick(R.id.tv_medicationName)
    public void searchMedication() {
        // Each tap builds a new receiver, which carries the search result back to onReceiveResult.
        Bundle resultReceivedBundle = getFragReceiverBundle();
        Fragment fragment = new MedicationSearchFragment();
        if (medications != null) {
            resultReceivedBundle.putSerializable("mFilter", medications);
        }
        fragment.setArguments(resultReceivedBundle);
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);
    }

    /**
     * Runs after onCreateView, so the picked name lands in the newly inflated view instead of
     * being lost with the old one.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (pickedName != null) {
            tvMedicationName.setText(pickedName);
            enableDisableCntBtnClick();
        }
    }

    /**
     * The no-argument Handler uses the looper of the calling thread; called from a click, that is
     * the UI thread, where the results are then posted.
     */
    public Bundle getFragReceiverBundle() {
        FragmentDataResultReceiver mResultReceiver = new FragmentDataResultReceiver(new Handler());
        mResultReceiver.setReceiver(this);
        Bundle resultReceivedBundle = new Bundle();
        resultReceivedBundle.putParcelable("EXTRA_RECEIVER", mResultReceiver);
        return resultReceivedBundle;
    }

    /**
     * Other result codes are ignored. With code 1 but no "Medication" string, the name stays as it
     * was, yet the button state is still recomputed.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == SEARCH_RESULT) {
            if (resultData != null && resultData.getString(medication) != null) {
                pickedName = resultData.getString(medication);
                tvMedicationName.setText(pickedName);
            }
            enableDisableCntBtnClick();
        }

    }

    /**
     * String.valueOf gives the selected item's text, or "null" for a null item. Every selection
     * re-runs the enable rule.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner1:
                medicationFreq = String.valueOf(parent.getItemAtPosition(position));
                break;

            case R.id.spinner2:
                medicationRecurrence = String.valueOf(parent.getItemAtPosition(position));
                break;
        }
        enableDisableCntBtnClick();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Enabled only when the name is non-blank and both selections are non-empty and differ from
     * their placeholder, ignoring case. For example, a name "Aspirin" with frequency "FREQUENCY"
     * stays disabled.
     */
    private void enableDisableCntBtnClick() {
        if (tvMedicationName.getText().toString().trim().isEmpty() || medicationFreq.isEmpty() || medicationFreq.equalsIgnoreCase(frequency)
                || medicationRecurrence.isEmpty() || medicationRecurrence.equalsIgnoreCase(recurrence)) {
            btnAddMedication.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            btnAddMedication.setEnabled(false);
        } else {
            btnAddMedication.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            btnAddMedication.setEnabled(true);
        }
    }

}
