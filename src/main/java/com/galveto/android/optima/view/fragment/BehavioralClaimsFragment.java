/*
 * Shows a member's behavioral claims as a list that grows one page at a time, and opens a detail
 * screen or an EOB PDF for a chosen claim. initUi reads the arguments and sends the first request
 * through MedicalClaimsViewModel. The request covers either an 18-month window ending today or the
 * start and end dates from the arguments. The view model answers through
 * medicalClaimsViewModelSuccess or medicalClaimsViewModelFailure: pages are appended to
 * mMedicalList, and onBottomReached shows Load More while fewer rows are loaded than the server's
 * total. Filter events from EventBus only store a status and dates; the next request or page
 * result uses them, and a stored status filters the rows shown.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.MedicalClaimsAdapter;
import com.galveto.android.optima.callbacks.ClaimsApplyFilter;
import com.galveto.android.optima.callbacks.ItemClaimsClickListener;
import com.galveto.android.optima.callbacks.OnBottomReachedListener;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.core.FileProvider;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.viewclaims.ClaimsListRequestModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.utilities.GlobalData;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.login.claims.MedicalClaimsViewModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This fragment contains methods for Behavioral claims.
 */

public class BehavioralClaimsFragment extends Fragment implements UiProgressListner
        , MedicalClaimsViewModel.MedicalClaimsViewModelListener, ItemClaimsClickListener,OnBottomReachedListener {


    private static final String TAG = BehavioralClaimsFragment.class.getSimpleName();

    private MedicalClaimsViewModel medicalClaimsViewModel;

    private ClaimsListRequestModel claimsListRequestModel;
    private String memberId;
    private String mId;
    /**
     * The same value is sent as the claim type in list requests, in detail-screen arguments and in
     * EOB downloads.
     */
    private static final String CLAIM_TYPE = "1";
    /**
     * Page size sent with every list request, so each page holds at most 10 rows.
     */
    private static final String CLAIM_LIMIT = "10";
    private MedicalClaimsAdapter medicalClaimsAdapter;
    /**
     * One filter screen instance is reused; its arguments are replaced on each FAB click.
     */
    private FilterClaimsFragment filterClaimsFragment = new FilterClaimsFragment();
    private String byStatus;
    /**
     * While true, new pages are not copied into GlobalData.mBehaviourPredectiveSearches.
     */
    private boolean boolFromByStatus =false;

    @BindView(R.id.recyler_behavioral_claims)
    RecyclerView mBehavioralClaimsRecycler;

    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.fab_filter_behavioral)
    FloatingActionButton fabFilterBehavioral;

    @BindView(R.id.load_more)
    Button loadMore;

    @BindView(R.id.no_content)
    TextView noContentTextView;

    /**
     * Page counter. It is incremented before each request, so the first request sends offset "1".
     * A failure decrements it so that Load More asks for the same page again.
     */
    int offsetIncrement=0;
    @BindString(R.string.no_data_available)
    String noDataAvailable;

    /**
     * Null until the first successful page; after that it is the very list from the first
     * response, and later pages are appended to it.
     */
    private List<MedicalClaimResults.PredectiveSearches> mMedicalList ;

    /**
     * Server's total row count, set on each success; -2 until then, and onBottomReached compares
     * the loaded size against it.
     */
    int apiListSize=-2;

    private String startDate;
    private String endDate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDetach, so filter events reach this fragment for
        // as long as it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared global list so that rows from this screen do not carry over to the
        // next instance.
        if (null != GlobalData.mBehaviourPredectiveSearches)
         GlobalData.mBehaviourPredectiveSearches.clear();

        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_behavioral_claims, container, false);
        ButterKnife.bind(this, view);
        // Views must be bound before initUi, because initUi touches the recycler and the Load More
        // button.
        initUi();
        return view;
    }

    private void initUi() {
        // onCreateView can run again on the same fragment. Resetting here stops a new first page
        // from being appended to stale rows with a stale offset.
        medicalClaimsAdapter=null;
        offsetIncrement =0;
        mMedicalList = null;

        if( getArguments()!= null) {
            memberId = getArguments().getString("memberId");
            mId = getArguments().getString("mId");
            byStatus = getArguments().getString("Status");
            startDate = getArguments().getString("start");
            endDate = getArguments().getString("end");

        }
        claimsListRequestModel = new ClaimsListRequestModel();
        mBehavioralClaimsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        medicalClaimsViewModel = new MedicalClaimsViewModel(getContext(), this);
        // Exactly one branch runs: if either date is missing the default window is used, and only
        // when both are present is the custom range requested.
        if (startDate==null||endDate==null) {
            apicall(mId);
        }
        if(startDate!=null&&endDate!=null){
            Utilities.showToast(getContext(), startDate);
            apiCallFromDates(mId,startDate,endDate);

        }

    }


    /**
     * Requests the next page for the default window: from Utilities.get18MonthsBeforeDate() to
     * today, formatted as MM-dd-yyyy in the default locale. Load More stays hidden until
     * onBottomReached decides again.
     */
    private void apicall(String memberId) {

        if (Utilities.isConnected(getContext())) {
            loadMore.setVisibility(View.GONE);
            offsetIncrement++;
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");
            String currentDate = "" + dateFormat.format(calendar.getTime());
            showProgress();
            claimsListRequestModel.setClaimtype(CLAIM_TYPE);
            claimsListRequestModel.setStartDate(Utilities.get18MonthsBeforeDate());
            claimsListRequestModel.setEndDate(currentDate);
            claimsListRequestModel.setMemberId(memberId);
            claimsListRequestModel.setLimit(CLAIM_LIMIT);
            claimsListRequestModel.setOffset("" + offsetIncrement);
            medicalClaimsViewModel.getMedicalClaimResults(claimsListRequestModel);

        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    /**
     * Unlike apicall, this does not hide Load More. Like apicall, it asks for the next page, the
     * first being "1".
     */
    private void apiCallFromDates(String memberId,String beginDate,String endingDate){

        if (Utilities.isConnected(getContext())) {
            offsetIncrement++;
            showProgress();
            claimsListRequestModel.setClaimtype(CLAIM_TYPE);
            claimsListRequestModel.setStartDate(beginDate);
            claimsListRequestModel.setEndDate(endingDate);
            claimsListRequestModel.setMemberId(memberId);
            claimsListRequestModel.setLimit(CLAIM_LIMIT);
            claimsListRequestModel.setOffset("" + offsetIncrement);
            medicalClaimsViewModel.getMedicalClaimResults(claimsListRequestModel);
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }


    /**
     * The FAB tags the filter screen with "filter_from_behavioral", which onApplyFilterMsgEvent
     * matches. Load More repeats whichever request matches the stored dates, with the next offset.
     */
    @OnClick({R.id.fab_filter_behavioral,R.id.load_more})
    public void onClick(View view) {
        if (view.getId() == R.id.fab_filter_behavioral) {
            Bundle b = new Bundle();
            b.putString("fromFilter", "filter_from_behavioral");
            filterClaimsFragment.setArguments(b);
            if (getActivity() != null)
                ((MainActivity) getActivity()).doFragmentTransaction(filterClaimsFragment);
        }else if(view.getId()==R.id.load_more){
            if (startDate != null && endDate != null)
                apiCallFromDates(mId, startDate, endDate);
            else
                apicall(mId);
        }
    }

    public static BehavioralClaimsFragment getInstance() {
        return new BehavioralClaimsFragment();
    }

    @Override
    public void showProgress() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.GONE);
        }
        Utilities.enableView(getActivity());
    }

    @Override
    public void medicalClaimsViewModelFailure(String errorMsg) {
        hideProgress();
        offsetIncrement--;
        if (null != fabFilterBehavioral && errorMsg.equalsIgnoreCase("No Records Found.")) {
            fabFilterBehavioral.hide();
            noContentTextView.setVisibility(View.VISIBLE);
            noContentTextView.setText("No Records Found.");
        } else {
            Utilities.showToast(getContext(), errorMsg);
        }
    }

    @Override
    public void medicalClaimsViewModelSuccess(MedicalClaimResults medicalClaimResults) {
        hideProgress();
        apiListSize = medicalClaimResults.getTotalcount();

        if(mMedicalList==null){
            mMedicalList = medicalClaimResults.getPredectiveSearches();
        }else {
            mMedicalList.addAll(medicalClaimResults.getPredectiveSearches());
        }
        setMedicalList(mMedicalList);

        if(medicalClaimsAdapter==null) {
            medicalClaimsAdapter = new MedicalClaimsAdapter(getContext(), mMedicalList,this);
            mBehavioralClaimsRecycler.setAdapter(medicalClaimsAdapter);
            medicalClaimsAdapter.setOnItemClickListener(this);
            medicalClaimsAdapter.setOnBottomReachedListener(this);
        }else{
            medicalClaimsAdapter.notifyDataSetChanged();
        }

        // The global list collects unfiltered pages for the filter screen; it is skipped while a
        // status filter is active.
        if (!boolFromByStatus) {
            if (medicalClaimResults.getPredectiveSearches().size() != 0)
                GlobalData.mBehaviourPredectiveSearches.addAll(medicalClaimResults.getPredectiveSearches());
        }

        // With no rows collected there is nothing to filter, so the FAB is hidden.
        if((GlobalData.mBehaviourPredectiveSearches).size()==0)
            fabFilterBehavioral.hide();
        // A stored status is applied to the whole accumulated list after every page, not just to
        // the new rows.
        if(byStatus!=null){
            updateBehavioralList();
        }

    }

    /**
     * Builds a new adapter over a filtered copy and stores it in medicalClaimsAdapter. The next
     * success therefore notifies this adapter, then rebuilds the filter from the full list.
     */
    private void updateBehavioralList() {
        List<MedicalClaimResults.PredectiveSearches>  FilteredList = findUsingIterator(byStatus, mMedicalList);
        medicalClaimsAdapter = new MedicalClaimsAdapter(getContext(), FilteredList,this);
        mBehavioralClaimsRecycler.setAdapter(medicalClaimsAdapter);
        medicalClaimsAdapter.notifyDataSetChanged();
        if(FilteredList.isEmpty()){
            Utilities.showToast(getActivity(), noDataAvailable);
        }
    }

    @Override
    public void claimEOBDownloadFailure(String errorMsg) {
        hideProgress();
        Utilities.showToast(getContext(), errorMsg);
    }

    @Override
    public void claimEOBDownloadSuccess(ResponseBody responseBody) {
        hideProgress();
        try {
            saveToFile("Behavioral_eobClaims.pdf", String.valueOf(responseBody.string()), getContext());
        } catch (IOException e) {
            Log.d("BehavioralClaims","Unable to save Behavioral_eobClaims.pdf "+e.getMessage());
            Utilities.showToast(getContext(), "Unable to download the document.");
        }
    }

    @Override
    public void newClaimViewModelSuccess(List<NewClaimResult> newClaimResults) {

    }

    @Override
    public void newClaimViewModelFailure(String errorMsg) {

    }

    @Override
    public void onRecycleItemClicked(MedicalClaimResults.PredectiveSearches predectiveSearches) {
        Bundle b = new Bundle();
        BehavioralDetailsFragment fragment = new BehavioralDetailsFragment();
        String encryptedMemberID = Utilities.encrypt(memberId);
        b.putString("memberId", encryptedMemberID);
        b.putString("mId", mId);
        b.putString("claim_Id",predectiveSearches.getClaimId());
        b.putString("start_date", claimsListRequestModel.getStartDate());
        b.putString("end_date", claimsListRequestModel.getEndDate());
        b.putString("claim_type",CLAIM_TYPE);

        fragment.setArguments(b);
        if (getActivity() != null)
            ((MainActivity) getActivity()).addFragmentTransaction(fragment);
    }

    @Override
    public void onEOBDownloadClicked(MedicalClaimResults.PredectiveSearches predectiveSearches) {
        if (Utilities.isConnected(getContext())) {
            showProgress();
            medicalClaimsViewModel.getEobDownloadAPI(predectiveSearches.getClaimId(), CLAIM_TYPE, mId);

        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }

    }

    /**
     * Decodes the Base64 body, writes it to app-private storage under fileName and opens it as a
     * PDF through the app's FileProvider URI. Each download uses the same name, so MODE_PRIVATE
     * overwrites the previous file.
     */
    private void saveToFile(String fileName, String body, Context context) {
        FileOutputStream fos = null;
        try {
            if (fileName != null && !fileName.isEmpty() && body != null && !body.isEmpty() && context != null) {
                // Malformed Base64 throws IllegalArgumentException, which the catch below reports
                // as a failed download.
                byte[] decodedValue = Base64.decode(body, Base64.NO_WRAP);
                fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                if (fos == null) return;
                fos.write(decodedValue);
                fos.flush();

                // The content URI is FileProvider.contentUri followed directly by the file name,
                // and it must match the name written above.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.contentUri + fileName));
                i.setDataAndType(Uri.parse(FileProvider.contentUri + fileName), "application/pdf");
                Utilities.startPdfViewer(context, i);
            } else {
                // A null or empty name, body or context lands here, and nothing is written.
                Toast.makeText(getActivity(), "File is empty", Toast.LENGTH_LONG).show();
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("failed", "Cannot download pdf.", e);
            Utilities.showToast(context, "Cannot download pdf.");
        } finally {
            // Runs on every path, including the early return, so an opened stream is always
            // closed.
            if (fos != null) {


                try {
                    fos.close();
                } catch (IOException e) {
                    Log.d("BehaviroalClaims","IO_Exception");
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFilterMsgEvent(ClaimsApplyFilter message) {
        String fromFilter = message.claimsListRequestModel.getFromFilter();
        byStatus = message.claimsListRequestModel.getByStatus();
        startDate = message.claimsListRequestModel.getStartDate();
        endDate = message.claimsListRequestModel.getEndDate();
        if (fromFilter.equalsIgnoreCase("filter_from_behavioral")) {
            if(byStatus!=null)
               boolFromByStatus = true;
            else if(startDate!=null&&endDate!=null)
                boolFromByStatus =false;
            else
                Log.i(TAG,"not codition required");
        }

    }

    /**
     * Returns a new list of the rows whose status equals searchKey, ignoring case. The input list
     * is left unchanged, and an empty input gives an empty result.
     */
    public List<MedicalClaimResults.PredectiveSearches> findUsingIterator(String searchKey,
                                                             List<MedicalClaimResults.PredectiveSearches> list) {
        List<MedicalClaimResults.PredectiveSearches> result = new ArrayList<>();
        for (MedicalClaimResults.PredectiveSearches object : list) {
            if (object.getStatus().equalsIgnoreCase(searchKey)) {
                result.add(object);
            }
        }
        return result;
    }


    /**
     * Required by the view model listener; this screen does not use the SSO URL.
     */
    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl mdliveSSOUrl) {

    }
    @Override
    public void onBottomReached(int position) {

       if(mMedicalList.size()<apiListSize){
           loadMore.setVisibility(View.VISIBLE);
       } else
           loadMore.setVisibility(View.GONE);
    }
    /**
     * Called with mMedicalList itself in this class, so it reassigns the same reference.
     */
    public void setMedicalList(List<MedicalClaimResults.PredectiveSearches> medicalList) {
        mMedicalList = medicalList;

    }
}
