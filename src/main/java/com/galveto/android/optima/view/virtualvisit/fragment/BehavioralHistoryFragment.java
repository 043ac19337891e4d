/*
 * Collects a member's behavioral health history before a virtual visit. On creation it fetches the
 * saved history through BehavioralHealthViewModel and uses it to fill three recycler lists, the
 * hospitalisation radio groups, the text fields and the counseling-preference spinner. The
 * returned BehavioralHistory object is kept as shared state, which the adapter click callbacks and
 * the form inputs change in place. On Continue the form is checked in a fixed order and the
 * history is posted, and a successful post starts a chain of callbacks: a health-history update
 * built from values held on MainActivity, then a payment-information lookup, then a credit-card
 * lookup that picks the next fragment. Result-receiver, SSO token, dependent-member and
 * provider-selection callbacks are also implemented here, and several of them have empty bodies.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.BehavioralHealthConditionAdapter;
import com.galveto.android.optima.adapter.BehavioralHealthFamilyHistoryAdapter;
import com.galveto.android.optima.adapter.BehavioralHealthReasonsAdapter;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.MDLiveSsoView;
import com.galveto.android.optima.models.PaymentInfoModel;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.dependentmember.Member;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.BehavioralHealthData;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaint;
import com.galveto.android.optima.models.virtualvisit.CreditcardDataExample;
import com.galveto.android.optima.models.virtualvisit.HistoryListResponse;
import com.galveto.android.optima.models.virtualvisit.HistoryUpdateModel;
import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;
import com.galveto.android.optima.models.virtualvisit.StateListModel;
import com.galveto.android.optima.models.virtualvisit.VirtualCareProviderType;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.BehavioralHealthViewModel;
import com.galveto.android.optima.viewmodel.PaymentInfoViewModel;
import com.galveto.android.optima.viewmodel.navigationdrawerheader.MemberDependentViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.CreditCardViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements many listener interfaces so that the view models and adapters it creates can be given
 * `this` and call straight back into the fragment; each interface's results arrive as one of the
 * overrides below.
 */
public class BehavioralHistoryFragment extends CoreFragment implements FragmentDataResultReceiver.Receiver,
        RadioGroup.OnCheckedChangeListener, CreditCardViewModel.CreditCardViewModelListner,
        PaymentInfoViewModel.PaymentInfoView, BehavioralHealthFamilyHistoryAdapter.BehavioralHealthFamilyHistoryClick,
        BehavioralHealthConditionAdapter.BehavioralHealthConditionClick,
        BehavioralHealthReasonsAdapter.BehavioralHealthReasonClick, DatePicker.OnDateChangedListener, MDLiveSsoView,
        MemberDependentViewModel.DependentMemberViewModelListener, SelectProvider,
        BehavioralHealthViewModel.BehavioralHealthViewModelListener {

    /**
     * Used only by the log line in validateData when no family-hospitalisation button is checked.
     */
    private static final String TAG = BehavioralHistoryFragment.class.getSimpleName();
    /**
     * Butterknife fills these views in onCreateView, so none of them can be touched before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.spinner_provider_type)
    Spinner spinProviderType;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.recycler_view_behavioral_health_reasons)
    RecyclerView rvBehavioralHealthReasons;
    @BindView(R.id.recycler_view_behavioral_conditions)
    RecyclerView rvBehavioralCondition;
    @BindView(R.id.recycler_view_any_one_diagnosed)
    RecyclerView rvAnyOneDiagnosed;
    @BindView(R.id.ed_explanation)
    EditText edtExplanation;
    @BindView(R.id.ed_when_hospitalised)
    EditText edtWhenHospitalised;
    @BindView(R.id.ed_how_long)
    EditText edtHowLong;
    @BindView(R.id.rbtn_yes_hospitalised)
    RadioButton radioBtnYesHospitalised;
    @BindView(R.id.rbtn_not_hospitalised)
    RadioButton radioBtnNotHospitalised;
    @BindView(R.id.radio_grp_been_hospitalised)
    RadioGroup rgBeenHospitalised;
    @BindView(R.id.scroll_getcare_main)
    NestedScrollView scrollView;
    @BindView(R.id.rbtn_yes)
    RadioButton radioBtnYesFamilyHospitalised;
    @BindView(R.id.rbtn_unknown)
    RadioButton radioBtnNotKnownFamilyHospitalised;
    @BindView(R.id.rbtn_not)
    RadioButton radioBtnNotFamilyHospitalised;
    @BindView(R.id.radio_grp_family_member_been_hospitalised)
    RadioGroup rgFamilyBeenHospitalised;

    @BindView(R.id.behavioral_health_progress)
    ProgressBar mProgress;

    @BindView(R.id.txt_how_long)
    TextView txtHowLong;

    @BindView(R.id.txt_when)
    TextView txtWhen;

    /**
     * Spinner positions map one to one onto providerTypeList, so a position from the spinner can
     * be used directly as a list index.
     */
    ArrayAdapter<String> providerTpeAdapter = null;
    private ArrayList<String> providerTypeList;
    /**
     * Result codes that onReceiveResult switches on; MEMBER_TYPE has no case there and falls to
     * default.
     */
    private static final int PROVIDER_TYPE = 0;

    /**
     * Created anew by each getFragReceiverBundle call and detached in onDestroy.
     */
    FragmentDataResultReceiver mReceiver;
    private static final int STATE_TYPE = 1;
    private static final int COMPLAINT_TYPE = 3;
    private static final int MEMBER_TYPE = 4;
    private VirtualCareProviderType virtualCareProviderType;
    String complainttype;
    /**
     * Static, so one value is shared by every instance of this fragment and outlives any single
     * instance; it is read and written only through the static accessors below.
     */
    private static String mSelectedMemId = "";
    /**
     * Stays null until the GET returns at least one non-empty list; the same object is handed to
     * all three adapters, so their clicks and onContinueClick read and write one instance.
     */
    private BehavioralHealthData.BehavioralHistory behavioralHistory;
    /**
     * Wrapper sent by the POST; it is a separate object from the one the GET returns and only
     * receives behavioralHistory in checkReason.
     */
    private BehavioralHealthData behavioralHealthData = new BehavioralHealthData();
    private BehavioralHealthViewModel behavioralHealthViewModel;
    /**
     * Read from preferences in onCreate with a default of 0 and passed to callUpdateHistory after
     * a successful post.
     */
    private int mdlivePatientId;


    public static String getmSelectedMemId() {
        return mSelectedMemId;
    }

    public static void setmSelectedMemId(String selectedMemberId) {
        BehavioralHistoryFragment.mSelectedMemId = selectedMemberId;
    }

    /**
     * Returns a new fragment with no arguments on each call.
     */
    public static BehavioralHistoryFragment getInstance() {
        BehavioralHistoryFragment behavioralHealthFragment = new BehavioralHistoryFragment();
        return behavioralHealthFragment;
    }

    Member member;

    /**
     * Reads the patient id before building the view model, then starts the GET whose answer comes
     * back through behavioralHealthViewModelSuccess with apiCall "behavioral_health".
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OptimaApplication.sendevent("clicksvirtualvisit", null);
        // The (int) cast assumes the preference was stored as an Integer; the default 0 is boxed
        // the same way.
        mdlivePatientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        behavioralHealthViewModel = new BehavioralHealthViewModel(getContext(), this);
        behavioralHealthViewModel.callGetBehavioralHealthAPI(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_behavioral_history, container, false);
        // Must run before initView, which uses the bound spinner and radio group.
        ButterKnife.bind(this, view);
        member = new Member();
        ((MainActivity) getActivity()).mToolBarTitle.setText(R.string.behavioral_history);
        initView();
        return view;
    }

    private void initView() {
        providerTypeList = new ArrayList<String>();
        // These labels are matched case-insensitively against the server value in
        // setCounselingPreferenceData, so their order fixes which spinner index each value
        // selects.
        providerTypeList.add("No Preference");
        providerTypeList.add("Male");
        providerTypeList.add("Female");

        providerTpeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, providerTypeList);
        providerTpeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinProviderType.setAdapter(providerTpeAdapter);
        spinProviderType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selection events that arrive before the history has loaded, such as the
                // spinner's first report of position 0, are dropped.
                if (behavioralHistory != null) {
                    behavioralHistory.setCounselingPreference(providerTypeList.get(i));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Lets onCheckedChanged show or hide the date and duration inputs whenever the
        // hospitalised answer changes.
        rgBeenHospitalised.setOnCheckedChangeListener(this);
        // Runs on every view creation, so a fresh view model fetches again and the form is
        // repopulated from the server each time the view is rebuilt.
        behavioralHealthViewModel = new BehavioralHealthViewModel(getContext(), this);
        behavioralHealthViewModel.callGetBehavioralHealthAPI(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback keeps results that come in after destruction from reaching this
        // fragment.
        if (mReceiver != null)
            mReceiver.setReceiver(null);
    }


    /**
     * Dispatches on the result code sent through the receiver from getFragReceiverBundle; each
     * case reads its model from the bundle by a fixed key.
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // A null bundle ends handling before any case runs, whatever the code.
        if (resultData == null) {
            return;
        }
        switch (resultCode) {
            case PROVIDER_TYPE:
                if (resultData != null) {
                    virtualCareProviderType = (VirtualCareProviderType) resultData.getSerializable("ProviderType");
                    // Only the provider name is passed to MainActivity; the whole object stays in
                    // virtualCareProviderType.
                    if (virtualCareProviderType != null) {
                        ((MainActivity) getActivity()).setmProvider(virtualCareProviderType.getName());
                    }
                }
                break;

            case STATE_TYPE:
                if (resultData != null) {
                    StateListModel state = (StateListModel) resultData.getSerializable("StateType");
                }
                break;

            case COMPLAINT_TYPE:
                if (resultData != null) {
                    ChiefComplaint complain = (ChiefComplaint) resultData.getSerializable("ComplaintType");
                    // The complaint title is kept in three places: on MainActivity, in
                    // complainttype, and in preferences under "reasonForVisit".
                    if (complain != null) {
                        ((MainActivity) getActivity()).setmComplainType(complain.getTitle());
                        complainttype = complain.getTitle();
                        PrefUtils.saveToPrefs(getContext(), "reasonForVisit", complain.getTitle());
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Each call replaces mReceiver with a new receiver on a Handler bound to the calling thread's
     * looper, so results are delivered on that thread; the bundle carries it under
     * "EXTRA_RECEIVER".
     */
    public Bundle getFragReceiverBundle() {
        mReceiver = new FragmentDataResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_RECEIVER", mReceiver);
        return bundle;
    }

    /**
     * Starts at the current time and afterwards holds the last picked date, so the picker reopens
     * on it.
     */
    Calendar myCalendar = Calendar.getInstance();

    @OnClick({R.id.txt_when})
    public void onClick() {
        DatePickerDialog empDobDialog = new DatePickerDialog(mContext, date,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
        );
        // Caps the picker at the current moment so a future date cannot be picked.
        empDobDialog.getDatePicker().setMaxDate(new Date().getTime());
        empDobDialog.show();
    }

    /**
     * Sets each flag when at least one item in its list is active; the loops do not stop early, so
     * for reasons [inactive, active] isReasonTrue ends true after both items are checked.
     */
    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        boolean isFamilyTrue = false;
        boolean isConditionTrue = false;
        boolean isReasonTrue = false;
        // A null history means the GET has not filled any list; passing all false makes
        // checkReason show the reasons message and nothing is posted.
        if (behavioralHistory == null) {
            checkReason(false, false, false);
            return;
        }
        for (int i = 0; i < behavioralHistory.getBehavioralFamilyHistory().size(); i++) {
            if (behavioralHistory.getBehavioralFamilyHistory().get(i).getActive()) {
                isFamilyTrue = true;
            }
        }
        for (int i = 0; i < behavioralHistory.getBehavioralMconditions().size(); i++) {
            if (behavioralHistory.getBehavioralMconditions().get(i).getActive()) {
                isConditionTrue = true;
            }
        }

        for (int i = 0; i < behavioralHistory.getBehavioralHealthReasons().size(); i++) {
            if (behavioralHistory.getBehavioralHealthReasons().get(i).getActive()) {
                isReasonTrue = true;
            }
        }
        checkReason(isReasonTrue, isConditionTrue, isFamilyTrue);

    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast: reason, condition, then
     * date and duration (only when "yes" is checked), then family history. Example: "yes" checked,
     * date filled, duration empty gives the how-long message even if no family item is active.
     */
    private void checkReason(boolean isReasonTrue, boolean isConditionTrue, boolean isFamilyTrue) {
        if (!isReasonTrue) {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.select_reason_for_seeking));
        } else if (!isConditionTrue) {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.select_ever_been_diagnosed_with_any_of_condition));
        } else if (radioBtnYesHospitalised.isChecked() && edtWhenHospitalised.getText().toString().isEmpty()) {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.select_date_when_last_visited));
        } else if (radioBtnYesHospitalised.isChecked() && edtHowLong.getText().toString().isEmpty()) {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.enter_for_how_long_diagnosed));
        } else if (!isFamilyTrue) {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.select_if_any_family_member_diagnosed));
        } else {
            // Date and duration are copied even when "no" is checked; hidden fields keep whatever
            // text they last held.
            behavioralHistory.setHospitalizedDate(edtWhenHospitalised.getText().toString());
            behavioralHistory.setHospitalizedDuration(edtHowLong.getText().toString());
            behavioralHistory.setHospitalized(radioBtnYesHospitalised.isChecked());
            // Fills the family answer, description and counseling preference on the shared object
            // before it is attached and posted.
            validateData();
            behavioralHealthData.setBehavioralHistory(behavioralHistory);
            // A successful post returns through behavioralHealthViewModelSuccess with apiCall
            // "post_behavioral_health".
            behavioralHealthViewModel.callPostBehavioralHealthAPI(true, behavioralHealthData);
        }
    }

    /**
     * Maps the three-way family radio group onto a Boolean: yes gives true, no gives false,
     * unknown gives null; with nothing checked the value is left as loaded and a log line is
     * written.
     */
    private void validateData() {
        // When this view reference is null the family answer is cleared to null without reading
        // the other buttons.
        if (radioBtnNotKnownFamilyHospitalised == null) {
            behavioralHistory.setFamilyHospitalized(null);
        } else if (radioBtnYesFamilyHospitalised.isChecked()) {
            behavioralHistory.setFamilyHospitalized(true);
        } else if (radioBtnNotFamilyHospitalised.isChecked()) {
            behavioralHistory.setFamilyHospitalized(false);
        } else if (radioBtnNotKnownFamilyHospitalised.isChecked()) {
            behavioralHistory.setFamilyHospitalized(null);
        } else {
            Log.i(TAG, "not required");
        }
        // An empty explanation box leaves the description from the GET unchanged instead of
        // clearing it.
        if (!edtExplanation.getText().toString().isEmpty()) {
            behavioralHistory.setBehavioralHealthDescription(edtExplanation.getText().toString());
        }
        // The spinner's current label is written only when a preference is already set; for
        // example, a loaded "Male" becomes "Female" after the user picks Female.
        if (behavioralHistory.getCounselingPreference() != null && !behavioralHistory.getCounselingPreference().isEmpty()) {
            behavioralHistory.setCounselingPreference(spinProviderType.getSelectedItem().toString());
        }
    }

    /**
     * Picker months are zero-based like Calendar.MONTH, so they are stored unchanged; month index
     * 0 is formatted as 01. Locale.US keeps the yyyy-MM-dd digits the same whatever the device
     * locale.
     */
    DatePickerDialog.OnDateSetListener date = (
            (picker, year, month, dayOfMonth) -> {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, month);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dobFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                edtWhenHospitalised.setText(dobFormat.format(myCalendar.getTime()));
            }
    );


    /**
     * Hides the picker whose date changed as soon as any change is reported.
     */
    @Override
    public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        view.setVisibility(View.GONE);
    }

    /**
     * Each value from the token response is stored only when present: user fields go to
     * preferences and the shared MDLiveResponse instance, the JWT to both, the base URL to the
     * instance only when non-empty, and the timings to preferences.
     */
    @Override
    public void onTokenSuccess(MDLiveResponse response) {
        mProgress.setVisibility(View.GONE);
        if (response != null) {
            MDLiveResponse.User user = response.getUser();
            MDLiveResponse.Timings timings = response.getTimings();
            if (user != null) {
                saveMDLiveDataToPref(user, response);
                MDLiveResponse.getInstance().setUser(response.getUser());
            }
            if (response.getJwt() != null) {
                PrefUtils.saveToPrefs(mContext, "mdlive_sso", response.getJwt());
                MDLiveResponse.getInstance().setJwt(response.getJwt());
            }
            if(!response.getBaseUrlMDLive().isEmpty()){
                MDLiveResponse.getInstance().setBaseUrlMDLive(response.getBaseUrlMDLive());
            }
            if (timings != null) {
                if (timings.getPost() != null) {
                    PrefUtils.saveToPrefs(getContext(), "mdlivepost", response.getTimings().getPost());
                }
                if (timings.getPrior() != null) {
                    PrefUtils.saveToPrefs(getContext(), "mdliveprior", response.getTimings().getPrior());
                }
            }
        }

    }

    /**
     * A field that comes back null leaves the earlier preference value in place; the patient id
     * saved here is the one onCreate and getHistoryUpdateResponse read.
     */
    private void saveMDLiveDataToPref(MDLiveResponse.User user, MDLiveResponse response) {
        if (user.getId() != null) {
            PrefUtils.saveToPrefs(mContext, "mdlive_patientId", response.getUser().getId());
        }
        if (user.getPhonNo() != null) {
            PrefUtils.saveToPrefs(mContext, "mdlive_patientphone", response.getUser().getPhonNo());
        }
        if (user.getConsentUserInitials() != null) {
            PrefUtils.saveToPrefs(mContext, "mdlive_consentIn", response.getUser().getConsentUserInitials());
        }
    }

    /**
     * Clears the JWT and user on the shared instance so later readers do not see the failed
     * session; the values in preferences are left as they were.
     */
    @Override
    public void onTokenFailure(String message) {
        mProgress.setVisibility(View.GONE);
        MDLiveResponse.getInstance().setJwt(null);
        MDLiveResponse.getInstance().setUser(null);
        Toast.makeText(mContext, "No Token found, Please choose another user", Toast.LENGTH_LONG).show();
    }


    /**
     * Keeps only the first provider type; an empty list throws IndexOutOfBoundsException.
     */
    @Override
    public void selected(List<VirtualCareProviderType> virtualCareProviderTypeList) {
        virtualCareProviderType = virtualCareProviderTypeList.get(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void dependentMemberViewModelSuccess(DependentMembers dependentMembers) {


    }

    @Override
    public void dependentMemberViewModelError(String message) {

    }

    /**
     * Routes by apiCall: the GET fills the lists first, which sets behavioralHistory, then the
     * radios, fields and spinner; a post result starts the history update. Null data does nothing.
     * The GET name is compared case-sensitively and the post name ignoring case.
     */
    @Override
    public void behavioralHealthViewModelSuccess(BehavioralHealthData behavioralHealthData, String apiCall) {
        if (behavioralHealthData != null) {
            if (apiCall.equals("behavioral_health")) {
                setBehavioralHealthData(behavioralHealthData);
                setFamilyHistoryData(behavioralHealthData);
                setConditionData(behavioralHealthData);
                setHospitalisedData(behavioralHealthData);
                setCounselingPreferenceData(behavioralHealthData);
            } else if (apiCall.equalsIgnoreCase("post_behavioral_health")) {
                postBehavioralHealthData();
            }

        }

    }

    /**
     * Clears two cached models on MainActivity, then builds the health-history update from answers
     * MainActivity holds. Preference flags choose one branch: a child gets eight pediatric fields,
     * otherwise a pediatric user gets five, otherwise personal information is sent. Medical
     * history is always sent. The response arrives in getHistoryUpdateResponse.
     */
    private void postBehavioralHealthData() {
        ((MainActivity) getActivity()).setCommonPCPModel(null);
        ((MainActivity) getActivity()).setAlterNativeOptionModel(null);
        HistoryUpdateModel historyUpdateModel = new HistoryUpdateModel();

        // These inner classes need an enclosing instance; each is built on its own new
        // HistoryUpdateModel, not on historyUpdateModel.
        HistoryUpdateModel.HealthHistory healthHistory = new HistoryUpdateModel().new HealthHistory();
        HistoryUpdateModel.MedicalHistory medicalHistory = new HistoryUpdateModel().new MedicalHistory();
        medicalHistory.setAllergies(((MainActivity) getActivity()).isAlleries());
        medicalHistory.setMedications(((MainActivity) getActivity()).isMedication());
        medicalHistory.setMedicalConditions(((MainActivity) getActivity()).isHealthCond());
        medicalHistory.setSurgeries(((MainActivity) getActivity()).isMyProcedures());
        HistoryUpdateModel.PersonalInformation personalInformation = new HistoryUpdateModel().new PersonalInformation();
        boolean isChild = (boolean) PrefUtils.getFromPrefs(getActivity(), "USER_CHILD", false);
        boolean isPepdiatric = (boolean) PrefUtils.getFromPrefs(getActivity(), "USER_PEPDIATRIC", false);
        HistoryUpdateModel.PediatricProfile pediatricProfile = new HistoryUpdateModel().new PediatricProfile();

        // The child flag is checked first, so when both flags are true the eight-field branch
        // runs; a null profile on MainActivity means no pediatric profile is attached.
        if (isChild) {
            if (((MainActivity) getActivity()).getmPediatricProfile() != null) {
                HistoryUpdateModel.PediatricProfile pediatricProfileMain = ((MainActivity) getActivity()).getmPediatricProfile();
                pediatricProfile.setImmunizationUpToDate(pediatricProfileMain.getImmunizationUpToDate());
                pediatricProfile.setCurrentWeightInLbs(pediatricProfileMain.getCurrentWeightInLbs());
                pediatricProfile.setBirthComplications(pediatricProfileMain.getBirthComplications());
                pediatricProfile.setSmokingExposure(pediatricProfileMain.getSmokingExposure());
                pediatricProfile.setChildcareOutsideHome(pediatricProfileMain.getChildcareOutsideHome());
                pediatricProfile.setSiblings(pediatricProfileMain.getSiblings());
                pediatricProfile.setCurrentDiet(pediatricProfileMain.getCurrentDiet());
                pediatricProfile.setLastShot(pediatricProfileMain.getLastShot());
                healthHistory.setPediatricProfile(pediatricProfile);
            }
        } else if (isPepdiatric) {
            if (((MainActivity) getActivity()).getmPediatricProfile() != null) {
                HistoryUpdateModel.PediatricProfile pediatricProfileMain = ((MainActivity) getActivity()).getmPediatricProfile();
                pediatricProfile.setImmunizationUpToDate(pediatricProfileMain.getImmunizationUpToDate());
                pediatricProfile.setCurrentWeightInLbs(pediatricProfileMain.getCurrentWeightInLbs());
                pediatricProfile.setSmokingExposure(pediatricProfileMain.getSmokingExposure());
                pediatricProfile.setChildcareOutsideHome(pediatricProfileMain.getChildcareOutsideHome());
                pediatricProfile.setSiblings(pediatricProfileMain.getSiblings());
                healthHistory.setPediatricProfile(pediatricProfile);
            }
        } else {
            personalInformation.setIsBreastFeeding(((MainActivity) getActivity()).isBreastFeeding());
            personalInformation.setIsPregnant(((MainActivity) getActivity()).isPregnant());
            personalInformation.setMenstrualCycle(((MainActivity) getActivity()).getmMenCycle());
            healthHistory.setPersonalInformation(personalInformation);
        }

        healthHistory.setMedicalHistory(medicalHistory);
        historyUpdateModel.setHealthHistory(healthHistory);
        behavioralHealthViewModel.callUpdateHistory(mdlivePatientId, historyUpdateModel);
    }

    /**
     * Matches the server value against the spinner labels ignoring case, e.g. "female" selects
     * index 2. "No Preference" is skipped because index 0 is already the spinner's default; after
     * a new selection the spinner listener writes the list's spelling back to the history.
     */
    private void setCounselingPreferenceData(BehavioralHealthData behavioralHealthData) {
        if (behavioralHealthData.getBehavioralHistory().getCounselingPreference() != null && !behavioralHealthData.getBehavioralHistory().getCounselingPreference().isEmpty() && !behavioralHealthData.getBehavioralHistory().getCounselingPreference().equalsIgnoreCase("No Preference")) {
            for (int i = 0; i < providerTypeList.size(); i++) {
                if (providerTypeList.get(i).equalsIgnoreCase(behavioralHealthData.getBehavioralHistory().getCounselingPreference())) {
                    spinProviderType.setSelection(i);
                }
            }
        }
    }

    /**
     * A null or false hospitalised answer checks "no", and checking a button in rgBeenHospitalised
     * fires onCheckedChanged, so the date and duration inputs' visibility follows the loaded
     * answer.
     */
    private void setHospitalisedData(BehavioralHealthData behavioralHealthData) {
        if (behavioralHealthData.getBehavioralHistory().getHospitalized() != null && behavioralHealthData.getBehavioralHistory().getHospitalized()) {
            radioBtnYesHospitalised.setChecked(true);
            radioBtnNotHospitalised.setChecked(false);
        } else {
            radioBtnYesHospitalised.setChecked(false);
            radioBtnNotHospitalised.setChecked(true);
        }
        // Family answer: true checks yes, false checks no, and null checks unknown, so exactly one
        // of the three ends up checked.
        if (behavioralHealthData.getBehavioralHistory().getFamilyHospitalized() != null && behavioralHealthData.getBehavioralHistory().getFamilyHospitalized()) {
            radioBtnYesFamilyHospitalised.setChecked(true);
            radioBtnNotFamilyHospitalised.setChecked(false);
            radioBtnNotKnownFamilyHospitalised.setChecked(false);
        } else if (behavioralHealthData.getBehavioralHistory().getFamilyHospitalized() != null && !behavioralHealthData.getBehavioralHistory().getFamilyHospitalized()) {
            radioBtnYesFamilyHospitalised.setChecked(false);
            radioBtnNotFamilyHospitalised.setChecked(true);
            radioBtnNotKnownFamilyHospitalised.setChecked(false);
        } else {
            radioBtnYesFamilyHospitalised.setChecked(false);
            radioBtnNotFamilyHospitalised.setChecked(false);
            radioBtnNotKnownFamilyHospitalised.setChecked(true);
        }
        // Saved date and duration are restored even when "no" is checked, where they stay hidden.
        if (behavioralHealthData.getBehavioralHistory().getHospitalizedDate() != null) {
            edtWhenHospitalised.setText(behavioralHealthData.getBehavioralHistory().getHospitalizedDate());
        }
        if (behavioralHealthData.getBehavioralHistory().getHospitalizedDuration() != null) {
            edtHowLong.setText(behavioralHealthData.getBehavioralHistory().getHospitalizedDuration());
        }
        if (behavioralHealthData.getBehavioralHistory().getBehavioralHealthDescription() != null && !behavioralHealthData.getBehavioralHistory().getBehavioralHealthDescription().isEmpty()) {
            edtExplanation.setText(behavioralHealthData.getBehavioralHistory().getBehavioralHealthDescription());
        }
    }

    /**
     * Runs only for a non-empty list. Nested scrolling is off so the outer NestedScrollView
     * scrolls the whole form. behavioralHistory is assigned here and in the two setters below, so
     * it stays null only when all three lists are empty.
     */
    private void setConditionData(BehavioralHealthData behavioralHealthData) {
        if (behavioralHealthData.getBehavioralHistory().getBehavioralMconditions() != null && behavioralHealthData.getBehavioralHistory().getBehavioralMconditions().size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvBehavioralCondition.setLayoutManager(mLayoutManager);
            rvBehavioralCondition.setNestedScrollingEnabled(false);
            rvBehavioralCondition.setHasFixedSize(true);
            behavioralHistory = behavioralHealthData.getBehavioralHistory();
            BehavioralHealthConditionAdapter behavioralHealthConditionAdapter = new BehavioralHealthConditionAdapter(behavioralHistory, this);
            rvBehavioralCondition.setAdapter(behavioralHealthConditionAdapter);
        }
    }

    /**
     * Same pattern as setConditionData for the family-history list; the adapter reports toggles to
     * behavioralHealthFamilyHistoryClick.
     */
    private void setFamilyHistoryData(BehavioralHealthData behavioralHealthData) {
        if (behavioralHealthData.getBehavioralHistory().getBehavioralFamilyHistory() != null && behavioralHealthData.getBehavioralHistory().getBehavioralFamilyHistory().size() > 0) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvAnyOneDiagnosed.setLayoutManager(mLayoutManager);
            rvAnyOneDiagnosed.setNestedScrollingEnabled(false);
            rvAnyOneDiagnosed.setHasFixedSize(true);
            behavioralHistory = behavioralHealthData.getBehavioralHistory();
            BehavioralHealthFamilyHistoryAdapter behavioralHealthFamilyHistoryAdapter = new BehavioralHealthFamilyHistoryAdapter(behavioralHistory, this);
            rvAnyOneDiagnosed.setAdapter(behavioralHealthFamilyHistoryAdapter);
        }
    }

    /**
     * Reasons are laid out in a two-column grid; toggles come back through
     * behavioralHealthReasonClick.
     */
    private void setBehavioralHealthData(BehavioralHealthData behavioralHealthData) {
        if (behavioralHealthData.getBehavioralHistory().getBehavioralHealthReasons() != null && behavioralHealthData.getBehavioralHistory().getBehavioralHealthReasons().size() > 0) {
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            rvBehavioralHealthReasons.setLayoutManager(mLayoutManager);
            rvBehavioralHealthReasons.setNestedScrollingEnabled(false);
            rvBehavioralHealthReasons.setHasFixedSize(true);
            behavioralHistory = behavioralHealthData.getBehavioralHistory();
            BehavioralHealthReasonsAdapter behavioralHealthReasonsAdapter = new BehavioralHealthReasonsAdapter(behavioralHistory, this);
            rvBehavioralHealthReasons.setAdapter(behavioralHealthReasonsAdapter);
        }


    }

    /**
     * Ignores the result text and reads the patient id from preferences again, so a value saved by
     * the token callback after onCreate is used; the payment answer arrives in getpaymentDetails.
     */
    @Override
    public void getHistoryUpdateResponse(String result) {
        PaymentInfoViewModel provider_search = new PaymentInfoViewModel(mContext, this);
        int mdlivePatientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        provider_search.callPaymentInformation(mdlivePatientId, 2);
    }

    /**
     * Copies the breastfeeding and pregnancy flags onto MainActivity only when the response has
     * them, leaving earlier values otherwise.
     */
    @Override
    public void getHistoryListResponse(HistoryListResponse historyListResponse) {
        if (historyListResponse != null) {
            if (historyListResponse.getPersonalInfo().getBreastFeeding() != null) {
                ((MainActivity) getActivity()).setBreastFeeding(historyListResponse.getPersonalInfo().getBreastFeeding());
            }
            if (historyListResponse.getPersonalInfo().getPregnant() != null) {
                ((MainActivity) getActivity()).setPregnant(historyListResponse.getPersonalInfo().getPregnant());
            }
        }
    }



    /**
     * Shows the view model's message as-is for both the GET and the POST.
     */
    @Override
    public void behavioralHealthViewModelError(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

    }

    /**
     * Sets the active flag on the shared history's item at that position, which is what
     * onContinueClick later scans; behavioralHistory is non-null here because adapters are only
     * built after it is assigned.
     */
    @Override
    public void behavioralHealthConditionClick(int position, boolean isActive) {
        behavioralHistory.getBehavioralMconditions().get(position).setActive(isActive);
    }

    /**
     * Same as the condition callback, for the family-history list.
     */
    @Override
    public void behavioralHealthFamilyHistoryClick(int position, boolean isActive) {
        behavioralHistory.getBehavioralFamilyHistory().get(position).setActive(isActive);
    }

    /**
     * Same as the condition callback, for the reasons list.
     */
    @Override
    public void behavioralHealthReasonClick(int position, boolean isActive) {
        behavioralHistory.getBehavioralHealthReasons().get(position).setActive(isActive);
    }

    /**
     * Returns early when the fragment is no longer attached to an activity. Cost and consultation
     * charge are stored on MainActivity as strings. Only when both are present and above zero is a
     * saved card looked up; otherwise, for example with cost 0, the flow goes straight to the PCP
     * screen.
     */
    @Override
    public void getpaymentDetails(PaymentInfoModel paymentInfoModel) {
        if (getActivity() == null) return;
        if (paymentInfoModel.getCost() != null) {
            ((MainActivity) getActivity()).setmPaymentCost(String.valueOf(paymentInfoModel.getCost()));
        }
        if (paymentInfoModel.getConsultationCharge() != null) {
            ((MainActivity) getActivity()).setmConsultationCharge(String.valueOf(paymentInfoModel.getConsultationCharge()));
        }
        if (paymentInfoModel.getCost() != null && paymentInfoModel.getConsultationCharge() != null
                && (paymentInfoModel.getCost() > 0) && (paymentInfoModel.getConsultationCharge() > 0)) {
            CreditCardViewModel creditCardViewModel = new CreditCardViewModel(getContext(), this);
            creditCardViewModel.getCreditCard();
        } else {
            ((MainActivity) getActivity()).setCommonPCPModel(null);
            ((MainActivity) getActivity()).doFragmentTransaction(new PCPFragmenet());
        }

    }

    /**
     * Shows the failure message and leaves the user on this screen.
     */
    @Override
    public void getpaymentDetailsFailure(String message) {
        CustomToast.showToast(mContext, message);
    }

    /**
     * A saved card sends the user to the provider payment screen with "mdprovider" true; no card
     * opens the payment-information form with "bundle_from" set to "from_saved".
     */
    @Override
    public void procedureSearchSuccess(CreditcardDataExample creditcardDataExample) {
        if (creditcardDataExample.getCreditCard() != null) {
            Bundle args = new Bundle();
            args.putBoolean("mdprovider", true);
            Fragment fragment = PaymentsInformationForMdliveProviders.getInstance();
            fragment.setArguments(args);
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        } else {
            Fragment fragment = new PaymentInformationFragment();
            Bundle args = new Bundle();
            args.putString("bundle_from", "from_saved");
            fragment.setArguments(args);
            ((MainActivity) getActivity()).doFragmentTransaction(fragment);
        }
    }

    /**
     * A failed card lookup takes the same route as a visit with no charge.
     */
    @Override
    public void onError(String errorMsg) {
        ((MainActivity) getActivity()).setCommonPCPModel(null);
        ((MainActivity) getActivity()).doFragmentTransaction(new PCPFragmenet());
    }

    @Override
    public void onItemClick(VirtualCareProviderType virtualCareProviderType) {

    }

    @Override
    public void getProvidersearch(ProviderSearchModel providerSearchModel) {

    }

    /**
     * Two independent checks: "no" hides both inputs and their labels, and "yes" shows them; an id
     * matching neither leaves visibility unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rbtn_not_hospitalised) {
            edtWhenHospitalised.setVisibility(View.GONE);
            edtHowLong.setVisibility(View.GONE);
            txtWhen.setVisibility(View.GONE);
            txtHowLong.setVisibility(View.GONE);
        }
        if (checkedId == R.id.rbtn_yes_hospitalised) {
            edtWhenHospitalised.setVisibility(View.VISIBLE);
            edtHowLong.setVisibility(View.VISIBLE);
            txtWhen.setVisibility(View.VISIBLE);
            txtHowLong.setVisibility(View.VISIBLE);
        }
    }
}
