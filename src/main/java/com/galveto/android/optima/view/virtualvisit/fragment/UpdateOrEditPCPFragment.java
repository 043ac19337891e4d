/*
 * Shows a form for a primary care provider's name, city, state, practice, phone and fax, left
 * blank in add mode or filled from the fragment arguments in edit mode. onCreateView binds the
 * views, reads the "isAdded" flag, fills the fields through setUserData and requests the state
 * list; statesSuccessResponse later fills the spinner, whose selection sets mLocationName.
 * Pressing update runs validateItemFields, builds a JSON "pcp" object and sends it through
 * PCPViewModel. The success callback posts an event, pops the back stack and hands the result to
 * the FragmentDataResultReceiver found in the arguments. Touching a text field shows that field's
 * clear icon and hides the others, and clickForAll empties the field whose icon was tapped.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.models.mdlive.CommonPCPModel;
import com.galveto.android.optima.models.virtualvisit.StatesModel;
import com.galveto.android.optima.utilities.PhoneNumberTextWatcher;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.viewmodel.PCPViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.StatesViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpdateOrEditPCPFragment extends Fragment implements PCPViewModel.PCPViewModelListener,
        StatesViewModel.StatesViewModelListener {
    /**
     * Result code passed to the receiver's send when a save succeeds.
     */
    private static final int ADD = 1;
    /**
     * mLocationName holds the abbreviation of the chosen state and stays null until the spinner
     * reports a selection; practice and phone serve both as argument keys and as JSON property
     * names.
     */
    private String mLocationName, practice = "practice", phone = "phone";
    /**
     * Argument key under which the caller passes a FragmentDataResultReceiver.
     */
    String mExtraReceiver = "PCP_RECEIVER";
    private PCPViewModel pcpViewModel;
    /**
     * Copied from the "isAdded" argument; true selects add mode, which means addPcp rather than
     * addOrEditPcp.
     */
    private boolean mFromUpdate;
    /**
     * Indexed the same way as the spinner's items, so a spinner position maps directly to its
     * model; null until the states response arrives.
     */
    private List<StatesModel> statesModelList;
    ArrayAdapter<String> dataAdapter = null;
    /**
     * Provider id from the arguments, used only by the edit call.
     */
    private int mId;

    @BindView(R.id.btn_pcp_update)
    Button btnPcpUpdate;
    @BindView(R.id.edt_pcp_city)
    EditText edtPcpCity;
    @BindView(R.id.edt_pcp_fax)
    EditText edtPcpFax;
    @BindView(R.id.edt_pcp_first_name)
    EditText edtPcpFirstName;
    @BindView(R.id.edt_pcp_last_name)
    EditText edtPcpLastName;
    @BindView(R.id.edt_pcp_phone_name)
    EditText edtPcpPhoneName;
    @BindView(R.id.edt_pcp_practice_name)
    EditText edtPcpPracticeName;
    @BindView(R.id.first_name_pastePin)
    ImageView firstNamePastePin;
    @BindView(R.id.img_pcp_state)
    ImageView firstStatePastePin;
    @BindView(R.id.img_pcp_city)
    ImageView imgPcpCity;
    @BindView(R.id.img_pcp_fax)
    ImageView imgPcpFax;
    @BindView(R.id.pcp_prcatice_name_pastePin)
    ImageView ivPcpPracticeNamePasteIn;
    @BindView(R.id.spinner_states)
    Spinner spinStates;
    @BindView(R.id.pcp_phone_name_pastePin)
    ImageView pcpPhoneNamePastePin;
    @BindView(R.id.pcp_last_name_pastePin)
    ImageView pcpLastNamePastePin;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_edit_pcp, container, false);
        // Binding must come before any use of the annotated view fields below, or they are still
        // null.
        ButterKnife.bind(this, rootView);
        pcpViewModel = new PCPViewModel(getContext(), this);
        Bundle bundle = getArguments();
        // Assumes the arguments are present; a missing "isAdded" key reads as false, which gives
        // edit mode.
        mFromUpdate = bundle.getBoolean("isAdded");
        edtPcpPhoneName.addTextChangedListener(new PhoneNumberTextWatcher(edtPcpPhoneName));
        String state = "";
        if (mFromUpdate) {
            btnPcpUpdate.setText("Add");
        } else {
            // In edit mode, the state last stored on the activity by the spinner listener is read
            // here, but it is only logged.
            state = ((MainActivity) getActivity()).getmPcpState();
            btnPcpUpdate.setText("Update");
        }
        Log.d("UPDATE_PCP",state);


        boolean isAdded = bundle.getBoolean("isAdded");
        if (isAdded) {
            ((MainActivity)getContext()).changeToolBarName(getString(R.string.add_pcp));
        }else {
            ((MainActivity)getContext()).changeToolBarName(getString(R.string.edit_pcp));
        }

        StatesViewModel statesViewModel = new StatesViewModel(getContext(), this);
        // States are requested only when online. Offline, the spinner gets no adapter, so its
        // selected item stays null and validation stops at "Select state".
        if (Utilities.isConnected(getContext())) {
            statesViewModel.callAPIService();
        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }

        // The returned state abbreviation is not shown directly; it is kept so the spinner can be
        // matched to it.
        String setState = setUserData(bundle);
        mId = bundle.getInt("id");

        spinStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mLocationName = statesModelList.get(position).getAbbreviation();
                ((MainActivity)getActivity()).setmPcpState(statesModelList.get(position).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Selects something only when statesModelList is already filled; until the states response
        // arrives the list is null and nothing is selected.
        setSpinnerState(setState);

        // Every touch listener returns false, so the EditText still handles the touch and takes
        // focus as usual.
        edtPcpFirstName.setOnTouchListener((view, motionEvent) -> {
            firstNamePastePin.setVisibility(View.VISIBLE);
            imgPcpFax.setVisibility(View.GONE);
            pcpLastNamePastePin.setVisibility(View.GONE);
            imgPcpCity.setVisibility(View.GONE);
            firstStatePastePin.setVisibility(View.GONE);
            ivPcpPracticeNamePasteIn.setVisibility(View.GONE);
            pcpPhoneNamePastePin.setVisibility(View.GONE);
            return false;
        });

        edtPcpLastName.setOnTouchListener((view, motionEvent) -> {
            firstNamePastePin.setVisibility(View.GONE);
            imgPcpFax.setVisibility(View.GONE);
            pcpLastNamePastePin.setVisibility(View.VISIBLE);
            imgPcpCity.setVisibility(View.GONE);
            firstStatePastePin.setVisibility(View.GONE);
            ivPcpPracticeNamePasteIn.setVisibility(View.GONE);
            pcpPhoneNamePastePin.setVisibility(View.GONE);
            return false;
        });

        edtPcpCity.setOnTouchListener((view, motionEvent) -> {
            firstNamePastePin.setVisibility(View.GONE);
            imgPcpFax.setVisibility(View.GONE);
            pcpLastNamePastePin.setVisibility(View.GONE);
            imgPcpCity.setVisibility(View.VISIBLE);
            firstStatePastePin.setVisibility(View.GONE);
            ivPcpPracticeNamePasteIn.setVisibility(View.GONE);
            pcpPhoneNamePastePin.setVisibility(View.GONE);
            return false;
        });

        edtPcpPracticeName.setOnTouchListener((view, motionEvent) -> {
            firstNamePastePin.setVisibility(View.GONE);
            imgPcpFax.setVisibility(View.GONE);
            pcpLastNamePastePin.setVisibility(View.GONE);
            imgPcpCity.setVisibility(View.GONE);
            ivPcpPracticeNamePasteIn.setVisibility(View.VISIBLE);
            pcpPhoneNamePastePin.setVisibility(View.GONE);
            return false;
        });

        edtPcpFax.setOnTouchListener((view, motionEvent) -> {
            firstNamePastePin.setVisibility(View.GONE);
            imgPcpFax.setVisibility(View.VISIBLE);
            pcpLastNamePastePin.setVisibility(View.GONE);
            imgPcpCity.setVisibility(View.GONE);
            firstStatePastePin.setVisibility(View.GONE);
            ivPcpPracticeNamePasteIn.setVisibility(View.GONE);
            pcpPhoneNamePastePin.setVisibility(View.GONE);
            return false;
        });

        edtPcpPhoneName.setOnTouchListener((view, motionEvent) -> {
            firstNamePastePin.setVisibility(View.GONE);
            imgPcpFax.setVisibility(View.GONE);
            pcpLastNamePastePin.setVisibility(View.GONE);
            imgPcpCity.setVisibility(View.GONE);
            firstStatePastePin.setVisibility(View.GONE);
            ivPcpPracticeNamePasteIn.setVisibility(View.GONE);
            pcpPhoneNamePastePin.setVisibility(View.VISIBLE);
            return false;
        });

        return rootView;
    }

    /**
     * Copies each argument string into its field only when it is present and non-empty, so absent
     * keys leave the field as inflated. The state is returned rather than applied: for arguments
     * with firstname "Ann" and state "TX", the first-name field shows "Ann" and the method returns
     * "TX".
     */
    private String setUserData(Bundle bundle) {
        String tempSpinnerState = null;
        if (bundle.getString("firstname") != null && !bundle.getString("firstname").equalsIgnoreCase("")) {
            edtPcpFirstName.setText(bundle.getString("firstname"));
        }
        if (bundle.getString("lastname") != null && !bundle.getString("lastname").equalsIgnoreCase("")) {
            edtPcpLastName.setText(bundle.getString("lastname"));
        }
        if (bundle.getString("city") != null && !bundle.getString("city").equalsIgnoreCase("")) {
            edtPcpCity.setText(bundle.getString("city"));
        }
        if (bundle.getString("state") != null && !bundle.getString("state").equalsIgnoreCase("")) {
            tempSpinnerState = bundle.getString("state");
        }
        if (bundle.getString("fax") != null && !bundle.getString("fax").equalsIgnoreCase("")) {
            edtPcpFax.setText(bundle.getString("fax"));
        }
        if (bundle.getString(practice, "") != null && !bundle.getString(practice, "").equalsIgnoreCase("")) {
            edtPcpPracticeName.setText(bundle.getString(practice, ""));
        }
        if (bundle.getString(phone, "") != null && !bundle.getString(phone, "").equalsIgnoreCase("")) {
            edtPcpPhoneName.setText(bundle.getString(phone, ""));
        }

        return tempSpinnerState;
    }

    /**
     * Compares against abbreviations ignoring case, so "tx" selects the entry whose abbreviation
     * is "TX". The loop does not stop at a match, so the last matching index wins; a null argument
     * matches nothing.
     */
    private void setSpinnerState(String tempSpinnerState) {
        if (statesModelList != null && !statesModelList.isEmpty()) {
            for (int i = 0; i < statesModelList.size(); i++) {
                if (statesModelList.get(i).getAbbreviation().equalsIgnoreCase(tempSpinnerState)) {
                    spinStates.setSelection(i);
                }
            }
        }
    }


    /**
     * A single handler for the buttons and all the clear icons; the clicked view's id chooses the
     * case.
     */
    @OnClick({R.id.btn_pcp_cancel, R.id.btn_pcp_update, R.id.first_name_pastePin, R.id.img_pcp_city,
            R.id.img_pcp_fax, R.id.img_pcp_state,R.id.pcp_last_name_pastePin, R.id.pcp_phone_name_pastePin, R.id.pcp_prcatice_name_pastePin})
    public void clickForAll(View view) {
        switch (view.getId()) {
            case R.id.btn_pcp_cancel:
                // Cancel leaves without sending anything to the view model.
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_pcp_update:
                onPCPUpdateBtnClick();
                break;

            // Each clear icon empties its field and hides itself; touching the field again brings
            // the icon back.
            case R.id.first_name_pastePin:
                edtPcpFirstName.setText("");
                firstNamePastePin.setVisibility(View.GONE);
                break;

            case R.id.pcp_last_name_pastePin:
                pcpLastNamePastePin.setVisibility(View.GONE);
                edtPcpLastName.setText("");
                break;

            case R.id.img_pcp_fax:
                imgPcpFax.setVisibility(View.GONE);
                edtPcpFax.setText("");
                break;

            case R.id.img_pcp_city:
                imgPcpCity.setVisibility(View.GONE);
                edtPcpCity.setText("");
                break;

            case R.id.pcp_prcatice_name_pastePin:
                ivPcpPracticeNamePasteIn.setVisibility(View.GONE);
                edtPcpPracticeName.setText("");
                break;

            case R.id.pcp_phone_name_pastePin:
                pcpPhoneNamePastePin.setVisibility(View.GONE);
                edtPcpPhoneName.setText("");
                break;
        }
    }

    /**
     * Connectivity is checked first, so when offline only a toast appears and no validation runs.
     * The request has the shape {"pcp": {...}}, with fields the form lacks sent as empty strings.
     */
    private void onPCPUpdateBtnClick() {
        JsonObject jsonRequest = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        if (Utilities.isConnected(getContext())) {
            if (validateItemFields()) {
                jsonObject.addProperty("first_name", edtPcpFirstName.getText().toString());
                jsonObject.addProperty("last_name", edtPcpLastName.getText().toString());
                jsonObject.addProperty(phone, edtPcpPhoneName.getText().toString());
                jsonObject.addProperty(practice, edtPcpPracticeName.getText().toString());
                jsonObject.addProperty("middle_name", "");
                jsonObject.addProperty("email", "");
                jsonObject.addProperty("address1", "");
                jsonObject.addProperty("address2", "");
                jsonObject.addProperty("country_code", "");
                jsonObject.addProperty("zip", "");
                jsonObject.addProperty("cell", "");

                jsonObject.addProperty("city", edtPcpCity.getText().toString());
                // With no state selection reported, state_abbrev is left out of the request
                // entirely.
                if (mLocationName != null) {
                    jsonObject.addProperty("state_abbrev", mLocationName);
                }

                jsonObject.addProperty("fax", edtPcpFax.getText().toString());
                jsonRequest.add("pcp", jsonObject);

                // Add mode posts without an id; edit mode passes mId so the view model can target
                // the existing record.
                if (mFromUpdate) {
                    pcpViewModel.addPcp(jsonRequest);
                } else {
                    pcpViewModel.addOrEditPcp(jsonRequest, mId);
                }
            }

        } else {
            Utilities.showToast(getContext(), getString(R.string.check_internet_connection_error));
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first one that fails;
     * returns true only when every check passes. The state check rejects a null selection, blank
     * text, or the select_a_state placeholder text.
     */
    public boolean validateItemFields() {
        boolean value = false;
        if (edtPcpFirstName.getText().toString().trim().equals("")) {
            Utilities.showToast(getContext(), "Enter First Name");

        } else if (edtPcpLastName.getText().toString().trim().equals("")) {
            Utilities.showToast(getContext(), "Enter Last Name");

        } else if (edtPcpCity.getText().toString().trim().equals("")) {
            Utilities.showToast(getContext(), "Enter City");

        } else if (spinStates.getSelectedItem() == null || spinStates.getSelectedItem().toString().trim().equals("") || spinStates.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_a_state))) {
            Utilities.showToast(getContext(), "Select state");

        } else if (edtPcpPracticeName.getText().toString().trim().equals("")) {
            Utilities.showToast(getContext(), "Enter Practice Name");

        } else if (edtPcpPhoneName.getText().toString().trim().equals("")) {
            Utilities.showToast(getContext(), "Enter Phone Number");

        } else if (edtPcpFax.getText().toString().trim().equals("")) {
            Utilities.showToast(getContext(), "Enter Fax Number");

        } else if (!verifyPhoneNumber()) {
            Utilities.showToast(getContext(), "Enter Valid Phone Number");

        } else {
            value = true;
        }
        return value;
    }

    // Accepts an empty number or one with exactly 10 digits once formatting characters are stripped.
    private boolean verifyPhoneNumber() {
        // Example: "(555) 123-4567" loses the brackets, dash and spaces and becomes 5551234567, a
        // count of 10, so it is accepted; "555-1234" gives 7 and is rejected.
        int count = edtPcpPhoneName.getText().toString()
                .replaceAll("[-+.^:,()\\\\s+]", "").replace(" ", "").trim().length();
        return count == 0 || count == 10;
    }

    /**
     * Posts Boolean true on the default EventBus for any subscriber, then closes this screen.
     * Arguments stay readable after popBackStack, so the receiver can still be looked up.
     */
    @Override
    public void pCPViewModelSuccessResponse(CommonPCPModel commonPCPModel) {
        EventBus.getDefault().post(true);
        getActivity().getSupportFragmentManager().popBackStack();
        Bundle bundle = new Bundle();
        // Without a model, nothing is stored on the activity or sent to the receiver; the screen
        // still closes.
        if (commonPCPModel != null) {
            ((MainActivity) getActivity()).setCommonPCPModel(commonPCPModel);
            bundle.putParcelable("response", commonPCPModel);

            FragmentDataResultReceiver fragmentDataResultReceiver = getArguments().getParcelable(mExtraReceiver);
            if (fragmentDataResultReceiver != null) {
                fragmentDataResultReceiver.send(ADD, bundle);
            }
        }
    }

    @Override
    public void pCPViewModelFailureResponse(String failureMessage) {
        // Failures only show a toast, and the form stays open for another try.
        Utilities.showToast(getContext(), failureMessage);
    }

    @Override
    public void deletePhysicainSuccess() {

    }

    @Override
    public void statesSuccessResponse(List<StatesModel> statesModels) {
        // Rebuilds statesModelList from copies and builds the spinner labels from the names in the
        // same order, so index i of both refers to the same state. A null response leaves the
        // spinner unchanged.
        if (statesModels != null) {

            statesModelList = new ArrayList<>();
            List<StatesModel> tempStatesModels = new ArrayList<>();
            List<String> spinnerArray = new ArrayList<>();

            for (int i = 0; i < statesModels.size(); i++) {
                tempStatesModels.add(addStatesModel(statesModels.get(i).getId(),
                        statesModels.get(i).getName(), statesModels.get(i).getAbbreviation()));

                spinnerArray.add(statesModels.get(i).getName());
            }

            statesModelList.addAll(tempStatesModels);

            // The first entry acts as a hint: shown grey and not selectable.
            dataAdapter = new ArrayAdapter<String>(getContext(),
                    android.R.layout.simple_spinner_item, spinnerArray) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) view;
                    if (position == 0) {
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinStates.setAdapter(dataAdapter);
        }
    }

    @Override
    public void statesFailureResponse(String message) {

    }

    /**
     * Copies id, name and abbreviation into a new StatesModel, so the stored list does not share
     * objects with the response list.
     */
    private StatesModel addStatesModel(String id, String name, String abbreviation) {
        StatesModel statesModel = new StatesModel();
        statesModel.setId(id);
        statesModel.setName(name);
        statesModel.setAbbreviation(abbreviation);
        return statesModel;
    }
}
