/*
 * Drives a claims filter screen with a date range, four status tabs and, outside the behavioral
 * flow, a list of people loaded through FilterAuthorizationViewModel. Tab taps, date pickers and
 * person-row taps each record a choice in shared fields: statusOfFilter, the date text fields and
 * the request model mCR. On apply, the value of fromFilter picks the route. The medical route
 * fills mCR, posts it inside a ClaimsApplyFilter on EventBus and steps back. The behavioral route
 * opens ViewClaimsResultsFragment and passes its values in a Bundle.
 */
package com.galveto.android.optima.view.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.OptimaApplication;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.authorization.FilterRecyclerviewAdapter;
import com.galveto.android.optima.callbacks.ClaimsApplyFilter;
import com.galveto.android.optima.callbacks.FilterItemClickedListener;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.FilterCheckBoxModel;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.models.viewclaims.ClaimsListRequestModel;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.authorization.FilterAuthorizationViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FilterClaimsFragment extends Fragment implements FilterAuthorizationViewModel.FilterAuthorizationViewModelListener, UiProgressListner, FilterItemClickedListener {
    /**
     * Shared by both date listeners and used as the starting date of every picker dialog, so a
     * picker opens on the last date chosen in either field. setCalendar can replace it.
     */
    private Calendar myCalendar = Calendar.getInstance();
    @BindView(R.id.iv_from_date_picker)
    ImageView fromDatePicker;
    @BindView(R.id.iv_to_date_picker)
    ImageView toDatePicker;
    @BindView(R.id.et_search_from)
    EditText editTextFromDate;
    @BindView(R.id.et_search_to)
    EditText editTextToDate;
    @BindView(R.id.rl_first)
    RelativeLayout mFirstContainer;
    @BindView(R.id.rl_second)
    RelativeLayout mSecondContainer;
    @BindView(R.id.rl_third)
    RelativeLayout mThirdContainer;
    @BindView(R.id.rl_fourth)
    RelativeLayout mFourthContainer;
    @BindView(R.id.txt_claims_paid)
    TextView mClaimsPaid;
    @BindView(R.id.txt_claims_denied)
    TextView mClaimsDenied;
    @BindView(R.id.txt_claims_inprocess)
    TextView mClaimsInProcess;
    @BindView(R.id.txt_claims_approved)
    TextView mClaimsApproved;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.rel_filters_byPerson)
    RelativeLayout filterByPerson;
    @BindView(R.id.recycler_view_byPerson)
    RecyclerView recyclerViewFilterByPerson;
    @BindView(R.id.btn_filter_apply)
    Button btnFilterApply;

    /**
     * Starts empty, then initView sets it to "PAID" before any tab tap. After that, onClick only
     * ever sets it to "PAID", "DENIED", "IN PROCESS" or "APPROVED".
     */
    private String statusOfFilter = "";

    /**
     * Chooses the branch in applyFilter and whether the person list is loaded. initView overwrites
     * it whenever arguments exist, because Bundle.getString returns null for a missing key.
     */
    private String fromFilter;

    /**
     * Stays null until filterAuthSuccess runs, for example when offline or before the dependents
     * call returns. applyFilter checks for null for this reason.
     */
    private FilterRecyclerviewAdapter memberIdViewIdCardAdapter;

    /**
     * Receives the formatted dates from both picker listeners. The apply methods read the date
     * text fields instead of this model.
     */
    private ClaimsListRequestModel claimsListRequestModel = new ClaimsListRequestModel();

    /**
     * Accumulates the request across taps: itemClickedListener sets the member id, and the apply
     * methods set status, dates and source. Earlier values are never cleared, so they carry over
     * to later applies on the same instance.
     */
    ClaimsListRequestModel mCR = new ClaimsListRequestModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initView runs, since initView writes into the bound fields.
        View v = inflater.inflate(R.layout.fragment_claims_filter, container, false);
        ButterKnife.bind(this, v);
        initView();
        return v;
    }

    /**
     * Pre-fills the range from 18 months ago to today. filterAge18 and filterBehavioral later
     * compare the fields against these same Utilities values to tell whether the user changed the
     * range.
     */
    private void initView() {
        editTextFromDate.setText(Utilities.get18MonthsBeforeDate());
        editTextToDate.setText(Utilities.getCurrentDate());
        FilterAuthorizationViewModel filterAuthorizationViewModel= new FilterAuthorizationViewModel(this,getContext());
        statusOfFilter = "PAID";
        if(getArguments()!=null){
            fromFilter= getArguments().getString("fromFilter");
        }
        // The behavioral flow hides the person list and makes no network call. The adapter then
        // stays null.
        if(fromFilter!=null && fromFilter.equals("filter_from_behavioral")){
            filterByPerson.setVisibility(View.GONE);
        }else{
            // Progress stays shown and the activity stays disabled until filterAuthSuccess or
            // filterAuthFailure calls hideProgress. When offline only a toast is shown, so no
            // person list appears.
            if (Utilities.isConnected(getContext())) {
                showProgress();
                filterAuthorizationViewModel.getDependentsAPI("claims");
            } else {
                Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
            }
        }
    }

    /**
     * Each status tab paints itself with a solid denim blue background and white text, and resets
     * the other three to bordered drawables with blue text. The first and fourth tabs keep left
     * and right border drawables. When detached, the styling is skipped but the status is still
     * recorded.
     */
    @OnClick({R.id.rl_first, R.id.rl_second, R.id.rl_third, R.id.rl_fourth, R.id.btn_filter_apply})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_first) {
            if (getContext() != null) {
                mFirstContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mSecondContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mThirdContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mFourthContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
                mClaimsPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mClaimsDenied.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsInProcess.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsApproved.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
            }
            statusOfFilter = "PAID";
        } else if (view.getId() == R.id.rl_second) {
            if (getContext() != null) {
                mFirstContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
                mSecondContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mThirdContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mFourthContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
                mClaimsDenied.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mClaimsPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsInProcess.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsApproved.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
            }
            statusOfFilter = "DENIED";
        } else if (view.getId() == R.id.rl_third) {
            if (getContext() != null) {
                mFirstContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
                mSecondContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mThirdContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mFourthContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_right));
                mClaimsInProcess.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mClaimsApproved.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsDenied.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
            }
            statusOfFilter = "IN PROCESS";
        } else if (view.getId() == R.id.rl_fourth) {
            if (getContext() != null) {
                mFirstContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_left));
                mSecondContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mThirdContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.layout_border_center));
                mFourthContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsInProcess.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsApproved.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mClaimsPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
                mClaimsDenied.setTextColor(ContextCompat.getColor(getContext(), R.color.denim_blue));
            }
            statusOfFilter = "APPROVED";
        } else if(view.getId() == R.id.btn_filter_apply){
            OptimaApplication.sendevent("viewDateFilter", null);
            OptimaApplication.sendevent("viewUserTypeFilter", null);
            OptimaApplication.sendevent("viewClaimStatusFilter", null);
            applyFilter();
        }
    }

    private void applyFilter() {
        // The behavioral match is case sensitive and the medical match ignores case. Any other
        // value, including null, makes apply do nothing.
        if("filter_from_behavioral".equals(fromFilter)) { // Behavioral module filter
            filterBehavioral();
        }else if("filter_from_medical".equalsIgnoreCase(fromFilter)){ //Medical module filter
            List<OrderReplacementResponseModel.Member> memberList=null;
            if(memberIdViewIdCardAdapter!=null){
                memberList = memberIdViewIdCardAdapter.getListItems();
            }
            // The member list is read only when a date field is empty. Otherwise filterAge18 runs,
            // and a member id set earlier by itemClickedListener still travels in mCR.
            if(!editTextFromDate.getText().toString().isEmpty() && !editTextToDate.getText().toString().isEmpty() ) {
                filterAge18();
            }else{
                if(memberList!=null){
                    parseMemberData(memberList);
                }
                filterClaimsApply();
            }
        }
    }

    /**
     * When a member id is present, this method does not set the status, so only a status written
     * earlier by parseMemberData or filterAge18 is sent. Both branches post the event and then pop
     * back to the previous screen.
     */
    private void filterClaimsApply() {
        ClaimsApplyFilter claimApplyFilter = new ClaimsApplyFilter();
        if(mCR.getMemberId()!=null) {
            mCR.setFromFilter("filter_from_medical");
            claimApplyFilter.claimsListRequestModel = mCR;
            EventBus.getDefault().post(claimApplyFilter);
            if(getActivity()!=null){
                getActivity().onBackPressed();
            }
        }else{
            mCR.setByStatus(statusOfFilter);
            mCR.setFromFilter("filter_from_medical");
            claimApplyFilter.claimsListRequestModel = mCR;
            EventBus.getDefault().post(claimApplyFilter);
            if(getActivity()!=null){
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Walks every row: a checked row writes its member id and an unchecked row writes the current
     * status. With rows A unchecked, B checked and C checked, the status is set and the member id
     * ends as C's, because the last checked row wins.
     */
    private void parseMemberData(List<OrderReplacementResponseModel.Member> memberList) {
        for(int i=0;i<memberList.size();i++){
            if(memberList.get(i).isCheckedStatus()==true){
                String memberId = memberList.get(i).getMemberId();
                mCR.setMemberId(memberId);
            }else{
                mCR.setByStatus(statusOfFilter);
            }
        }
    }

    /**
     * An unchanged default range sends only the status and source and leaves mCR's dates
     * untouched. Any change, even to just one field, copies both field texts into mCR as start and
     * end dates.
     */
    private void filterAge18() {
        ClaimsApplyFilter claimApplyFilter = new ClaimsApplyFilter();
        if(editTextFromDate.getText().toString().equalsIgnoreCase(Utilities.get18MonthsBeforeDate()) && editTextToDate.getText().toString().equalsIgnoreCase(Utilities.getCurrentDate())){
            mCR.setByStatus(statusOfFilter);
            mCR.setFromFilter("filter_from_medical");
            claimApplyFilter.claimsListRequestModel = mCR;
            EventBus.getDefault().post(claimApplyFilter);
            if(getActivity()!=null){
                getActivity().onBackPressed();
            }
        }else{
            OptimaApplication.sendevent("Claimsfromdate", null);
            OptimaApplication.sendevent("ClaimsTodate", null);
            mCR.setStartDate(editTextFromDate.getText().toString());
            mCR.setEndDate(editTextToDate.getText().toString());
            // statusOfFilter is non-empty once initView has run, so this check only matters if
            // apply runs before initView.
            if(!statusOfFilter.isEmpty()) {
                mCR.setByStatus(statusOfFilter);
            }
            mCR.setFromFilter("filter_from_medical");
            claimApplyFilter.claimsListRequestModel = mCR;
            EventBus.getDefault().post(claimApplyFilter);
            if(getActivity()!=null){
                getActivity().onBackPressed();
            }
        }
    }

    /**
     * Does nothing unless both date fields hold text. It navigates through
     * MainActivity.doFragmentTransaction, so the host must be a MainActivity. The results screen
     * receives its values only through the Bundle.
     */
    private void filterBehavioral() {
        if (!editTextFromDate.getText().toString().isEmpty() && !editTextToDate.getText().toString().isEmpty()) {
            ClaimsApplyFilter claimApplyFilter = new ClaimsApplyFilter();
            if(editTextFromDate.getText().toString().equalsIgnoreCase(Utilities.get18MonthsBeforeDate()) && editTextToDate.getText().toString().equalsIgnoreCase(Utilities.getCurrentDate())){
                mCR.setByStatus(statusOfFilter);
                mCR.setFromFilter("filter_from_behavioral");
                claimApplyFilter.claimsListRequestModel = mCR;
                Bundle bundle = new Bundle();
                Fragment fragment = new ViewClaimsResultsFragment();
                // The member ids come from stored preferences and default to an empty string when
                // absent.
                bundle.putString("memberId", (String) PrefUtils.getFromPrefs(getActivity(), "memberId", ""));
                bundle.putString("mId", (String) PrefUtils.getFromPrefs(getActivity(), "mId", ""));
                bundle.putString("via","fromFilter");
                // The default-range path passes the status. The custom-range path below passes
                // start and end instead, with no status.
                bundle.putString("Status", statusOfFilter);
                fragment.setArguments(bundle);
                if(getActivity()!=null){
                    ((MainActivity)getActivity()).doFragmentTransaction(fragment);
                }
            }else{
                OptimaApplication.sendevent("Claimsfromdate", null);
                OptimaApplication.sendevent("ClaimsTodate", null);
                mCR.setStartDate(editTextFromDate.getText().toString());
                mCR.setEndDate(editTextToDate.getText().toString());
                mCR.setFromFilter("filter_from_behavioral");
                claimApplyFilter.claimsListRequestModel = mCR;
                Bundle bundle = new Bundle();
                Fragment fragment = new ViewClaimsResultsFragment();
                bundle.putString("memberId", (String) PrefUtils.getFromPrefs(getActivity(), "memberId", ""));
                bundle.putString("mId", (String) PrefUtils.getFromPrefs(getActivity(), "mId", ""));
                bundle.putString("via","fromFilter");
                bundle.putString("start",mCR.getStartDate());
                bundle.putString("end",mCR.getEndDate());
                fragment.setArguments(bundle);
                if(getActivity()!=null){
                    ((MainActivity)getActivity()).doFragmentTransaction(fragment);
                }
            }
        }
    }

    /**
     * The icon and the text field of the same end open the same kind of dialog. The maximum date
     * is the current time, which blocks picking future days.
     */
    @OnClick({R.id.iv_from_date_picker, R.id.iv_to_date_picker, R.id.et_search_from, R.id.et_search_to})
    public void onClickListener(View view) {
        if (view.getId() == R.id.iv_from_date_picker) {
            if (getActivity() != null) {
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), dateFrom, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
            }
        } else if (view.getId() == R.id.iv_to_date_picker) {
            if (getActivity() != null) {
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), dateTo, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
            }
        } else if (view.getId() == R.id.et_search_from) {
            if (getActivity() != null) {
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), dateFrom, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
            }
        } else if (view.getId() == R.id.et_search_to) {
            if (getActivity() != null) {
                DatePickerDialog datePicker = new DatePickerDialog(getActivity(), dateTo, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePicker.show();
            }
        }
    }

    /**
     * Writes the picked day into the shared myCalendar, then formats it as MM-dd-yyyy with
     * Locale.US so the digits stay ASCII. monthOfYear is zero-based, so monthOfYear 0 with
     * dayOfMonth 5 gives "01-05-" followed by the year.
     */
    private DatePickerDialog.OnDateSetListener dateFrom = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = "MM-dd-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String formatedDate = sdf.format(myCalendar.getTime());
            claimsListRequestModel.setStartDate(formatedDate);
            editTextFromDate.setText(formatedDate);
        }

    };

    /**
     * Same steps as dateFrom, but stores the result as the end date. Both listeners share
     * myCalendar.
     */
    private DatePickerDialog.OnDateSetListener dateTo = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM-dd-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            String formatedDate = sdf.format(myCalendar.getTime());

                claimsListRequestModel.setEndDate(formatedDate);
                editTextToDate.setText(formatedDate);
        }
    };

    /**
     * Adds no arguments. initView then leaves fromFilter as set by setFromFilter, and it stays
     * null if that is never called.
     */
    public static FilterClaimsFragment getInstance() {
        return new FilterClaimsFragment();
    }

    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    @Override
    public void filterAuthSuccess(OrderReplacementResponseModel orderReplacementResponseModel, List<FilterCheckBoxModel> offlineFilterList) {
        hideProgress();
        memberIdViewIdCardAdapter = new FilterRecyclerviewAdapter(orderReplacementResponseModel,this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerViewFilterByPerson.setLayoutManager(llm);
        recyclerViewFilterByPerson.setAdapter(memberIdViewIdCardAdapter);
    }

    @Override
    public void filterAuthFailure(String string) {
        hideProgress();
        Utilities.showToast(getContext(),string);
    }

    @Override
    public void itemClickedListener(String name, String memberId, String usuallyType) {
        mCR.setMemberId(memberId);
    }

    /**
     * When arguments exist, the value set here is replaced in initView. Setting it after the view
     * exists changes the apply route but not whether the person list was loaded.
     */
    public void setFromFilter(String fromFilter) {
        this.fromFilter = fromFilter;
    }
    /**
     * The dialogs open on this calendar's date, and the date listeners change it in place.
     */
    public void setCalendar(Calendar instance) {
        myCalendar = instance;
    }
}
