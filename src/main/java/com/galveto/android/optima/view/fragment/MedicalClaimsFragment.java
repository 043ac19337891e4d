/*
 * Shows a member's medical claims as a list fetched ten at a time. apiCall sends each request
 * through MedicalClaimsViewModel, which answers through the success and failure callbacks here. A
 * success appends the page to mMedicalList and to the shared
 * GlobalData.mMedicalPredectiveSearches, and load-more appears at the list bottom while fewer
 * claims are held than the server's total. A filter arrives as an EventBus event and takes effect
 * when the view is next created, restarting at the first page. Tapping a claim opens its details,
 * and the EOB action saves a Base64 PDF privately and opens a viewer.
 */
package com.galveto.android.optima.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicalClaimsFragment extends Fragment implements MedicalClaimsViewModel.MedicalClaimsViewModelListener, ItemClaimsClickListener,UiProgressListner, OnBottomReachedListener{

    /**
     * Stays null until the first page with at least one claim arrives. populateData builds it then
     * and only notifies it afterwards.
     */
    private MedicalClaimsAdapter medicalClaimsAdapter=null;
    @BindView(R.id.recyler_medical_claims)
    RecyclerView mMediaclClaimsRecycler;
    @BindView(R.id.fab_claims)
    FloatingActionButton fabforClaims;
    @BindView(R.id.login_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.load_more)
    Button loadMore;
    @BindString(R.string.no_data_available)
    String noDataAvailable;
    @BindView(R.id.no_content)
    TextView noContentTextView;



    protected MedicalClaimsViewModel medicalClaimsViewModel;
    /**
     * One filter fragment is kept and reused, and its arguments are reset before each time it is
     * shown.
     */
    private FilterClaimsFragment filterClaimsFragment =new FilterClaimsFragment();
    private static final String CLAIM_LIMIT = "10";
    private static final String CLAIM_TYPE = "0";

    /**
     * This is a page counter, not an item offset. It is raised before each request and sent as the
     * offset, so the first page goes out as "1" and load-more sends "2", then "3". A failure
     * lowers it again, so a retry asks for the same page.
     */
    int offsetIncrement =0;
    /**
     * Holds the server's total claim count from the latest success, and stays -2 until then.
     */
    int apiListSize=-2;
    /**
     * Set to the first page's list object itself, and later pages are appended to that same list.
     */
    private List<MedicalClaimResults.PredectiveSearches> mMedicalList;

    private ClaimsListRequestModel claimsListRequestModel;

    private String mId = null;

    private ClaimsListRequestModel appliedFilter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered from onCreate until onDetach rather than with its view, so
        // filter events still reach it while its view is not shown.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDetach() {
        super.onDetach();
         EventBus.getDefault().unregister(this);
        // Leaving the screen drops the member ids and the shared claims list, so the next instance
        // starts with none of them.
        GlobalData.memberId = null;
        mId = null;
        if (GlobalData.mMedicalPredectiveSearches!=null) {
            GlobalData.mMedicalPredectiveSearches.clear();
            GlobalData.mMedicalPredectiveSearches = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_medical_claims, container, false);
        // Views must be bound before initUi, which uses the recycler, the progress bar and the
        // load-more button.
        ButterKnife.bind(this,root);

        initUi();
        return root;
    }

    private void initUi() {
        // Each new view restarts paging. The counter, adapter and list are reset, so the first
        // request is page 1 and the first success creates a fresh adapter.
        offsetIncrement =0;
        medicalClaimsAdapter = null;
        mMedicalList = null;

        claimsListRequestModel = new ClaimsListRequestModel();
        mMediaclClaimsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        medicalClaimsViewModel = new MedicalClaimsViewModel(getContext(),this);
        if (GlobalData.mMedicalPredectiveSearches ==null) {
            GlobalData.mMedicalPredectiveSearches = new ArrayList<>();
        }
        // Whenever the flag is false, the shared list is emptied here and the flag is then set to
        // true.
        if (!GlobalData.isMedicalClaimsDeatailsFragDestroy){
            GlobalData.mMedicalPredectiveSearches.clear();
            GlobalData.isMedicalClaimsDeatailsFragDestroy = true;
        }
        filterClaims();
    }

    private void filterClaims(){
        // Arguments must be present and carry "memberId" and "mId". The request uses mId, not
        // GlobalData.memberId; a member picked in the filter replaces the arguments' mId.
        GlobalData.memberId = getArguments().getString("memberId");
        mId = appliedFilter != null && appliedFilter.getMemberId() != null ? appliedFilter.getMemberId() : getArguments().getString("mId");
        // The list is emptied before the first page, so storeData fills it only with claims for
        // this member and filter.
        GlobalData.mMedicalPredectiveSearches.clear();
        apiCall(mId);
    }

    private void apiCall(String memberId){
        // When offline, nothing changes: the counter is not raised and only a toast is shown.
        if (Utilities.isConnected(getContext())) {
            loadMore.setVisibility(View.GONE);

            offsetIncrement = offsetIncrement+1;
            showProgress();

            claimsListRequestModel.setClaimtype(CLAIM_TYPE);
            // Filter dates are used only when the filter has a start date. Otherwise the range
            // runs from Utilities.get18MonthsBeforeDate to today. The end date is taken from the
            // filter as it is, even if it is null.
            boolean dated = appliedFilter != null && appliedFilter.getStartDate() != null;
            claimsListRequestModel.setStartDate(dated ? appliedFilter.getStartDate() : Utilities.get18MonthsBeforeDate());
            claimsListRequestModel.setEndDate(dated ? appliedFilter.getEndDate() : Utilities.getCurrentDate());
            // With no filter, the status is sent as null.
            claimsListRequestModel.setByStatus(appliedFilter != null ? appliedFilter.getByStatus() : null);
            claimsListRequestModel.setMemberId(memberId);
            claimsListRequestModel.setLimit(CLAIM_LIMIT);
            // Example: after two successful pages the counter is 2, so load-more sends offset "3"
            // with limit "10".
            claimsListRequestModel.setOffset(""+offsetIncrement);

            medicalClaimsViewModel.getMedicalClaimResults(claimsListRequestModel);
        }else{
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    @OnClick({R.id.fab_claims, R.id.load_more})
    public void onClick(View view) {
        if (view.getId()==R.id.fab_claims){
            Bundle bundle = new Bundle();
            bundle.putString("fromFilter", "filter_from_medical");
            filterClaimsFragment.setArguments(bundle);
            if (getActivity()!=null)
                ((MainActivity)getActivity()).doFragmentTransaction(filterClaimsFragment);
        }else if (view.getId()==R.id.load_more){
            apiCall(mId);
        }
    }


    @Override
    public void medicalClaimsViewModelFailure(String message) {
        hideProgress();
        offsetIncrement = offsetIncrement-1;
        // Only this exact text, in any letter case, is treated as an empty result. It hides the
        // FAB and shows the no-content text, also when it answers a later page. Any other message
        // is only shown as a toast.
        if (message.equalsIgnoreCase("No Records Found.")){
            fabforClaims.hide();
            noContentTextView.setVisibility(View.VISIBLE);
            noContentTextView.setText("No Records Found.");
        }else{
            Utilities.showToast(getContext(), message);
        }
    }

    @Override
    public void mdliveSSOURLSuccess(MDLiveSSOUrl urlModel) {

    }
    @Override
    public void medicalClaimsViewModelSuccess(MedicalClaimResults medicalClaimResults) {

        hideProgress();
        // Example: with a total of 25 and pages of 10, after the first page 10 < 25, so load-more
        // shows at the bottom. After the third page, 25 is not below 25, so it stays hidden.
        apiListSize = medicalClaimResults.getTotalcount();
        if(mMedicalList == null) {
            setSearchList(medicalClaimResults.getPredectiveSearches());
        }else {
            getSearchList().addAll(medicalClaimResults.getPredectiveSearches());
        }
        populateData(medicalClaimResults);

        // The FAB is hidden when no claim has been stored in the shared list, for example when the
        // first page came back empty.
        if (GlobalData.mMedicalPredectiveSearches ==null || GlobalData.mMedicalPredectiveSearches.isEmpty()){
            fabforClaims.hide();
        }
    }

    private void populateData(MedicalClaimResults medicalClaimResults) {
        // An empty page changes nothing: no items are stored and no adapter is created or
        // notified.
        if (medicalClaimResults.getPredectiveSearches().size() != 0) {
            for (MedicalClaimResults.PredectiveSearches predectiveSearches : medicalClaimResults.getPredectiveSearches()) {
                storeData(predectiveSearches);
            }
            if (medicalClaimsAdapter==null) {
                medicalClaimsAdapter = new MedicalClaimsAdapter(getContext(), mMedicalList, this);
                mMediaclClaimsRecycler.setAdapter(medicalClaimsAdapter);
                medicalClaimsAdapter.setOnItemClickListener(this);
                medicalClaimsAdapter.setOnBottomReachedListener(this);
                // A second refresh runs 500 ms later. The null check covers an adapter cleared by
                // initUi before it runs.
                new Handler().postDelayed(() -> {
                    if(medicalClaimsAdapter != null) {
                        medicalClaimsAdapter.notifyDataSetChanged();
                    }
                },500);
            }else{
                medicalClaimsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void storeData(MedicalClaimResults.PredectiveSearches predectiveSearches){
        // Null items are skipped, and the shared list is recreated if it was set to null.
        if (predectiveSearches!=null){
            if (GlobalData.mMedicalPredectiveSearches !=null) {
                GlobalData.mMedicalPredectiveSearches.add(predectiveSearches);
            }else{
                GlobalData.mMedicalPredectiveSearches = new ArrayList<>();
                GlobalData.mMedicalPredectiveSearches.add(predectiveSearches);
            }
        }
    }

    @Override
    public void onBottomReached(int position) {
        // mMedicalList is set before the adapter exists, so it is non-null whenever the adapter
        // reports the bottom.
        if (mMedicalList.size() < apiListSize) {
            loadMore.setVisibility(View.VISIBLE);
        }else{
            loadMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void newClaimViewModelSuccess(List<NewClaimResult> ngClaimResults) {

    }

    @Override
    public void newClaimViewModelFailure(String message) {

    }

    @Override
    public void claimEOBDownloadFailure(String message) {
        hideProgress();
        Utilities.showToast(getContext(),message);
    }

    @Override
    public void claimEOBDownloadSuccess(ResponseBody responseBody) {
        hideProgress();
        if (responseBody!=null) {
            try {
                // The body is read as text holding the Base64 PDF. Because the file name is fixed,
                // each download replaces the previous one.
                saveToFile("Medical_" + "eobClaims.pdf", String.valueOf(responseBody.string()), getContext());
            } catch (IOException e) {
                Log.e("Exception", "" + e);
                Utilities.showToast(getContext(), "Cannot download pdf.");
            }
        }

    }

    // Decodes the Base64 PDF into app-private storage and opens it with a viewer.
    private void saveToFile(String fileName, String encodedContent, Context context) {
        // Without a context, the method returns without saving or showing a message.
        if (context == null) {
            return;
        }
        boolean saved = false;
        if (fileName != null) {
            FileOutputStream fos = null;
            try {
                // saved becomes true only when the name and content are non-empty, the content
                // decodes, and the bytes are written and flushed. Base64.decode throws
                // IllegalArgumentException on malformed input, which is caught below.
                if (!fileName.isEmpty() && encodedContent != null && !encodedContent.isEmpty()) {
                    byte[] data = Base64.decode(encodedContent, Base64.DEFAULT);
                    fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    if (fos != null) {
                        fos.write(data);
                        fos.flush();
                        saved = true;
                    }
                }
            } catch (IOException e) {
                Log.e("MedicalClaims", "Cannot download pdf.", e);
            } catch (IllegalArgumentException ia) {
                Log.e("MedicalClaims", "Bad Base64", ia);
            } finally {
                // The stream is closed on every path, including after a failed write.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        Log.e("MedicalClaims", "IOException", e);
                    }
                }
            }
        }

        if (!saved) {
            Utilities.showToast(context, "Cannot download pdf.");
            return;
        }
        // The viewer URI is FileProvider.contentUri with the file name appended, and the type is
        // set to application/pdf.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FileProvider.contentUri + fileName));
        intent.setDataAndType(Uri.parse(FileProvider.contentUri + fileName), "application/pdf");
        Utilities.startPdfViewer(context, intent);
    }



    @Override
    public void showProgress() {
        // The bar stays visible, and the activity stays disabled, until a success or failure
        // callback calls hideProgress.
        mProgressBar.setVisibility(View.VISIBLE);
        Utilities.disableView(getActivity());
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        mProgressBar.setVisibility(View.INVISIBLE);
        Utilities.enableView(getActivity());
    }


    public static MedicalClaimsFragment getInstance() {
        return new MedicalClaimsFragment();
    }

    @Override
    public void onRecycleItemClicked(MedicalClaimResults.PredectiveSearches predectiveSearches) {
        Bundle bundle = new Bundle();
        MedicalClaimsDeatailsFragment medicalClaimsDeatailsFragment = new MedicalClaimsDeatailsFragment();
        // The member id is passed through Utilities.encrypt while mId goes as it is. The dates are
        // those of the last list request, so the details screen uses the same range.
        bundle.putString("memberId", Utilities.encrypt(GlobalData.memberId));
        bundle.putString("mId", mId);
        bundle.putString("claim_Id",predectiveSearches.getClaimId());
        bundle.putString("start_date", claimsListRequestModel.getStartDate());
        bundle.putString("end_date", claimsListRequestModel.getEndDate());
        bundle.putString("claim_type",CLAIM_TYPE);
        medicalClaimsDeatailsFragment.setArguments(bundle);
        if (getActivity()!=null)
            ((MainActivity)getActivity()).addFragmentTransaction(medicalClaimsDeatailsFragment);
    }

    @Override
    public void onEOBDownloadClicked(MedicalClaimResults.PredectiveSearches predectiveSearches) {
        if (Utilities.isConnected(getContext())) {
            showProgress();
            // Progress stays up until claimEOBDownloadSuccess or claimEOBDownloadFailure hides it.
            medicalClaimsViewModel.getEobDownloadAPI(predectiveSearches.getClaimId(), CLAIM_TYPE, mId);
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    /**
     * Delivered on the main thread. It updates both member IDs and keeps the status and dates for
     * the requests made when the list is shown again; no request is sent here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFilterMsgEvent(final ClaimsApplyFilter clmsApplyFilter){
        GlobalData.memberId = clmsApplyFilter.claimsListRequestModel.getMemberId();
        mId = clmsApplyFilter.claimsListRequestModel.getMemberId();
        appliedFilter = clmsApplyFilter.claimsListRequestModel;
    }

    public List<MedicalClaimResults.PredectiveSearches> findUsingIterator(String status,List<MedicalClaimResults.PredectiveSearches> listofStudent) {
        // Returns a new list of the items whose status matches the given one, ignoring case, in
        // their original order. The input list is not changed.
        List<MedicalClaimResults.PredectiveSearches> result = new ArrayList<>();
        for (MedicalClaimResults.PredectiveSearches predectiveSearches : listofStudent) {
            if (predectiveSearches.getStatus().equalsIgnoreCase(status)) {
                result.add(predectiveSearches);
            }
        }
        return result;
    }

    public void setSearchList(List<MedicalClaimResults.PredectiveSearches> searchList) {
        // Keeps the reference it is given without copying, so later appends also change the
        // caller's list.
        this.mMedicalList = searchList;
    }

    public List<MedicalClaimResults.PredectiveSearches> getSearchList() {
        return mMedicalList;
    }
}
