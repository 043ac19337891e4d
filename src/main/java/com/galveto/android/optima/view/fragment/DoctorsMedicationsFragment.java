/*
 * Builds the doctors and medications menu from the feature permission list that arrives as a
 * sticky EventBus event, and turns each tapped entry into a facility search, an SSO request, a
 * browser link or a fragment change. onCreateView creates planDocsDataModel and commonSSOViewModel
 * before onStart registers with EventBus. That order matters because registering delivers the
 * sticky list at once, and checkFeatureAllowed needs both the model and the bound RecyclerView.
 * The success callbacks post a sticky NormalWebViewSSOEvent with a source code, link and title,
 * then ask MainActivity to show the shared normalWebViewFragment. The fields sosName and
 * isPharmacyResourcesSelected carry the choice made at click time into those later callbacks.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.ListEntryRecyclerViewAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.model.NormalWebViewSSOEvent;
import com.galveto.android.optima.model.PlanDocsDataModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.utilities.FeatureConstants;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.SimpleDividerItemDecoration;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.virtualvisit.fragment.AppointmentPreferenceFragment;
import com.galveto.android.optima.view.virtualvisit.fragment.VirtualVisitAppointmentFragment;
import com.galveto.android.optima.viewmodel.CommonSSOViewModel;
import com.galveto.android.optima.viewmodel.FacilitySearchViewModel;
import com.galveto.android.optima.viewmodel.login.login.FeaturePermissionResponseModel;
import com.galveto.android.optima.viewmodel.login.view.fragment.PlanDocumentsViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.SSoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that shows the doctors and medications sub items.
 */
public class DoctorsMedicationsFragment extends Fragment implements
        ItemClickListerner,
        PlanDocumentsViewModel.PlanDocsViewModelListener,
        FacilitySearchViewModel.FacilitySearchViewModelListener,
        SSoViewModel.SSoViewModelListener, CommonSSOViewModel.CommonSSOViewModelListener {

    @BindString(R.string.emergency_travel_assit)
    String emergencyTravelAssit;
    @BindString(R.string.formulary)
    String formulary;
    @BindString(R.string.find_a_doctor)
    String findDoctor;
    @BindString(R.string.pharmacy_resources)
    String pharmacyResources;
    @BindString(R.string.mail_order_prescription)
    String mailOrder;
    @BindString(R.string.virtual_visit)
    String virtualVisit;
    @BindString(R.string.request_sqcn_appointment)
    String requestSqcnAppointment;
    /**
     * Not bound to a resource; onListItemClicked sets it for ids 18 and 19, and it becomes the web
     * view title when the facility search returns.
     */
    String sosName;
    @BindString(R.string.change_pcp)
    String changePcp;

    ListEntryRecyclerViewAdapter mAdapter;
    @BindView(R.id.rcvw_plan_doc)
    RecyclerView mRecyclerView;
    OnDoctorMedicationListener doctorMediacationListener;

    private List<PlanDocsDataModel.PlanDocsItem> planDocList = null;
    /**
     * False after Pharmacy Resources (id 20) and true after Formulary (id 46); both ids call
     * getFormularyRX, so this flag alone decides which title loadFormularySSO uses.
     */
    boolean isPharmacyResourcesSelected = true;
    PlanDocsDataModel.PlanDocsItem planDocsItem = null;
    PlanDocsDataModel planDocsDataModel = null;
    CommonSSOViewModel commonSSOViewModel;

    /**
     * One instance is shown for every SSO link; what differs between openings is the sticky event
     * posted just before each transaction.
     */
    private NormalWebViewFragment normalWebViewFragment = new NormalWebViewFragment();
    /**
     * Set from feature 29; decides whether Virtual Visit requests an SSO link through
     * getMDLiveSSOURL or opens the appointment fragment.
     */
    private boolean isMDLiveSSOUrl = false;

    private VirtualVisitAppointmentFragment virtualVisitAppointmentFragment = new VirtualVisitAppointmentFragment();
    private AppointmentPreferenceFragment appointmentPreferenceFragment = new AppointmentPreferenceFragment();

    /**
     * Returns a new instance of this fragment.
     */
    public static DoctorsMedicationsFragment getInstance() {

        return new DoctorsMedicationsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_plan_documents, container, false);
        ButterKnife.bind(this, view);
        planDocsDataModel = new PlanDocsDataModel();
        commonSSOViewModel = new CommonSSOViewModel(this, getActivity());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnDoctorMedicationListener; otherwise attaching
            // fails with a ClassCastException naming the context.
            doctorMediacationListener = (OnDoctorMedicationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onDoctorMedicationListener");
        }
    }

    /**
     * Sticky and run on the main thread: it is delivered when onStart registers, with the last
     * list posted, and again for each new post while registered, and each delivery rebuilds the
     * menu.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(List<FeaturePermissionResponseModel.FeaturePermissions> event) {

        checkFeatureAllowed(event);
    }

    /**
     * Added this method to hide and show doctors and medication items .
     */
    private void checkFeatureAllowed(List<FeaturePermissionResponseModel.FeaturePermissions> featurePermissionResponse) {

        // A fresh list each time, so a repeated event replaces the items rather than appending to
        // them; with a null event the list stays empty and an empty menu is shown.
        planDocList = new ArrayList<>();
        if (featurePermissionResponse != null) {
            for (int i = 0; i < featurePermissionResponse.size(); i++) {
                int featureId = featurePermissionResponse.get(i).getFeatureId();
                String permission = featurePermissionResponse.get(i).getPermission();
                // Items appear in the order of the permission list, a feature id listed twice adds
                // its item twice, and ids not handled here are ignored. Example: permissions 20
                // "Available", 21 "unavailable", 22 "available" with the formulary feature on give
                // Pharmacy Resources, Emergency Travel Assist, Formulary.
                switch (featureId) {
                    case 18://Find a Doctor
                        // Ids 18 and 19 ignore the permission string and depend only on local
                        // feature checks, plus the application's FindaDoctor flag for id 18.
                        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_FIND_A_DOCTOR) && OptimaApplication.getInstance().getFeatureForKey("FindaDoctor")) {
                            addItemTOList(18, findDoctor);
                        }
                        break;
                    case 19://Change PCP -- Find a Doctor

                        if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_CHANGE_PRIMARY_CARE) && FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_CHANGEPCPSAML)) {

                            addItemTOList(19, changePcp);
                        }
                        break;
                    case 20://Pharmacy Resources / Formulary
                        updateListAsPerFeature(permission, featureId, pharmacyResources);
                        break;

                    case 21: //Virtual Visit
                        updateListAsPerFeature(permission, featureId, virtualVisit);
                        break;
                    case 22: //Emergency Travel Assist
                        updateListAsPerFeature(permission, featureId, emergencyTravelAssit);
                        break;
                    case 29:
                        // Adds no item; it only records which path Virtual Visit takes.
                        isMDLiveSSOUrl = permission.equalsIgnoreCase("available");
                        break;
                    case 60:
                    /*Find a doctor / Request SQCN Appointment*/
                        updateListAsPerFeature(permission, featureId, requestSqcnAppointment);
                        break;
                    case 61: //Health Sparks
                        // Adds no item here; only the shared static flag changes.
                        FeatureConstants.isHealthSparkEnabled = permission.equalsIgnoreCase("available");
                        break;
                }
            }

            // Formulary does not come from the permission list: it is added last, as id 46,
            // whenever its local feature check passes and the event was not null.
            if (FeatureConstants.isFeatureAvailable(getActivity(), FeatureConstants.FEATURE_FORMULARY)) {
                {
                    addItemTOList(46, formulary);
                }
            }
        }
        // The rebuilt list goes to manupilateData, which replaces the adapter.
        planDocsDataModel.setPlanDocsItem(planDocList);
        manupilateData(planDocsDataModel);
    }

    private void updateListAsPerFeature(String permission, int id, String itemName) {
        // Adds the item only when the permission equals "available" in any letter case, so
        // "AVAILABLE" adds it while null, "" or "unavailable" skip it.
        if (!TextUtils.isEmpty(permission)) {
            if (permission.equalsIgnoreCase("available")) {
                addItemTOList(id, itemName);
            }
        }
    }

    private void addItemTOList(int id, String itemName) {
        // PlanDocsItem is an inner class, so it is created through the planDocsDataModel instance
        // made in onCreateView. The id is stored as text, while onListItemClicked reads the
        // clicked view's tag as an int and compares it with these same ids.
        planDocsItem = planDocsDataModel.new PlanDocsItem();
        planDocsItem.setPlanItemid(String.valueOf(id));
        planDocsItem.setPlanItemTitle(itemName);
        planDocsItem.setPlanItemImgurl("");
        planDocList.add(planDocsItem);
    }

    /**
     * Shows the items of the given model in the list.
     *
     * @param data model holding the items to show
     */
    public void manupilateData(PlanDocsDataModel data) {
        // Builds a new adapter on every call; the divider is added only when none exists, so
        // rebuilding the list does not stack dividers.
        planDocList = data.getPlanDocsItem();
        mAdapter = new ListEntryRecyclerViewAdapter(planDocList, 5);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
    }

    @Override
    public void onListItemClicked(View view, int position) {
        // Dispatch uses the id in the view tag, not the position, so it does not depend on the
        // order in which checkFeatureAllowed added items.
        int id = (int) view.getTag();

        if (id == 18) {//Find a Doctor
            // Ids 18 and 19 send the same search request; only sosName, stored here, tells the
            // results apart.
            new FacilitySearchViewModel(getContext(), this).getFacilitySearch("Find a Doctor");//Find a Doctor
            sosName = findDoctor;
        } else if (id == 19) {//Find a Doctor: Change PCP
            new FacilitySearchViewModel(getContext(), this).getFacilitySearch("Find a Doctor"); //Change PCP
            sosName = changePcp;
        } else if (id == 20) {//Pharmacy Resources

            commonSSOViewModel.getFormularyRX();
            // Cleared so that loadFormularySSO titles the page Pharmacy Resources.
            isPharmacyResourcesSelected = false;
        } else if (id == 21) {//Virtual Visit

            // With feature 29 available the SSO link is requested; otherwise the virtual visit
            // appointment fragment is shown with "common" set to false.
            if (isMDLiveSSOUrl) {
                commonSSOViewModel.getMDLiveSSOURL();

            } else {
                Bundle args = new Bundle();
                args.putBoolean("common", false);
                if (virtualVisitAppointmentFragment != null && getActivity() != null) {
                    virtualVisitAppointmentFragment.setArguments(args);
                    ((MainActivity) getActivity()).doFragmentTransaction(virtualVisitAppointmentFragment);
                }

            }
        } else if (id == 60) {//Request SQCN Appointment
            // Opens a fixed external page in the browser; no request is made.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://find-a-doctor.example/ccs?currentReason=undefined&featuredProvider=Sample%20Provider&searchTerm=Sample%20Family%20Practice"));
            startActivity(browserIntent);

        } else if (id == 22) { //Emergency Travel Assist
            commonSSOViewModel.getAssistAmerica();

        } else if (id == 46) {//Formulary
            commonSSOViewModel.getFormularyRX();
            isPharmacyResourcesSelected = true;
        }
    }

    /**
     * Called with the loaded plan documents.
     *
     * @param data PlanDocuments
     */
    @Override
    public void planDocsSuccess(PlanDocsDataModel data) {
        // Acts only after checkFeatureAllowed has set planDocList; results that arrive before then
        // are dropped.
        if (planDocList != null) {

            planDocList = data.getPlanDocsItem();
            mAdapter = new ListEntryRecyclerViewAdapter(planDocList, 1);
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(llm);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        }
    }

    /**
     * Called when loading the plan documents fails.
     *
     * @param error server error
     */
    @Override
    public void planDocsFailure(String error) {
    }

    @Override
    public void facilitySearchViewModelSuccess(SSOCommonModel response, String SOS_name) {

        // The SOS_name argument is not used; the title comes from sosName, chosen at click time.
        // Posting as sticky keeps the event available to a subscriber that registers after the
        // post.
        NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
        event.setFromWebView("7");
        event.setFromWebViewLink(response.getSsOurl());
        event.setTitle(sosName);
        EventBus.getDefault().postSticky(event);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
        }

    }

    @Override
    public void commonSSOViewModelSuccess(SSOCommonModel response, String webString) {

        // Responses without a URL, and any key other than the two below, are ignored with no
        // message.
        if (response.getSsOurl() != null) {
            switch (webString) {
                case "getAssitAmerica":
                    loadAmericaSSO(response);
                    break;
                case "getPharmacySSO":
                    loadFormularySSO(response);
                    break;

            }
        }


    }

    @Override
    public void commonSSOViewModelError(String error) {

    }

    private void loadFormularySSO(SSOCommonModel response) {
        String ssOurl = response.getSsOurl();
        NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
        event.setFromWebView("10");
        event.setFromWebViewLink(ssOurl);
        // The title follows whichever of ids 20 and 46 was clicked last; with no click in this
        // instance, the default true gives Formulary.
        if (!isPharmacyResourcesSelected) {
            event.setTitle(pharmacyResources);
        } else {
            event.setTitle(formulary);
        }

        EventBus.getDefault().postSticky(event);

        if (normalWebViewFragment != null && getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
        }

    }

    /**
     * Opens the Emergency Travel Assist SSO link in the web view fragment.
     */
    private void loadAmericaSSO(SSOCommonModel response) {

        Bundle args = new Bundle();
        args.putString("webview", "13");
        args.putString("webview_link", response.getSsOurl());
        args.putString("FRAGMENT_TITLE", emergencyTravelAssit);
        NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
        event.setFromWebView("13");
        event.setFromWebViewLink(response.getSsOurl());
        event.setTitle(emergencyTravelAssit);
        EventBus.getDefault().postSticky(event);
        // The transaction is skipped when the fragment is no longer attached to an activity, but
        // the sticky event has already been posted by then.
        if (normalWebViewFragment != null && getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
        }
    }

    @Override
    public void facilitySearchViewModelError(String error) {
        Utilities.showToast(getContext(), error);
    }

    @Override
    public void sSoViewModelResponse(MDLiveResponse response) {
        // Stores the JWT, the user id, the timeout in minutes and the user type in preferences;
        // nothing is shown to the user.
        PrefUtils.saveToPrefs(getContext(), "ssoauth", response.getJwt());
        PrefUtils.saveToPrefs(getContext(), "ssouserid", response.getUser().getId());
        PrefUtils.saveToPrefs(getContext(), "ssousertimeout", response.getUser().getTimeToLiveMinutes());
        PrefUtils.saveToPrefs(getContext(), "ssotype", response.getUser().getType());
    }

    @Override
    public void sSoViewModelFailureResponse(String failureResponse) {
    }

    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl mdLiveSSOUrlResponse) {
        NormalWebViewSSOEvent event = new NormalWebViewSSOEvent();
        event.setFromWebView("MD_LIVE");
        event.setFromWebViewLink(mdLiveSSOUrlResponse.getSsoUrl());
        // Unlike the other openings, the title is read here with getString, which needs the
        // fragment to be attached.
        event.setTitle(getString(R.string.mdlive_web_title));
        EventBus.getDefault().postSticky(event);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).doFragmentTransaction(normalWebViewFragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering delivers the sticky permission list at once, so the views and
        // planDocsDataModel from onCreateView must already exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with the register call in onStart, so that the fragment gets no events while
        // stopped and is not registered twice on the next start.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must be implemented by the activity hosting this fragment.
     */
    public interface OnDoctorMedicationListener {

        void sendDoctorMedicationData(String doctorMedicationData);

    }
}
