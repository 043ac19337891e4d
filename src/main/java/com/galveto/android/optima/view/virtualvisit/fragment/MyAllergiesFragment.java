/*
 * Shows the user's saved allergies and lets them add more or confirm the list. On view creation it
 * sets up the RecyclerView and asks AllergiesViewModel for the allergies. The success callback
 * fills the list and tells MainActivity through setAlleries whether any exist. The add button
 * opens AddAllergyFragment with the current allergies under "filter". The Done button hands
 * control back to MainActivity with the my_allergies label. The hosting activity must be a
 * MainActivity, because several calls cast getActivity() to it.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.MyallergiesAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.allergies.AllergyModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.viewmodel.virtualvisit.AllergiesViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyAllergiesFragment extends CoreFragment implements AllergiesViewModel.AllergiesViewModelListener, View.OnClickListener {

    MyallergiesAdapter mAdapter;
    /**
     * Starts empty, so the add button can pass a list before the first response arrives. It is
     * replaced by the server list when one comes in.
     */
    List<AllergyModel.Allergy> list = new ArrayList<>();
    @BindView(R.id.btnDone)
    public Button mBtnDone;
    AllergiesViewModel allergiesViewModel;
    private RecyclerView recyclerView;

    public static MyAllergiesFragment getInstance() {
        return new MyAllergiesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_myallergies, container, false);
        ButterKnife.bind(this, view);
        initializeView(view);
        return view;
    }

    @Override
    public void allergiesSuccessResponse(AllergyModel allergyModel) {
        // A null allergy list keeps the earlier contents of list. Both null and empty are reported
        // to the activity as no allergies and leave the adapter unchanged.
        if(allergyModel.getAllergies()!=null){
            list = allergyModel.getAllergies();
        }
        if(allergyModel.getAllergies() == null || allergyModel.getAllergies().isEmpty()){
            ((MainActivity) getActivity()).setAlleries(false);
        }else {
            // An adapter is created only when at least one allergy came back.
            mAdapter = new MyallergiesAdapter(list);
            recyclerView.setAdapter(mAdapter);
            ((MainActivity) getActivity()).setAlleries(true);
        }

    }

    @Override
    public void allergiesFailureResponse(String errorMessage) {
        CustomToast.showToast(mContext, errorMessage);
    }

    @Override
    public void onAllergiesAddSuccessResponse(String message) {

    }

    @Override
    public void onAllergiesAddFailureResponse(String errorMessage) {
        CustomToast.showToast(mContext, errorMessage);
    }

    public void initializeView(View v) {
        // recyclerView is looked up directly rather than bound. It is set up before getAllergy is
        // called, so it is ready whenever the success callback sets its adapter.
        recyclerView = v.findViewById(R.id.rv_myallergies);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        allergiesViewModel = new AllergiesViewModel(getActivity(), this);
        allergiesViewModel.getAllergy();

        LinearLayout btnAddNewData = v.findViewById(R.id.btn_add_new_data);
        btnAddNewData.setOnClickListener(this);

        // Done is enabled with the primary style on every view creation.
        enableDisableCntBtnClick(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).changeToolbarNameFor(2);
    }

    @Override
    public void onAllergiesSelected(AllergyModel.Allergy allergy) {

    }

    @Override
    public void onClick(View v) {
        // Callback.onClick_ENTER and onClick_EXIT bracket the handler. Because onClick_EXIT sits
        // in a finally block, it still runs if the fragment transaction throws.
        Callback.onClick_ENTER(v);
        try {
            if (v.getId() == R.id.btn_add_new_data) {

                AddAllergyFragment mAddAllergyFragment = new AddAllergyFragment();
                // The current allergies are added to a new ArrayList that is passed under
                // "filter".
                ArrayList<AllergyModel.Allergy> mFilterList = new ArrayList<>();
                if (list != null)
                    mFilterList.addAll(list);
                Bundle args = new Bundle();
                args.putSerializable("filter", mFilterList);
                mAddAllergyFragment.setArguments(args);
                ((MainActivity) getActivity()).doFragmentTransaction(mAddAllergyFragment);
            }
        } finally {
            Callback.onClick_EXIT();
        }
    }

    private void enableDisableCntBtnClick(boolean show) {

        if (!show) {
            mBtnDone.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_secondary));
            mBtnDone.setEnabled(false);
        } else {
            mBtnDone.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            mBtnDone.setEnabled(true);
        }
    }

    @OnClick(R.id.btnDone)
    public void onDoneClick() {
        ((MainActivity) getActivity()).onAcceptCondition(getString(R.string.my_allergies));
    }
}
