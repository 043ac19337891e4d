/*
 * Builds the payments and billings menu from a sticky EventBus list of feature permissions. It
 * keeps one row for each available feature with an id from 13 to 17, shows the rows in a
 * RecyclerView, and sends taps either to claim screens or to an SSO/calculator request. When a
 * request succeeds, a sticky NormalWebViewSSOEvent is posted and then a NormalWebViewFragment is
 * shown. The fragment must be started, meaning registered in onStart, to receive the permission
 * list, and views and the data model must already exist from onCreateView by then.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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
import com.galveto.android.optima.adapter.ListEntryRecyclerViewAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.SimpleDividerItemDecoration;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.CalculatorTreatmentViewModel;
import com.galveto.android.optima.viewmodel.CommonSSOViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.view.fragment.PlanDocumentsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the item click listener for its own adapter and as the result listener for the SSO and
 * calculator view models, so requests started in onListItemClicked come back through the callbacks
 * below.
 */
public class PayMentsBillingsFragment extends Fragment implements ItemClickListerner, PlanDocumentsViewModel.PlanDocsViewModelListener, View.OnClickListener, CalculatorTreatmentViewModel.CalculatorTreatmentViewModelListener, CommonSSOViewModel.CommonSSOViewModelListener, UiProgressListner {

    /**
     * One instance is created with the fragment and reused, so both SSO success paths navigate to
     * the same NormalWebViewFragment object.
     */
    NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
    PaymentBillingListener paymentBillingListener;
    @BindView(R.id.rcvw_plan_doc)
    RecyclerView mRecyclerView;
    ListEntryRecyclerViewAdapter mAdapter;
    @BindString(R.string.pay_monthly_premium)
    String payPremium;
    @BindString(R.string.calculate_treatment_costs)
    String calculateTreatmentCost;
    @BindString(R.string.medical_claims_explanation)
    String medicalClaimExplanation;
    @BindString(R.string.behavioral_health_claims)
    String behaviourHealthClaims;
    @BindString(R.string.pharmacy_claims)
    String pharmacyClaim;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    /**
     * Rebuilt from scratch on each permission event, so rows from an earlier event never carry
     * over.
     */
    private List<PlanDocsDataModel.PlanDocsItem> planDocList = null;
    PlanDocsDataModel.PlanDocsItem planDocsItem = null;
    PlanDocsDataModel planDocsDataModel = null;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement PaymentBillingListener, the cast failure is only logged
        // and the field stays null.
        try {
            paymentBillingListener = (PaymentBillingListener) context;
        } catch (ClassCastException e) {
            Log.e("Exception", "" + e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_plan_documents, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Must exist before the permission event arrives, because addItemTOList creates the rows
        // as inner instances of this model.
        planDocsDataModel = new PlanDocsDataModel();
        return rootView;
    }

    /**
     * Sticky delivery means the last posted permission list reaches the fragment as soon as it
     * registers in onStart, even if the list was posted earlier; MAIN keeps the RecyclerView
     * updates on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<FeaturePermissionResponseModel.FeaturePermissions> permissionList) {
        checkFeatureAllowed(permissionList);
    }

    /**
     * Walks the permissions in their given order and only keeps ids 13–17; other ids are ignored.
     * For example, [(14,"Available"), (13,"no"), (99,"available")] yields one row with id "14"
     * titled medicalClaimExplanation. A duplicate id yields a duplicate row, and an empty list
     * yields an empty menu.
     */
    private void checkFeatureAllowed(List<FeaturePermissionResponseModel.FeaturePermissions> permissionList) {
        planDocList = new ArrayList<>();
        for (int a = 0; a < permissionList.size(); a++) {
            int featureId = permissionList.get(a).getFeatureId();
            String availability = permissionList.get(a).getPermission();

            switch (featureId) {
                case 13:
                        checkFeatureAvailability(availability, featureId, payPremium);
                    break;
                case 14:
                    checkFeatureAvailability(availability, featureId, medicalClaimExplanation);
                    break;
                case 15:
                    checkFeatureAvailability(availability, featureId, behaviourHealthClaims);
                    break;
                case 16:
                    checkFeatureAvailability(availability, featureId, pharmacyClaim);
                    break;
                case 17:
                    checkFeatureAvailability(availability, featureId, calculateTreatmentCost);
                    break;
            }
        }
        // Goes through the model, not straight to the adapter, so that manupilateData reads the
        // list back from the same place planDocsSuccess-style callers use.
        planDocsDataModel.setPlanDocsItem(planDocList);
        manupilateData(planDocsDataModel);
    }

    private void checkFeatureAvailability(String availability, int featureId, String via) {
        // The match ignores case, so "Available" and "AVAILABLE" both add the row; any other value
        // drops the feature.
        if (availability.equalsIgnoreCase("available")) {
            addItemTOList(featureId, via);
        }
    }

    private void addItemTOList(int featureId, String via) {
        // PlanDocsItem is an inner class, so each row is bound to planDocsDataModel. The
        // planDocsItem field only ever holds the last row added.
        planDocsItem = planDocsDataModel.new PlanDocsItem();
        // The feature id is kept as text and also identifies the row; onListItemClicked reads the
        // clicked view's tag as an int and matches it against the same ids 13–17.
        planDocsItem.setPlanItemid(String.valueOf(featureId));
        planDocsItem.setPlanItemTitle(via);
        planDocsItem.setPlanItemImgurl("");
        planDocList.add(planDocsItem);
    }

    /**
     * Replaces the adapter and layout manager on every call, and adds the divider decoration only
     * when the list has none yet.
     */
    public void manupilateData(PlanDocsDataModel planDocsDataModel) {
        // Re-reads the list from the model so that the planDocList field and the adapter always
        // share one list.
        planDocList = planDocsDataModel.getPlanDocsItem();
        mAdapter = new ListEntryRecyclerViewAdapter(planDocList, 3);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Permission events can arrive again on each onStart, so this check stops a second divider
        // from being stacked on the list.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onListItemClicked(View v, int listPos) {
        // The tag must be an Integer: the cast and unboxing throw if it is missing or of another
        // type. Values outside 13–17 do nothing.
        int viaFromWebView = (int) v.getTag();
        // Pay premium goes through the common SSO request; the result returns in
        // commonSSOViewModelSuccess or commonSSOViewModelError.
        if(viaFromWebView == 13){
            OptimaApplication.sendevent("externalLinkPayMonthlyPremium", null);
            callCommonSSOViewModelAPI(new CommonSSOViewModel(this, getActivity()));
        }else if(viaFromWebView == 14){
            // Medical claims hide the bottom menu before pushing ViewClaimsFragment.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).doCheckForBottomMenu(false);
                ((MainActivity) getActivity()).doFragmentTransaction(new ViewClaimsFragment());
            }
        }else if(viaFromWebView == 15){
            // Behavioral health and pharmacy claims open the same results screen. Stored member
            // ids are passed, defaulting to "" when absent, and "via" carries the row title that
            // tells the two apart.
            Bundle bundle = new Bundle();
            ViewClaimsResultsFragment viewClaimsResultsFragment = new ViewClaimsResultsFragment();
            bundle.putString("memberId", (String) PrefUtils.getFromPrefs(getActivity(), "memberId", ""));
            bundle.putString("mId", (String) PrefUtils.getFromPrefs(getActivity(), "mId", ""));
            bundle.putString("via", behaviourHealthClaims);
            viewClaimsResultsFragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).doFragmentTransaction(viewClaimsResultsFragment);
            }
        }else if(viaFromWebView == 16){
            OptimaApplication.sendevent("externalLinkPharmacyClaims", null);
            Bundle bundle = new Bundle();
            ViewClaimsResultsFragment viewClaimsResultsFragment = new ViewClaimsResultsFragment();
            bundle.putString("memberId", (String) PrefUtils.getFromPrefs(getActivity(), "memberId", ""));
            bundle.putString("mId", (String) PrefUtils.getFromPrefs(getActivity(), "mId", ""));
            bundle.putString("via", pharmacyClaim);
            viewClaimsResultsFragment.setArguments(bundle);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).doFragmentTransaction(viewClaimsResultsFragment);
            }
        }else if(viaFromWebView == 17){
            // Treatment cost uses the calculator request; its result returns in
            // calculatorTreatmentViewModelSuccess or calculatorTreatmentViewModelError.
            OptimaApplication.sendevent("externalLinkCalculateTreatmantCosts", null);
            if(Utilities.isConnected(getContext())){
                showProgress();
                new CalculatorTreatmentViewModel(getContext(), this).getCalculatorTreatMent();
            }else {
                Utilities.networkDialog(getContext());
            }
        }
    }

    /**
     * Progress is shown just before the request and hidden in the matching success or error
     * callback. With no connection, no request is made and only the network dialog appears.
     */
    private void callCommonSSOViewModelAPI(CommonSSOViewModel mCommonSSoViewModel) {
        if(Utilities.isConnected(getContext())){
            showProgress();
            mCommonSSoViewModel.getPayPremium();
        }else {
            Utilities.networkDialog(getContext());
        }
    }

    /**
     * Rebuilds the list from the current planDocList field and ignores its argument. Unlike
     * manupilateData, it adds a divider decoration on every call.
     */
    @Override
    public void planDocsSuccess(PlanDocsDataModel planDocsDataModel) {
        ListEntryRecyclerViewAdapter adapter = new ListEntryRecyclerViewAdapter(planDocList, 3);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }

    @Override
    public void planDocsFailure(String error) {

    }

    /**
     * Returns a plain instance with no arguments; all content comes later from the permission
     * event.
     */
    public static PayMentsBillingsFragment getInstance() {
        PayMentsBillingsFragment payMentsBillingsFragment = new PayMentsBillingsFragment();
        return payMentsBillingsFragment;
    }

    /**
     * The event is posted sticky before the transaction, so the web view fragment can still
     * receive it when it registers after being shown. "6" is the marker value this path sends, and
     * treatment cost is the title.
     */
    @Override
    public void calculatorTreatmentViewModelSuccess(SSOCommonModel mSsoCommonModel) {
        hideProgress();
        NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
        normalWebViewSSOEvent.setFromWebView("6");
        normalWebViewSSOEvent.setFromWebViewLink(mSsoCommonModel.getSsOurl());
        normalWebViewSSOEvent.setTitle(calculateTreatmentCost);
        EventBus.getDefault().postSticky(normalWebViewSSOEvent);

        if (normalWebViewFragment != null && getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
        }
    }

    /**
     * Hides progress first, so the screen is usable again even though the request failed.
     */
    @Override
    public void calculatorTreatmentViewModelError(String error) {
        hideProgress();
        Utilities.showToast(getContext(), error);
    }

    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl mUrlMdlive) {

    }

    /**
     * Same flow as the calculator success path, but the marker is "14" and the title is the
     * pay-premium string; the link comes from the model's SSO URL.
     */
    @Override
    public void commonSSOViewModelSuccess(SSOCommonModel mSsoCommonModel, String url) {
        hideProgress();
        NormalWebViewSSOEvent normalWebViewSSOEvent = new NormalWebViewSSOEvent();
        normalWebViewSSOEvent.setFromWebView("14");
        normalWebViewSSOEvent.setFromWebViewLink(mSsoCommonModel.getSsOurl());
        normalWebViewSSOEvent.setTitle(payPremium);
        EventBus.getDefault().postSticky(normalWebViewSSOEvent);

        if (normalWebViewFragment != null && getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
        }
    }

    /**
     * Unlike calculatorTreatmentViewModelError, this toast uses the activity rather than
     * getContext.
     */
    @Override
    public void commonSSOViewModelError(String error) {
        hideProgress();
        Utilities.showToast(getActivity(), error);
    }

    /**
     * Guarded so that callbacks arriving after the views are gone or the fragment is detached do
     * nothing; it pairs with hideProgress around each network request.
     */
    @Override
    public void showProgress() {
        if (mProgressBar != null && getActivity() != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            Utilities.disableView(getActivity());
        }
    }

    /**
     * Sets INVISIBLE rather than GONE, so the progress bar keeps its layout space.
     */
    @Override
    public void hideProgress() {
        if (mProgressBar != null && getActivity() != null) {
            mProgressBar.setVisibility(View.INVISIBLE);
            Utilities.enableView(getActivity());
        }
    }

    /**
     * Registering here re-delivers the sticky permission list each time the fragment starts, so
     * the menu is rebuilt whenever the fragment comes back on screen.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering keeps events from reaching a stopped fragment, whose views may already be
     * unbound.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The host activity is expected to implement this interface; onAttach tries the cast.
     */
    public interface PaymentBillingListener {
        void sendPaymentBillingData(String toFragment);
    }
}
