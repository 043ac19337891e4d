/*
 * Lets the user add a pre-existing health condition. A tap on the field opens
 * PreExistingConditionFragment with a receiver bundle, plus the "filterArray" argument list if
 * there is one. The search screen returns a ClinicalConcept under "ConditionType". A concept with
 * a title fills the field and is kept in pickedConcept, which onViewStateRestored uses again and
 * the add call sends along. The add button sends the field text and that concept to
 * MyHealthConditionViewModel. Either success callback pops this screen, and any failure shows one
 * fixed message.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.VirtualCareHealthCondition;
import com.galveto.android.optima.models.virtualvisit.MedicalCondition;
import com.galveto.android.optima.models.virtualvisit.MyHealthConditionModel;
import com.galveto.android.optima.models.virtualvisit.PreConditionModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.viewmodel.virtualvisit.MyHealthConditionViewModel;

import java.util.ArrayList;

public class AddPreExistingFragment extends CoreFragment implements VirtualCareHealthCondition, FragmentDataResultReceiver.Receiver {

    EditText editText;
    Button button;


    /**
     * Keys: filterArray is read from this fragment's arguments, filterList is written for the
     * search screen, and ConditionType is read from the search result.
     */
    String filterArray = "filterArray",filterList="filterList",conditionType="ConditionType";
    ArrayList<MedicalCondition> mFilterList;
    /**
     * The concept picked on the search screen. Its title is shown again in the view made on the
     * way back, and its codes are sent with the new condition.
     */
    PreConditionModel.ClinicalConcept pickedConcept;

    /**
     * Shown for every failure in place of the message passed to onFailure.
     */
    private String invalidEntry = "Condition already added/Invalid entry";

    public static AddPreExistingFragment getInstance() {
        return new AddPreExistingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Sets pan mode on the activity's window each time the view is created.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_add_pre_existing, container, false);
        // Arguments must be set before this fragment is shown; otherwise getArguments() returns
        // null and this line throws.
        if(getArguments().getSerializable(filterArray)!=null) {
            mFilterList = (ArrayList<MedicalCondition>) getArguments().getSerializable(filterArray);
        }
        editText = view.findViewById(R.id.edittext_addcond);
        button = view.findViewById(R.id.button_add_cond);

        // Created before the button listener, which uses it.
        myHealthConditionViewModel = new MyHealthConditionViewModel(getActivity(), this);
        button.setOnClickListener(view1 -> {
            // Blank text is blocked by the disabled button. The field text is sent with the
            // concept from the last search result, and that concept is null if no result has
            // arrived.
            if (editText.getText().toString()!=null) {
                myHealthConditionViewModel.callMedicaioncreate(editText.getText().toString(), pickedConcept);
            }
        });

        // Tapping the field opens the condition search screen, which reports back through the receiver
        editText.setOnClickListener(v -> {
            Bundle resultReceivedBundle = getFragReceiverBundle();
            Fragment fragment= PreExistingConditionFragment.getInstance();
            if(mFilterList!=null){
                resultReceivedBundle.putSerializable(filterList,mFilterList);
            }
            fragment.setArguments(resultReceivedBundle);
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);

        });
        enableDisableCntBtnClick();
        return view;
    }

    /**
     * Assigned in onCreateView before any listener can use it.
     */
    MyHealthConditionViewModel myHealthConditionViewModel;

    /**
     * Runs after onCreateView, so the picked title lands in the newly inflated field instead of
     * being lost with the old one.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (pickedConcept != null) {
            editText.setText(pickedConcept.getTitle());
            enableDisableCntBtnClick();
        }
    }

    /**
     * Both success callbacks close this screen the same way.
     */
    @Override
    public void getHealthConditions(MyHealthConditionModel myHealthConditionModel) {

        getActivity().getSupportFragmentManager().popBackStack();
    }


    @Override
    public void getHealthConditionsadd(MyHealthConditionModel myHealthConditionModel) {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onFailure(String errorMessage) {
         // errorMessage is not used; the fixed invalidEntry text is shown instead.
         CustomToast.showToast(mContext, invalidEntry);

    }

    @Override
    public void showHideProgress(boolean isShow) {

    }

    /**
     * The no-argument Handler uses the looper of the calling thread, which is the UI thread when
     * this runs from a click.
     */
    public Bundle getFragReceiverBundle() {
        FragmentDataResultReceiver mResultReceiver = new FragmentDataResultReceiver(new Handler());
        mResultReceiver.setReceiver(this);
        Bundle resultReceivedBundle = new Bundle();
        resultReceivedBundle.putParcelable("EXTRA_RECEIVER", mResultReceiver);
        return resultReceivedBundle;
    }
    /**
     * resultCode is ignored. A concept with a null title is neither stored nor shown, yet the
     * button state is still recomputed.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultData != null) {
            // The local variable hides the field of the same name, so the key is read as
            // this.conditionType.
            PreConditionModel.ClinicalConcept conditionType = (PreConditionModel.ClinicalConcept) resultData.getSerializable(this.conditionType);
            if (conditionType != null) {
                if (conditionType.getTitle() != null) {
                    pickedConcept = conditionType;
                    editText.setText(pickedConcept.getTitle());
                }
                enableDisableCntBtnClick();
            }
        }
    }
    /**
     * Whitespace-only text counts as empty and disables the button; any other text enables it with
     * the active blue style.
     */
    private void enableDisableCntBtnClick() {
        if (editText.getText().toString().trim().equals("")) {
            button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            button.setEnabled(false);
        } else {
            button.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            button.setEnabled(true);
        }


    }
}
