/*
 * Shows the medical-history checklist held by MainActivity, opens a detail screen for a tapped
 * row, and enables Continue only when every row's change flag is set. On Continue, therapist or
 * psychiatrist visits go to behavioral history. Other visits send a history update, assembled from
 * activity state, through MedicalHistoryViewModel. A successful update fetches payment info, whose
 * cost and consultation charge decide between a saved-card check and the PCP screen. MainActivity
 * is the shared state throughout: the list, the history flags, the pediatric profile and the
 * payment values.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.VirtualCareHistoryAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.interfaces.virtualvisits.MedicalHistoryView;
import com.galveto.android.optima.interfaces.virtualvisits.MyMedicationFragment;
import com.galveto.android.optima.interfaces.virtualvisits.MyProcedureFragment;
import com.galveto.android.optima.models.PaymentInfoModel;
import com.galveto.android.optima.models.virtualvisit.CreditcardDataExample;
import com.galveto.android.optima.models.virtualvisit.HistoryListResponse;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.models.virtualvisit.MedicalModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.SimpleDividerItemDecoration;
import com.galveto.android.optima.viewmodel.PaymentInfoViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.CreditCardViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MedicalHistoryViewModel;

import java.util.List;

public class MedicalHistoryFragmentVC extends CoreFragment implements ItemClickListerner
        , MedicalHistoryView, CreditCardViewModel.CreditCardViewModelListner, PaymentInfoViewModel.PaymentInfoView {
    /**
     * These strings must match the trimmed text of a row's history_name view exactly, because
     * onListItemClicked switches on that text.
     */
    public static final String MY_HEALTH_CONDITIONS = "My Health Conditions";
    public static final String MY_ALLERGIES = "My Allergies";
    public static final String MEDICATIONS = "My Medications";
    public static final String MY_PROCEDURES = "My Procedures";

    VirtualCareHistoryAdapter virtualCareHistoryAdapter;
    List<MedicalModel> alMedicalHistoryList;
    MedicalHistoryViewModel medicalHistoryViewModel;
    @BindView(R.id.btn_continue)
    Button mBtnContinue;
    private RecyclerView recyclerView;
    /**
     * Read from preferences with 0 as the default, and sent with the history update in
     * onContinueClick.
     */
    int mdlivePatientId;
    Bundle mBundle;
    String userGender = "";

    public static MedicalHistoryFragmentVC getInstance() {
        return new MedicalHistoryFragmentVC();
    }

    private int one = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medicalhistory, container, false);
        ButterKnife.bind(this, view);
        mdlivePatientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        medicalHistoryViewModel = new MedicalHistoryViewModel(mContext, this);
        initView(view);

        PrefUtils.getFromPrefs(mContext, "USER_GENDER", "").toString();
        userGender = PrefUtils.getFromPrefs(mContext, "USER_GENDER", "").toString();
        return view;
    }

    /**
     * The list and adapter are rebuilt on each resume, so returning from a detail screen shows the
     * flags updated there. If the activity returns a null list, the adapter from an earlier
     * resume, if any, stays in use.
     */
    @Override
    public void onResume() {
        super.onResume();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds the divider only once, so repeated resumes don't stack dividers on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        mBundle = getArguments();
        alMedicalHistoryList = ((com.galveto.android.optima.MainActivity) getActivity()).getMedicalHistoryList();
        if (alMedicalHistoryList != null)
            virtualCareHistoryAdapter = new VirtualCareHistoryAdapter(getActivity(), alMedicalHistoryList);
        if (virtualCareHistoryAdapter != null) {
            recyclerView.setAdapter(virtualCareHistoryAdapter);
            virtualCareHistoryAdapter.setOnItemClickListener(this);
        }
        one++;
        if (alMedicalHistoryList != null) enableDisableCntBtnClick(alMedicalHistoryList);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_medicalhistory);
    }

    /**
     * Counts rows whose change flag is set and enables the button only when the count equals the
     * list size. With four rows and three flagged it stays grey and disabled, and an empty list
     * gives 0 == 0, so the button is enabled.
     */
    private void enableDisableCntBtnClick(List<MedicalModel> list) {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChange()) {
                size++;
            }
        }
        if (size == list.size()) {
            mBtnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            mBtnContinue.setTextColor(Color.WHITE);
            mBtnContinue.setEnabled(true);
        } else {
            mBtnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_disable));
            mBtnContinue.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.grey));
            mBtnContinue.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        String selectProvider = (String) PrefUtils.getFromPrefs(getContext(), "provider_name", "");
        if (selectProvider.equalsIgnoreCase("Therapist") || selectProvider.equalsIgnoreCase("Psychiatrist")) {
            Bundle bundle = new Bundle();
            Fragment fragmentClass = BehavioralHistoryFragment.getInstance();
            bundle.putString("fromWhere", "Appointments");
            fragmentClass.setArguments(bundle);
            ((com.galveto.android.optima.MainActivity) getActivity()).doFragmentTransaction(fragmentClass);

        } else {
            ((MainActivity) getActivity()).setCommonPCPModel(null);
            ((MainActivity) getActivity()).setAlterNativeOptionModel(null);

            HistoryUpdateModel historyUpdateModel = new HistoryUpdateModel();
            // These are inner classes, so each instance has to be created through the
            // historyUpdateModel instance.
            HistoryUpdateModel.HealthHistory healthHistory = historyUpdateModel.new HealthHistory();
            HistoryUpdateModel.MedicalHistory medicalHistory = historyUpdateModel.new MedicalHistory();
            // The four medical-history flags come from MainActivity, where the detail screens
            // record the user's answers.
            medicalHistory.setAllergies(((MainActivity) getActivity()).isAlleries());
            medicalHistory.setMedications(((MainActivity) getActivity()).isMedication());
            medicalHistory.setMedicalConditions(((MainActivity) getActivity()).isHealthCond());
            medicalHistory.setSurgeries(((MainActivity) getActivity()).isMyProcedures());

            HistoryUpdateModel.PersonalInformation personalInformation = historyUpdateModel.new PersonalInformation();
            boolean isChild = (boolean) PrefUtils.getFromPrefs(getActivity(), "USER_CHILD", false);
            boolean isPediatric = (boolean) PrefUtils.getFromPrefs(getActivity(), "USER_PEPDIATRIC", false);
            HistoryUpdateModel.PediatricProfile pediatricProfile = historyUpdateModel.new PediatricProfile();
            // The child flag wins over the pediatric flag. A child sends all nine pediatric
            // fields, a pediatric user only five (no birth complications, diet or last shot).
            // Anyone else sends breastfeeding, pregnancy and menstrual cycle instead. With no
            // stored pediatric profile, only medical history is sent.
            if (isChild) {
                if (((MainActivity) getActivity()).getmPediatricProfile() != null) {
                    HistoryUpdateModel.PediatricProfile setData = ((MainActivity) getActivity()).getmPediatricProfile();
                    pediatricProfile.setImmunizationUpToDate(setData.getImmunizationUpToDate());
                    pediatricProfile.setCurrentWeightInLbs(setData.getCurrentWeightInLbs());
                    pediatricProfile.setBirthComplications(setData.getBirthComplications());
                    pediatricProfile.setBirthComplicationsExplanation(setData.getBirthComplicationsExplanation());
                    pediatricProfile.setSmokingExposure(setData.getSmokingExposure());
                    pediatricProfile.setChildcareOutsideHome(setData.getChildcareOutsideHome());
                    pediatricProfile.setSiblings(setData.getSiblings());
                    pediatricProfile.setCurrentDiet(setData.getCurrentDiet());
                    pediatricProfile.setLastShot(setData.getLastShot());
                    healthHistory.setPediatricProfile(pediatricProfile);
                }
            } else if (isPediatric) {
                if (((MainActivity) getActivity()).getmPediatricProfile() != null) {
                    HistoryUpdateModel.PediatricProfile setData = ((MainActivity) getActivity()).getmPediatricProfile();
                    pediatricProfile.setImmunizationUpToDate(setData.getImmunizationUpToDate());
                    pediatricProfile.setCurrentWeightInLbs(setData.getCurrentWeightInLbs());
                    pediatricProfile.setSmokingExposure(setData.getSmokingExposure());
                    pediatricProfile.setChildcareOutsideHome(setData.getChildcareOutsideHome());
                    pediatricProfile.setSiblings(setData.getSiblings());
                    healthHistory.setPediatricProfile(pediatricProfile);
                }
            } else {
                personalInformation.setIsBreastFeeding(((MainActivity) getActivity()).isBreastFeeding());
                personalInformation.setIsPregnant(((MainActivity) getActivity()).isPregnant());
                personalInformation.setMenstrualCycle(((MainActivity) getActivity()).getmMenCycle());
                healthHistory.setPersonalInformation(personalInformation);
            }
            // Medical history is sent in every branch, whatever the pediatric or personal data.
            healthHistory.setMedicalHistory(medicalHistory);


            historyUpdateModel.setHealthHistory(healthHistory);
            medicalHistoryViewModel.callUpdateHistory(mdlivePatientId, historyUpdateModel);

        }
    }

    @Override
    public void onListItemClicked(View view, int position) {
        String listItemName = ((TextView) view.findViewById(R.id.history_name)).getText().toString().trim();
        switch (listItemName) {
            case MY_HEALTH_CONDITIONS:
                MyHealthConditionFragment healthConditionFragment = MyHealthConditionFragment.getInstance();
                ((MainActivity) getActivity()).doFragmentTransaction(healthConditionFragment);
                break;
            case MY_ALLERGIES:
                MyAllergiesFragment allergiesfragment = MyAllergiesFragment.getInstance();
                ((MainActivity) getActivity()).doFragmentTransaction(allergiesfragment);
                break;
            case MEDICATIONS:
                MyMedicationFragment myMedicationFragment = MyMedicationFragment.getInstance();
                ((MainActivity) getActivity()).doFragmentTransaction(myMedicationFragment);
                break;
            case MY_PROCEDURES:
                MyProcedureFragment myProcedureFragment = MyProcedureFragment.getInstance();
                ((MainActivity) getActivity()).doFragmentTransaction(myProcedureFragment);
                break;
        }

    }

    /**
     * Flags the row at positions 0 to 3 of the activity's medical-history list as changed,
     * ignoring any other position. It then refreshes the adapter; the Continue button is
     * re-evaluated on the next onResume.
     */
    public void updateAcceptance(int position) {


        switch (position) {
            case 0:
                ((MainActivity) getActivity()).getAlMedicalHistoryList().get(0).setChange(true);
                break;
            case 1:
                ((MainActivity) getActivity()).getAlMedicalHistoryList().get(1).setChange(true);
                break;
            case 2:
                ((MainActivity) getActivity()).getAlMedicalHistoryList().get(2).setChange(true);
                break;
            case 3:
                ((MainActivity) getActivity()).getAlMedicalHistoryList().get(3).setChange(true);
                break;
            default:
        }

        if (virtualCareHistoryAdapter != null) virtualCareHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (alMedicalHistoryList != null) alMedicalHistoryList.clear();
        if (virtualCareHistoryAdapter != null) virtualCareHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHistoryUpdateResponse(String message) {
        PaymentInfoViewModel viewModel = new PaymentInfoViewModel((getContext()), this);
        int value = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        viewModel.callPaymentInformation(value, 2);
    }

    @Override
    public void getUpdateErrorResponse(String message) {
        CustomToast.showToast(mContext, " " + message);
    }

    @Override
    public void getHistoryListResponse(HistoryListResponse historyListResponse) {
        if (historyListResponse != null) {
            if (historyListResponse.getPersonalInfo().getBreastFeeding() != null)
                ((MainActivity) getActivity()).setBreastFeeding(historyListResponse.getPersonalInfo().getBreastFeeding());
            if (historyListResponse.getPersonalInfo().getPregnant() != null)
                ((MainActivity) getActivity()).setPregnant(historyListResponse.getPersonalInfo().getPregnant());
        }
    }

    @Override
    public void procedureSearchSuccess(CreditcardDataExample creditcardDataExample) {
        if (creditcardDataExample.getCreditCard() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mdprovider",true);
            Fragment fragment = PaymentsInformationForMdliveProviders.getInstance();
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        } else {
            Fragment fragment = new PaymentInformationFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("bundle_from", "from_saved");
            fragment.setArguments(mBundle);
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        }
    }

    @Override
    public void getpaymentDetails(PaymentInfoModel paymentInfoModel) {
        if (getActivity() == null) return;
        if (paymentInfoModel.getCost() != null)
            ((MainActivity) getActivity()).setmPaymentCost(String.valueOf(paymentInfoModel.getCost()));
        if (paymentInfoModel.getConsultationCharge() != null)
            ((MainActivity) getActivity()).setmConsultationCharge(String.valueOf(paymentInfoModel.getConsultationCharge()));
        if (paymentInfoModel.getCost() != null && paymentInfoModel.getCost() > 0
                && paymentInfoModel.getConsultationCharge() != null && paymentInfoModel.getConsultationCharge() > 0) {
            CreditCardViewModel model = new CreditCardViewModel(getContext(), this);
            model.getCreditCard();
        } else {
            ((MainActivity) getActivity()).setCommonPCPModel(null);
            Fragment fragment = new PCPFragmenet();
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        }

    }

    @Override
    public void getpaymentDetailsFailure(String message) {
        CustomToast.showToast(mContext, message);
    }

    @Override
    public void onError(String msg) {
        ((MainActivity) getActivity()).setCommonPCPModel(null);
        Fragment fragment = new PCPFragmenet();
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);
    }
}
