/*
 * Lets the user search for pharmacies by zip code, shows the results as map markers and as a list,
 * and on a tap stores the chosen pharmacy and moves to the booking screen. onCreateView binds the
 * views, asks for the map asynchronously, creates the view model and sets up the search field.
 * Pressing Enter with enough text shows the progress bar and starts the search. Both result
 * callbacks hide the progress bar. On success the list is kept in mResponse, which
 * onListItemClicked later reads by position. Markers appear only if onMapReady has already stored
 * the map.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.adapter.virtualvisit.SelectPharmacyAdapter;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.SelectPharmacyModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.viewmodel.virtualvisit.SelectPharmacyViewModel;

import java.util.List;

public class SelectPharmacyFragment extends CoreFragment implements SelectPharmacyViewModel.SelectPharmacyViewModelListener, ItemClickListerner, OnMapReadyCallback {
    @BindView(R.id.mRecyclerPharmacy)
    RecyclerView mRecyclerPharmcy;

    @BindView(R.id.edt_search_condition)
    EditText edtsearch;

    @BindView(R.id.main_complaint_progress)
    ProgressBar mainComplaintProgress;

    /**
     * Holds the results of the last successful search. onListItemClicked indexes into it by
     * adapter position, so it must be set before any item can be clicked.
     */
    private List<SelectPharmacyModel> mResponse;
    SelectPharmacyViewModel selectPharmacyViewModel;
    public static final int SEND_DATA = 121;
    /**
     * Stays null until onMapReady runs, so results that arrive earlier are listed but get no
     * markers.
     */
    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_select_pharmacy, container, false);
        ButterKnife.bind(this, rootView);

        // getMapAsync hands the map back later through onMapReady on this fragment; nothing here
        // waits for it.
        SupportMapFragment mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.view_full_map);
        mapFragment.getMapAsync(this);
        selectPharmacyViewModel = new SelectPharmacyViewModel(getContext(), this);
        mRecyclerPharmcy.setLayoutManager(new LinearLayoutManager(getContext()));

        edtsearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent event) {
                // Only key-down events are handled, so one press of Enter starts one search rather
                // than one for the down event and one for the up event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (i) {
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            // The trimmed text needs at least 5 characters: " 9021 " trims to 4
                            // and shows the toast, while "90210" starts the search. Both branches
                            // return true and consume the key.
                            if (edtsearch.getText().toString().trim().length() >= 5) {
                                mainComplaintProgress.setVisibility(View.VISIBLE);
                                selectPharmacyViewModel.callAddPharmacy(edtsearch.getText().toString().trim());
                            }else {
                                CustomToast.showToast(mContext, "Please enter a valid Zipcode");
                            }
                            return true;
                        default:
                            break;
                    }
                }
                // Other keys and key-up events return false, so the EditText handles them as
                // usual.
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void selectPharmacyViewModelSuccessResponse(List<SelectPharmacyModel> selectPharmacyModelList)
    {
        mainComplaintProgress.setVisibility(View.GONE);
        mResponse = selectPharmacyModelList;
        for(int i=0;i<mResponse.size();i++)
        {
            if(mMap!=null) {
                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(mResponse.get(i).getLatitude(), mResponse.get(i).getLongitude())));

                mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(selectPharmacyModelList.get(i).getLatitude(), selectPharmacyModelList.get(i).getLongitude())));

                // The camera moves on every loop pass, so it ends centred at zoom 12 on the last
                // result in the list.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectPharmacyModelList.get(i).getLatitude(),
                        selectPharmacyModelList.get(i).getLongitude()), 12.0f));
            }
        }
        // A new adapter is built for each response and replaces the old list. This fragment
        // receives the item clicks.
        SelectPharmacyAdapter mAdapter = new SelectPharmacyAdapter(getContext(), selectPharmacyModelList);
        mRecyclerPharmcy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void selectPharmacyViewModelFailureResponse(String String)
    {
        // The failure message is not shown; only the progress bar is hidden, and any earlier list
        // and markers stay in place.
        mainComplaintProgress.setVisibility(View.GONE);
    }

    @Override
    public void onListItemClicked(View view, int position) {
        String phone = mResponse.get(position).getPhone();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mResponse.get(position).getName() + " ");
        stringBuilder.append(mResponse.get(position).getAddress1() + "\n");
        stringBuilder.append(mResponse.get(position).getCity() + ", ");
        stringBuilder.append(mResponse.get(position).getState() + " ");
        stringBuilder.append(mResponse.get(position).getZipcode() + "\n");
        // A phone of 7 or more characters is split as 3-3-rest, so "5551234567" becomes
        // "555-123-4567". A shorter value is appended unchanged, and a null value is appended as
        // "null".
        if (phone != null && !phone.isEmpty() && phone.length() >= 7) {
            phone = phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" + phone.substring(6);
        }
        stringBuilder.append("Phone: " + phone);
        PrefUtils.saveToPrefs(getContext(), "pharmacyname", mResponse.get(position).getName());
        // The raw, unformatted phone is stored, not the dashed form built above.
        PrefUtils.saveToPrefs(getContext(), "pharmacy_phone", mResponse.get(position).getPhone());
        PrefUtils.saveToPrefs(getContext(), "pharmacy_id", mResponse.get(position).getId());
        ReviewAndBookFragment reviewAndBookFragment = new ReviewAndBookFragment();
        ((MainActivity) getActivity()).setFrom("pharmacy");
        Bundle bundle = new Bundle();
        bundle.putString("from", "pharmacy");
        bundle.putString("pcp", "gg");
        bundle.putString("surveyAnswer", "gg");
        reviewAndBookFragment.setArguments(bundle);
        ((MainActivity) getActivity()).doFragmentTransaction(reviewAndBookFragment);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }
}
