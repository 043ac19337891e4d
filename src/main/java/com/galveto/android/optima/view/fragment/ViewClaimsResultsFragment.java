/*
 * Shows a member's claims in three tabs (Medical, Behavioral, Pharmacy). Each tab swaps a child
 * fragment into frame_container and passes it the arguments read in onCreateView. The "via"
 * argument picks the starting tab: Medical is loaded in onViewCreated, and onResume may then
 * switch to another tab. Two view models report back through the listener methods. The
 * dependents-access results set the toggle's checked state. The dependent-member result, together
 * with selectedState, decides whether the toggle row and its label are shown. A sticky EventBus
 * event, received between onStart and onStop, shows or hides the third tab.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.memberidcard.DependentAccessModel;
import com.galveto.android.optima.models.memberidcard.DependentAccessRequestModel;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.virtualvisit.fragment.PharmacyFragment;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.memberid_card.DependentsAccessViewModel;
import com.galveto.android.optima.viewmodel.navigationdrawerheader.MemberDependentViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each view-model callback ends any shown progress by calling hideProgress, either directly or
 * through updateDependentsAccessFailure.
 */
public class ViewClaimsResultsFragment extends Fragment implements UiProgressListner,
        DependentsAccessViewModel.DependentsAccessViewModelListener, MemberDependentViewModel.DependentMemberViewModelListener {

    /**
     * ButterKnife binds these views in onCreateView and unbinds them in onDestroyView, so
     * callbacks that run outside that window check them for null first.
     */
    @BindView(R.id.rl_first) RelativeLayout mFirstContainer;
    @BindView(R.id.rl_second) RelativeLayout mSecondContainer;
    @BindView(R.id.rl_third) RelativeLayout mThirdContainer;
    @BindView(R.id.txt_medical) TextView mMedical;
    @BindView(R.id.txt_behavioral) TextView mBehavioral;
    @BindView(R.id.txt_pharmacy) TextView mPharmacy;
    @BindView(R.id.login_progress) ProgressBar mProgressBar;
    @BindView(R.id.frame_container) FrameLayout frameContainer;
    @BindView(R.id.switch_claims)  ToggleButton aSwitch;
    @BindView(R.id.text_medical_claims) TextView mTextMedicalClaims;
    @BindView(R.id.medical_claims_conatainer) RelativeLayout relativeLayout;
    @BindView(R.id.spinner) Spinner spinner;
    /**
     * Stays null when the tax-year feature is unavailable, and the Medical tab click uses that to
     * decide whether to show the spinner again.
     */
    ArrayAdapter<String> adapter = null;
    DependentsAccessViewModel dependentsAccessViewModel;
    MemberDependentViewModel memberDependentViewModel;
    private Unbinder unbinder;
    /**
     * 1 means Medical, 2 means Behavioral and 3 means Pharmacy. It starts at 2 so the
     * switch stays hidden until the Medical state is set.
     */
    private int selectedState = 2;
    /**
     * Each child fragment is created once per host and reused; every tab switch overwrites its
     * arguments before replacing it into the container.
     */
    private MedicalClaimsFragment medicalClaimsFragment = new MedicalClaimsFragment();
    private BehavioralClaimsFragment behavioralClaimsFragment = new BehavioralClaimsFragment();
    private PharmacyFragment pharmacyFragment = new PharmacyFragment();
    /**
     * This one is opened through MainActivity.doFragmentTransaction, not the child fragment
     * manager, so it replaces this screen instead of filling frame_container.
     */
    TaxYearSummaryFragment taxYearSummaryFragment = new TaxYearSummaryFragment();
    /**
     * Holds the last non-null dependent response; tab clicks replay it so permissions are checked
     * again under the new selectedState.
     */
    private DependentMembers mDependentMemberResonseData;
    /**
     * Compared case-insensitively with string resources in initView and onResume, and with
     * "fromFilter" in onResume, to choose which requests to send and which tab to open.
     */
    private String via;
    String mId;
    /**
     * Equal to the stored "memberId" preference only when the signed-in member's own claims are
     * shown; any other value means a dependent's claims are being viewed.
     */
    String memberId;
    /**
     * Becomes true once the toggle row has been shown, so the Medical tab can show it again after
     * Behavioral or Pharmacy hid it; nothing shown here sets it back to false.
     */
    private boolean  toggleVisibile = false;
    @BindString(R.string.view_individual_claims) String individualClaim;
    @BindString(R.string.behavioral_health_claims) String behaviourHealthClaims;
    @BindString(R.string.pharmacy_claims) String pharmacyClaim;
    @BindString(R.string.behavioral_health_claims) String behavioralHealthClaims;
    @BindString(R.string.spouse_authorization) String spouseClaims;
    @BindString(R.string.parent_authorization) String parentClaims;
    /**
     * These filter values go only to the behavioral child fragment.
     */
    private String statusFilter;
    private String startDate;
    private String endDate;


    public ViewClaimsResultsFragment() {
    }

    /**
     * Returns an instance without arguments, so the caller must set arguments that include "via"
     * and "memberId", since initView and onResume call equalsIgnoreCase on both.
     */
    public static ViewClaimsResultsFragment getInstance() {
        ViewClaimsResultsFragment medicalFragment = new ViewClaimsResultsFragment();
        return medicalFragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If the view goes away while the progress bar is showing, this re-enables the activity,
        // undoing the disableView call made in showProgress.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            Utilities.enableView(getActivity());
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_view_claims_results, container, false);
        // Binding happens before initView, because initView and its helpers use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The arguments have to be read before initView, which branches on "via".
        if(getArguments()!=null) {
           memberId = getArguments().getString("memberId");
            via = getArguments().getString("via");
            mId = getArguments().getString("mId");
            statusFilter = getArguments().getString("Status");
            startDate = getArguments().getString("start");
            endDate = getArguments().getString("end");
        }

        initView();
        if (!FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_VIEW_TAX_YEAR_SUMMARY)) {
            spinner.setVisibility(View.GONE);
        } else {
            spinner.setVisibility(View.VISIBLE);
            adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.view_claim_results_tax_array));
            spinner.setAdapter(adapter);
            spinner.setSelected(false);
            // Both posts run in queue order after the view is attached, so the listener is added
            // only after the spinner is set back to index 0; index 0 never opens the summary in
            // any case.
            spinner.post(() -> spinner.setSelection(0));
            spinner.post(() -> spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    // The event is sent on every selection, including index 0.
                    OptimaApplication.sendevent("clickYTS", null);
                    if (index > 0) {
                        Bundle bundle = new Bundle();
                        // The year passed on is the selected entry's text, not its index.
                        bundle.putString("year", String.valueOf(spinner.getSelectedItem()));
                        bundle.putString("memberId", memberId);
                        bundle.putString("mId", mId);
                        taxYearSummaryFragment.setArguments(bundle);
                        if (null != getActivity())
                            ((MainActivity) getActivity()).doFragmentTransaction(taxYearSummaryFragment);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            }));

        }
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last list posted before onStart is delivered as soon
     * as registration happens; MAIN mode lets the handler change view visibility.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<FeaturePermissionResponseModel.FeaturePermissions> featurePermissionResponseModelList ) {
        featurePermissionResponse = checkFeatureAllowed(featurePermissionResponseModelList);
        if(featurePermissionResponse != null){
            mThirdContainer.setVisibility(View.VISIBLE);
        }else{
            mThirdContainer.setVisibility(View.GONE);
        }
    }
    FeaturePermissionResponseModel.FeaturePermissions featurePermissionResponse;

    /**
     * Iterables.tryFind returns the first entry with feature id 16 and a permission of "available"
     * in any case, for example "Available". If nothing matches, it returns null and the third tab
     * is hidden.
     */
    private FeaturePermissionResponseModel.FeaturePermissions checkFeatureAllowed(List<FeaturePermissionResponseModel.FeaturePermissions> featurePermissionResponseModelList){
        FeaturePermissionResponseModel.FeaturePermissions featurePermissionResponse = null;
        Optional<FeaturePermissionResponseModel.FeaturePermissions> featurePermissionResponseOptional = Iterables
                .tryFind(featurePermissionResponseModelList , arg -> arg.getFeatureId().intValue() == 16
                        && arg.getPermission().equalsIgnoreCase("available"));
        if (featurePermissionResponseOptional.isPresent()) {
            featurePermissionResponse = featurePermissionResponseOptional.get();
        }
        return featurePermissionResponse;
    }



    /**
     * Reads the spouse and parent labels stored by earlier permission checks, creates both view
     * models, and starts requests based on "via". When offline it shows a toast and sends nothing,
     * but the toggle listener is still attached.
     */
    private void initView() {
        String spouseData = (String) PrefUtils.getFromPrefs(getActivity(), "KEY_SPOUSE_CLAIMS", null);
        String parentData = (String) PrefUtils.getFromPrefs(getActivity(), "KEY_PARENT_CLAIMS", null);
        dependentsAccessViewModel = new DependentsAccessViewModel(this, getContext());
        memberDependentViewModel = new MemberDependentViewModel(getActivity(),this);
        if (Utilities.isConnected(getContext())) {
            if (via.equalsIgnoreCase(individualClaim)) {
                setIndividualClaim();
            } else if (via.equalsIgnoreCase(behavioralHealthClaims)) {
                setBehavioralHealthClaims(spouseData, parentData);
            }
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }

        aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When online, it sends the new access state with the stored userId, shows progress,
            // and then fetches the dependent data again. When offline, it puts the toggle back to
            // its previous state.
            if (Utilities.isConnected(getActivity())) {
                DependentAccessRequestModel dependentAccessRequestModel = new DependentAccessRequestModel();
                dependentAccessRequestModel.setIsDependentAccess(isChecked);
                dependentAccessRequestModel.setUserId((String) PrefUtils.getFromPrefs(getContext(), "userId", ""));
                showProgress();
                dependentsAccessViewModel.updateDependentsAccessAPI(dependentAccessRequestModel);
                memberDependentViewModel.getDependentMember("claims");
            } else {
                Utilities.showToast(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection_error));
                aSwitch.setChecked(!isChecked);
            }

        });
    }

    /**
     * For the Medical path, this fetches both the dependent data and the current access flag, and
     * sets selectedState to 1 so a later permission result may show the toggle row.
     */
    private void setIndividualClaim() {
        memberDependentViewModel.getDependentMember("claims");
        dependentsAccessViewModel.getDependentsAccessAPI();
         selectedState = 1;
    }

    /**
     * For the Behavioral path, the network is used only when neither label was ever stored.
     * Otherwise the stored spouse label is shown, or the parent label if there is no spouse label.
     * Two stored empty strings, as written by setPermissionNotAllowed, match no branch and leave
     * the text unchanged.
     */
    private void setBehavioralHealthClaims(String spouseData, String parentData) {
        selectedState = 2;
        if (spouseData == null && parentData == null) {
            memberDependentViewModel.getDependentMember("claims");
            dependentsAccessViewModel.getDependentsAccessAPI();

        } else if (spouseData != null && spouseData.length() > 0) {
            if (mTextMedicalClaims != null) {
                mTextMedicalClaims.setText(spouseData);
            }
        } else if (parentData != null && parentData.length() > 0) {

            if (mTextMedicalClaims != null) {
                mTextMedicalClaims.setText(parentData);

            }
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Medical is always loaded first here, whatever the value of "via"; onResume may replace
        // it afterwards with Behavioral or Pharmacy.
        Bundle bundle = new Bundle();
        bundle.putString("type", "Medical");
        bundle.putString("memberId", memberId);
        bundle.putString("mId", mId);
        medicalClaimsFragment.setArguments(bundle);
        showinnerFragment(medicalClaimsFragment);
    }

    @OnClick({R.id.rl_first,R.id.rl_second,R.id.rl_third})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_first) {
            // The row is shown again only if it has been shown before, which means an earlier
            // permission result allowed it.
            if(toggleVisibile){
                enableSpouseParentToggle();
            }
            selectedState = 1;
            // Clears the shared behavioral search list when leaving for Medical.
            GlobalData.mBehaviourPredectiveSearches.clear();
            if (getContext() != null) {
                mFirstContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
                mSecondContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mThirdContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
                mMedical.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mBehavioral.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
                mPharmacy.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", "Medical");
            bundle.putString("memberId", memberId);
            bundle.putString("mId", mId);
            if (adapter != null)
                spinner.setVisibility(View.VISIBLE);
            medicalClaimsFragment.setArguments(bundle);
            showinnerFragment(medicalClaimsFragment);
            // Replaying the cached data with selectedState at 1 lets setParentPermission or
            // setSpousePermission show the toggle row again. A null cache does nothing.
            dependentMemberViewModelSuccess(mDependentMemberResonseData);
        } else if (view.getId() == R.id.rl_second) {
            behaviourClaimClicked();
        }else if(view.getId() == R.id.rl_third) {
            pharmacyClaimClicked();
        }
    }

    /**
     * Hides the toggle row and the spinner and does not replay the dependent data, so the row
     * stays hidden on this tab.
     */
    private void pharmacyClaimClicked() {
        selectedState = 3;
        relativeLayout.setVisibility(View.GONE);
        spinner.setVisibility(View.GONE);
        if (getContext() != null) {
            mFirstContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
            mSecondContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
            mThirdContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            mPharmacy.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mMedical.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            mBehavioral.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        }
        Bundle b = new Bundle();
        b.putString("type", "Pharmacy");
        b.putString("memberId", memberId);
        b.putString("mId", mId);
        pharmacyFragment.setArguments(b);
        showinnerFragment(pharmacyFragment);
    }

    private void behaviourClaimClicked() {
        relativeLayout.setVisibility(View.GONE);
        if (getContext() != null) {
            mFirstContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
            mSecondContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            mThirdContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
            // selectedState is set only inside the context check, so it keeps its old value when
            // there is no context.
            selectedState = 2;
            mBehavioral.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mMedical.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            mPharmacy.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "Behavioral");
        bundle.putString("Status", statusFilter);
        bundle.putString("start", startDate);
        bundle.putString("end", endDate);
        bundle.putString("memberId", memberId);
        bundle.putString("mId", mId);
        spinner.setVisibility(View.GONE);
        behavioralClaimsFragment.setArguments(bundle);
        showinnerFragment(behavioralClaimsFragment);
        // The replay runs with selectedState at 2, so it updates the label and stored preferences
        // but does not show the toggle row again.
        dependentMemberViewModelSuccess(mDependentMemberResonseData);
    }


    /**
     * Each call replaces the content of frame_container and adds an entry with an empty name to
     * the child back stack, so every tab switch adds one more back-stack entry.
     */
    public void showinnerFragment(Fragment fragment) {
        FragmentTransaction getChildTransaction = getChildFragmentManager().beginTransaction();
        getChildTransaction.replace(R.id.frame_container, fragment);
        getChildTransaction.addToBackStack("");
        getChildTransaction.commit();
    }



    @Override
    public void showProgress() {
        // Unlike hideProgress, this has no null check, so it expects the views to be bound; here
        // it is called only from the toggle listener.
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        // Returns early when the progress bar is not bound, so callbacks can call this at any
        // point in the lifecycle.
        if(mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void dependentsAccessSuccess(DependentAccessModel dependentAccessModel) {
        hideProgress();
        if (aSwitch != null) {
            // Sets the toggle to the access state returned by the server.
            aSwitch.setChecked( dependentAccessModel.getIsDependentAccess());
        }
    }

    @Override
    public void dependentsAccessFailure(String errorMessage) {
        // A failed fetch is handled the same way as a failed update: progress is hidden and the
        // message is shown as a toast.
        updateDependentsAccessFailure(errorMessage);
    }

    @Override
    public void updateDependentsAccessSuccess(DependentAccessModel dependentAccessModel) {
        hideProgress();
        if (aSwitch != null) {
            aSwitch.setChecked( dependentAccessModel.getIsDependentAccess());
        }
    }

    @Override
    public void updateDependentsAccessFailure(String errorMessage) {
        hideProgress();
        Utilities.showToast(getContext(), errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideProgress();
        // This runs on every resume, so returning to the screen opens the tab chosen by "via"
        // again. For example, "fromFilter" opens Behavioral with the Status, start and end
        // arguments.
        if (via.equalsIgnoreCase(behaviourHealthClaims) || via.equalsIgnoreCase("fromFilter")) {
            relativeLayout.setVisibility(View.GONE);
            behaviourClaimClicked();
        }
        if(via.equalsIgnoreCase(pharmacyClaim)) {
            relativeLayout.setVisibility(View.GONE);
            pharmacyClaimClicked();
        }
        // Viewing a dependent's claims: hide the dependent toggle and the behavioral/pharmacy tabs
        if(!memberId.equalsIgnoreCase((String)PrefUtils.getFromPrefs(getActivity(), "memberId", ""))) {
            relativeLayout.setVisibility(View.GONE);
                mSecondContainer.setVisibility(View.GONE);
               mThirdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void dependentMemberViewModelSuccess(DependentMembers dependentMemberResonseData) {
        // A null response is ignored and the cached data is kept, which is why the tab handlers
        // can replay a null cache without effect.
        hideProgress();
        if (dependentMemberResonseData != null) {
            mDependentMemberResonseData = dependentMemberResonseData;
            // Only the member's own view evaluates permissions. Parent permission is checked
            // first, so a response with both flags true takes the parent path.
            if(memberId.equalsIgnoreCase((String)PrefUtils.getFromPrefs(getActivity(), "memberId", "")))
                if (dependentMemberResonseData.getParentPermission())
                    setParentPermission();
                else if (dependentMemberResonseData.getSpoucePermission())
                    setSpousePermission();
                else
                    setPermissionNotAllowed();
        }
    }

    /**
     * Writing empty strings instead of removing the keys makes setBehavioralHealthClaims see
     * non-null values and skip its network fetch.
     */
    private void setPermissionNotAllowed() {
        if (relativeLayout != null)
            relativeLayout.setVisibility(View.GONE);
        if (mTextMedicalClaims != null)
            mTextMedicalClaims.setText("");
        PrefUtils.saveToPrefs(getActivity(), "KEY_SPOUSE_CLAIMS", "");
        PrefUtils.saveToPrefs(getActivity(), "KEY_PARENT_CLAIMS", "");
    }

    private void setSpousePermission() {
        // The label is stored even when the feature is off, so the Behavioral path can later show
        // it from preferences without a request.
        PrefUtils.saveToPrefs(getActivity(), "KEY_SPOUSE_CLAIMS", spouseClaims);
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_ALLOW_SPOUSE_VIEW_CLAIMS)) {
            // The row is shown only while Medical is selected (selectedState 1). Otherwise only
            // the label text is updated.
            if (relativeLayout != null && selectedState == 1)
                enableSpouseParentToggle();
            if (mTextMedicalClaims != null)
                mTextMedicalClaims.setText(spouseClaims);
        } else {
            if (relativeLayout != null)
                relativeLayout.setVisibility(View.GONE);
        }
    }

    private void setParentPermission() {
        // The same flow as setSpousePermission, but using the parent label, preference key and
        // feature flag.
        PrefUtils.saveToPrefs(getActivity(), "KEY_PARENT_CLAIMS", parentClaims);
        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_ALLOW_PARENT_VIEW_CLAIMS)) {
            if (relativeLayout != null && selectedState == 1)
                enableSpouseParentToggle();
            if (mTextMedicalClaims != null)
                mTextMedicalClaims.setText(parentClaims);

        } else {
            if (relativeLayout != null)
                relativeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Callers check relativeLayout for null before this runs, except the Medical tab click, which
     * runs only while the view is bound.
     */
    private void enableSpouseParentToggle() {
        relativeLayout.setVisibility(View.VISIBLE);
        toggleVisibile = true;
    }

    @Override
    public void dependentMemberViewModelError(String errorMessage) {
        // An error only ends the progress; the cached dependent data and the toggle row stay as
        // they were.
        hideProgress();
    }
}
