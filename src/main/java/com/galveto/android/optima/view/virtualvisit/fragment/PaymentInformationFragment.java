/*
 * Collects a new payment card: the billing fields and expiry spinners are native views, while the
 * card number and CVV come from a local HTML page shown in a WebView. When the view is created,
 * the fragment starts the state-list and payment-info requests, fills the month and year spinners,
 * and loads the card page. Spinner and text listeners keep the month, year and state fields
 * current and re-run a quiet validation that enables or disables the continue button. Pressing
 * continue runs the page's tokenizeForm script. Its result comes back through onTokenize, which
 * parses the number and CVV, runs the toast-showing validation and sends an AddDebitRequestModel
 * to CreateCreditCardViewModel. The success callback then navigates according to the bundle_from
 * argument.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.callback.Callback;
import com.galveto.android.optima.MainActivity;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ItemClickListerner;
import com.galveto.android.optima.core.CoreFragment;
import com.galveto.android.optima.helper.receiver.FragmentDataResultReceiver;
import com.galveto.android.optima.interfaces.virtualvisits.SelectStateView;
import com.galveto.android.optima.models.AddDebitRequestModel;
import com.galveto.android.optima.models.PaymentInfoModel;
import com.galveto.android.optima.models.virtualvisit.CustomStateSpinnerAdapter;
import com.galveto.android.optima.models.virtualvisit.DefaultCreditCardModel;
import com.galveto.android.optima.models.virtualvisit.StateListModel;
import com.galveto.android.optima.utilities.CustomToast;
import com.galveto.android.optima.utilities.PrefUtils;
import com.galveto.android.optima.view.virtualvisit.fragment.payment.PaymentWebViewClient;
import com.galveto.android.optima.viewmodel.PaymentInfoViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.CreateCreditCardViewModel;
import com.galveto.android.optima.viewmodel.virtualvisit.StateListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own listener for the view models, the WebView client, the result receiver and the
 * month and year spinners; several of the interface methods are left empty.
 */
public class PaymentInformationFragment extends CoreFragment implements PaymentInfoViewModel.PaymentInfoView,
        PaymentWebViewClient.OnTokenizeListener, ItemClickListerner, SelectStateView,
        CreateCreditCardViewModel.CreditCardViewModelListener,
        TextWatcher, FragmentDataResultReceiver.Receiver, AdapterView.OnItemSelectedListener {


    /**
     * Last list delivered to onStateSuccess; it backs the state spinner's adapter.
     */
    List<StateListModel> mStateList;
    /**
     * Created in onCreateView and used only in onTokenize to submit the card, so the view must
     * have been created before a tokenize result arrives.
     */
    CreateCreditCardViewModel createCreditCardViewModel;

    @BindView(R.id.btn_upload_order)
    Button btnContinue;

    @BindView(R.id.edt_medication_name)
    EditText mEditMedicationName;

    @BindView(R.id.edt_month)
    Spinner edtMonth;

    @BindView(R.id.edt_year)
    Spinner edtYear;

    @BindView(R.id.edt_address1)
    EditText edtAddress1;

    @BindView(R.id.edt_address2)
    EditText edtAddress2;

    @BindView(R.id.edt_city)
    EditText edtCity;

    @BindView(R.id.txt_total_value)
    TextView txtTotalValue;

    @BindView(R.id.txt_dosage)
    TextView txtDosage;

    @BindView(R.id.edt_zip_code)
    EditText edtZipCode;

    @BindView(R.id.edt_state)
    Spinner edtState;

    @BindView(R.id.web_view_card)
    WebView mWebView;

    CustomStateSpinnerAdapter customStateSpinnerAdapter;

    private PaymentWebViewClient mWebViewClient;

    /**
     * Filled only by onTokenize from the page's JSON and read by getDebitInfo when the request is
     * built.
     */
    private String mCardNumber;
    private String mCvvNumber;
    /**
     * Raw spinner text of the chosen month; null until onItemSelected sees a selection with a
     * non-null view.
     */
    private String month;
    /**
     * Raw spinner text of the chosen year; getDebitInfo parses it as an integer, so it must hold
     * digits by the time a request is built.
     */
    private String year;
    /**
     * Abbreviation of the chosen state, set only by the state spinner listener; while it is null
     * or empty, both validations fail.
     */
    private String state;
    /**
     * Value of the bundle_from argument: "from_replace" and "from_saved" pick where
     * createCreditCardSuccessResponse navigates, and any other value, including this empty
     * default, leaves the user on this screen.
     */
    String fromflag = "";


    /**
     * Sets no arguments, so an instance made here keeps fromflag empty and does not navigate after
     * a card is created.
     */
    public static PaymentInformationFragment getInstance() {
        return new PaymentInformationFragment();
    }

    /**
     * The fragment-level TextWatcher methods do nothing; the per-field watchers added in
     * textListners drive the button state.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_payment_information, container, false);
        ButterKnife.bind(this, view);
        // Without arguments, fromflag keeps its empty default.
        if (getArguments() != null) {
            fromflag = getArguments().getString("bundle_from", "");
        }

        // Stores the literal string "null", not a null reference, under both pharmacy keys each
        // time the view is created.
        PrefUtils.saveToPrefs(getContext(),"pharmacyname","null");
        PrefUtils.saveToPrefs(getContext(),"pharmacy_phone","null");

        // The state list arrives later in onStateSuccess, which installs the spinner adapter;
        // until then the state spinner has no items and state stays unset.
        StateListViewModel stateListViewModel = new StateListViewModel(getActivity(), this);
        stateListViewModel.getStateAPICall();

        // Falls back to 0 when no patient id is stored; the cast assumes the stored value is an
        // Integer.
        int patientId = (Integer) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);

        PaymentInfoViewModel paymentInfoViewModel = new PaymentInfoViewModel(getContext(), this);
        // Answers arrive in getpaymentDetails or getpaymentDetailsFailure, which fill or report on
        // the two price labels.
        paymentInfoViewModel.callPaymentInformation(patientId, 2);

        createCreditCardViewModel = new CreateCreditCardViewModel(getContext(), this);

        ArrayAdapter<String> adapterMonth = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.month));
        adapterMonth.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        edtMonth.setAdapter(adapterMonth);
        // The month and year spinners share the fragment's onItemSelected, which tells them apart
        // by view id.
        edtMonth.setOnItemSelectedListener(this);

        // The client must exist before setupWebView runs, because setupWebView attaches it to the
        // WebView and tokenize results reach onTokenize through it.
        mWebViewClient = new PaymentWebViewClient();
        mWebViewClient.setOnTokenizeListener(this);
        setupWebView();

        ArrayAdapter<String> adapterYear = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.year));
        adapterYear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        edtYear.setAdapter(adapterYear);
        edtYear.setOnItemSelectedListener(this);


        stateListViewModel.getStateAPICall();
        // The state spinner gets its own listener, because its items are StateListModel objects
        // and the displayed text has to be set by hand.
        edtState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The enter and exit hooks bracket the handler, and the finally block makes sure
                // exit runs even if a cast throws.
                Callback.onItemSelected_ENTER(view, position);
                try {
                    // getChildAt(0) is the view showing the current selection; if it is not laid
                    // out yet, the selection is ignored and state keeps its old value.
                    if (edtState.getChildAt(0) != null) {
                        ((TextView) edtState.getChildAt(0)).setText(((StateListModel) edtState.getSelectedItem()).getName());
                        state = ((StateListModel) edtState.getSelectedItem()).getAbbreviation();
                        enableDisableCntBtnClick();
                    }
                } finally {
                    Callback.onItemSelected_EXIT();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return view;
    }

    /**
     * Clears the two shared MainActivity models and asks the page to tokenize; the submission
     * itself continues asynchronously in onTokenize.
     */
    @OnClick({R.id.btn_upload_order})
    public void onClickListener(View view) {
        if (view.getId() == R.id.btn_upload_order) {
            ((MainActivity) getActivity()).setCommonPCPModel(null);
            ((MainActivity) getActivity()).setAlterNativeOptionModel(null);
            tokenizeForm();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Watchers are registered on each resume, and each one re-runs the button check after an
        // edit.
        textListners();
        // Re-evaluates the button so it matches whatever the fields hold when the screen returns.
        enableDisableCntBtnClick();
    }

    /**
     * Watches name, address 1, city and ZIP, the text fields that validateCredentialsWithoutToast
     * checks; address 2 is left out because neither validation reads it.
     */
    private void textListners() {
        mEditMedicationName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableDisableCntBtnClick();
            }
        });

        edtAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableDisableCntBtnClick();
            }
        });

        edtCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableDisableCntBtnClick();
            }
        });

        edtZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                enableDisableCntBtnClick();
            }
        });

    }

    /**
     * Loads the bundled card page with JavaScript on, which evaluateJavascript in tokenizeForm
     * needs, and with file-URL cross-origin access off. It is called again after a failed
     * submission, which reloads the page and reattaches the client.
     */
    private void setupWebView() {
        mWebView.loadUrl("file:///android_asset/index_card.html");
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        mWebView.setWebViewClient(mWebViewClient);
        // An all-zero ARGB colour has zero alpha, so the WebView background is fully transparent
        // over the fragment layout.
        mWebView.setBackgroundColor(0x00000000);

    }

    /**
     * Passes a null callback, so the script's return value is dropped; the page's output is
     * expected through the client's onTokenize callback instead.
     */
    void tokenizeForm() {
        mWebView.evaluateJavascript("tokenizeForm() ", null);
    }

    /**
     * Background drawable and enabled state are always switched together, so the blue active style
     * appears only while the button can be pressed.
     */
    public void enableDisableCntBtnClick() {
        if (validateCredentialsWithoutToast()) {
            btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary_active_blue));
            btnContinue.setEnabled(true);
        } else {
            btnContinue.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_primary));
            btnContinue.setEnabled(false);
        }
    }

    /**
     * Quiet check that drives the button: trimmed name, address 1, city and ZIP must be non-empty
     * and a state must be chosen. Month, year and card data are not checked here, so a ZIP of "  "
     * fails while unset expiry spinners do not.
     */
    private boolean validateCredentialsWithoutToast() {
        if (mEditMedicationName.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        }

        if (edtAddress1.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        }
        if (TextUtils.isEmpty(state)) {
            return false;
        }

        if (edtCity.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        }

        if (edtZipCode.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        }

        return true;
    }

    /**
     * Runs at submit time in the order name, address 1, state, city, ZIP, month, year, showing a
     * toast for the first failure only. It returns true only when every check passes. Text is not
     * trimmed here, so " " as a name would pass this check but fails the quiet one.
     */
    private boolean validateCredentials() {

        Editable nameEditText = mEditMedicationName.getText();
        boolean isPresentErrorType = false;
        if (nameEditText == null || mEditMedicationName.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.card_holder_name, Toast.LENGTH_LONG).show();
        } else if (edtAddress1.getText() == null || edtAddress1.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.enter_address, Toast.LENGTH_LONG).show();
        } else if (state == null || state.isEmpty()) {
            Toast.makeText(getContext(), R.string.enter_address_two, Toast.LENGTH_LONG).show();
        } else if (edtCity.getText() == null || edtCity.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.enter_city, Toast.LENGTH_LONG).show();
        } else if (edtZipCode.getText() == null || edtZipCode.getText().toString().isEmpty()) {
            Toast.makeText(getContext(), R.string.enter_zip, Toast.LENGTH_LONG).show();
        } else if (month == null) {
            Toast.makeText(getContext(), R.string.enter_month, Toast.LENGTH_LONG).show();
        } else if (year == null) {
            Toast.makeText(getContext(), R.string.enter_year_for_card, Toast.LENGTH_LONG).show();
        } else {
            isPresentErrorType = true;
        }

        return isPresentErrorType;
    }

    /**
     * Navigation depends on fromflag: "from_replace" opens the saved-card fragment and
     * "from_saved" opens the PCP screen; any other value stays put.
     */
    @Override
    public void createCreditCardSuccessResponse(DefaultCreditCardModel defaultCreditCardModel) {
        if (fromflag.equalsIgnoreCase("from_replace")) {
            Bundle bundle = new Bundle();
            // Passes mdprovider=true as the new fragment's arguments.
            bundle.putBoolean("mdprovider", true);
            Fragment paymentInforamtionForMdLiveProvider = PaymentsInformationForMdliveProviders.getInstance();
            paymentInforamtionForMdLiveProvider.setArguments(bundle);
            ((MainActivity) getActivity()).doFragmentTransaction(paymentInforamtionForMdLiveProvider);
        } else if (fromflag.equalsIgnoreCase("from_saved")) {
            ((MainActivity) getActivity()).setCommonPCPModel(null);
            ((MainActivity) getActivity()).doFragmentTransaction(new PCPFragmenet());
        }

    }

    /**
     * Shows the error and calls setupWebView again, reloading the card page so the user can
     * tokenize again.
     */
    @Override
    public void createCreditCardFailureResponse(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
        setupWebView();
    }


    /**
     * Each field-error callback from CreateCreditCardViewModel shows its message as a long toast
     * and changes no state.
     */
    @Override
    public void onZipCodeError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCardNameError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCardNoError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCCVError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCityAbbrevError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCityError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAddressOneError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExpMonthError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExpYearError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
    }

    /**
     * The cast requires the list to be an ArrayList; a null list leaves the spinner without an
     * adapter and state unset.
     */
    @Override
    public void onStateSuccess(List<StateListModel> stateList) {
        mStateList = stateList;
        if (mStateList != null) {
            customStateSpinnerAdapter = new CustomStateSpinnerAdapter(mContext, R.layout.item_list_row,
                    (ArrayList<StateListModel>) mStateList);
            edtState.setAdapter(customStateSpinnerAdapter);
        }
    }

    @Override
    public void onListItemClicked(View view, int position) {

    }

    @Override
    public void onSelectedStateSuccess(StateListModel stateListModel) {

    }

    /**
     * Prefixes each value with a dollar sign, so a cost of "25" is shown as "$25".
     */
    @Override
    public void getpaymentDetails(PaymentInfoModel paymentInfoModel) {
        txtDosage.setText(String.format("$%s", paymentInfoModel.getCost()));
        txtTotalValue.setText(String.format("$%s", paymentInfoModel.getConsultationCharge()));
    }

    @Override
    public void getpaymentDetailsFailure(String mErrorMessage) {
        CustomToast.showToast(mContext, mErrorMessage);
    }

    /**
     * Builds the request from the current field values plus the tokenized card data. Each inner
     * object is created from its own throwaway outer instance, because inner classes need an
     * enclosing instance; only the CreditCard is attached to the returned model. The month is
     * parsed only when non-empty, so "07" becomes 7. The year is always parsed, and
     * Integer.parseInt throws NumberFormatException on anything that is not a decimal integer.
     */
    private AddDebitRequestModel getDebitInfo() {
        AddDebitRequestModel addDebitRequestModel = new AddDebitRequestModel();
        AddDebitRequestModel.CreditCard creditCard = new AddDebitRequestModel().new CreditCard();
        AddDebitRequestModel.BillingData billingData = new AddDebitRequestModel().new BillingData();
        billingData.setName(mEditMedicationName.getText().toString());
        billingData.setAddress1(edtAddress1.getText().toString());
        billingData.setAddress2(edtAddress2.getText().toString());
        billingData.setStateAbbrev(state);
        billingData.setCity(edtCity.getText().toString());
        billingData.setZip(edtZipCode.getText().toString());
        creditCard.setBillingData(billingData);

        AddDebitRequestModel.CardData cardData = new AddDebitRequestModel().new CardData();
        cardData.setCardNumber(mCardNumber);
        cardData.setCvv(mCvvNumber);
        if (month != null && !month.isEmpty()) {
            cardData.setExpirationMonth(Integer.parseInt(month));
        }
        cardData.setExpirationYear(Integer.parseInt(year));
        creditCard.setCardData(cardData);
        addDebitRequestModel.setCreditCard(creditCard);
        return addDebitRequestModel;
    }

    /**
     * The Handler binds to the calling thread's looper, so results posted to this receiver are
     * delivered on that thread to onReceiveResult, which ignores them.
     */
    public Bundle getFragReceiverBundle() {
        FragmentDataResultReceiver receiver = new FragmentDataResultReceiver(new Handler());
        receiver.setReceiver(this);

        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_RECEIVER", receiver);

        return bundle;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {

    }

    /**
     * Stores the selected spinner text; for example, choosing "2030" on the year spinner sets year
     * to "2030". A null view skips the update, and spinners other than month and year are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Callback.onItemSelected_ENTER(view, i);
        try {
            if (view != null) {
                switch (adapterView.getId()) {
                    case R.id.edt_month:
                        month = edtMonth.getSelectedItem().toString();
                        break;
                    case R.id.edt_year:
                        year = edtYear.getSelectedItem().toString();
                        break;
                }
            }
        } finally {
            Callback.onItemSelected_EXIT();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Receives the page's tokenize result and, only if parsing and every check pass, submits the
     * card.
     */
    @Override
    public void onTokenize(String result) {
        // String.replace removes every occurrence of the prefix, so "tokenize:{...}" becomes
        // "{...}".
        result = result.replace("tokenize:", "");
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getString throws JSONException when a key is missing, so both cc_num and cc_cvv2
            // must be present or nothing is sent.
            mCardNumber = jsonObject.getString("cc_num");
            mCvvNumber = jsonObject.getString("cc_cvv2");
        } catch (JSONException e) {
            // On a parse failure nothing is submitted.
            e.printStackTrace();
            return;
        }

        // The literal values "mm" and "year" count as no choice. The full validation runs only
        // when both expiry spinners hold other values, and the request is sent only when that
        // validation returns true.
        if (TextUtils.isEmpty(month) || TextUtils.isEmpty(year) || month.equals("mm") || year.equals("year")) {
            Toast.makeText(getContext(), R.string.enter_month_year, Toast.LENGTH_LONG).show();
        } else if (validateCredentials()) {
            createCreditCardViewModel.callAPIService(getDebitInfo());
        }

    }

    /**
     * Page errors and status messages are only logged at error level under the "Result Iframe"
     * tag; they change no state.
     */
    @Override
    public void onError(String error) {
        Log.e("Result Iframe", "::" + error);
    }

    @Override
    public void onStatus(String status) {
        Log.e("Result Iframe", "::" + status);
    }


}
