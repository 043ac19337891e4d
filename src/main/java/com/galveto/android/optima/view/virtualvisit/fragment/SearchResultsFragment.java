/*
 * Loads a provider search into a RecyclerView and lets the user page through it, open a provider,
 * filter, or shift a provider's date. onCreateView binds views, reads the arguments to pick filter
 * mode (state false, flags and ids from preferences) or provider-type mode (state true), and
 * starts an upcoming-visits call. Either answer to that call runs initializeView, which sends the
 * first search. Each search reply from the two view models is appended to aListProvider and shown,
 * and 750 ms later profile details are requested for rows without them. Each details reply is
 * written back by its string index. Paging uses two separate page counters, and onBottomReached
 * shows the load-more button until hideLoadMore is set.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.SearchResultsAdapter;
import com.galveto.android.optima.callbacks.OnBottomReachedListener;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.models.virtualvisit.RequestProviderSearchModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.UpcomingViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.SearchResultsViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.SearchResultsViewModelPedistrian;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Shows the list of providers for a search, either after the provider filter is applied
 * or for a provider type passed in by the previous screen.
 */
public class SearchResultsFragment extends CoreFragment implements SearchResultsViewModel.SearchResultsViewModelListener,
SearchResultsViewModelPedistrian.SearchResultsViewModelPedistrianListener,OnBottomReachedListener, UpcomingViewModel.UpcomingViewModelListener{

    /**
     * Used as the log tag for the error messages below.
     */
    private String tag = SearchResultsFragment.class.getSimpleName();
    @BindView(R.id.recycler_search_result)
    RecyclerView recyclerView;

    @BindView(R.id.fab_search)
    FloatingActionButton fabSearch;

    @BindView(R.id.relay_main)
    RelativeLayout relMain;

    @BindView(R.id.load_more)
    Button loadMore;

    SearchResultsAdapter mAdapter;

    /**
     * Created once per fragment instance, so every tap on the search button opens this same filter
     * fragment.
     */
    ProviderFilterFragment providerFilterFragment = new ProviderFilterFragment();

    //This object will hold the list of providers
    List<ProviderSearch.Provider> aListProvider = new ArrayList<>();

    /**
     * Filled from preferences only in filter mode. While isPedistrian is true, each general search
     * reply also triggers the next pediatrician page, and a failed general search turns it off.
     */
    private boolean isFamilyPhysician;
    private int isFamilyPhysicianId;
    private boolean isPedistrian;
    private int isPedistrianId;
    /**
     * Set when an empty page arrives or when load more is tapped in filter mode; nothing in this
     * class sets it back to false.
     */
    private boolean hideLoadMore;

    SearchResultsViewModel searchResultsViewModel;
    SearchResultsViewModelPedistrian searchResultsViewModelPedistrian;

    LinearLayoutManager mLayoutManager;

    /**
     * True selects provider-type mode and false selects filter mode; onCreateView sets it and
     * initializeView and the load-more click branch on it.
     */
    private boolean state = true;
    private int providerType;
    /**
     * The counters hold the last page requested and are reset to 0 in onCreateView, so a rebuilt
     * view starts again at page 1.
     */
    private int pageNo = 0;
    private int pedistrianPageNo = 0;
    /**
     * providerTypeID is the argument key for the provider type; selectedDateTime is only used as a
     * log tag.
     */
    private String providerTypeID= "provider_type_id";
    private  String selectedDateTime = "mSelectedDatenTimeHere";
    /**
     * Holds +1 or -1 from the last date arrow click and is passed to getCalculatedDate.
     */
    int  days =0;


    public SearchResultsFragment() {}

    /**
     * The returned fragment has no arguments, and onCreateView reads "fromWhere" from them, so the
     * caller must set arguments before it is shown.
     */
    public static SearchResultsFragment getInstance() {return new SearchResultsFragment();}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_virtual_care_search_results, container, false);
        ButterKnife.bind(this, mView);
        pageNo = 0;
        pedistrianPageNo = 0;
        // Clearing the adapter makes the first search reply build a new adapter and attach it to
        // the newly inflated RecyclerView.
        mAdapter = null;
        ((MainActivity)getActivity()).setLastShot("");
        // The provider list is loaded via initializeView once the upcoming visits call has
        // answered, whether it succeeded or failed.
        UpcomingViewModel upcomingViewModel = new UpcomingViewModel(getContext(), this);
        upcomingViewModel.callUpcomingAPI(true);
        searchResultsViewModel = new SearchResultsViewModel(getActivity(), this);
        searchResultsViewModelPedistrian = new SearchResultsViewModelPedistrian(getActivity(), this);
        // Emptied so a rebuilt view does not append new pages to the rows of an earlier view.
        aListProvider.clear();
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        //Read the values passed in by the previous fragment
        Bundle bundle = getArguments();
        // The arguments and their "fromWhere" key must be present, because calling equals on a
        // null value throws NullPointerException.
        if (bundle.getString("fromWhere").equals("ProviderFilter")) {
            state = false;
            if(searchResultsViewModel != null) {
                // Both flags default to true, so without stored values the family physician branch
                // of initializeView wins. Each id defaults to the field's current value, which is
                // 0 on a new instance.
                isFamilyPhysician = (boolean) PrefUtils.getFromPrefs(getContext(), "isFamilyPhysician", true);
                isFamilyPhysicianId = (int) PrefUtils.getFromPrefs(getContext(), "ProfileId", isFamilyPhysicianId);
                isPedistrian = (boolean) PrefUtils.getFromPrefs(getContext(), "isPediatrician", true);
                isPedistrianId = (int) PrefUtils.getFromPrefs(getContext(), "isPedistrianId", isPedistrianId);
            }

        } else {
            try{
                // For example "3" gives provider type 3. A missing key yields "", which throws
                // NumberFormatException; that is logged, providerType stays 0 and state keeps its
                // previous value.
                String strProviderType = bundle.getString(providerTypeID, "");
                providerType = Integer.parseInt(strProviderType);
                state = true;
            }catch(NumberFormatException e){
                Log.e(tag,"Unable to format number " + e.getMessage());
            }

        }

        return mView;
    }

    /**
     * Loads the search results once the upcoming visits call has answered
     */
    public void initializeView() {
        //state is false when opened from the provider filter; then the filter search runs here,
        //else the provider list for the provider type is loaded
        if (state){
            // Provider-type mode loads page 1 through the paging method; filter mode sends one
            // filter query built from the argument values.
            getProviderList(providerType);
        } else {
            Bundle bundle = getArguments();
            // The family physician flag is checked first. If both flags are false, no search is
            // sent and the list stays empty.
            if(isFamilyPhysician){
                searchResultsViewModel.getSearchResultsAPIForFilter(bundle.getString("locationName"), bundle.getString("gender"), bundle.getString("filterDate"), String.valueOf(isFamilyPhysicianId));
            } else if(isPedistrian){
                searchResultsViewModelPedistrian.getSearchResultsAPIForFilter(bundle.getString("locationName"), bundle.getString("gender"), bundle.getString("filterDate"), String.valueOf(isPedistrianId));
            }
        }
    }

    @Override
    public void upcomingViewModelSuccess(PatientProfileListModel patientProfileListModel) {
        initializeView();
    }

    @Override
    public void upcomingViewModelError(String errorMsg) {
        initializeView();
    }

    /**
     * Requests the next page of providers for the given provider type
     *
     * @param providerTypeId the provider type to search for
     */
    public void getProviderList(int providerTypeId) {
        // Returns before the counter is incremented, so a call made while detached does not use up
        // a page number.
        if(getActivity() == null)
            return;

        // The page is incremented before the request, so the first request asks for page "1". The
        // pediatrician list keeps its own counter.
        pageNo = pageNo+1;
        RequestProviderSearchModel requestProviderSearchModel = new RequestProviderSearchModel();

        // The date is optional. Gender and state abbreviation are only set together, and only when
        // a gender was chosen.
        if(((MainActivity) getActivity()).getmSelectedDatenTime() != null) {
            requestProviderSearchModel.setDate(((MainActivity) getActivity()).getmSelectedDatenTime());
            Log.d(selectedDateTime, String.valueOf(((MainActivity) getActivity()).getmSelectedDatenTime()));
        }

        requestProviderSearchModel.setProviderType(String.valueOf(providerTypeId));

        if((((MainActivity)getActivity()).getmProviderGender() != null)){
            requestProviderSearchModel.setGender(((MainActivity)getActivity()).getmProviderGender());
            requestProviderSearchModel.setStateabrv(((MainActivity)getActivity()).getmStateAbvr());
        }

        // The page goes as a string, so the second call in a session sends "2".
        searchResultsViewModel.getSearchResultsAPI(requestProviderSearchModel, String.valueOf(pageNo));
    }

    /**
     * @param providerTypeId for Pedistrian case
     */
    public void getProviderForPedritianList(int providerTypeId) {
        // Mirrors getProviderList but counts pediatrician pages separately and sends the request
        // through the pediatrician view model.
        if(getActivity() == null)
            return;

        pedistrianPageNo = pedistrianPageNo+1;
        RequestProviderSearchModel requestProviderSearchModel = new RequestProviderSearchModel();

        if(((MainActivity) getActivity()).getmSelectedDatenTime() != null) {
            requestProviderSearchModel.setDate(((MainActivity) getActivity()).getmSelectedDatenTime());
            Log.d(selectedDateTime, String.valueOf(((MainActivity) getActivity()).getmSelectedDatenTime()));
        }
        requestProviderSearchModel.setProviderType(String.valueOf(providerTypeId));
        if((((MainActivity)getActivity()).getmProviderGender() != null)){
            requestProviderSearchModel.setGender(((MainActivity)getActivity()).getmProviderGender());
            requestProviderSearchModel.setStateabrv(((MainActivity)getActivity()).getmStateAbvr());
        }

        searchResultsViewModelPedistrian.getSearchResultsAPI(requestProviderSearchModel, String.valueOf(pedistrianPageNo));
    }

    @OnClick({R.id.fab_search, R.id.load_more})
    public void onClick(View view){
        // Both buttons are wired to this method through the view binding class.
        switch (view.getId()){
            case R.id.fab_search:
                ((MainActivity)getActivity()).doFragmentTransaction(providerFilterFragment);
                break;
            case R.id.load_more:
                // The button is hidden while the next page loads. onBottomReached shows it again
                // unless an empty page has been seen. Filter results have no next page, so there
                // it stays hidden.
                loadMore.setVisibility(View.GONE);
                if (state) {
                    getProviderList(providerType);
                } else {
                    hideLoadMore = true;
                }
                break;
        }
    }
    /**
     * After getting the response from the webservice SearchResultsViewModel is called. Then through SearchResultsViewModelListener it comes here
     * @param searchResponse has the response model from the webservice
     */
    @Override
    public void searchSuccessResponse(ProviderSearch searchResponse) {

        // New providers are appended, so row positions from earlier pages stay valid for the
        // details replies that are matched by index.
        if(searchResponse!=null && aListProvider != null){
            aListProvider.addAll(searchResponse.getProvider());
        }

        // The first reply creates and attaches the adapter, and later replies pass the grown list
        // to updateList.
        if(mAdapter == null ) {
            mAdapter = new SearchResultsAdapter(getActivity(), aListProvider, this);
            mAdapter.setOnBottomReachedListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
           mAdapter.updateList(aListProvider);
        }

        // In pediatrician mode, each general result triggers the next pediatrician page, which
        // advances its own page counter.
        if(isPedistrian){
            getProviderForPedritianList(isPedistrianId);
        }

        // An empty page hides load more for the rest of this fragment's life, because hideLoadMore
        // is never cleared.
        if(searchResponse != null && searchResponse.getProvider().size() == 0) {
            loadMore.setVisibility(View.GONE);
            hideLoadMore = true;
        }

        if(getActivity() != null) {
            // The refresh is posted to the main thread because the reply may arrive on another
            // thread.
            getActivity().runOnUiThread(() -> {
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
         // The Handler uses the Looper of the calling thread, and fetchProviderDetails runs 750 ms
         // later, after the refreshed list has been laid out.
         new Handler().postDelayed(this::fetchProviderDetails, 750);

    }

    /**
     * Requests details for every row from the first visible one to the end that has none yet,
     * passing the row position as a string so the reply can be matched back. For example, with 20
     * rows and row 5 first visible, positions 5 to 19 are checked.
     */
    private void fetchProviderDetails() {
        Log.e("List"  , "::" + aListProvider.size());
        int currentVisibleIndex = 0;
         if(!aListProvider.isEmpty()) {
             LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
             if(layoutManager!=null)
                 currentVisibleIndex = layoutManager.findFirstVisibleItemPosition();

             for (int position = currentVisibleIndex; position < aListProvider.size(); position++) {
                 if (position != -1) {
                     if (aListProvider.get(position).getProviderProfileDetails() == null) {
                         searchResultsViewModel.getProviderProfileDetails(aListProvider.get(position).getId(), String.valueOf(position));
                     }
                 }
             }
         } else {
             // Reached when no provider has arrived at all, so the user sees a no-data message.
             showMessage();
         }
    }

    private void showMessage() {
        // The layout may already be unbound or the fragment detached by the time the delayed call
        // runs.
        if(relMain  != null && getActivity() != null){
            Snackbar.make(relMain, "No data available", Snackbar.LENGTH_LONG)
                    .show();
        }
    }
    /**
     * Called with the profile details of the provider at the given index of the list
     * @param providerDetailsModel has models form webservice
     */
    @Override
    public void onProviderDetailsSuccess(ProviderDetailsModel providerDetailsModel, String providerIndex) {
        // providerIndex is the row position sent by fetchProviderDetails. If the list has shrunk
        // since then, the IndexOutOfBoundsException is caught and logged, and only the changed row
        // is redrawn.
        if(!aListProvider.isEmpty()) {
            try {
                if (providerDetailsModel != null && !TextUtils.isEmpty(providerIndex)) {
                    aListProvider.get(Integer.parseInt(providerIndex)).setProviderProfileDetails(providerDetailsModel);
                }

                if(getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (mAdapter != null && !TextUtils.isEmpty(providerIndex)) {
                            mAdapter.notifyItemChanged(Integer.parseInt(providerIndex));
                        }
                    });
                }
            } catch (NumberFormatException e) {
                Log.e(tag, "Unable to format number " + e.getMessage());
            } catch (IndexOutOfBoundsException e) {
                Log.e(tag, "Index Out of Exception " + e.getMessage());
            }
       }
    }

    /**
     * @param errResponse has the error response from the webservice
     */
    @Override
    public void searchFailureResponse(String errResponse) {
        // In pediatrician mode a failure clears the flag, which stops the pediatrician request
        // chain in searchSuccessResponse, and then requests the next general page using the
        // pediatrician id as provider type.
        Utilities.showToast(mContext, errResponse);
            if(isPedistrian){
                isPedistrian = false;
                getProviderList(isPedistrianId);
            }
    }

    /**
     * @param searchResponse has the response model from the webservice
     **/
    @Override
    public void searchPedistrianSuccessResponse(ProviderSearch searchResponse) {

        // The same empty-page rule as the general reply applies here, so either list can end
        // paging.
        setSearchDataToAdapter(searchResponse);
        if(searchResponse != null && searchResponse.getProvider().size() == 0) {
            loadMore.setVisibility(View.GONE);
            hideLoadMore = true;
        }

        if(getActivity() != null){
            getActivity().runOnUiThread(() -> {
                if(mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
        new Handler().postDelayed(this::fetchProviderDetails, 750);
    }

    /**
     * Appends the reply and updates any existing adapter, then builds a new adapter over the same
     * list and attaches it, so each pediatrician reply replaces the adapter.
     */
    private void setSearchDataToAdapter(ProviderSearch searchResponse){

        if(searchResponse !=null && aListProvider != null){
            aListProvider.addAll(searchResponse.getProvider());
        if(mAdapter != null) {
            mAdapter.updateList(aListProvider);
        }
        }
        if (aListProvider != null){
            mAdapter = new SearchResultsAdapter(getActivity(), aListProvider, SearchResultsFragment.this);
            mAdapter.setOnBottomReachedListener(this);
        }

        if(mAdapter != null){
            recyclerView.setAdapter(mAdapter);
        }

    }

    /**
     * Called with the profile details of the provider at the given index of the list
     * @param providerDetailsModel has models form webservice
     */
    @Override
    public void onProviderPedistrianDetailsSuccess(ProviderDetailsModel providerDetailsModel, String providerIndex) {
        // Handles the pediatrician view model's detail replies the same way as
        // onProviderDetailsSuccess, matching them by string row index.
        if(!aListProvider.isEmpty()){
            try{
                if (providerDetailsModel != null && !TextUtils.isEmpty(providerIndex)) {
                    aListProvider.get(Integer.parseInt(providerIndex)).setProviderProfileDetails(providerDetailsModel);
                }

                if(getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (mAdapter != null && !TextUtils.isEmpty(providerIndex)) {
                            mAdapter.notifyItemChanged(Integer.parseInt(providerIndex));
                        }
                    });
                }
            } catch (NumberFormatException e) {
                Log.e(tag, "Unable to format number " + e.getMessage());
            } catch (IndexOutOfBoundsException e) {
                Log.e(tag, "Index Out of Exception " + e.getMessage());
            }
        }
    }

    @Override
    public void searchPedistrianFailureResponse(String errResponse) {

    }

    @Override
    public void onItemClicked(ProviderSearch.Provider provider) {
        // The name and photo go to preferences, the provider object goes to the activity and into
        // the arguments as a Serializable, and then the details screen is opened.
        Bundle bundle = new Bundle();
        ProviderDetailsFragment providerDetailsFragment = new ProviderDetailsFragment();
        PrefUtils.saveToPrefs(getContext(), "providerName", provider.getFullname());
        PrefUtils.saveToPrefs(getContext(), "providerUrl", provider.getPhotoUrl());
        bundle.putSerializable("provider_info", provider);
        ((MainActivity)getActivity()).setmProviderData(provider);
        providerDetailsFragment.setArguments(bundle);
        ((MainActivity)getActivity()).doFragmentTransaction(providerDetailsFragment);
    }

    /**
     *
     * @param isPlus is to check if the condition holds for next date or previous date
     * @param orginalDate is the Date
     * @param providerId is the position of the provider in the list
     */
    @Override
    public void accodionsClickListner(boolean isPlus, String orginalDate, int providerId) {
        // providerId is the row position in the list, so it must be a valid index or get throws.
        // The date is moved by one day and stored as the activity's selected date. Open slots are
        // then requested with the position as a string index.
        if (isPlus){
            days = 1;
        }else {
            days = -1;
        }

        ProviderSearch.Provider provider = (aListProvider != null)?aListProvider.get(providerId):null;
        Log.e("Date", "::" + orginalDate);
        String date = getCalculatedDate(orginalDate,days);
        // Both branches end with the calculated date stored as the selected date, which is null
        // when parsing failed.
        if(((MainActivity)mContext).getmSelectedDatenTime() != null && !((MainActivity)mContext).getmSelectedDatenTime().isEmpty()) {
            ((MainActivity)mContext).setmSelectedDatenTime("");
            ((MainActivity)mContext).setmSelectedDatenTime(date);

        }else {
            ((MainActivity)mContext).setmSelectedDatenTime(date);

        }

        // No slot request is sent when the date could not be parsed or the provider has no id.
        if(provider!= null && date!=null && provider.getId()!=null)
            searchResultsViewModel.getOpenTimeSlots(provider.getId(),date,((MainActivity)mContext).getmProviderTypeId(),((MainActivity)mContext).getmStateAbvr(), String.valueOf(providerId));

    }

    /**
     * this method will return the date to process the callback
     * @param orginalDate current date/ last selected date
     * @param days incrementing or decrementing with days(next or previious))
     * @return calculated date
     */
    public String getCalculatedDate(String orginalDate, int days) {
        Log.d("curDate", String.valueOf(orginalDate));
        try {
            // DateFormat.parse(String) reads from the start of the text and ignores anything after
            // the date, so a value with a trailing time still gives its day.
            Date curDate = new SimpleDateFormat("yyyy-MM-dd").parse(orginalDate);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String convertedCurrentDate = dateFormat.format(curDate);
            // Formatting and parsing again drops any time of day, leaving midnight in the default
            // time zone.
            Date date = dateFormat.parse(convertedCurrentDate);
            Calendar calendar = Calendar.getInstance();
            dateFormat.setTimeZone(calendar.getTimeZone());
            calendar.setTime(date);
            // Calendar.add carries over month and year, so adding 1 to the last day of a month
            // gives the first day of the next month.
            calendar.add(Calendar.DATE, days);

            Date newDate = calendar.getTime();

            return dateFormat.format(newDate);
        } catch(ParseException e){
            Log.e(tag, "Unable to parse " + e.getMessage());
        }

        // Only reached after a ParseException; callers treat null as "no date".
        return null;
    }


    @Override
    public void onBottomReached(int position) {
        // Called by the adapter when the last row is reached. The button appears unless paging has
        // ended or filter mode has set hideLoadMore.
        if(!hideLoadMore) {
            loadMore.setVisibility(View.VISIBLE);
        } else {
            loadMore.setVisibility(View.GONE);
        }
    }



}
