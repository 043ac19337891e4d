/*
 * Builds the Benefits and Coverage menu screen: it reads a bundled JSON submenu, keeps only the
 * entries that app flags or feature checks allow, and shows them in a RecyclerView. Flag-gated
 * entries carry id 0 and are routed on click by title, while the rest carry a numeric feature id
 * that picks a fragment or an SSO request. SSO requests answer in commonSSOViewModelSuccess, which
 * posts a sticky web-view event and pushes the shared web view fragment through MainActivity. The
 * submenu list is kept so that a flag update can rebuild the rows and refresh the existing
 * adapter.
 */
package com.galveto.android.optima.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.BeneFitsAndCoverageAdapter;
import com.galveto.android.optima.callbacks.ItemClickByFeatureListener;
import com.galveto.android.optima.callbacks.onFlagsUpdated;
import com.galveto.android.optima.model.BenifitsAndCoverageData;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.model.SubMenuModel;
import com.galveto.android.optima.models.benefitsandcoverage.BenefitsItem;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.CommonSSOViewModel;
import com.galveto.android.optima.viewmodel.login.benefits.BenefitsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BenefitsCoverageFragment extends Fragment implements ItemClickByFeatureListener,
        BenefitsViewModel.BenefitsViewModelListener, CommonSSOViewModel.CommonSSOViewModelListener,
        onFlagsUpdated {

    /**
     * Filled in when onCreateView binds the layout, and set back to null when onDestroyView
     * unbinds.
     */
    @BindView(R.id.recycler_benefits_coverage)
    RecyclerView mRecyclerBenefitsandCoverage;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    /**
     * Each rebuild swaps in a new list object, so the adapter has to be handed the new reference
     * with setList.
     */
    List<BenifitsAndCoverageData> benefitsItemsList;
    List<BenefitsItem> benefitsItemsListData;
    BenefitsViewModel benefitsViewModel;
    CommonSSOViewModel mCommonSSOViewModel;
    /**
     * One instance is pushed for every recognised SSO success type.
     */
    NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
    BeneFitsAndCoverageAdapter beneFitsAndCoverageAdapter;
    private Unbinder unbinder;

    /**
     * Kept so that onFlagsUpdated can rebuild the rows without reading the asset again.
     */
    List<SubMenuModel> subMenuModelList;

    private OptimaApplication application = OptimaApplication.getInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_benefits_coverage_list, container, false);

        // Binding has to run before initView, because setupAdapter uses the bound recycler view.
        unbinder = ButterKnife.bind(this, view);

        // This fragment is the listener, so request results come back to commonSSOViewModelSuccess
        // and commonSSOViewModelError.
        mCommonSSOViewModel = new CommonSSOViewModel(this, getActivity());

        initView();
        return view;
    }

    private void initView() {
        benefitsItemsList = new ArrayList<>();

        String subMenuString = Utilities.parseJsonData(getActivity(), "submenu/BenefitsCoverage.json");

        Gson gsonBenefits = new Gson();
        // The TypeToken keeps the generic element type, so Gson builds SubMenuModel objects and
        // not plain maps.
        subMenuModelList = gsonBenefits.fromJson(subMenuString, new TypeToken<List<SubMenuModel>>() {
        }.getType());


        // The rows are built before the adapter is created, so the first display is already
        // filtered.
        createBenefitsItemsListByFeature(subMenuModelList);
        setupAdapter();

        // Registered last, so a flag callback always finds the adapter already set up.
        application.setonFlagsUpdated(this);
    }

    @Override
    public void onFlagsUpdated() {
        // The callback can arrive after the fragment has detached; rebuilding then would fail on
        // getActivity().
        if (getActivity() == null)
            return;
        createBenefitsItemsListByFeature(subMenuModelList);
        // Adapter changes have to run on the UI thread; runOnUiThread runs at once if the caller
        // is already on it and otherwise posts the work.
        getActivity().runOnUiThread(() -> {
            beneFitsAndCoverageAdapter.setList(benefitsItemsList);
            beneFitsAndCoverageAdapter.notifyDataSetChanged();
        });
    }

    private void setupAdapter() {
        beneFitsAndCoverageAdapter = new BeneFitsAndCoverageAdapter(getContext());
        beneFitsAndCoverageAdapter.setList(benefitsItemsList);
        mRecyclerBenefitsandCoverage.setAdapter(beneFitsAndCoverageAdapter);
        mRecyclerBenefitsandCoverage.setLayoutManager(new LinearLayoutManager(getActivity()));
        beneFitsAndCoverageAdapter.setOnItemClickListener(this);
    }

    /**
     * Rows keep the JSON order. getIdentifier looks up a drawable by the icon name and returns 0
     * if none matches. YourPlan, Benefits and PlanDocuments are checked against a named flag and
     * stored with id 0. The other known features go through updateBenefitsItemList with a fixed
     * id, and unknown feature names are skipped.
     */
    private void createBenefitsItemsListByFeature(List<SubMenuModel> subMenuModels) {
        benefitsItemsList = new ArrayList<>();

        for (SubMenuModel item : subMenuModels) {
            int resourceId = getActivity().getResources().getIdentifier(item.getIcon(), "drawable", getActivity().getPackageName());

            switch (item.getFeature()) {
                case "YourPlan":
                    if (application.getFlagForKey("YourPlan")) {
                        benefitsItemsList.add(new BenifitsAndCoverageData(item.getTitle(), resourceId, 0));
                    }
                    break;
                case "Benefits":
                    if (application.getFlagForKey("Benefits")) {
                        benefitsItemsList.add(new BenifitsAndCoverageData(item.getTitle(), resourceId, 0));
                    }
                    break;
                case "PlanDocuments":
                    if (application.getFlagForKey("PlanDocuments")) {
                        benefitsItemsList.add(new BenifitsAndCoverageData(item.getTitle(), resourceId, 0));
                    }
                    break;
                case "CoveredEligible":
                    // For example, CoveredEligible is stored with id 4, and a click then reaches
                    // case 4 in onListItemClicked, which opens CoveredEligibleMembersFragment.
                    updateBenefitsItemList(4, item.getTitle(), resourceId);
                    break;
                case "MemberIDCard":
                    updateBenefitsItemList(6, item.getTitle(), resourceId);
                    break;
                case "ManageorRenewPolicy":
                    updateBenefitsItemList(7, item.getTitle(), resourceId);
                    break;
                case "ManageHealthSavingsAccount":
                    updateBenefitsItemList(8, item.getTitle(), resourceId);
                    break;
                case "ManageHealthReimbursementAccount":
                    updateBenefitsItemList(28, item.getTitle(), resourceId);
                    break;
                case "EnrollinBenefits":
                    updateBenefitsItemList(9, item.getTitle(), resourceId);
                    break;
                case "FormsandDocuments":
                    updateBenefitsItemList(11, item.getTitle(), resourceId);
                    break;
                case "Authorizations":
                    updateBenefitsItemList(10, item.getTitle(), resourceId);
                    break;
                case "FrequentlyAskedQuestions":
                    updateBenefitsItemList(12, item.getTitle(), resourceId);
                    break;
            }
        }
    }

    /**
     * Appends the row only when FeatureConstants reports the id as available; the id stored on the
     * row is what the click handler later switches on.
     */
    private void updateBenefitsItemList(int featureId, String title, int resourceId) {
        if (FeatureConstants.isFeatureAvailable(getActivity(), featureId))
            benefitsItemsList.add(new BenifitsAndCoverageData(title, resourceId, featureId));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created here with the attach context, which is earlier than onCreateView, so it exists
        // before any view work.
        benefitsViewModel = new BenefitsViewModel(context, this);
    }

    @Override
    public void benefitsViewModelSuccess(List<BenefitsItem> lst) {
        this.benefitsItemsListData = lst;
        mockDataTest(lst);
    }

    @Override
    public void benefitsViewModelError(String message) {

    }

    /**
     * Appends one row per item to the current list, each with the shared benefits icon and id 1,
     * and then installs a new adapter in place of the one from setupAdapter. Id 1 matches no case
     * in the id switch of onListItemClicked.
     */
    private void mockDataTest(List<BenefitsItem> benefitsItemsListData) {
        for (int i = 0; i < benefitsItemsListData.size(); i++) {
            benefitsItemsList.add(new BenifitsAndCoverageData(benefitsItemsListData.get(i).getItem(), R.drawable.ic_benefits, 1));
        }

        BeneFitsAndCoverageAdapter benefitsAdapter = new BeneFitsAndCoverageAdapter(getContext());

        benefitsAdapter.setList(benefitsItemsList);
        mRecyclerBenefitsandCoverage.setAdapter(benefitsAdapter);
        mRecyclerBenefitsandCoverage.setLayoutManager(new LinearLayoutManager(getActivity()));
        benefitsAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onListItemClicked(View view, int actionId, String title) {
        // The click is handled by two switches in turn: first by title for the id-0 rows, then by
        // the view tag for numbered rows. Tag 0 matches no id case, so a flag-gated row triggers
        // only its title case.
        switch (title) {
            case "My Plan":
                ((MainActivity) getActivity()).doCheckForBottomMenu(false);
                loadSelectedFeatureFragment(new YourPlanFragment());
                break;

            case "Copay/Coinsurance Amounts":
                loadSelectedFeatureFragment(new BeneFitsFragment());
                break;

            case "Plan Documents":
                loadSelectedFeatureFragment(new PlanDocumentsFragment());
                break;
        }

        // The tag has to be an Integer; a null tag would throw while unboxing.
        int identifier = (int) view.getTag();
        switch (identifier) {
            case 4:
                loadSelectedFeatureFragment(new CoveredEligibleMembersFragment());
                break;

            case 6:
                if (getActivity() != null)
                    ((MainActivity) getActivity()).doCheckForBottomMenu(false);
                loadSelectedFeatureFragment(new MemberIdCardFragment());
                break;

            case 7:
                // Only starts the SSO request; the page opens later, when the view model reports
                // success.
                mCommonSSOViewModel.getSeibel();
                OptimaApplication.sendevent("externalLinkManageOrRenewPolicy", new Bundle());
                break;

            case 28:
                mCommonSSOViewModel.getManageHra();
                OptimaApplication.sendevent("externalLinkManageHealthReimbursementAccount", new Bundle());
                break;

            case 8:
                mCommonSSOViewModel.getManageHsa();
                OptimaApplication.sendevent("externalLinkManageHealthSavingsAccount", new Bundle());
                break;

            case 9:
                // Shows the access-code prompt; the SSO request is made only after a code has been
                // entered.
                accessCodeDialog(getActivity());
                break;

            case 10:
                loadSelectedFeatureFragment(new ViewAuthorizationFragment());
                break;

            case 11:
                OptimaApplication.sendevent("formsanddocumentsclickcount", null);
                loadSelectedFeatureFragment(new FormsAndDocumentsFragment());
                break;

            case 12:
                Bundle bundle = new Bundle();
                bundle.putString("from_where", "Benefits");
                FaQCommonFragment faQCommonFragment = new FaQCommonFragment();
                faQCommonFragment.setArguments(bundle);
                loadSelectedFeatureFragment(faQCommonFragment);
                break;
        }
    }

    /**
     * Does nothing once detached, because getActivity() is then null.
     */
    private void loadSelectedFeatureFragment(Fragment fragment) {
        if (getActivity() != null)
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // It is null if onCreateView never ran, so unbinding is skipped.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static BenefitsCoverageFragment getInstance() {
        return new BenefitsCoverageFragment();
    }

    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl model) {

    }

    @Override
    public void commonSSOViewModelSuccess(SSOCommonModel model, String ssoType) {
        // Each recognised ssoType posts the event with its own id and title string and then shows
        // the shared web view fragment; any other type does nothing.
        switch (ssoType) {
            case "get":
                setEventDataAsperSSOType(model, "19", getString(R.string.manage_renew_policy));
                if (normalWebViewFragment != null && getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
                break;

            case "getMangaeHSA":
                setEventDataAsperSSOType(model, "18", getString(R.string.mhsa));
                if (normalWebViewFragment != null && getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
                break;

            case "getMangaeHRA":
                setEventDataAsperSSOType(model, "17", getString(R.string.manage_hra));
                if (normalWebViewFragment != null && getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
                break;

            case "getBenifitFocus":
                setEventDataAsperSSOType(model, "8", getString(R.string.enroll_in_benefits));
                if (normalWebViewFragment != null && getActivity() != null)
                    ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
                break;
        }
    }

    /**
     * Posted as sticky, so a subscriber that registers after this call still receives the latest
     * event.
     */
    private void setEventDataAsperSSOType(SSOCommonModel model, String selectedItem, String title) {
        NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
        event.setFromWebView(selectedItem);
        event.setFromWebViewLink(model.getSsOurl());
        event.setTitle(title);
        event.setEncryptAuthToken(model.getEncryptedAuthTicket());
        EventBus.getDefault().postSticky(event);
    }

    @Override
    public void commonSSOViewModelError(String message) {
        // parentLayout is null once the view is unbound, so the toast is shown only while the view
        // exists.
        if (parentLayout != null)
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void accessCodeDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.enroll_benefits_access);
        final EditText accessCodeEdittext = dialog.findViewById(R.id.edit_access_code);
        Button button = dialog.findViewById(R.id.btn_ok);
        button.setOnClickListener(v -> {
            String code=accessCodeEdittext.getText().toString();
            // The check has no trim, so a code made only of spaces is accepted and sent.
            if (code.isEmpty()) {
                Utilities.showToast(getActivity(), "Please enter ACCESS CODE");
            } else{
                mCommonSSOViewModel.getBenfitfocusSSOLinks(accessCodeEdittext.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
