/*
 * Loads the covered and eligible member list when the device is online, shows a progress bar while
 * the request runs, then fills a RecyclerView with the members sorted by member ID, or shows a
 * toast with the error. onCreateView binds the views and calls initView, which creates
 * CoveredEligibleViewModel with this fragment as its listener. The view model later calls back
 * coveredEligibleListSuccess or coveredEligibleListFailure, and each of them calls hideProgress to
 * undo showProgress. The loaded model is kept in mDataModel so that clicks can look up a row.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.authorization.CoveredEligibleAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.coveredeligible.CoveredEligibleModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.coveredeligible.CoveredEligibleViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Loads the covered and eligible members and shows them in a list, or shows the error.
 */
public class CoveredEligibleMembersFragment extends Fragment implements ItemClickListerner,
        CoveredEligibleViewModel.CoveredEligibleListener, UiProgressListner {

    @BindView(R.id.recycler_view_covered_eligible)
    RecyclerView mRecyclerView;

    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    /**
     * Null until the first successful load; onListItemClicked checks it before use.
     */
    private CoveredEligibleModel mDataModel;

    CoveredEligibleViewModel coveredEligibleViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_covered_eligible, container, false);
        // Binding must happen before initView, which uses mRecyclerView and mProgressBar.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Offline, only the network dialog is shown: no view model is created, no request is made
        // and showProgress is not called.
        if (Utilities.isConnected(getContext())) {
            coveredEligibleViewModel = new CoveredEligibleViewModel(this, getContext());
            // Shown before the request so that the activity stays disabled until a success or
            // failure callback calls hideProgress.
            showProgress();
            coveredEligibleViewModel.getCoveredEligibleList();
        } else {
            Utilities.networkDialog(getContext());
        }
    }

    @Override
    public void coveredEligibleListSuccess(CoveredEligibleModel model) {
        mDataModel = model;
        List<CoveredEligibleModel.CoveredEligible> sampleMemberList = mDataModel.getCoveredEligible();
        // Sorts in place by character and ignoring case, not by number, so member IDs "A2" and
        // "a10" come out as "a10", "A2" because '1' sorts before '2'.
        Collections.sort(sampleMemberList, (lhs, rhs) -> lhs.getMemberID().compareToIgnoreCase(rhs.getMemberID()));
        CoveredEligibleAdapter adaper = new CoveredEligibleAdapter(getActivity(), sampleMemberList);
        // Replaces the layout manager that initView set.
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(adaper);
        adaper.setOnItemClickListener(this);
        hideProgress();
    }

    @Override
    public void coveredEligibleListFailure(String message) {
        hideProgress();
        Utilities.showToast(getContext(), message);
    }

    @Override
    public void onListItemClicked(View view, int position) {
        // Row positions index the model's list, so they match what the adapter shows only if
        // getCoveredEligible returns the list sorted in coveredEligibleListSuccess.
        if (mDataModel != null) {
            Bundle bundle = new Bundle();
            bundle.putString("dob", mDataModel.getCoveredEligible().get(position).getDob());
        }
    }

    public static CoveredEligibleMembersFragment getInstance() {

        return new CoveredEligibleMembersFragment();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }


}
