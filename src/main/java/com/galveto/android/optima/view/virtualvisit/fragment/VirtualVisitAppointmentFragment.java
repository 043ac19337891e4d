/*
 * Shows the virtual-visit appointments of a chosen dependent member on two tabs, upcoming and
 * past, and opens a detail screen when an appointment is tapped. onCreateView reads the dependent
 * members from preferences as JSON and fills the spinner. Picking a member stores its ids and asks
 * MDLiveSSOViewModel for a token. onTokenSuccess stores the session in preferences and in the
 * MDLiveResponse singleton, then calls UpcomingViewModel, whose success callback fills both lists
 * and draws the active tab. strClick records the active tab and is read by the load, tab and
 * item-click methods, and a visible progress bar marks a request still in flight.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.UpcomingAdapter;
import com.galveto.android.optima.adapter.virtualvisit.MemberAdapterForAppointment;
import com.galveto.android.optima.interfaces.virtualvisits.MDLiveSsoView;
import com.galveto.android.optima.interfaces.virtualvisits.SelectMemberView;
import com.galveto.android.optima.models.dependentmember.Member;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.models.virtualvisit.ProviderSearchModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.fragment.CancelAppointmentFragment;
import com.galveto.android.optima.viewmodel.UpcomingViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.MDLiveSSOViewModel;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VirtualVisitAppointmentFragment extends Fragment implements UpcomingViewModel.UpcomingViewModelListener, View.OnClickListener, SelectMemberView, AdapterView.OnItemSelectedListener, MDLiveSsoView, UpcomingAdapter.OnItemsClickListener {

    /**
     * Created once for each instance of this fragment and pushed again on every Book Now tap.
     */
    private AppointmentPreferenceFragment appointmentPreferenceFragment = new AppointmentPreferenceFragment();
    private MDLiveSSOViewModel mdLiveSSOViewModel;
    /**
     * Tab key for the upcoming list, always compared case-insensitively against strClick.
     */
    private static String uPcomingApp = "UpcomingApp";
    private List<PatientProfileListModel.UpcomingAppointment> mUpcomingList = new ArrayList<>();
    private List<PatientProfileListModel.UpcomingAppointment> mPastList = new ArrayList<>();
    @BindView(R.id.recycler_upcomimg)
    RecyclerView mUpcomingRecycler;
    @BindView(R.id.tv_overview)
    TextView mTextMemberOverView;
    @BindView(R.id.tv_member_details)
    TextView mTextMemberDetails;
    @BindView(R.id.btn_book_now)
    Button mBtnBooknow;
    @BindView(R.id.appointment_progress)
    ProgressBar mProgressBar;
    private String strClick;
    /**
     * Chained assignment that starts both fields at the upcoming key; valueType is never
     * reassigned, so testing strClick against valueType means the upcoming tab is active.
     */
    private String valueType = strClick = uPcomingApp;
    private String mPastCommingAppoinment = "PastApp";
    private String noAppointmentAvailable = "No Appointment available";
    /**
     * The pattern needs a millisecond fraction and a numeric zone offset such as +0000; a start
     * time without them makes parse throw ParseException.
     */
    private String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
     @BindView(R.id.rl_overview)
    RelativeLayout rlOverview;
    private String noPastAppointment = "No Past Appointment available";
    private String noUpcomingAppointment = "No Upcoming Appointment available";
    /**
     * Stays null when preferences hold nothing that decodes to a list; spinner positions index
     * straight into this list.
     */
    private List<Member> dependentMemberList;
    private AppCompatSpinner mDependent;
    @BindView(R.id.rl_member_details)
    RelativeLayout rlMemberDetails;

    static {
        // Runs once when the class loads so AppCompat views can inflate vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virtual_visit_appointment, container, false);
        ButterKnife.bind(this, view);
        // The spinner is looked up by hand rather than through a ButterKnife binding.
        mDependent = view.findViewById(R.id.spinner_dependent);
        mdLiveSSOViewModel = new MDLiveSSOViewModel(getActivity(), this);
        Gson gson = new Gson();
        // The "" default is used when no dependent list has been saved yet.
        String dep = (String) PrefUtils.getFromPrefs(getContext(), "KEY_VIRTUAL_VISIT_DEPENDENT_MEMBER", "");

        Type type = new TypeToken<List<Member>>() {
        }.getType();
        if (dep != null) {
            dependentMemberList = gson.fromJson(dep, type);
        }
        // Spinner normally reports its first selection once laid out, so loading data for the
        // first member starts without any tap.
        mDependent.setOnItemSelectedListener(this);
        if (dependentMemberList != null) {
            MemberAdapterForAppointment adapterForAppointment = new MemberAdapterForAppointment(getActivity(), R.layout.provider_type_item, R.id.providername, dependentMemberList);
            mDependent.setAdapter(adapterForAppointment);
        }
        // Resets to the upcoming tab each time the view is rebuilt, for example after returning
        // from the back stack.
        strClick = uPcomingApp;
        // Gson writes null as the text "null", so this wipes any provider types stored for an
        // earlier member until a success response saves new ones.
        saveProviderListToPrefs(null);
        return view;
    }

    @Override
    public void upcomingViewModelSuccess(PatientProfileListModel patientProfileListModel) {
        mProgressBar.setVisibility(View.GONE);
        if (patientProfileListModel != null) {
            mUpcomingList = patientProfileListModel.getPatientProfile().getUpcomingAppointments();
            PrefUtils.saveToPrefs(getActivity(), "USER_AGE", patientProfileListModel.getPatientProfile().getAge());
            mPastList = patientProfileListModel.getPatientProfile().getCompletedAppointments();
            // Stored provider types are replaced only by a non-empty list; otherwise the value
            // cleared in onCreateView stays.
            if (patientProfileListModel.getPatientProfile().getProviderTypes()!=null && patientProfileListModel.getPatientProfile().getProviderTypes().size()>0)
                saveProviderListToPrefs(patientProfileListModel.getPatientProfile().getProviderTypes());
            loadAppointments();

            if (mDependent != null) {
                // A member id left by AppointmentPreferenceFragment selects that member's spinner
                // row; setSelection on a different row fires onItemSelected and so another token
                // and appointment load. Clearing the id afterwards makes this check fail on the
                // next response, which stops the loop.
                if (!TextUtils.isEmpty(AppointmentPreferenceFragment.getmSelectedMemId())) {
                    for (int i = 0; i < dependentMemberList.size(); i++) {
                        if (AppointmentPreferenceFragment.getmSelectedMemId().equals(dependentMemberList.get(i).getMemberId()))
                        {
                            mDependent.setSelection(i);
                            AppointmentPreferenceFragment.setmSelectedMemId("");
                        }
                    }
                }
            }

        }
    }

    /**
     * Any strClick value other than the upcoming key shows the past list.
     */
    private void loadAppointments() {
        if (strClick.equalsIgnoreCase(valueType)) {
            loadUpComingAppointmentData();
        } else {
            loadPastAppointmentData();
        }
    }

    private void loadPastAppointmentData() {
        // A null list shows only the generic message. An empty list shows the past-specific
        // message and still installs an empty adapter, so rows from the last render are removed.
        if (mPastList != null) {
            if (mPastList.isEmpty()) {
                Toast.makeText(getActivity(), noPastAppointment, Toast.LENGTH_LONG).show();
            }
            mUpcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            UpcomingAdapter upcomingAdapter = new UpcomingAdapter(getContext(), mPastList);
            mUpcomingRecycler.setAdapter(upcomingAdapter);
            upcomingAdapter.notifyDataSetChanged();
            upcomingAdapter.setItemClickListener(this);
        } else {
            Toast.makeText(getActivity(), noAppointmentAvailable, Toast.LENGTH_LONG).show();
        }
    }

    private void loadUpComingAppointmentData() {
        // Same null and empty handling as the past list, and a new adapter is built on every call.
        if (mUpcomingList != null) {
            if (mUpcomingList.isEmpty()) {
                if (getActivity() != null)
                    Toast.makeText(getActivity(), noUpcomingAppointment, Toast.LENGTH_LONG).show();
            }
            mUpcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            UpcomingAdapter upcomingAdapter = new UpcomingAdapter(getContext(), mUpcomingList);
            mUpcomingRecycler.setAdapter(upcomingAdapter);
            upcomingAdapter.notifyDataSetChanged();
            upcomingAdapter.setItemClickListener(this);
        } else {
            Toast.makeText(getActivity(), noAppointmentAvailable, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void upcomingViewModelError(String error) {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Stores the provider types as Gson JSON under KEY_PROVIDER_TYPE; a null argument stores
     * "null".
     */
    private void saveProviderListToPrefs(List<List<Object>> providerList) {
        Gson gson = new Gson();
        String provType = gson.toJson(providerList);
        PrefUtils.saveToPrefs(getActivity(), "KEY_PROVIDER_TYPE", provType);
    }

    /**
     * ButterKnife routes taps on the two tab headers and the Book Now button here.
     */
    @OnClick({R.id.rl_overview, R.id.rl_member_details, R.id.btn_book_now})
    @Override
    public void onClick(View view) {
        // The Dynatrace ENTER call is paired with EXIT in the finally block, so EXIT still runs if
        // a handler throws.
        Callback.onClick_ENTER(view);
        try {
            if (view != null) {
                switch (view.getId()) {
                    case R.id.rl_overview:
                        onUpComingAppointmentClick();
                        break;
                    case R.id.rl_member_details:
                        onPastAppointmentClick();
                        break;
                    case R.id.btn_book_now:
                        onScheduleAppointmentClick();
                        break;
                }
            }
        }
        finally{
            Callback.onClick_EXIT();
        }
    }

    private void onScheduleAppointmentClick() {
        // A visible progress bar means a token or appointment request is still pending, so booking
        // is refused until it ends.
        if (mProgressBar.getVisibility() == View.VISIBLE) {
            Utilities.showToast(getActivity(), "Loading data, please wait");
        } else {
            // Clears the complaint type and provider held by MainActivity so booking starts empty;
            // the host activity has to be a MainActivity for the cast to work.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setmComplainType("");
                ((MainActivity) getActivity()).setmProvider("");
                ((MainActivity) getActivity()).doFragmentTransaction(appointmentPreferenceFragment);
            }
        }
    }

    /**
     * Switches the tab to past and gives the past header the filled accent colour while the
     * upcoming header gets a border, then draws the cached past list without fetching again.
     */
    private void onPastAppointmentClick() {
        strClick = mPastCommingAppoinment;
        if (getContext() != null) {
            rlMemberDetails.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            rlOverview.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
            mTextMemberDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mTextMemberOverView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
        }

        // Same rendering as loadPastAppointmentData, with the click listener set before the
        // refresh.
        if (mPastList != null) {
            if (mPastList.isEmpty()) {
                Toast.makeText(getActivity(), noPastAppointment, Toast.LENGTH_LONG).show();
            }
            mUpcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            UpcomingAdapter upcomingAdapter = new UpcomingAdapter(getContext(), mPastList);
            mUpcomingRecycler.setAdapter(upcomingAdapter);
            upcomingAdapter.setItemClickListener(this);
            upcomingAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), noAppointmentAvailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mirror of onPastAppointmentClick: fills the upcoming header, borders the past one and draws
     * the cached upcoming list.
     */
    private void onUpComingAppointmentClick() {
        strClick = uPcomingApp;
        if (getContext() != null) {
            rlMemberDetails.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
            rlOverview.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            mTextMemberDetails.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDarkTheme));
            mTextMemberOverView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        if (mUpcomingList != null) {
            if (mUpcomingList.isEmpty()) {
                Toast.makeText(getActivity(), noUpcomingAppointment, Toast.LENGTH_LONG).show();
            }
            mUpcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            UpcomingAdapter upcomingAdapter = new UpcomingAdapter(getContext(), mUpcomingList);
            mUpcomingRecycler.setAdapter(upcomingAdapter);
            upcomingAdapter.setItemClickListener(this);
            upcomingAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), noAppointmentAvailable, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void selected(List<Member> memberList) {
    }

    @Override
    public void onItemClick(Member member) {
        Toast.makeText(getContext(), member.getMemberId(), Toast.LENGTH_LONG).show();

    }

    @Override
    public void getProviderSearch(ProviderSearchModel providerSearchModel) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Callback.onItemSelected_ENTER(view, position);
        try {
            if (dependentMemberList.get(position).getMemberId() != null) {
                PrefUtils.saveToPrefs(getActivity(), "memberId", dependentMemberList.get(position).getMemberId());
                PrefUtils.saveToPrefs(getActivity(), "mId", dependentMemberList.get(position).getmId());
                if (Utilities.isConnected(getActivity())) {
                    // Shown before the token call and hidden again by onTokenSuccess or
                    // onTokenFailure.
                    mProgressBar.setVisibility(View.VISIBLE);
                    mdLiveSSOViewModel.callTokenInformation(dependentMemberList.get(position).getMemberId());

                } else
                    Utilities.networkDialog(getActivity());
            }
        }
        finally{
            Callback.onItemSelected_EXIT();
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * After getting the response saving the response to the preference and setting the response to Singleton Class,
     * then calling the Upcoming API
     */
    @Override
    public void onTokenSuccess(MDLiveResponse mdLiveResponse) {
        mProgressBar.setVisibility(View.GONE);
        // Works only with a non-null response that has a non-empty JWT; otherwise the method ends
        // with the progress bar hidden and no appointment request.
        if(mdLiveResponse!=null &&  !mdLiveResponse.getJwt().equalsIgnoreCase("")) {
            // The base URL is overwritten only when the response has one, so an earlier value
            // survives an empty field.
            if (!mdLiveResponse.getBaseUrlMDLive().isEmpty())
                MDLiveResponse.getInstance().setBaseUrlMDLive(mdLiveResponse.getBaseUrlMDLive());

            if (!mdLiveResponse.getJwt().isEmpty())
                MDLiveResponse.getInstance().setJwt(mdLiveResponse.getJwt());

            PrefUtils.saveToPrefs(getContext(), "mdlive_sso", mdLiveResponse.getJwt());
            PrefUtils.saveToPrefs(getContext(), "mdlive_patientId", mdLiveResponse.getUser().getId());
            PrefUtils.saveToPrefs(getContext(), "mdlive_patientphone", mdLiveResponse.getUser().getPhonNo());
            PrefUtils.saveToPrefs(getContext(), "mdlive_consentIn", mdLiveResponse.getUser().getConsentUserInitials());

            // Timing values are written only when present, so values saved for an earlier member
            // stay when the response has none.
            if (mdLiveResponse.getTimings().getPost() != null)
                PrefUtils.saveToPrefs(getContext(), "mdlivepost", mdLiveResponse.getTimings().getPost());
            if (mdLiveResponse.getTimings().getPrior() != null)
                PrefUtils.saveToPrefs(getContext(), "mdliveprior", mdLiveResponse.getTimings().getPrior());
            MDLiveResponse.getInstance().setJwt(mdLiveResponse.getJwt());
            MDLiveResponse.getInstance().setUser(mdLiveResponse.getUser());
            // Shown again because it was hidden at the top of this method; the new
            // UpcomingViewModel reports back through upcomingViewModelSuccess or
            // upcomingViewModelError.
            mProgressBar.setVisibility(View.VISIBLE);
            new UpcomingViewModel(getContext(), this).callUpcomingAPI(false);
        }
    }

    @Override
    public void onTokenFailure(String message) {
        // Clears the singleton session and every stored token field, leaving stored values empty;
        // the appointment lists are not cleared, so the recycler keeps what it showed before.
        mProgressBar.setVisibility(View.GONE);
        MDLiveResponse.getInstance().setBaseUrlMDLive(null);
        MDLiveResponse.getInstance().setJwt(null);
        PrefUtils.saveToPrefs(getContext(), "mdlive_sso", "");
        PrefUtils.saveToPrefs(getContext(), "mdlive_patientId", "");
        PrefUtils.saveToPrefs(getContext(), "mdlive_patientphone", "");
        PrefUtils.saveToPrefs(getContext(), "mdlive_consentIn", "");
        PrefUtils.saveToPrefs(getContext(), "mdlivepost", "");
        PrefUtils.saveToPrefs(getContext(), "mdliveprior", "");
        MDLiveResponse.getInstance().setJwt(null);
        MDLiveResponse.getInstance().setUser(null);
    }

    /**
     * Handling onClick on UpComingFragment from Recycler View
     * Passing Object to Bundle and sending that to CancelAppointment Fragment
     */
    @Override
    public void onItemClick(View view, int position)throws ParseException {
        // Sends the tap to the handler for the active tab; a null view is ignored.
        if (view != null) {
            if (strClick.equalsIgnoreCase(valueType)) {
                onUpcomingItemClick(position);
            } else if (strClick.equalsIgnoreCase(mPastCommingAppoinment)) {
                onPastItemClick(position);
            }
        }
    }

    /**
     * Acts only for a position inside mPastList. It parses the start time with a US locale and
     * writes the date as weekday, month, day and year and the time as "h:mm aa", both in the fixed
     * EST zone. For example, a start at 14:30 UTC becomes "9:30 AM".
     */
    private void onPastItemClick(int position)throws ParseException {
        if (position >= 0 && position < mPastList.size()) {
            CancelAppointmentFragment cancelAppointmentFragment = new CancelAppointmentFragment();
            Bundle bundle = putPastAppointment(position);
            // A start time that does not match dateFormat makes parse throw ParseException, which
            // passes to onItemClick's caller.
            Date parseStart = new SimpleDateFormat(dateFormat, Locale.US).parse(mPastList.get(position).getStartTime());
            SimpleDateFormat outTime = new SimpleDateFormat("h:mm aa", Locale.US);
            outTime.setTimeZone(TimeZone.getTimeZone("EST"));
            DateFormat outputFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.US);
            outputFormat.setTimeZone(TimeZone.getTimeZone("EST"));
            String timeformat = outTime.format(parseStart);
            bundle.putString("date", outputFormat.format(parseStart));
            bundle.putString("time", timeformat);
            cancelAppointmentFragment.setArguments(bundle);
            ((MainActivity) getActivity()).doFragmentTransaction(cancelAppointmentFragment);
        }
    }

    /**
     * Builds the detail arguments for a past appointment. Most keys are added only when their
     * source value is non-null, but consultationType and number are always put and may hold null.
     * The physician id is stored under the key "patient_id".
     */
    private Bundle putPastAppointment(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("from_where", "Virtual");
        bundle.putString("user_story", mPastCommingAppoinment);
        if (mPastList.get(position) != null && mPastList.get(position).getPhysicianId() != null)
            bundle.putInt("patient_id", mPastList.get(position).getPhysicianId());
        if (mPastList.get(position) != null && mPastList.get(position).getPhysicianName() != null)
            bundle.putString("name", mPastList.get(position).getPhysicianName());
        if (mPastList.get(position) != null && mPastList.get(position).getPhysician() != null && mPastList.get(position).getPhysician().getSpecialty() != null)
            bundle.putString("speciality", mPastList.get(position).getPhysician().getSpecialty());
        if (mPastList.get(position) != null) {
            bundle.putString("consultationType", mPastList.get(position).getConsultation());
            bundle.putString("number", mPastList.get(position).getCustomerCallInNumber());
        }
        // The url is put whenever a physician object exists, even if its photo URL is null.
        if (mPastList.get(position) != null && mPastList.get(position).getPhysician() != null)
            bundle.putString("url", mPastList.get(position).getPhysician().getPhotoUrl());
        if (mPastList.get(position) != null && mPastList.get(position).getId() != null)
            bundle.putInt("id", mPastList.get(position).getId());
        if (mPastList.get(position) != null && mPastList.get(position).getStartTime() != null)
            bundle.putString("datewithtimestamp", mPastList.get(position).getStartTime());
        return bundle;
    }

    /**
     * Same parsing as the past path, but the date format leaves out the weekday, the parse uses
     * the default locale, and "url" is always put, as "" when there is no physician.
     */
    private void onUpcomingItemClick(int position)throws ParseException {
        if (mUpcomingList != null) {
            CancelAppointmentFragment cancelAppointmentFragment = new CancelAppointmentFragment();
            Bundle bundle = putUpcomingList(position);
            Date parseStart = new SimpleDateFormat(dateFormat).parse(mUpcomingList.get(position).getStartTime());
            SimpleDateFormat outTime = new SimpleDateFormat("h:mm aa", Locale.US);
            outTime.setTimeZone(TimeZone.getTimeZone("EST"));
            DateFormat outputFormat = new SimpleDateFormat("MMM d, yyyy", Locale.US);
            outputFormat.setTimeZone(TimeZone.getTimeZone("EST"));
            String timeformat = outTime.format(parseStart);
            bundle.putString("date", outputFormat.format(parseStart));
            bundle.putString("time", timeformat);
            bundle.putString("url", mUpcomingList.get(position).getPhysician() != null ? mUpcomingList.get(position).getPhysician().getPhotoUrl() : "");
            cancelAppointmentFragment.setArguments(bundle);
            ((MainActivity) getActivity()).doFragmentTransaction(cancelAppointmentFragment);
        }
    }

    /**
     * Keys match putPastAppointment, but each one, consultation and number included, is added only
     * when non-null. "user_story" gets strClick, which is the upcoming key on this path.
     */
    private Bundle putUpcomingList(int position) {
        Bundle bundle = new Bundle();
        if (mUpcomingList.get(position).getPhysicianId() != null)
            bundle.putInt("patient_id", mUpcomingList.get(position).getPhysicianId());
        if (mUpcomingList.get(position).getPhysicianName() != null)
            bundle.putString("name", mUpcomingList.get(position).getPhysicianName());
        if (mUpcomingList.get(position).getCustomerCallInNumber() != null)
            bundle.putString("number", mUpcomingList.get(position).getCustomerCallInNumber());
        if (mUpcomingList.get(position).getPhysician() != null && mUpcomingList.get(position).getPhysician().getSpecialty() != null)
            bundle.putString("speciality", mUpcomingList.get(position).getPhysician().getSpecialty());
        if (mUpcomingList.get(position).getId() != null)
            bundle.putInt("id", mUpcomingList.get(position).getId());
        if (mUpcomingList.get(position).getStartTime() != null)
            bundle.putString("datewithtimestamp", mUpcomingList.get(position).getStartTime());
        if (mUpcomingList.get(position).getConsultation() != null)
            bundle.putString("consultationType", mUpcomingList.get(position).getConsultation());
        bundle.putString("from_where", "Virtual");
        bundle.putString("user_story", strClick);
        return bundle;
    }

    /**
     * Returns true for null, empty or all-whitespace input as judged by Character.isWhitespace;
     * for example " \t" gives true and " a" gives false.
     */
    public static boolean isBlank(final String s) {
        if (s == null) return true;

        final int l = s.length();

        if (l != 0) {

            for (int i = 0; i < l; i++) {

                // if we find a non-whitespace character we return false

                if (!Character.isWhitespace(s.charAt(i))) {

                    return false;

                }

            }

        }

        return true;

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mProgressBar.setVisibility(View.GONE);
    }

}
