/*
 * Collects filter choices for an authorization list and hands them back as one map. Status rows
 * come from a fixed local list, person rows come from the view model's dependents request, and the
 * two date fields default to an 18-month window ending today. Status or person clicks and the
 * apply button fill the shared filterdata map, which is posted on the default EventBus before the
 * fragment leaves with a back press. The view model must exist before onCreateView runs, and
 * onAttach ensures that.
 */
package com.galveto.android.optima.view.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.authorization.FilterByStatusAdapter;
import com.galveto.android.optima.adapter.authorization.FilterRecyclerviewAdapter;
import com.galveto.android.optima.callbacks.FilterItemClickedListener;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.FilterCheckBoxModel;
import com.galveto.android.optima.models.memberidcard.OrderReplacementResponseModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.authorization.FilterAuthorizationViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * This class collects the authorization filter selections and passes them on through EventBus.
 */
public class FilterAuthorizationFragment extends Fragment implements ItemClickListerner,
        FilterAuthorizationViewModel.FilterAuthorizationViewModelListener,
        UiProgressListner, FilterItemClickedListener{
    @BindView(R.id.recycler_view_byPerson)
    RecyclerView recyclerViewFilterByPerson;
    @BindView(R.id.recycler_view_byStatus)
    RecyclerView recyclerViewFilterByStatus;
    @BindView(R.id.iv_from_date_picker)
    ImageView fromDatePicker;
    @BindView(R.id.iv_to_date_picker)
    ImageView toDatePicker;
    @BindView(R.id.et_search_from)
    EditText editTextFromDate;
    @BindView(R.id.et_search_to)
    EditText editTextToDate;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    /**
     * Created in onAttach, which the fragment lifecycle calls before onCreateView, so loadData can
     * already use it.
     */
    private FilterAuthorizationViewModel filterAuthorizationViewModel;
    /**
     * Shared by both date listeners and replaced with a new instance each time a picker opens, so
     * the picker starts on today rather than on the date already in the field.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Accumulates the chosen filters under the keys status, memberID, date, fromDate and toDate.
     * It is never cleared here, so a later choice replaces an earlier one only for the same key.
     */
    Map<String, String> filterdata = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_filters_auth, container, false);
        // Binding must come before the setText calls and loadData, because they use the bound
        // views.
        ButterKnife.bind(this, root);
        // These defaults are the same values setApplyFilter compares against to decide whether the
        // date range was changed.
        editTextFromDate.setText(Utilities.get18MonthsBeforeDate());
        editTextToDate.setText(Utilities.getCurrentDate());
        loadData();
        return root;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach((context));
        filterAuthorizationViewModel = new FilterAuthorizationViewModel(this, getContext());
    }

    @Override
    public void onListItemClicked(View view, int position) {
    }

    @OnClick({R.id.iv_from_date_picker, R.id.iv_to_date_picker, R.id.et_search_from, R.id.et_search_to, R.id.btn_apply_filter})
    public void onClickListener(View view) {
        if (view.getId() == R.id.iv_from_date_picker) {
            datePickerListener(dateFrom);
        } else if (view.getId() == R.id.iv_to_date_picker) {
            datePickerListener(dateTo);
        } else if (view.getId() == R.id.et_search_from) {
            datePickerListener(dateFrom);
        } else if (view.getId() == R.id.et_search_to) {
            datePickerListener(dateTo);
        }else if (view.getId() == R.id.btn_apply_filter) {
            setApplyFilter();
        }
    }

    /**
     * Adds both dates to the filter data when they differ from the defaults, asks for the
     * missing date when only one is set, and posts the filter data through EventBus.
     */
    private void setApplyFilter() {
        // With both fields filled, the range is added only if at least one date differs from its
        // default. For example, keeping the default from date but picking an earlier to date still
        // adds both keys, while leaving both at their defaults posts no range.
        if(!editTextFromDate.getText().toString().isEmpty() && !editTextToDate.getText().toString().isEmpty()) {
            if(!editTextFromDate.getText().toString().equalsIgnoreCase(Utilities.get18MonthsBeforeDate()) || (!editTextToDate.getText().toString().equalsIgnoreCase(Utilities.getCurrentDate()))){
                filterdata.put("fromDate", editTextFromDate.getText().toString());
                filterdata.put("toDate", editTextToDate.getText().toString());
            }
        }else if(!editTextFromDate.getText().toString().isEmpty() || !editTextToDate.getText().toString().isEmpty()){
            if(editTextFromDate.getText().toString().isEmpty() || editTextToDate.getText().toString().isEmpty()){
                Utilities.showToast(getActivity(), "Please do select the date");
                return;
            }
        }
        // Posts the map object itself, which is the same instance this fragment keeps adding to.
        EventBus.getDefault().post(filterdata);
        // Leaves the filter screen once the map is posted.
        getActivity().onBackPressed();
    }

    /**
     * this method fills the status list and requests the dependents list
     */
    private void loadData(){
        LinearLayoutManager filterByStatusManager = new LinearLayoutManager(getContext());
        recyclerViewFilterByStatus.setLayoutManager(filterByStatusManager);
        // Status rows report clicks through itemClickedListener, which is also where person
        // selections end up in filterdata.
        FilterByStatusAdapter filterByStatusAdapter = new FilterByStatusAdapter(getByStatusList(), this::itemClickedListener);
        recyclerViewFilterByStatus.setAdapter(filterByStatusAdapter);

        // Without a connection no request is sent and the person list stays empty. The progress
        // bar is shown only when a request is made, so the hideProgress call in either server
        // callback matches it.
        if (Utilities.isConnected(getContext())) {
            // Show Progress Bar
            showProgress();
            // The result comes back through filterAuthSuccess or filterAuthFailure.
            filterAuthorizationViewModel.getDependentsAPI("auth");
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    /**
     * Shows a date picker dialog that reports the selected date to the given callback.
     * @param dateSetListener callback that receives the selected date
     * @return the given callback
     */
    private DatePickerDialog.OnDateSetListener datePickerListener(DatePickerDialog.OnDateSetListener dateSetListener) {
        // A fresh calendar in the default time zone, so the picker opens on today and the date
        // listeners write into this new instance.
        myCalendar = Calendar.getInstance(TimeZone.getDefault());
        // Without an attached activity no dialog is shown and the click has no effect.
        if(getActivity() != null){
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setCancelable(true);
            // Caps the selectable day at the current moment, so neither date can lie in the
            // future.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
        return dateSetListener;
    }

    /**
     * this is called when the dependents were loaded from the server
     */
    @Override
    public void filterAuthSuccess(OrderReplacementResponseModel dependentResponseModel, List<FilterCheckBoxModel> filterCheckBoxModels) {
        // Hide Progress Bar
        hideProgress();

        // The adapter is given this fragment, which implements the click callbacks, so selections
        // in the person list can reach filterdata.
        FilterRecyclerviewAdapter filterRecyclerviewAdapter = new FilterRecyclerviewAdapter(dependentResponseModel, this);
        LinearLayoutManager verticalLayout = new LinearLayoutManager(getContext());
        recyclerViewFilterByPerson.setLayoutManager(verticalLayout);
        recyclerViewFilterByPerson.setAdapter(filterRecyclerviewAdapter);
    }

    /**
     * here we used to handle Failure case response of the server
     * @param errorMessage message shown to the user
     */
    @Override
    public void filterAuthFailure(String errorMessage) {
        // Hide Progress Bar
        hideProgress();
        // Show message response details in Toast
        Utilities.showToast(getContext(), errorMessage);
    }

    /**
     * Returns a new fragment with no arguments, so all state starts from the defaults set in
     * onCreateView.
     */
    public static FilterAuthorizationFragment getInstance() {
        return new FilterAuthorizationFragment();
    }

    /**
     * Show the progress bar loading.
     */
    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
        // Utilities.disableView is paired with enableView in hideProgress. Both server callbacks
        // call hideProgress, which keeps the two balanced.
        Utilities.disableView(getActivity());
    }

    /**
     * Hide the progress bar.
     */
    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
        Utilities.enableView(getActivity());
    }

    /**
     * this method returns the list of status filter items
     */
    private List<FilterCheckBoxModel> getByStatusList(){
        // Every entry starts unchecked. The label, code string and flag are passed to
        // FilterCheckBoxModel exactly as written.
        List<FilterCheckBoxModel> filterCheckBoxList = new ArrayList<>();
        filterCheckBoxList.add(new FilterCheckBoxModel("Pending", "1323", false));
        filterCheckBoxList.add(new FilterCheckBoxModel("Approved", "2321", false));
        filterCheckBoxList.add(new FilterCheckBoxModel("Denied", "3221", false));
        filterCheckBoxList.add(new FilterCheckBoxModel("Expired", "1323", false));
        return filterCheckBoxList;
    }

    @Override
    public void itemClickedListener(String statusType, String requestType, String date) {
        // Each non-null argument overwrites its key in filterdata. A null argument leaves the
        // earlier choice for that key in place. requestType is stored under the key memberID.
        if(statusType != null){
            filterdata.put("status", statusType);
        }
        if(requestType != null){
            filterdata.put("memberID", requestType);
        }
        if(date != null){
            filterdata.put("date", date);
        }

    }

    /**
     * Writes the picked day into the shared calendar and shows it in the from field as MM-dd-yyyy.
     * The month is zero-based as Calendar.MONTH expects, so month index 2 with day 5 is shown as
     * 03-05 followed by the year.
     */
    private DatePickerDialog.OnDateSetListener dateFrom = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM-dd-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            editTextFromDate.setText(sdf.format(myCalendar.getTime()));
        }

    };

    /**
     * Works like dateFrom but fills the to field. Both listeners share myCalendar, which
     * datePickerListener replaces before each dialog.
     */
    private DatePickerDialog.OnDateSetListener dateTo = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM-dd-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            editTextToDate.setText(sdf.format(myCalendar.getTime()));
        }

    };
}
