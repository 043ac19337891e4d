/*
 * Lets the user search medical conditions while typing and returns one pick to the screen that
 * opened it. From three characters on, each change asks the view model to search. A progress bar
 * stays visible until onFailure or onConditionSuccess hides it. Before results reach the adapter,
 * any result whose title matches a condition in the "filterList" argument, ignoring case, is
 * removed. A tapped result comes back through onSelectedCondition, which pops this fragment and
 * sends the concept to the FragmentDataResultReceiver stored under "EXTRA_RECEIVER" with code 3.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.PreConditionAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.VCarePreConditionView;
import com.galveto.android.optima.models.virtualvisit.MedicalCondition;
import com.galveto.android.optima.models.virtualvisit.PreConditionModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.virtualvisit.VcarePreConditionViewModel;

import java.util.ArrayList;
import java.util.List;

public class PreExistingConditionFragment extends CoreFragment
        implements VCarePreConditionView {

    /**
     * Created in initView with this fragment as its callback, so search results arrive through the
     * VCarePreConditionView methods below.
     */
    VcarePreConditionViewModel model;

    @BindView(R.id.recyler_main_condition)
    RecyclerView rvComplaints;

    @BindView(R.id.edt_search_condition)
    EditText edtsearch;

    @BindView(R.id.main_complaint_progress)
    ProgressBar mainComplaintProgress;

    /**
     * Conditions already chosen. It stays null when no "filterList" argument was given, which
     * turns result filtering off.
     */
    private ArrayList<MedicalCondition> mFilterListFor;

    PreConditionAdapter preConditionAdapter;

    public PreExistingConditionFragment() {
    }

    public static PreExistingConditionFragment getInstance() {
        return new PreExistingConditionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_preexisting_condition, container, false);

        // The fragment must have been given an arguments Bundle; only the entry inside it is
        // checked for null.
        if (getArguments().getSerializable("filterList") != null) {
            mFilterListFor = (ArrayList<MedicalCondition>) getArguments().getSerializable("filterList");
        }

        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {

        model = new VcarePreConditionViewModel(getActivity(), this);
        edtsearch.requestFocus();

        // The field takes focus before the keyboard opens, so typing goes straight into the
        // search.
        Utilities.showKeyboardFragment(mContext);

        edtsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches start at three characters, e.g. "ast" but not "as". Every further
                // keystroke starts another search with the current text and 10.
                if (s.length() > 2) {
                    mainComplaintProgress.setVisibility(View.VISIBLE);
                    if (model != null) {
                        model.callPreConditionSearch(s.toString(), 10);
                    }
                }
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        // The progress bar is hidden before the message appears, so a failed search does not leave
        // it showing.
        mainComplaintProgress.setVisibility(View.GONE);
        CustomToast.showToast(mContext, msg);
    }

    @Override
    public void onConditionSuccess(PreConditionModel preConditionModel) {
        mainComplaintProgress.setVisibility(View.GONE);
        List<PreConditionModel.ClinicalConcept> data = preConditionModel.getClinicalConcepts();
        // drop conditions that are already in the filter list
        if (data != null && mFilterListFor != null && !mFilterListFor.isEmpty()) {
            // The list from getClinicalConcepts is changed in place. j runs from the end so a
            // removal does not shift entries not yet visited. E.g. filter ["ASTHMA"] and titles
            // [Asthma, Diabetes, asthma] leave [Diabetes].
            for (int i = 0; i < mFilterListFor.size(); i++) {
                for (int j = data.size() - 1; j >= 0; j--) {
                    if (mFilterListFor.get(i).getMedicalCondition().
                            getCondition().equalsIgnoreCase(data.get(j).getTitle())) {
                        data.remove(j);
                    }
                }
            }
        }
        // A null list counts as no results; a list emptied by filtering is handled in
        // setDataToAdapter.
        if (data != null) {
            setDataToAdapter(data);
        } else {
            CustomToast.showToast(mContext, mContext.getString(R.string.medication_no_results));
        }
    }

    private void setDataToAdapter(List<PreConditionModel.ClinicalConcept> data) {
        // With no results, the previous adapter stays on screen and only a toast is shown.
        if (data.isEmpty()) {
            CustomToast.showToast(mContext, mContext.getString(R.string
                    .medication_no_results));
            return;
        }
        // Each result set gets a new adapter and layout manager instead of updating the existing
        // ones.
        preConditionAdapter = new PreConditionAdapter(this, data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvComplaints.setLayoutManager(mLayoutManager);
        rvComplaints.setItemAnimator(new DefaultItemAnimator());
        if (preConditionAdapter != null) {
            rvComplaints.setAdapter(preConditionAdapter);
        }

    }

    @Override
    public void onSelectedCondition(PreConditionModel.ClinicalConcept clinicalConcept) {
        // popBackStack only queues the pop, so the activity and the arguments can still be read on
        // the lines that follow.
        getActivity().getSupportFragmentManager().popBackStack();
        if (clinicalConcept != null) {
            FragmentDataResultReceiver receiver = getArguments().getParcelable("EXTRA_RECEIVER");
            if (receiver != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ConditionType", clinicalConcept);
                // The receiving screen must look for code 3 and the key "ConditionType".
                receiver.send(3, bundle);
            }
        }
    }
}
