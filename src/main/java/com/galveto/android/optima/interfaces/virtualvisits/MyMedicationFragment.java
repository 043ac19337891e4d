/*
 * Requests the member's medications when its view is built, shows them in a RecyclerView, and
 * tells MainActivity through setMedication whether any exist. The add button passes a copy of the
 * current list to AddMedicationFragment. Done passes the my_medications string to
 * onAcceptCondition. Every host call casts getActivity() to MainActivity, so the fragment works
 * only inside that activity.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MyMedicationAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.MyMedicationModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.view.virtualvisit.fragment.AddMedicationFragment;
import com.galveto.android.optima.viewmodel.virtualvisit.MedicationsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's medications for the medical history step, opens the add screen, and confirms
 * with Done. The host must be MainActivity.
 */
public class MyMedicationFragment extends CoreFragment implements MedicationsViewModel.MedicationViewModelListener,
        View.OnClickListener {

    MyMedicationAdapter mAdapter;
    /**
     * Starts empty and is replaced only when a response carries a non-null list, so before any
     * response the add screen receives an empty list.
     */
    List<MyMedicationModel.Medication> list = new ArrayList<>();
    @BindView(R.id.btnDone)
    public Button mBtnDone;
    MedicationsViewModel medicationsViewModel;
    private RecyclerView recyclerView;

    public static MyMedicationFragment getInstance() {
        return new MyMedicationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_medication, container, false);
        ButterKnife.bind(this, view);
        initializeView(view);
        return view;
    }

    public void initializeView(View v) {
        recyclerView = v.findViewById(R.id.rv_mymedication);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        medicationsViewModel = new MedicationsViewModel(getActivity(), this);
        // The request goes out each time the view is created. The answer arrives through
        // medicationSuccessResponse or medicationFailureResponse.
        medicationsViewModel.getMedications();

        LinearLayout btnAddNewData = v.findViewById(R.id.btn_add_new_data);
        btnAddNewData.setOnClickListener(this);
    }

    @Override
    public void medicationSuccessResponse(MyMedicationModel myMedicationModel) {
        // A response can arrive after the fragment is detached; returning here avoids casting a
        // null activity.
        if (getActivity() == null) {
            return;
        }
        // A null model or a null medication list keeps the previous list, so the flag and the
        // adapter still reflect that list.
        if (myMedicationModel != null && myMedicationModel.getMedications() != null) {
            list = myMedicationModel.getMedications();
        }
        if (list == null || list.isEmpty()) {
            ((MainActivity) getActivity()).setMedication(false);
        } else {
            // A new adapter is built for each non-empty response. With an empty list none is
            // attached, and the RecyclerView keeps whatever adapter it already had.
            mAdapter = new MyMedicationAdapter(list);
            recyclerView.setAdapter(mAdapter);
            ((MainActivity) getActivity()).setMedication(true);
        }
    }

    @Override
    public void medicationFailureResponse(String errorMessage) {
        CustomToast.showToast(mContext, errorMessage);
    }

    @Override
    public void addMedicationSuccess() {

    }

    @Override
    public void onResume() {
        // MainActivity updates the toolbar for this screen on every resume, including when the
        // user returns from another screen.
        super.onResume();
        ((MainActivity) getActivity()).changeToolbarNameFor(3);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_new_data) {
            AddMedicationFragment addMedicationFragment = AddMedicationFragment.getInstance();
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // type, which List is not. The copy is shallow, so both lists share the same
            // Medication objects.
            ArrayList<MyMedicationModel.Medication> mFilterList = new ArrayList<>();
            if (list != null)
                mFilterList.addAll(list);
            Bundle args = new Bundle();
            args.putSerializable("list", mFilterList);
            addMedicationFragment.setArguments(args);
            ((MainActivity) getActivity()).doFragmentTransaction(addMedicationFragment);
        }
    }

    /**
     * Called by MyMedicationFragment_ViewBinding for taps on btnDone.
     */
    @OnClick(R.id.btnDone)
    public void onDoneClick() {
        ((MainActivity) getActivity()).onAcceptCondition(getString(R.string.my_medications));
    }
}
