/*
 * Shows a list of members for the authorization flow, with a toggle for the dependent-access
 * setting, and opens AuthorizationFragment for the member picked. When the view is created it
 * starts three requests through three view models: the member list with "auth", the dependent
 * members with "auth", and the current access setting. Each view model answers through the
 * listener methods this class implements. Member-list and dependent-member answers hide the one
 * shared progress bar, and access answers set the toggle. A toggle tap sends the new access value,
 * keeps it in pendingAccess and refetches the lists, so that a failed update can flip the toggle
 * back.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.authorization.DependentsAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.memberidcard.DependentAccessModel;
import com.galveto.android.optima.models.memberidcard.DependentAccessRequestModel;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel.Member;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.memberid_card.DependentsAccessViewModel;
import com.galveto.android.optima.viewmodel.login.memberid_card.OrderReplacementViewModel;
import com.galveto.android.optima.viewmodel.navigationdrawerheader.MemberDependentViewModel;

import java.util.Collections;
import java.util.List;

public class ViewAuthorizationFragment extends Fragment implements ItemClickListerner, UiProgressListner,
        OrderReplacementViewModel.OrderReplacementViewModelListener, DependentsAdapter.OnItemChecked
        , MemberDependentViewModel.DependentMemberViewModelListener, DependentsAccessViewModel.DependentsAccessViewModelListener {

    /**
     * Set by ButterKnife.bind in onCreateView and unbound in onDestroyView, which nulls the bound
     * views below; responses that arrive after that find the views null, so the callbacks check
     * for null.
     */
    private Unbinder unbinder;
    @BindView(R.id.rv_view_authorization)
    RecyclerView mViewAuth;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.toggleAuth)
    ToggleButton toggleBtnAuth;
    DependentsAccessViewModel dependentsAccessViewModel;
    /** The access value of the update in flight; null when none is. */
    private Boolean pendingAccess;
    int mSelectePositionFromAdapter;
    private OrderReplacementViewModel memberIdCardViewModel;
    private MemberDependentViewModel memberDependentViewModel;

    public ViewAuthorizationFragment() {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Built at attach rather than in onCreateView, so one instance lasts across view
        // recreation while the fragment stays attached; getContext returns the host once
        // super.onAttach has run.
        memberIdCardViewModel = new OrderReplacementViewModel(this, getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_authorization, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Unlike memberIdCardViewModel, these two are rebuilt every time the view is created, and
        // they must exist before initUI calls them.
        dependentsAccessViewModel = new DependentsAccessViewModel(this, getContext());
        memberDependentViewModel = new MemberDependentViewModel(getActivity(), this);
        initUI();
        return rootView;
    }

    private void initUI() {
        mViewAuth.setLayoutManager(new LinearLayoutManager(getContext()));
        // One progress indicator covers three requests. Whichever response arrives first hides it.
        if (Utilities.isConnected(getContext())) {
            showProgress();
            memberIdCardViewModel.getOrderReplacementAPI("auth");
            memberDependentViewModel.getDependentMember("auth");
            dependentsAccessViewModel.getDependentsAccessAPI();
        } else
            Utilities.networkDialog(getContext());
        toggleBtnAuth.setOnClickListener(this::onToggleClick);
    }

    /**
     * ToggleButton flips its checked state before it runs the click listener, so isChecked here is
     * already the value the user is asking for.
     */
    private void onToggleClick(View view) {
        if (Utilities.isConnected(getActivity())) {
            showProgress();
            DependentAccessRequestModel requestModel = new DependentAccessRequestModel();
            requestModel.setIsDependentAccess(toggleBtnAuth.isChecked());
            // The user id comes from preferences, with an empty string when none is stored.
            requestModel.setUserId((String) PrefUtils.getFromPrefs(getContext(), "userId", ""));
            // Kept so that the failure callbacks can restore the opposite value: turning access on
            // gives pendingAccess true, and a failed update sets the toggle back to false.
            pendingAccess = toggleBtnAuth.isChecked();
            dependentsAccessViewModel.updateDependentsAccessAPI(requestModel);
            // The update callbacks never hide the progress bar, so these two refetches are what
            // end it.
            memberIdCardViewModel.getOrderReplacementAPI("auth");
            memberDependentViewModel.getDependentMember("auth");
        } else
            Utilities.networkDialog(getActivity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A visible bar means a request is still running and the activity was disabled by
        // showProgress; a late hideProgress will find mProgressBar null after unbind and return
        // early, so the activity is re-enabled here.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            Utilities.enableView(getActivity());
        unbinder.unbind();
    }

    public static ViewAuthorizationFragment getInstance() {
        return new ViewAuthorizationFragment();
    }

    @Override
    public void onListItemClicked(View view, int position) {
    }

    public void setPostion(int mSelectePositionFromAdapter) {
        this.mSelectePositionFromAdapter = mSelectePositionFromAdapter;
    }

    @Override
    public void showProgress() {
        // Null after onDestroyView unbinds the views, and then the call does nothing.
        if (mProgressBar == null)
            return;
        mProgressBar.setVisibility(View.VISIBLE);
        // Raises the bar above its sibling views in the same parent so the list cannot cover it.
        mProgressBar.bringToFront();
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (mProgressBar == null)
            return;

        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void orderReplacementSuccess(OrderReplacementResponseModel model) {
        // Hides the shared bar even if the other requests started alongside this one are still
        // running.
        hideProgress();
        List<Member> mMembers = model.getMembers();
        // Sorts the model's own list in place by member id, ignoring case, so ids "b2" and "A1"
        // end up in the order "A1", "b2".
        Collections.sort(mMembers, (member, nextMember) -> member.getMemberId().compareToIgnoreCase(nextMember.getMemberId()));
        DependentsAdapter dependentsAdapter = new DependentsAdapter(getActivity(), mMembers, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The response can land after the view was unbound, and then the adapter is built but
        // never attached.
        if (mViewAuth != null) {
            mViewAuth.setLayoutManager(layoutManager);
            mViewAuth.setAdapter(dependentsAdapter);
        }

    }

    @Override
    public void orderReplacementFailure(String message) {
        hideProgress();
        Utilities.showToast(getContext(), message);

    }

    /**
     * Wired by the generated binding through a debouncing listener; it refetches both member lists
     * but sends no access update.
     */
    @OnClick(R.id.toggleAuth)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.toggleAuth:
                if (Utilities.isConnected(getActivity())){
                    showProgress();
                    memberIdCardViewModel.getOrderReplacementAPI("auth");
                    memberDependentViewModel.getDependentMember("auth");
                }else {
                    Utilities.showToast(getActivity(),getActivity().getResources().getString(R.string.check_internet_connection_error));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getMemberId(String memberId, String memberName, String mId) {
        Bundle bundle = new Bundle();
        AuthorizationFragment fragment = new AuthorizationFragment();
        bundle.putString("memberId", memberId);
        bundle.putString("mId", mId);
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        }
    }

    @Override
    public void dependentMemberViewModelSuccess(DependentMembers dependentMembers) {
        // The response only signals that the bar can be hidden; its data is not read.
        hideProgress();
    }

    @Override
    public void dependentMemberViewModelError(String message) {
        hideProgress();
    }

    @Override
    public void dependentsAccessSuccess(DependentAccessModel dependentAccessModel) {
        // Answer to the initial fetch in initUI. setChecked does not fire the click listener, so
        // setting the stored value here sends no update.
        if (dependentAccessModel == null)
            return;
        if (toggleBtnAuth != null)
            toggleBtnAuth.setChecked(dependentAccessModel.getIsDependentAccess());

    }

    @Override
    public void dependentsAccessFailure(String errorMessage) {
        // The toggle flipped locally before the update, so a failed update restores it.
        if (toggleBtnAuth != null && pendingAccess != null)
            toggleBtnAuth.setChecked(!pendingAccess);
        // Cleared so that a later failure with no update in flight leaves the toggle alone.
        pendingAccess = null;
        Utilities.showToast(getContext(), errorMessage);
    }

    @Override
    public void updateDependentsAccessSuccess(DependentAccessModel dependentAccessModel) {
        // Cleared before the null check, so a null body still ends the pending update.
        pendingAccess = null;
        if (dependentAccessModel == null)
            return;
        if (toggleBtnAuth != null)
            toggleBtnAuth.setChecked(dependentAccessModel.getIsDependentAccess());

    }

    @Override
    public void updateDependentsAccessFailure(String errorMessage) {
        // The toggle flipped locally before the update, so a failed update restores it.
        if (toggleBtnAuth != null && pendingAccess != null)
            toggleBtnAuth.setChecked(!pendingAccess);
        pendingAccess = null;
        // The fragment may be detached by the time the answer comes, and then no toast is shown.
        if (getContext() != null)
            Utilities.showToast(getContext(), errorMessage);

    }
}
