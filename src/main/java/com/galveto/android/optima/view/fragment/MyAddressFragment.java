/*
 * Lets the member edit a street, zip code, city and state address. The fields are prefilled from
 * the arguments 200 ms after the view is created, and city and state are looked up once the zip
 * code reaches five characters. Submit sends the four fields as JSON through
 * UpdateEditProfileViewModel and pops back on success. Both lookup and update report through the
 * progress callbacks, which toggle the bar and disable or re-enable the activity's views.
 * ButterKnife.bind and initView in onCreateView must come before onResume, whose zip-code watcher
 * uses the bound views and statesCityViewModel.
 */
package com.galveto.android.optima.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.UiProgressListner;
import com.galveto.android.optima.models.profile.GetProfilePrefernceModel;
import com.galveto.android.optima.models.profile.StatesCityModel;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.profile.StatesCityViewModel;
import com.galveto.android.optima.viewmodel.profile.UpdateEditProfileViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment to edit the member's address
 */
public class MyAddressFragment extends Fragment implements UpdateEditProfileViewModel.UpdateEditProfileViewListener, UiProgressListner, StatesCityViewModel.StatesCityViewModelListener {

    @BindView(R.id.street_edit_txt)
    EditText edtStreet;
    @BindView(R.id.zipcode_edit_txt)
    EditText edtPincode;
    @BindView(R.id.city_edit_txt)
    EditText edtCity;
    @BindView(R.id.state_edit_txt)
    EditText edtState;
    @BindView(R.id.progress_profile_update)
    ProgressBar mProgressBar;
    /**
     * Shown instead of the server text when an update reports "304 - Not Modified".
     */
    @BindString(R.string.zip_code_error)
    String mErrorZipCode;

    /**
     * Created in initView; the zip-code watcher added in onResume calls it.
     */
    private StatesCityViewModel statesCityViewModel;

    /**
     * Values from the arguments; a null value shows a hint instead of text, and zipCode is also
     * written back on cancel.
     */
    private String street, city, state, zipCode;

    /**
     * Released in onDestroyView, which nulls every bound view.
     */
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activation_address, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if (getArguments() != null) {
            street = getArguments().getString("street");
            city = getArguments().getString("city");
            state = getArguments().getString("state");
            zipCode = getArguments().getString("zipCode");
        }
        // The prefill runs 200 ms later on this thread's looper, and the edtStreet check skips it
        // if unbind has already nulled the views.
        new Handler().postDelayed(() -> {
            if (edtStreet == null) {
                return;
            }
            // Each field either gets its argument value or, when that value is null, a plain hint.
            if (street != null) {
                edtStreet.setText(street);
            } else {
                edtStreet.setHint("Street");
            }
            if (city != null) {
                edtCity.setText(city);
            } else {
                edtCity.setHint("City");
            }
            if (state != null) {
                edtState.setText(state);
            } else {
                edtState.setHint("State");
            }
            if (zipCode != null) {
                edtPincode.setText(zipCode);
            } else {
                edtPincode.setHint("Zip Code");
            }
        }, 200);
        statesCityViewModel = new StatesCityViewModel(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // afterTextChanged also fires for setText calls, so a prefilled or restored zip code of
        // five or more characters can start a lookup too.
        edtPincode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = edtPincode.getText().toString();
                // "9410" makes no call; "94103" makes one, and each later edit that leaves five or
                // more characters makes another.
                if (number.length() >= 5) {
                    if (Utilities.isConnected(getActivity())) {
                        // The progress shown here is hidden by statesCitySuccess or
                        // statesCityError.
                        showProgress();
                        statesCityViewModel.getStatesCityAPICall(number);
                    } else {
                        Utilities.showToast(getActivity(), getActivity().getResources().getString(R.string.check_internet_connection_error));
                    }
                }
            }
        });
    }

    @OnClick({R.id.btn_submit_address, R.id.btn_cancel_address})
    public void onClick(View view) {
        // Both buttons are routed here by the binding class, and this switch tells them apart by
        // id.
        switch (view.getId()) {
            case R.id.btn_submit_address:
                try {
                    // Builds
                    // {"profileDetails":{"address":{"street","pinCode","city","state"}},"accountSetting":{}},
                    // sending the zip field under the key "pinCode".
                    JSONObject rootObj = new JSONObject();
                    JSONObject profileDetailsObj = new JSONObject();
                    JSONObject addressObj = new JSONObject();

                    addressObj.put("street", edtStreet.getText().toString());
                    addressObj.put("pinCode", edtPincode.getText().toString());
                    addressObj.put("city", edtCity.getText().toString());
                    addressObj.put("state", edtState.getText().toString());
                    profileDetailsObj.put("address", addressObj);
                    rootObj.put("profileDetails", profileDetailsObj);

                    rootObj.put("accountSetting", new JSONObject());
                    // The JSON text goes out as an application/json UTF-8 body.
                    RequestBody rBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), rootObj.toString());
                    editProfileAPI(rBody);
                } catch (JSONException e) {
                    // On a JSON failure nothing is sent and the screen stays open.
                    e.printStackTrace();
                }
                break;
            case R.id.btn_cancel_address:
                if (zipCode != null) {
                    // Restores the original zip code before leaving, which also fires the zip-code
                    // watcher.
                    edtPincode.setText(zipCode);
                }
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
        }
    }

    private void editProfileAPI(RequestBody rBody) {
        // A new view model is made per submit; the result comes back through
        // updateEditProfileSuccess or updateEditProfileError.
        UpdateEditProfileViewModel editProfileViewModel = new UpdateEditProfileViewModel(getContext(), this);
        editProfileViewModel.updateEditProfile(rBody);
    }

    @Override
    public void updateEditProfileSuccess(ResponseBody responseBody) {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    @Override
    public void updateEditProfileError(String errorMsg) {
        if (getContext() != null) {
            // Exact match ignoring case; only this message is swapped for the zip-code error
            // string.
            if (errorMsg.equalsIgnoreCase("304 - Not Modified")) {
                Utilities.showToast(getContext(), mErrorZipCode);
            } else {
                Utilities.showToast(getContext(), errorMsg);
            }
        }
    }

    @Override
    public void showProgress() {
        // Callbacks can arrive after unbind or detach, when mProgressBar or the activity is null;
        // both are checked first.
        if (mProgressBar != null && getActivity() != null) {
            mProgressBar.setVisibility(View.VISIBLE);
            Utilities.disableView(getActivity());
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressBar != null && getActivity() != null) {
            mProgressBar.setVisibility(View.GONE);
            Utilities.enableView(getActivity());
        }
    }

    @Override
    public void getProfilePrefernceSuccess(GetProfilePrefernceModel statesCityModel) {

    }

    @Override
    public void getProfilePrefernceFailure(String error) {

    }

    @Override
    public void statesCitySuccess(StatesCityModel statesCityModel) {
        hideProgress();
        if (statesCityModel != null) {
            // Only non-null values overwrite a field, and the state field gets the state code from
            // the response.
            if (statesCityModel.getStateCode() != null) {
                if (edtState != null)
                    edtState.setText(statesCityModel.getStateCode());
            }
            if (statesCityModel.getCity() != null) {
                if (edtCity != null)
                    edtCity.setText(statesCityModel.getCity());
            }
        }
    }

    @Override
    public void statesCityError(String msg) {
        hideProgress();
        Utilities.showToast(getContext(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If a call is still running, the views disabled by showProgress are re-enabled here; it
        // has to run before unbind nulls mProgressBar.
        if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
            Utilities.enableView(getActivity());
        unbinder.unbind();
    }
}
