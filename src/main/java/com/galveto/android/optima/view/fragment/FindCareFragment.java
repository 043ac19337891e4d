/*
 * Shows a filtered list of care-search entries and, when one is tapped, requests an SSO link and
 * opens it in a web view. onCreateView binds the recycler view and asks PlanDocumentsViewModel for
 * data with argument 0. The result arrives in planDocsSuccess, which keeps only entries whose
 * numeric id passes FeatureConstants.isFeatureAvailable and installs the adapter. A tap records an
 * analytics event and a title, then FacilitySearchViewModel calls back
 * facilitySearchViewModelSuccess. That callback posts the title and link as a sticky event and
 * swaps in a NormalWebViewFragment through MainActivity.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.ListEntryRecyclerViewAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.SimpleDividerItemDecoration;
import com.galveto.android.optima.viewmodel.FacilitySearchViewModel;
import com.galveto.android.optima.viewmodel.login.view.fragment.PlanDocumentsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindCareFragment extends Fragment implements ItemClickListerner, PlanDocumentsViewModel.PlanDocsViewModelListener,
        FacilitySearchViewModel.FacilitySearchViewModelListener {

    /**
     * Assigned by ButterKnife.bind in onCreateView and null before that.
     */
    @BindView(R.id.rcvw_plan_doc)
    RecyclerView mRecyclerView;
    /**
     * Starts empty, so a tap before data arrives skips the title lookup; planDocsSuccess replaces
     * it with the filtered list.
     */
    private List<PlanDocsDataModel.PlanDocsItem> planDocList = new ArrayList<>();
    /**
     * Set by the last tap whose title matched a known entry. A tap on any other title leaves the
     * previous value, which then becomes the web view title.
     */
    private String fromTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_plan_documents, container, false);
        ButterKnife.bind(this, v);
        // Loading starts only after binding because planDocsSuccess uses mRecyclerView.
        loadData();
        return v;
    }

    private void loadData() {
        PlanDocumentsViewModel viewModel = new PlanDocumentsViewModel(this, getContext());
        viewModel.getHealthIssueMockData(0);
    }

    @Override
    public void onListItemClicked(View view, int position) {
        // position must be a valid index into the current list. Titles compare ignoring case, so
        // "pharmacy search" takes the same branch as "Pharmacy Search".
        if (!planDocList.isEmpty()) {
            if (planDocList.get(position).getPlanItemTitle().equalsIgnoreCase("Doctor Search")) {
                OptimaApplication.sendevent("externalLinkDoctorSearch", null);
                fromTitle = "Doctor Search";
            } else if (planDocList.get(position).getPlanItemTitle().equalsIgnoreCase("Hospital, Facility & Other Services")) {
                OptimaApplication.sendevent("externalLinkHospitalSearch", null);
                fromTitle = "Hospital, Facility & Other Services";
            } else if (planDocList.get(position).getPlanItemTitle().equalsIgnoreCase("Behavioral Health Search")) {
                OptimaApplication.sendevent("externalLinkBehavioralHealthPractioner", null);
                fromTitle = "Behavioral Health Search";
            } else if (planDocList.get(position).getPlanItemTitle().equalsIgnoreCase("Pharmacy Search")) {
                OptimaApplication.sendevent("externalLinkPharmacySearch", null);
                fromTitle = "Pharmacy Search";
            } else if (planDocList.get(position).getPlanItemTitle().equalsIgnoreCase("Urgent Care Search")) {
                OptimaApplication.sendevent("externalLinkUrgentCareSearch", null);
                fromTitle = "Urgent Care Search";
            }
        }
        // The search runs on every tap, including unmatched titles and an empty list, and always
        // with the argument "Find a Doctor". The reply goes to facilitySearchViewModelSuccess or
        // facilitySearchViewModelError.
        FacilitySearchViewModel viewModel = new FacilitySearchViewModel(getContext(), (FacilitySearchViewModel.FacilitySearchViewModelListener) FindCareFragment.this);
        viewModel.getFacilitySearch("Find a Doctor");
    }

    @Override
    public void planDocsSuccess(PlanDocsDataModel model) {
        if (planDocList != null) {
            List<PlanDocsDataModel.PlanDocsItem> filterPlanDocs = new ArrayList<>();
            planDocList = model.getPlanDocsItem();
            for (int i = 0; i < planDocList.size(); i++) {
                String planItemId = planDocList.get(i).getPlanItemid();
                // Integer.parseInt throws NumberFormatException for a non-numeric id string.
                int id = Integer.parseInt(planItemId);
                // Example: ids "3" and "7" with only feature 7 available leave a single entry, so
                // positions in onListItemClicked refer to this filtered list.
                if (FeatureConstants.isFeatureAvailable(getActivity(), id)) {
                    filterPlanDocs.add(planDocList.get(i));
                }
            }
            // clear empties the list obtained from the model before the field switches to the
            // filtered copy.
            planDocList.clear();
            planDocList = filterPlanDocs;
            // Every success installs a new adapter and layout manager, with this fragment as the
            // item click listener.
            ListEntryRecyclerViewAdapter adapter = new ListEntryRecyclerViewAdapter(planDocList, 0);
            adapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(adapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
    }

    public static FindCareFragment getInstance() {
        return new FindCareFragment();
    }

    @Override
    public void planDocsFailure(String error) {
    }

    @Override
    public void facilitySearchViewModelSuccess(SSOCommonModel model, String mlpLink) {
        Log.e("Find Doctor ", "LINK received");
        // All double quotes are stripped from the returned URL, so a quoted value arrives
        // unquoted.
        String url = model.getSsOurl().replaceAll("\"", "");
        NormalWebViewFragment child = new NormalWebViewFragment();
        NormalWebViewSSOEvent webViewSSOEvent = new NormalWebViewSSOEvent();
        webViewSSOEvent.setFromWebView("7");
        webViewSSOEvent.setFromWebViewLink(url);
        webViewSSOEvent.setTitle(fromTitle);
        // Posted sticky before the transaction, so the event stays stored and a subscriber that
        // registers after the child is created still receives it.
        EventBus.getDefault().postSticky(webViewSSOEvent);
        // getActivity returns null once the fragment is detached, and in that case no navigation
        // happens.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(child);
        }
    }

    @Override
    public void facilitySearchViewModelError(String error) {

    }
}
