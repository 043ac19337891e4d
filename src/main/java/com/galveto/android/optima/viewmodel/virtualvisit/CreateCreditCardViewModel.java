/*
 * Validates a card-and-billing request and, if it passes, sends it through
 * MDLiveService.createCreditCardAPI. The HTTP status of the reply then becomes a success or
 * failure call on a CreditCardViewModelListener. Validation stops at the first missing field and
 * reports it through onAddressOneError for billing fields or onCardNoError for card fields. Once
 * validation stops, no request is sent. The SSO token and patient id come from preferences, so
 * they must be saved before callAPIService runs.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.AddDebitRequestModel;
import com.galveto.android.optima.models.virtualvisit.DefaultCreditCardModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class CreateCreditCardViewModel implements ServiceCallBack {
    CreditCardViewModelListener modelListener;
    Context mContext;

    public CreateCreditCardViewModel(Context mContext, CreditCardViewModelListener modelListener) {
        this.modelListener = modelListener;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        // Status 200 or 201 hands the parsed DefaultCreditCardModel to the listener. Statuses 204,
        // 400, 401, 404, 409 and 422 each send a matching string resource as a failure. Any other
        // code, for example 500, only shows a toast, and the listener hears nothing.
        int code = response.code();
        if (code == 200 || code == 201)
            modelListener.createCreditCardSuccessResponse((DefaultCreditCardModel) response.body());
        else if (response.code() == 204) {
            modelListener.createCreditCardFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (response.code() == 400) {
            modelListener.createCreditCardFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (response.code() == 401) {
            modelListener.createCreditCardFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (response.code() == 404) {
            modelListener.createCreditCardFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (response.code() == 409) {
            modelListener.createCreditCardFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (response.code() == 422) {
            modelListener.createCreditCardFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        }else if (code == 201)
            modelListener.createCreditCardSuccessResponse((DefaultCreditCardModel) response.body());
        else if (code == 422)
            modelListener.createCreditCardSuccessResponse((DefaultCreditCardModel) response.body());
        else {
            Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(String error) {
        // Transport-level failures pass the raw message straight to the failure callback.
        modelListener.createCreditCardFailureResponse(error);
    }

    public void callAPIService(AddDebitRequestModel creditCardInfo) {

        // With no credit card block, both checks are skipped and the request is sent as it is.
        if (creditCardInfo.getCreditCard() != null) {
            if (creditCardInfo.getCreditCard() != null) {
                // Billing is checked before the card. A true result means an error was reported,
                // or the billing block was null, and the method returns without sending.
                if (validateBillingDetails(creditCardInfo.getCreditCard().getBillingData())) {
                    return;
                }

                AddDebitRequestModel.CardData cardData = creditCardInfo.getCreditCard().getCardData();
                // A null card data block skips card validation, so a request with billing data but
                // no card fields still goes out.
                if (cardData != null) {
                    if (validateCardDetails(cardData)) {
                        return;
                    }

                }
            }
        }

        // Preferences supply the SSO token (default empty string) and the patient id (default 0).
        // The fixed tag payment_update is passed as the API name.
        String ssoToken = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientID = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        MDLiveService.getInstance().createCreditCardAPI(ssoToken, mContext, this, patientID, "payment_update", creditCardInfo);

    }

    /**
     * Returns true at the first empty field, checking in order: card number, expiry month, expiry
     * year, CVV. A month or year of 0 counts as empty. Every message goes to onCardNoError. For
     * example, a filled number with month 0 reports "Please Enter Expiry month" and stops before
     * the year and CVV are looked at.
     */
    private boolean validateCardDetails(AddDebitRequestModel.CardData cardData) {
        if (cardData.getCardNumber() == null || cardData.getCardNumber().isEmpty()) {
            modelListener.onCardNoError("Please Enter Card Number");
            return true;
        }
        if (cardData.getExpirationMonth() == null || cardData.getExpirationMonth() == 0) {
            modelListener.onCardNoError("Please Enter Expiry month");
            return true;
        }
        if (cardData.getExpirationYear() == null || cardData.getExpirationYear() == 0) {
            modelListener.onCardNoError("Please Enter Expiry Year");
            return true;
        }

        if (cardData.getCvv() == null || cardData.getCvv().isEmpty()) {
            modelListener.onCardNoError("Please Enter CVV");
            return true;
        }
        return false;
    }

    /**
     * A null billing block returns true without calling the listener, so callAPIService returns
     * with no request and no message.
     */
    private boolean validateBillingDetails(AddDebitRequestModel.BillingData billingData) {
        if (billingData == null)
            return true;
        return validateBillingData(billingData);
    }

    private boolean validateBillingData(AddDebitRequestModel.BillingData billingData) {
        if (billingData.getName() == null || billingData.getName().isEmpty()) {
            modelListener.onAddressOneError("Please Enter Holder Name");
            return true;
        }
        if (billingData.getAddress1() == null || billingData.getAddress1().isEmpty()) {
            modelListener.onAddressOneError("Please Enter Address1");
            return true;
        }
        if (billingData.getStateAbbrev() == null || billingData.getStateAbbrev().isEmpty()) {
            modelListener.onAddressOneError("Please select State");
            return true;
        }
        if (billingData.getCity() == null || billingData.getCity().isEmpty()) {
            modelListener.onAddressOneError("Please Enter City");
            return true;
        }
        if (billingData.getZip() == null || billingData.getZip().isEmpty()) {
            modelListener.onAddressOneError("Please Enter Zip Code");
            return true;
        }
        return false;

    }


    public interface CreditCardViewModelListener {
        void createCreditCardSuccessResponse(DefaultCreditCardModel creditCardUpdateResponse);

        void createCreditCardFailureResponse(String errorMsg);

        void onCardNoError(String errorMsg);

        void onExpMonthError(String errorMsg);

        void onExpYearError(String errorMsg);

        void onCCVError(String errorMsg);

        void onCardNameError(String errorMsg);

        void onAddressOneError(String errorMsg);

        void onZipCodeError(String errorMsg);

        void onCityError(String errorMsg);

        void onCityAbbrevError(String errorMsg);
    }
}
