/*
 * Lists members for claims and opens ViewClaimsResultsFragment for the member picked. Attaching
 * creates the member-list view model, and creating the view binds the views and, when online,
 * shows the progress bar and requests the list with "claims". The success callback hides the bar,
 * sorts the members by id and fills the RecyclerView with a DependentsAdapter whose callbacks come
 * back to this fragment. An analytics event is sent each time the fragment stops and another when
 * a member is picked.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.authorization.DependentsAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel.Member;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.memberid_card.OrderReplacementViewModel;

import java.util.Collections;
import java.util.List;

public class ViewClaimsFragment extends Fragment implements UiProgressListner, ItemClickListerner
        , OrderReplacementViewModel.OrderReplacementViewModelListener, DependentsAdapter.OnItemChecked {

    private Unbinder unbinder;
    @BindView(R.id.rv_view_claims)
    RecyclerView mViewClaims;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    int mSelectePositionFromAdapter;
    /**
     * Filled in from resources by the generated binding and passed on to the results fragment
     * under "via".
     */
    @BindString(R.string.view_individual_claims)
    String individualClaim;
    private OrderReplacementViewModel memberIdCardViewModel;

    public ViewClaimsFragment() {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Created at attach, so it exists before onCreateView's initUI calls it; getContext
        // returns the host once super.onAttach has run.
        memberIdCardViewModel = new OrderReplacementViewModel(this, getContext());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_claim, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent on every stop, whatever the reason the fragment stops.
        OptimaApplication.sendevent("cancelPharmacyClaims",null );
    }

    private void initUI() {
        mViewClaims.setLayoutManager(new LinearLayoutManager(getContext()));
        // When offline only the network dialog appears; the list stays empty and the bar stays
        // hidden.
        if (Utilities.isConnected(getContext()))
            {showProgress();
                memberIdCardViewModel.getOrderReplacementAPI("claims");
            }
        else
            {Utilities.networkDialog(getContext());}
                }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A visible bar means the request is still running and the activity is still disabled;
        // after unbind, a late hideProgress would return early on the null bar, so the activity is
        // re-enabled here.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            Utilities.enableView(getActivity());
        unbinder.unbind();
    }

    public static ViewClaimsFragment getInstance() {
        return new ViewClaimsFragment();
    }
    @Override
    public void onListItemClicked(View view, int position) {
    }

    @Override
    public void showProgress() {
        // Null once onDestroyView has unbound the views, and then the call does nothing.
        if(mProgressBar==null)
            return;

        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.bringToFront();
        Utilities.disableView(getActivity());

    }

    @Override
    public void hideProgress() {
        if(mProgressBar==null)
            return;

        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void orderReplacementSuccess(OrderReplacementResponseModel model) {
        // Only one request is in flight, so its answer can end the progress state.
        hideProgress();
        List<Member> mMembers = model.getMembers();
        // Sorts the model's list in place by member id, ignoring case, so "b2" and "A1" become
        // "A1", "b2".
        Collections.sort(mMembers, (member, nextMember) -> member.getMemberId().compareToIgnoreCase(nextMember.getMemberId()));
        DependentsAdapter dependentsAdapter = new DependentsAdapter(getActivity(), mMembers, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The view may already be unbound when the answer arrives, and then nothing is shown.
        if (mViewClaims != null) {
            mViewClaims.setLayoutManager(layoutManager);
            mViewClaims.setAdapter(dependentsAdapter);
        }
    }

    @Override
    public void orderReplacementFailure(String message) {
        hideProgress();
        Utilities.showToast(getContext(),message);
    }
    @Override
    public void getMemberId(String memberId, String memberName, String mId) {
        // The event is sent before navigation, and it is sent even if the fragment is detached and
        // no transaction happens.
        OptimaApplication.sendevent("countviewClaimUserDetails", null);
        Bundle bundle = new Bundle();
        ViewClaimsResultsFragment fragment = new ViewClaimsResultsFragment();
        bundle.putString("memberId", memberId);
        bundle.putString("mId", mId);
        // The bound resource string goes into the arguments next to the two ids.
        bundle.putString("via",individualClaim);
        fragment.setArguments(bundle);
        if (getActivity() != null) {
            ((MainActivity)getActivity()).doFragmentTransaction(fragment);
        }
    }
}
