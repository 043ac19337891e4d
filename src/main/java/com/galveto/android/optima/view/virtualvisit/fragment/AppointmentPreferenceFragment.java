/*
 * Collects a member's preferences for a virtual visit: member, provider type, state, main
 * complaint, and either the next available slot or a picked date. Each selection opens a picker
 * fragment through MainActivity, handing it a bundle with a FragmentDataResultReceiver. The
 * picker's result comes back through onReceiveResult, keyed by result code, and updates the label,
 * the fields, MainActivity and shared preferences before the Continue button state is re-checked.
 * On a fresh start the member saved under "memberId" is looked up in the dependent list and an
 * MDLive SSO token is requested. A token success stores the JWT and user data, then calls the
 * upcoming API, whose patient profile fills age, gender and provider types in preferences.
 * Continue copies the choices into MainActivity and a bundle and opens SearchResultsFragment.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.MDLiveSsoView;
import com.galveto.android.optima.models.dependentmember.DependentMembers;
import com.galveto.android.optima.models.dependentmember.Member;
import com.galveto.android.optima.models.mdlive.CommonPCPModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.ChiefComplaint;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;
import com.galveto.android.optima.models.virtualvisit.StateListModel;
import com.galveto.android.optima.models.virtualvisit.VirtualCareProviderType;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.fragment.AccountSettingsFragment;
import com.galveto.android.optima.viewmodel.PCPViewModel;
import com.galveto.android.optima.viewmodel.UpcomingViewModel;
import com.galveto.android.optima.viewmodel.navigationdrawerheader.MemberDependentViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MDLiveSSOViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.ProviderSearchViewModel;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the result target for the picker screens and as the listener for the SSO,
 * provider-search, upcoming, dependent-member and PCP view models; several of those callbacks are
 * left empty.
 */
public class AppointmentPreferenceFragment extends CoreFragment
        implements FragmentDataResultReceiver.Receiver, DatePicker.OnDateChangedListener, MDLiveSsoView,
        MemberDependentViewModel.DependentMemberViewModelListener, SelectProvider,
        PCPViewModel.PCPViewModelListener, UpcomingViewModel.UpcomingViewModelListener {

    @BindView(R.id.radio_grp_date_time_preference)
    RadioGroup radioGroupDate;
    @BindView(R.id.rbtn_next_available)
    RadioButton radioBtnNextAvailable;
    @BindView(R.id.rbtn_pick_date)
    RadioButton radioBtnPickDate;
    @BindView(R.id.date_preference)
    DatePicker mDatePicker;
    @BindView(R.id.txtLocationType_one)
    TextView txtLocationType;
    @BindView(R.id.txtvw_member)
    TextView txtMemberType;
    @BindView(R.id.edit_yourcomplain)
    TextView edtComplaint;
    @BindView(R.id.txtProviderType)
    TextView txtProviderType;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.scroll_getcare_main)
    ScrollView scrollView;
    @BindView(R.id.appointment_prefrence_progress)
    ProgressBar mProgress;
    /**
     * Bundle keys for the state abbreviation, provider type id and complaint title that
     * savingDataToActivity passes to SearchResultsFragment.
     */
    private static final String STATE_ABR = "state_abr";
    private static final String PROVIDER_TYPE_ID = "provider_type_id";
    private static final String COMPLAINT = "complaint";


    /**
     * Built from the DatePicker without zero padding. For month index 2 and day 7 it becomes the
     * year followed by "-3-7". It stays empty until Continue reads the picker.
     */
    private String selectedDate = "";
    /**
     * Holds only the receiver from the most recent picker launch, because getFragReceiverBundle
     * replaces it on every call.
     */
    FragmentDataResultReceiver mReceiver;
    /**
     * Result codes that onReceiveResult switches on to route a picker's bundle to its handler; any
     * other code is ignored.
     */
    private static final int PROVIDER_TYPE = 0;
    private static final int STATE_TYPE = 1;
    private static final int COMPLAINT_TYPE = 3;
    private static final int MEMBER_TYPE = 4;
    public static final String TAG = AccountSettingsFragment.class.getSimpleName();
    private MDLiveSSOViewModel mdLiveSSOViewModel;
    private ChiefComplaint chiefComplaint = null;
    /**
     * Empty until saveMemberInfoInPref or a member-picker result sets it; onComplaintClick refuses
     * to open the complaint picker while it is null or empty.
     */
    private String selectedMemberId = "";
    private String providerId = "";
    /**
     * Used as the shared-preference keys under which the chosen member's name and id are stored
     * for the MDLive flow.
     */
    private String memberNameForMdLive = "memberNameForMdLive";
    private String memberIdForMdLive = "memberIdForMdLive";
    /**
     * The chosen state. It stays null until the state picker returns, and while it is null
     * savingDataToActivity skips writing the state, provider and complaint values.
     */
    private StateListModel model = null;
    /**
     * Used only as a log tag when the chosen date is logged.
     */
    private String selectedDateTime = "mSelectedDatenTime";
    private String complaintType;
    private VirtualCareProviderType virtualCareProviderType;
    private List<Member> dependentMemberList = null;
    private Member member;
    /**
     * Static, so the last member picked is shared by every instance of this fragment and outlives
     * it; only onMemberTypeRequestResult writes it.
     */
    private static String mSelectedMemId = "";

    static String getmSelectedMemId() {
        return mSelectedMemId;
    }

    public static void setmSelectedMemId(String mSelectedMemId) {
        AppointmentPreferenceFragment.mSelectedMemId = mSelectedMemId;
    }

    public static AppointmentPreferenceFragment getInstance() {
        return new AppointmentPreferenceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An analytics event is sent each time the fragment is created, including recreation.
        OptimaApplication.sendevent("clicksvirtualvisit",null);
        // Created here because initView, which runs later from onCreateView, may request a token
        // through it.
        mdLiveSSOViewModel = new MDLiveSSOViewModel(getActivity(), this);
        Gson gson = new Gson();
        // Dependent members are read as a JSON list. A missing or empty value gives an empty list,
        // so the matching loop in initView runs zero times.
        String dependentMember = (String) PrefUtils.getFromPrefs(mContext, "KEY_DEPENDENT_MEMBER", "");
        Type memberListType = new TypeToken<List<Member>>() {
        }.getType();
        if (null != dependentMember && !dependentMember.isEmpty()) {
            dependentMemberList = gson.fromJson(dependentMember, memberListType);
        } else {
            dependentMemberList = new ArrayList<>();
        }
        // The provider-type list is requested up front; its answer arrives in selected(), which
        // keeps only the first entry.
        ProviderSearchViewModel providerSearchViewModel = new ProviderSearchViewModel(getActivity(), this);
        providerSearchViewModel.callProviderType();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appointment_preference, container, false);
        ButterKnife.bind(this, view);
        // A fresh Member for each view build; saveMemberInfoInPref and onMemberTypeRequestResult
        // fill it.
        member = new Member();
        // Sets the earliest selectable moment to about the current time, so earlier days cannot be
        // picked and today still can.
        mDatePicker.setMinDate((System.currentTimeMillis() - 1000));
        initView(savedInstanceState);
        return view;
    }

    private void initView(Bundle bundle) {
        // Auto-selection and the token request run only when there is no saved state, so a
        // restored fragment does not repeat them.
        if(null == bundle) {
            String selectedMemberId;
            // Falls back to "" when the key is absent. An empty id matches no member, so nothing
            // is auto-selected.
            if (PrefUtils.getFromPrefs(getContext(), "memberId", "") != null) {
                selectedMemberId = String.valueOf(PrefUtils.getFromPrefs(getContext(), "memberId", ""));
            } else {
                selectedMemberId = null;
            }
            // Every entry whose id equals the stored id is saved and passed to getMDLiveToken. The
            // token request is skipped there once the shared JWT is already set.
            for (int i = 0; i < dependentMemberList.size(); i++) {
                if (dependentMemberList.get(i).getMemberId() != null) {
                    if (dependentMemberList.get(i).getMemberId().equals(selectedMemberId)) {
                        saveMemberInfoInPref(dependentMemberList, i);
                        getMDLiveToken(dependentMemberList, i);
                    }
                }
            }
        }

        // Labels are refilled from values MainActivity keeps, so choices survive a rebuilt view.
        // An empty value leaves the layout placeholder, which enableDisableCntBtnClick counts as
        // not chosen.
        String providerType = ((MainActivity) getActivity()).getmProvider();
        String membertype = ((MainActivity) getActivity()).getMemberName();
        String complainttype = ((MainActivity) getActivity()).getmComplainType();
        if (!TextUtils.isEmpty(providerType)) {
            txtProviderType.setText(providerType);
        }
        if (!TextUtils.isEmpty(membertype)) {
            txtMemberType.setText(membertype);
        }
        if (!TextUtils.isEmpty(complainttype)) {
            edtComplaint.setText(complainttype);
        }
        initdatePicker();
    }

    /**
     * Copies entry i into the label, member, selectedMemberId and preferences. The "memberId"
     * written here is the value initView matches against on the next fresh start. A null name
     * leaves the label unchanged, and a null id leaves the ids untouched.
     */
    private void saveMemberInfoInPref(List<Member> dependentMember, int i) {
        if (dependentMember != null && !dependentMember.isEmpty()) {
            if (dependentMember.get(i).getMemberName() != null) {
                txtMemberType.setText(dependentMember.get(i).getMemberName());
                member.setMemberName(dependentMember.get(i).getMemberName());
                PrefUtils.saveToPrefs(getContext(), memberNameForMdLive, dependentMember.get(i).getMemberName());
            }
            if (dependentMember.get(i).getMemberId() != null) {
                member.setMemberId(dependentMember.get(i).getMemberId());
                member.setmId(dependentMember.get(i).getmId());
                selectedMemberId = dependentMember.get(i).getMemberId();
                PrefUtils.saveToPrefs(getContext(), memberIdForMdLive, dependentMember.get(i).getMemberId());
                PrefUtils.saveToPrefs(getActivity(), "memberId", dependentMember.get(i).getMemberId());
                PrefUtils.saveToPrefs(getActivity(), "mId", dependentMember.get(i).getmId());
            }
        }
    }

    /**
     * Requests a token only when a member id exists and no JWT is held by the shared
     * MDLiveResponse. Offline, it shows the network dialog instead. The progress bar shown here is
     * hidden in onTokenSuccess or onTokenFailure.
     */
    private void getMDLiveToken(List<Member> dependentMember, int i) {
        if (dependentMember != null && !dependentMember.isEmpty()) {
            if (dependentMember.get(i).getMemberId() != null && mdLiveSSOViewModel != null) {
                if (MDLiveResponse.getInstance().getJwt() == null) {
                    if(Utilities.isConnected((getActivity()))){
                    mProgress.setVisibility(View.VISIBLE);
                    mdLiveSSOViewModel.callTokenInformation(dependentMember.get(i).getMemberId());}
                    else{
                        Utilities.networkDialog((getActivity()));
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlinks only the receiver from the last picker launch; receivers made earlier are no
        // longer referenced here.
        if (mReceiver != null) {
            mReceiver.setReceiver(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).changeToolBarName(getResources().getString(R.string.appointment_preference));

        // Pickers change the field texts while this screen is in the back stack, so the button
        // state is checked again on each resume, once the state name is restored from model,
        // because the rebuilt view starts with its layout text.
        if(null != model && model.getName() != null) {
                txtLocationType.setText(model.getName());
        }else{
                Log.e(TAG, "not required to handle ");
        }
        enableDisableCntBtnClick();
    }

    private void initdatePicker() {
        // Choosing next available hides the picker; choosing pick date shows it and scrolls so it
        // comes into view.
        radioGroupDate.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_next_available:
                    radioBtnNextAvailable.setChecked(true);
                    mDatePicker.setVisibility(View.GONE);
                    break;
                case R.id.rbtn_pick_date:
                    radioBtnPickDate.setChecked(true);
                    mDatePicker.setVisibility(View.VISIBLE);
                    scrollToBottom();
                    break;
            }
        });
    }

    private void scrollToBottom() {
        // Posted so the scroll runs after the next layout pass, once the newly visible picker has
        // added height and the bottom has moved.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_DOWN));
    }


    @OnClick(R.id.txtLocationType_one)
    public void onLocationClick() {
        // Each picker gets a new receiver bundle; its result returns through onReceiveResult with
        // the state code.
        Bundle bundle = getFragReceiverBundle();
        Fragment fragment = StateTypeFragment.getInstance();
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);
    }

    @OnClick(R.id.txtvw_member)
    public void onMemberClick() {
        Bundle bundle = getFragReceiverBundle();
        Fragment fragment = DependentMemberFragment.getInstance();
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);

    }

    @OnClick(R.id.txtProviderType)
    public void onProviderClick() {
        Bundle bundle = getFragReceiverBundle();
        Fragment fragment = ProviderTypeFragment.getInstance();
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);

    }

    @OnClick(R.id.edit_yourcomplain)
    public void onComplaintClick() {
        // The complaint picker opens only when both a member id and a JWT exist. Otherwise a toast
        // names whichever of the two is missing.
        if (null != selectedMemberId && !selectedMemberId.equalsIgnoreCase("")) {
            if (MDLiveResponse.getInstance().getJwt() != null) {
                Bundle bundle = getFragReceiverBundle();
                Fragment fragment = MainComplaint.getInstance();
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).doFragmentTransaction(fragment);
            } else {
                Toast.makeText(mContext, "No Token found, Please choose another user", Toast.LENGTH_LONG).show();
            }

        } else {
            Toast.makeText(getActivity(), "Please select member", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_continue)
    public void onContinueClick() {
        // savingDataToActivity writes "fromWhere" as "AppointmentPreference", and the putString
        // just below then replaces it with "Appointments", so the order of these two lines decides
        // the value sent.
        Bundle bundle = new Bundle();
        savingDataToActivity(bundle);
        Fragment fragment = SearchResultsFragment.getInstance();
        bundle.putString("fromWhere", "Appointments");
        fragment.setArguments(bundle);
        ((MainActivity) getActivity()).doFragmentTransaction(fragment);
    }

    private void savingDataToActivity(Bundle bundle) {

        // Checks that the picker is enabled, not that it is visible, so selectedDate is rebuilt
        // even when next available is chosen. It is only used in the pick-date branch below.
        if (mDatePicker.isEnabled()) {
            String day = String.valueOf(mDatePicker.getDayOfMonth());
            // DatePicker months are zero-based, so one is added to give 1 to 12.
            String month = String.valueOf(mDatePicker.getMonth() + 1);
            selectedDate = String.valueOf(mDatePicker.getYear())+"-"+ month + "-" + day;
        }

        Log.d("selectedDate", String.valueOf(selectedDate));
        bundle.putString("fromWhere", "AppointmentPreference");
        // State, provider id, complaint title and complaint id reach the bundle and MainActivity
        // only when a state has been picked.
        if (null != model) {
            if (model.getAbbreviation() != null) {
                bundle.putString(STATE_ABR, model.getAbbreviation());
            }

            bundle.putString(PROVIDER_TYPE_ID, providerId);
            bundle.putString(COMPLAINT, complaintType);
            ((MainActivity) getActivity()).setmProviderTypeId(providerId);
            ((MainActivity) getActivity()).setmStateAbvr(model.getAbbreviation());
            ((MainActivity) getActivity()).setmStateName(model.getName());
            ((MainActivity) getActivity()).setmComplainType(complaintType);
            // The complaint id is sent only if a complaint was picked while this instance existed.
            if (null != chiefComplaint && chiefComplaint.getConceptId() != null)
                ((MainActivity) getActivity()).setGetmComplainID(chiefComplaint.getConceptId());
        }

        // Next available clears the date-and-time value and sets the selected date to today in
        // zero-padded "yyyy-MM-dd", unlike the unpadded picked-date format.
        if (radioBtnNextAvailable.isChecked()) {
            ((MainActivity) getActivity()).setmDatenTime("");

            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = dateFormat.format(date);
            ((MainActivity) mContext).setmSelectedDatenTime(currentDate);
            Log.d(selectedDateTime, String.valueOf(currentDate));
        } else{
            // A picked date is forwarded only when it is non-empty; with neither radio button
            // checked, nothing date-related is set.
            if (radioBtnPickDate.isChecked()) {
                if (null != selectedDate && !selectedDate.equalsIgnoreCase("")) {
                    ((MainActivity) getActivity()).setmDatenTime(selectedDate);
                    ((MainActivity) mContext).setmSelectedDatenTime(selectedDate);
                    Log.d(selectedDateTime, String.valueOf(selectedDate));
                }else{
                    Log.e(TAG, "not required to handle ");
                }
            }else{
                    Log.e(TAG, "not required to handle ");
            }
        }
    }


    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case PROVIDER_TYPE:
                onProviderTypeRequestResult(resultData);
                break;
            case STATE_TYPE:
                onStateTypeRequestResult(resultData);
                break;
            case COMPLAINT_TYPE:
                onComplaintTypeRequestResult(resultData);
                break;
            case MEMBER_TYPE:
                onMemberTypeRequestResult(resultData);
                break;

        }
    }

    /**
     * Stores the provider name in MainActivity so initView can restore the label, and keeps the id
     * for savingDataToActivity.
     */
    private void onProviderTypeRequestResult(Bundle resultData) {
        if (null != resultData) {
            virtualCareProviderType = (VirtualCareProviderType) resultData.getSerializable("ProviderType");
            if (virtualCareProviderType != null) {
                ((MainActivity) getActivity()).setmProvider(virtualCareProviderType.getName());
                txtProviderType.setText(virtualCareProviderType.getName());
                providerId = virtualCareProviderType.getId();
                enableDisableCntBtnClick();
            }
        }
    }

    /**
     * The whole state model is kept because the Continue flow needs both its abbreviation and its
     * name, and onResume restores the label from it.
     */
    private void onStateTypeRequestResult(Bundle resultData) {
        if (null != resultData) {
            model = (StateListModel) resultData.getSerializable("StateType");
            if (null != model) {
                txtLocationType.setText(model.getName());
                enableDisableCntBtnClick();

            }
        }
    }

    /**
     * The complaint title goes to MainActivity, complaintType, the label and the "reasonForVisit"
     * preference; the model itself is kept for its concept id.
     */
    private void onComplaintTypeRequestResult(Bundle resultData) {
        if (null != resultData) {
            chiefComplaint = (ChiefComplaint) resultData.getSerializable("ComplaintType");
            if (chiefComplaint != null) {
                ((MainActivity) getActivity()).setmComplainType(chiefComplaint.getTitle());
                complaintType = chiefComplaint.getTitle();
                edtComplaint.setText("" + chiefComplaint.getTitle());
                PrefUtils.saveToPrefs(getContext(),"reasonForVisit",chiefComplaint.getTitle());
                enableDisableCntBtnClick();
            }
        }
    }

    /**
     * Updates the member everywhere, including the static id, then asks for a token even if a JWT
     * is already held. The button state is re-checked only on the online path. The mId is written
     * to preferences but not copied into member here.
     */
    private void onMemberTypeRequestResult(Bundle resultData) {
        if (null != resultData) {
            Member memberModel = (Member) resultData.getSerializable("MemberType");
            if (null != memberModel) {
                String memberName = memberModel.getMemberName();
                ((MainActivity) getActivity()).setMemberName(memberName);

                member.setMemberId(memberModel.getMemberId());
                member.setMemberName(memberModel.getMemberName());
                PrefUtils.saveToPrefs(getContext(), memberIdForMdLive, memberModel.getMemberId());
                PrefUtils.saveToPrefs(getContext(), memberNameForMdLive, memberModel.getMemberName());
                selectedMemberId = memberModel.getMemberId();
                setmSelectedMemId(selectedMemberId);
                txtMemberType.setText(String.format("%s", memberModel.getMemberName()));
                PrefUtils.saveToPrefs(getActivity(), "memberId", memberModel.getMemberId());
                PrefUtils.saveToPrefs(getActivity(), "mId", memberModel.getmId());
                if(Utilities.isConnected((getActivity()))){
                    mdLiveSSOViewModel.callTokenInformation(memberModel.getMemberId());
                    enableDisableCntBtnClick();
                }
                else{
                    Utilities.showToast(getActivity(),getActivity().getResources().getString(R.string.check_internet_connection_error));
                }

            }
        }
    }

    /**
     * The button is disabled when any label still equals its placeholder, compared
     * case-insensitively after trimming. For example, with provider, member and complaint chosen
     * but the state still "Select Your State", it turns grey and stays disabled.
     */
    private void enableDisableCntBtnClick() {
        String providerType = txtProviderType.getText().toString().trim();
        String memberType = txtMemberType.getText().toString().trim();
        String complainttype = edtComplaint.getText().toString().trim();
        String locationType = txtLocationType.getText().toString().trim();
        if (providerType.equalsIgnoreCase("Select Provider Type") ||
                memberType.equalsIgnoreCase("Select Member") ||
                complainttype.equalsIgnoreCase("Enter Main complaint") ||
                locationType.equalsIgnoreCase("Select Your State")) {
            btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary));
            btnContinue.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.grey));
            btnContinue.setEnabled(false);

        } else {
            btnContinue.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.button_primary_active_blue));
            btnContinue.setTextColor(Color.WHITE);
            btnContinue.setEnabled(true);

        }
    }

    /**
     * Each call replaces mReceiver. The Handler is bound to the calling thread's Looper, the main
     * thread for click handlers, so results are delivered there.
     */
    public Bundle getFragReceiverBundle() {
        mReceiver = new FragmentDataResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_RECEIVER", mReceiver);
        return bundle;
    }

    /**
     * Hides the picker on any date change, whatever the new date.
     */
    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
        datePicker.setVisibility(View.GONE);
    }

    @Override
    public void onTokenSuccess(MDLiveResponse mdLiveResponse) {
        mProgress.setVisibility(View.GONE);
        if (mdLiveResponse != null) {
            if (null != mdLiveResponse.getJwt()) {
                PrefUtils.saveToPrefs(mContext, "mdlive_sso", mdLiveResponse.getJwt());
                MDLiveResponse.getInstance().setJwt(mdLiveResponse.getJwt());
            }
            if (null != mdLiveResponse.getUser().getId()) {
                PrefUtils.saveToPrefs(mContext, "mdlive_patientId", mdLiveResponse.getUser().getId());

            }
            if (!mdLiveResponse.getBaseUrlMDLive().isEmpty()) {
                MDLiveResponse.getInstance().setBaseUrlMDLive(mdLiveResponse.getBaseUrlMDLive());
            }
            if (null != mdLiveResponse.getUser().getPhonNo()) {
                PrefUtils.saveToPrefs(mContext, "mdlive_patientphone", mdLiveResponse.getUser().getPhonNo());
            }
            if (null != mdLiveResponse.getUser().getConsentUserInitials()) {
                PrefUtils.saveToPrefs(mContext, "mdlive_consentIn", mdLiveResponse.getUser().getConsentUserInitials());
            }
            tokenSuccess(mdLiveResponse);
        }

    }

    /**
     * Saves the post and prior timings and the user, then calls the upcoming API, whose profile
     * arrives in upcomingViewModelSuccess.
     */
    private void tokenSuccess(MDLiveResponse mdLiveResponse) {
        if (null != mdLiveResponse.getTimings().getPost()) {
            PrefUtils.saveToPrefs(getContext(), "mdlivepost", mdLiveResponse.getTimings().getPost());
        }
        if (null != mdLiveResponse.getTimings().getPrior()) {
            PrefUtils.saveToPrefs(getContext(), "mdliveprior", mdLiveResponse.getTimings().getPrior());
        }

        if (mdLiveResponse.getUser() != null)
            MDLiveResponse.getInstance().setUser(mdLiveResponse.getUser());
        UpcomingViewModel mUpcomingViewModel = new UpcomingViewModel(getContext(), this);
        mUpcomingViewModel.callUpcomingAPI(true);

    }

    @Override
    public void onTokenFailure(String errorMessage) {
        mProgress.setVisibility(View.GONE);
        MDLiveResponse.getInstance().setJwt(null);
        MDLiveResponse.getInstance().setUser(null);
        Toast.makeText(mContext, "No Token found, Please choose another user", Toast.LENGTH_LONG).show();

    }

    @Override
    public void selected(List<VirtualCareProviderType> profileProfileTyp) {
        // Expects at least one entry and keeps only the first.
        virtualCareProviderType = profileProfileTyp.get(0);
    }

    @Override
    public void onItemClick(VirtualCareProviderType virtualCareProviderType) {
       //Not required to handle
    }

    @Override
    public void dependentMemberViewModelSuccess(DependentMembers members) {
        //Not required to handle
    }

    @Override
    public void dependentMemberViewModelError(String error) {
        //Not required to handle
    }

    @Override
    public void getProvidersearch(ProviderSearchModel providerSearchModel) {

        //Not required to handle
    }

    @Override
    public void upcomingViewModelSuccess(PatientProfileListModel appointmentListResponse) {
        if (null != appointmentListResponse) {
            if (null != appointmentListResponse.getPatientProfile()) {
                if (null != appointmentListResponse.getPatientProfile() && !appointmentListResponse.getPatientProfile().getAge().isEmpty()) {
                    PrefUtils.saveToPrefs(getActivity(), "USER_AGE", appointmentListResponse.getPatientProfile().getAge());
                }

                if (null != appointmentListResponse.getPatientProfile()) {
                    if (!appointmentListResponse.getPatientProfile().getGender().isEmpty()) {
                        if (appointmentListResponse.getPatientProfile().getGender().equalsIgnoreCase("Male")) {
                            PrefUtils.saveToPrefs(getActivity(), "USER_GENDER", "M");
                        } else {
                            PrefUtils.saveToPrefs(getActivity(), "USER_GENDER", "F");
                        }
                    }
                }
                if (null != appointmentListResponse.getPatientProfile().getProviderTypes() && appointmentListResponse.getPatientProfile().getProviderTypes().size() > 0) {
                    saveProviderListToPrefs(appointmentListResponse.getPatientProfile().getProviderTypes());
                }

            }

        }
    }

    @Override
    public void upcomingViewModelError(String error) {
        //Not required to handle
    }

    @Override
    public void pCPViewModelSuccessResponse(CommonPCPModel patientCommonModels) {
        //Not required to handle
    }

    @Override
    public void pCPViewModelFailureResponse(String failure) {
        //Not required to handle
    }

    @Override
    public void deletePhysicainSuccess() {
        //Not required to handle
    }

    /**
     * The nested provider-type list is stored as one JSON string under "KEY_PROVIDER_TYPE".
     */
    private void saveProviderListToPrefs(List<List<Object>> providerTypes) {
        Gson gson = new Gson();
        String providerType = gson.toJson(providerTypes);
        PrefUtils.saveToPrefs(getActivity(), "KEY_PROVIDER_TYPE", providerType);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Hides the progress bar in case a token request is still pending when the fragment
        // detaches.
        mProgress.setVisibility(View.GONE);
    }
}
