/*
 * Shows a member's authorization list in a RecyclerView, optionally narrowed by status and date
 * filters that arrive over EventBus, and drives a dependent-access toggle. On view creation,
 * initView picks the member id from either the fragment arguments or the last filter event and
 * calls apiCall, which starts the authorization, dependent-access and dependent-member requests.
 * Each view model reports back through the listener methods here. onApplyFilterMsgEvent only
 * stores filter state, parsing the dates when a to-date arrives. The filtering itself runs in
 * authorizationViewModelSuccess on the next load, through filterData, getFilteredList,
 * statusFilter and dateFilter. A toggle click sends an update and records pendingAccess so that a
 * failure can flip the toggle back.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.authorization.AuthorizationAdapter;
import com.galveto.android.optima.callbacks.ItemRecyclerClickListener;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.authorization.AuthorizationModel;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.memberidcard.DependentAccessModel;
import com.galveto.android.optima.models.memberidcard.DependentAccessRequestModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.authorization.AuthorizationViewModel;
import com.galveto.android.optima.viewmodel.login.memberid_card.DependentsAccessViewModel;
import com.galveto.android.optima.viewmodel.navigationdrawerheader.MemberDependentViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Inherits from the Fragment class
 * Handles all the UI components of the Authorization Fragment
 */
public class AuthorizationFragment extends Fragment implements ItemRecyclerClickListener, AuthorizationViewModel.AuthorizationViewModelListener, UiProgressListner, DependentsAccessViewModel.DependentsAccessViewModelListener, MemberDependentViewModel.DependentMemberViewModelListener {
    @BindView(R.id.recycler_view_authorization)
    RecyclerView mRecyclerView;
    @BindView(R.id.fab_filter)
    FloatingActionButton fabFilter;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.toggleAuth)
    ToggleButton toggleBtnAuth;
    /** The access value of the update in flight; null when none is. */
    private Boolean pendingAccess;
    @BindView(R.id.rl_allow_desc)
    RelativeLayout allowAccessLayout;
    @BindView(R.id.access_content)
    TextView mAccessContent;
    @BindView(R.id.no_content)
    TextView noContentTextView;
    @BindString(R.string.parent_authorization) String parentAuthorization;
    @BindString(R.string.spouse_authorization) String spuseAuthorization;

    private AuthorizationAdapter authorizationAdapter;
    /**
     * Last unfiltered list delivered by authorizationViewModelSuccess; getFilteredList iterates
     * it.
     */
    private List<AuthorizationModel> mModelList;
    /**
     * Filter results, rebuilt as a new list on every filterData call so matches never accumulate
     * across loads.
     */
    private List<AuthorizationModel> mDublicateModelList;
    /**
     * Status filter compared case-insensitively against each model's status; null means no status
     * filter.
     */
    private String mStatus;
    /**
     * memberId comes from the arguments and is checked against the stored login member id before
     * the permission banner changes; memberIdFilter comes from a filter event and replaces the
     * argument id in initView.
     */
    private String memberId, memberIdFilter;
    /**
     * Set by a filter event carrying memberID or mId; once true, initView loads memberIdFilter and
     * the list is shown without status or date filtering.
     */
    private boolean boolFromMember = false;
    private MainActivity benefitsAndCoverageActvity;
    private static final String STATUS = "status";
    /**
     * Set by every filter event, even one carrying only dates, and selects the filtering branch in
     * authorizationViewModelSuccess.
     */
    private boolean boolFromStatus = false;
    private static final String TAG="Exception";
    /**
     * Raw filter date strings; date filtering happens only when both are non-null.
     */
    String mFromDate = null;
    String mToDate = null;
    AuthorizationViewModel authorizationViewModel;
    /**
     * Parsed by convertDateFromString; if parsing fails they stay null and datesBetween then
     * rejects every model.
     */
    Date startDate = null;
    Date endDate = null;
    private DependentsAccessViewModel dependentsAccessViewModel;
    private MemberDependentViewModel memberDependentViewModel;

    /**
     * Builds views, creates the view models and loads data each time the view is created,
     * including on restore from saved state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_authorization, container, false);
        ButterKnife.bind(this, rootView);
        // Both view models must exist before initView, because its apiCall uses them right away.
        dependentsAccessViewModel = new DependentsAccessViewModel(this, getContext());
        memberDependentViewModel = new MemberDependentViewModel(getActivity(), this);
        initView();
        return rootView;
    }

    /**
     * Registers the EventBus
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDetach, so events are received even while no view
        // exists; the filter handler touches only fields, not views.
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters the EventBus
     */
    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Initializes the layout manager, loads the data and sets up the dependent access toggle
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without a member filter, getArguments() must be non-null: "mId" is sent to the
        // authorization request, while "memberId" is kept for the permission check.
        if (!boolFromMember) {
            memberId = getArguments().getString("memberId");
            apiCall(getArguments().getString("mId"));
        } else {
            apiCall(memberIdFilter);
        }
        // ToggleButton flips its checked state before calling the click listener, so isChecked
        // here is the newly requested value.
        toggleBtnAuth.setOnClickListener(view -> {
            if (Utilities.isConnected(getActivity())) {
                showProgress();
                final DependentAccessRequestModel dependentAccessRequestModel = new DependentAccessRequestModel();
                dependentAccessRequestModel.setIsDependentAccess(toggleBtnAuth.isChecked());
                dependentAccessRequestModel.setUserId((String) PrefUtils.getFromPrefs(getContext(), "userId", ""));
                // Recorded before the request so showError can restore the previous state if the
                // update fails.
                pendingAccess = toggleBtnAuth.isChecked();
                dependentsAccessViewModel.updateDependentsAccessAPI(dependentAccessRequestModel);
                // Reloads dependent members so the allow-access banner reflects the changed
                // access.
                memberDependentViewModel.getDependentMember("auth");
            } else {
                Utilities.networkDialog(getActivity());
            }
        });
    }

    /**
     * Creates a fresh AuthorizationViewModel on each call and fires three requests under a single
     * progress indicator. The authorization success or error callback, a dependent-member error or
     * an access failure hides it again.
     */
    public void apiCall(String mId) {
        if (Utilities.isConnected(getContext())) {
            showProgress();
            authorizationViewModel = new AuthorizationViewModel(getContext(), this);
            authorizationViewModel.getAuthorizationLists(mId);
            dependentsAccessViewModel.getDependentsAccessAPI();
            memberDependentViewModel.getDependentMember("auth");
        } else {
            Utilities.networkDialog(getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; this cast throws for any other context.
        benefitsAndCoverageActvity = (MainActivity) context;
    }

    @OnClick({R.id.fab_filter})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.fab_filter) {
            // The filter screen reports its choices back through onApplyFilterMsgEvent.
            benefitsAndCoverageActvity.doFragmentTransaction(new FilterAuthorizationFragment());
        }
    }

    @Override
    public void authorizationViewModelSuccess(final List<AuthorizationModel> mModelList) {
        this.mModelList = mModelList;
        hideProgress();
        if (mModelList != null) {
            if (!boolFromStatus) {
                setAadapter(mModelList);
            } else if (boolFromStatus && !boolFromMember) {
                // The full list goes in first so authorizationAdapter is non-null when filterData
                // calls setOnItemClickListener, even if no model matches.
                authorizationAdapter = new AuthorizationAdapter(getActivity(), mModelList);
                mRecyclerView.setAdapter(authorizationAdapter);
                authorizationAdapter.setOnItemClickListener(this);
                filterData();
            } else if (boolFromMember) {
                setAadapter(mModelList);
            } else {
                Log.e(TAG,"else is not required to handle");
            }
        }
    }
    /**
     * Replaces the adapter on every load instead of updating the existing one.
     */
    private void setAadapter(List<AuthorizationModel> mModelList) {
        authorizationAdapter = new AuthorizationAdapter(getActivity(), mModelList);
        mRecyclerView.setAdapter(authorizationAdapter);
        authorizationAdapter.setOnItemClickListener(this);
    }
    public static AuthorizationFragment getInstance() {
        return new AuthorizationFragment();
    }

    @Override
    public void authorizationViewModelError(String errorBody) {
        hideProgress();
        // Only this exact message, ignoring case, shows the inline empty text; any other error is
        // shown as a toast.
        if(errorBody.equalsIgnoreCase("No Records Found.")){
            noContentTextView.setVisibility(View.VISIBLE);
            noContentTextView.setText("No Records Found.");
        }
        else
            Utilities.showToast(getContext(), errorBody);
    }

    @Override
    public void onRecycleItemClicked(AuthorizationModel authorizationModel) {
        Bundle args = new Bundle();
        AuthorizationDetailsFragment authorizationDetailsFragment = new AuthorizationDetailsFragment();
        args.putString("memberId", authorizationModel.getMemberID());
        args.putString("mId", authorizationModel.getmId());
        args.putString("auth_Id", authorizationModel.getAuthorizationNumber());
        authorizationDetailsFragment.setArguments(args);
        ((MainActivity) getActivity()).doFragmentTransaction(authorizationDetailsFragment);
        // Posted sticky, so a subscriber that registers after this post still receives the
        // selected model.
        EventBus.getDefault().postSticky(authorizationModel);
    }

    /**
     * Enable the progress bar
     */
    @Override
    public void showProgress() {
        // Returns quietly when the progress bar is not bound; the same guard applies in
        // hideProgress.
        if(mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
        // Paired with enableView in hideProgress.
        Utilities.disableView(getActivity());
    }

    /**
     * Disable the progress bar
     */
    @Override
    public void hideProgress() {
        if(mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    /**
     * Receives the filter values posted through the EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFilterMsgEvent(HashMap<String, String> dataMapModel) {
        // Each key overrides only when present, so earlier values persist: an event with only a
        // status keeps the previous dates. If both memberID and mId are present, mId wins because
        // it is read last.
        if (dataMapModel == null) return;
        if (dataMapModel.get(STATUS) != null) mStatus = dataMapModel.get(STATUS);
        if (dataMapModel.get("memberID") != null) {
            memberIdFilter = dataMapModel.get("memberID");
            boolFromMember = true;
        }
        if (dataMapModel.get("mId") != null) {
            memberIdFilter = dataMapModel.get("mId");
            boolFromMember = true;
        }
        if (dataMapModel.get("fromDate") != null) mFromDate = dataMapModel.get("fromDate");
        if (dataMapModel.get("toDate") != null) {
            mToDate = dataMapModel.get("toDate");
            // Dates are parsed only when toDate arrives, using whatever mFromDate holds then, so
            // the from-date must come in the same or an earlier event.
            convertDateFromString();
        }
        boolFromStatus = true;
    }

    /**
     * To filter data based on status and dates
     */

    private void filterData() {
        mDublicateModelList = new ArrayList<>();
        getFilteredList();
        if (mDublicateModelList != null && !mDublicateModelList.isEmpty()) {
            authorizationAdapter = new AuthorizationAdapter(getActivity(), mDublicateModelList);
            mRecyclerView.setAdapter(authorizationAdapter);
        }
        // With no matches, the recycler is hidden while it still holds the full-list adapter set
        // earlier.
        if (mDublicateModelList != null && mDublicateModelList.isEmpty()) {
            Toast.makeText(getContext(), "No data available", Toast.LENGTH_LONG).show();
            mRecyclerView.setVisibility(View.INVISIBLE);
        }
        authorizationAdapter.setOnItemClickListener(this);
    }

    /**
     * To filter data based on status and dates
     */

    private void getFilteredList() {
        // With a status set, statusFilter applies the status and, if both dates are present, the
        // date range too. With only dates set, dateFilter applies the range alone. With neither,
        // nothing is added and the result is empty.
        for (final AuthorizationModel model : mModelList) {
            if (mStatus != null) {
                statusFilter(model);
            } else if (mFromDate != null && mToDate != null) {
                dateFilter(model);
            }  else {
                Log.e(TAG,"else is not required to handle");
            }
        }
    }
    /**
     * To filter data based on status
     */
    private void statusFilter(AuthorizationModel model) {
        if (mFromDate != null && mToDate != null) {
            // Requires a non-null status on every model; matching models then still have to pass
            // the date range.
            if (model.getStatus().equalsIgnoreCase(mStatus)) {
                dateFilter(model);
            }
        } else if (model.getStatus().equalsIgnoreCase(mStatus)) {
            mDublicateModelList.add(model);
        }
    }
    /**
     * To filter data based on dates
     */
    private void dateFilter(AuthorizationModel model) {
        if (mFromDate != null && mToDate != null) {
            // If the effective date fails to parse, d stays null and datesBetween excludes the
            // model.
            final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            Date d = null;
            try {
                d = sdf.parse(utcToLocalTime(model.getEffectiveDate()));
            } catch (ParseException e) {
                Log.e(TAG, "" + e);
            }
            // Both bounds are inclusive; see datesBetween.
            if (datesBetween(d, startDate, endDate)) {
                mDublicateModelList.add(model);
            }
        }
    }

    /**
     * Parses the from and to date strings (MM-dd-yyyy, as FilterAuthorizationFragment sends them)
     * into the start and end dates.
     */
    private void convertDateFromString() {
        // Parse errors are only logged, so startDate or endDate may stay null or keep an earlier
        // value.
        final SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        try {
            startDate = sdf.parse(mFromDate);
            endDate = sdf.parse(mToDate);
        } catch (ParseException e) {
            Log.e(TAG, "" + e);
        }
    }

    /**
     * Determines whether the date lies in between start date and end date
     */
    public boolean datesBetween(Date date, Date startDate, Date endDate) {
        boolean isBetweenDates = false;
        // Any null argument gives false. The equality checks make both ends inclusive: the values
        // come from date-only patterns and are all at midnight, so a date on the start or end day
        // equals that bound.
        if (date != null && startDate != null && endDate != null) {
            if (date.equals(startDate) || date.equals(endDate)) {
                isBetweenDates = true;
            } else if (date.after(startDate) && date.before(endDate)) {
                isBetweenDates = true;
            }
        }
        return isBetweenDates;
    }

    /**
     * Converts a yyyy-MM-dd'T'HH:mm:ss date string to dd/MM/yyyy
     */
    public String utcToLocalTime(String utcDate) {
        String date, month, year;
        // Parse and format use the same default time zone, so the clock time never shifts. Text
        // after the seconds, if any, is ignored by parse.
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date testDate = null;
        try {
            testDate = outputFormat.parse(utcDate);
        } catch (ParseException e) {
            Log.e(TAG, "" + e);
        }
        String newFormat = outputFormat.format(testDate);
        // Splits the yyyy-MM-dd part off the time at "T", then splits it at "-" to reorder it as
        // day/month/year.
        final String[] splitDate = newFormat.split("T");
        final String[] nSplitedDate = splitDate[0].split("-");
        year = nSplitedDate[0];
        month = nSplitedDate[1];
        date = nSplitedDate[2];

        if (month.length() <= 1) month = "0" + month;
        if (date.length() <= 1) date = "0" + date;

        return date + "/" + month + "/" + year;
    }

    @Override
    public void dependentMemberViewModelSuccess(DependentMembers dependentMembers) {
        // The banner changes only when the displayed member is the logged-in one. Parent
        // permission is checked before spouse permission, and with neither the banner is hidden.
        if (memberId.equalsIgnoreCase((String) PrefUtils.getFromPrefs(getActivity(), "memberId", ""))) {
            if (dependentMembers.getParentPermission()) {
                mAccessContent.setText(parentAuthorization);
                allowAccessLayout.setVisibility(View.VISIBLE);
            } else if (dependentMembers.getSpoucePermission()) {
                if (mAccessContent != null) {
                    mAccessContent.setText(spuseAuthorization);
                }
                if (allowAccessLayout != null) {
                    allowAccessLayout.setVisibility(View.VISIBLE);
                }
            } else {
                mAccessContent.setText("");
                allowAccessLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dependentMemberViewModelError(String errorMessage) {
        // Only ends the progress indicator; no message is shown.
        hideProgress();
    }

    @Override
    public void dependentsAccessSuccess(DependentAccessModel dependentAccessModel) {
        if (dependentAccessModel != null) {
            // Syncs the toggle to the server value without touching progress or pendingAccess.
            toggleBtnAuth.setChecked(dependentAccessModel.getIsDependentAccess());
        }
    }

    @Override
    public void dependentsAccessFailure(String errorMessage) { showError(errorMessage); }

    private void showError(String errorMessage) {
        // The toggle flipped locally before the update, so a failed update restores it.
        if (toggleBtnAuth != null && pendingAccess != null)
            toggleBtnAuth.setChecked(!pendingAccess);
        // Cleared so a later failure cannot revert the toggle a second time.
        pendingAccess = null;
        hideProgress();
        Utilities.showToast(getContext(), errorMessage);
    }

    /**
     * Callback method to handle success response .
     *
     * @param model model class has response data
     * @see DependentsAccessViewModel#updateDependentsAccessAPI(DependentAccessRequestModel)
     */
    @Override
    public void updateDependentsAccessSuccess(DependentAccessModel model) {
        // Cleared first so a later failure of the read request won't flip the confirmed value
        // back.
        pendingAccess = null;
        if (null != model) {  toggleBtnAuth.setChecked(model.getIsDependentAccess());   }
        hideProgress();
    }

    /**
     * Callback method to handle error response .
     *
     * @param errorMessage error message response parameter.
     * @see DependentsAccessViewModel#updateDependentsAccessAPI(DependentAccessRequestModel)
     */
    @Override
    public void updateDependentsAccessFailure(String errorMessage) {
        showError(errorMessage);
    }
}
