/*
 * Shows one pharmacy passed in through the arguments Bundle under "pharmacy". It puts the name,
 * street line and zip code in a heading, a static map centred on the city with a marker at the
 * coordinates, and a 24-hour label shown only when the pharmacy's flag is true. onCreateView
 * inflates and binds the views, and onActivityCreated fills them afterwards, so the bound fields
 * exist before any data is written. The two click targets either replace this screen with
 * SelectPharmacyFragment through MainActivity, or open a directions URL for the pharmacy's
 * coordinates in whatever app handles it.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.models.virtualvisit.PatientProfileListModel;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

public class PharmacyInfoFragment extends CoreFragment {

    @BindView(R.id.text_head)
    TextView mTextHeadl;

    @BindView(R.id.text_hours)
    TextView textHours;

    @BindView(R.id.text_mi)
    TextView txtMls;

    @BindView(R.id.iv_pharmacy_map)
    ImageView ivPharmacyMap;

    /**
     * Set only in onActivityCreated. The directions click reads it, so that click relies on a
     * pharmacy having been passed in.
     */
    PatientProfileListModel.Pharmacy reviewAndBookPharmacy;

    public PharmacyInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pharmacy_info, container, false);
        // Binding must happen here, before onActivityCreated writes to the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle mBundle = getArguments();
        // Both the Bundle and its "pharmacy" entry are checked, so a missing argument leaves the
        // screen unfilled instead of failing.
        if (mBundle != null && mBundle.getSerializable("pharmacy") != null) {
            reviewAndBookPharmacy = (PatientProfileListModel.Pharmacy) mBundle.getSerializable("pharmacy");
            if (reviewAndBookPharmacy != null) {
                String patientLat = String.valueOf(reviewAndBookPharmacy.getLatitude());
                String patientLng = String.valueOf(reviewAndBookPharmacy.getLongitude());
                // The heading joins three parts with a space and then " ,", e.g. "Main Pharmacy 12
                // Oak St ,90210", with no space after the comma.
                mTextHeadl.setText(String.valueOf(reviewAndBookPharmacy.getName() + " " +
                        reviewAndBookPharmacy.getAddress1() + " ," +
                        reviewAndBookPharmacy.getZipcode()));
                if (patientLat != null && patientLng != null) {
                    // The coordinates are turned into strings first because the map URL is built
                    // by concatenation.
                    plotStaticMap(patientLat, patientLng, reviewAndBookPharmacy.getCity());
                }
                // GONE rather than INVISIBLE, so the hours row takes no space when the pharmacy is
                // not open all day.
                textHours.setVisibility(reviewAndBookPharmacy.getTwentyFourHourFlag() == true ? View.VISIBLE : View.GONE);
            }

        }
    }

    private void plotStaticMap(String lattitude, String longitude, String city) {
        // The city sets the map centre and the coordinates place a red marker labelled H. Zoom 8
        // and size 500x220 are fixed, and the key comes from Utilities.decrypt on a stored
        // constant each time the map is drawn.
        String imageUrl = "https://maps.googleapis.com/maps/api/staticmap?center="
                + city +
                "&zoom=8&scale=1&size=500x220&maptype=roadmap&markers=color:red%7Clabel:H%7C"
                + lattitude + "," + longitude
                + "&key=" + Utilities.decrypt(Constants.SANTA_GOG);

        // Glide loads the image asynchronously, tied to the hosting activity, and puts it in the
        // map view when it arrives.
        Glide.with(getActivity()).load(imageUrl).into(ivPharmacyMap);
    }

    @OnClick({R.id.btn_sign_in, R.id.txt_getdirections})
    public void click(View view) {
        // Both clickable views share this handler, so the branch is chosen by view id.
        if (view.getId() == R.id.btn_sign_in) {
            ((MainActivity) getActivity()).doFragmentTransaction(new SelectPharmacyFragment());
        } else if (view.getId() == R.id.txt_getdirections) {
            Uri.Builder builder = new Uri.Builder()
                    .scheme("https")
                    .authority("www.google.com")
                    .appendPath("maps")
                    .appendPath("dir")
                    .appendPath("")
                    .appendQueryParameter("api", "1")
                .appendQueryParameter("destination",  reviewAndBookPharmacy.getLatitude()+","+reviewAndBookPharmacy.getLongitude());
            // ACTION_VIEW with an https URI lets the system choose a maps app or a browser to open
            // it.
            Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
            startActivity(intent);
        }
    }
}
