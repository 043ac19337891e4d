/*
 * Requests the patient's stored card data from MDLiveService. The CreditcardDataExample body goes
 * to the listener's procedureSearchSuccess, or the error text goes to onError. The JWT comes from
 * the MDLiveResponse singleton and the patient id from preferences. Nothing is sent while
 * Constants.API_CALL_FLAG is false.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.CreditcardDataExample;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class CreditCardViewModel implements ServiceCallBack {

    CreditCardViewModelListner modelListener;
    Context mContext;

    public CreditCardViewModel(Context mContext,CreditCardViewModelListner modelListener) {
        this.modelListener = modelListener;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
            // The body is cast for any apiName or status code; this class only ever sends the
            // getCreditCard tag.
            CreditcardDataExample creditcardData = (CreditcardDataExample) response.body();
            modelListener.procedureSearchSuccess(creditcardData);

    }

    @Override
    public void onFailure(String errorMsg) {
        if (modelListener != null) {
            modelListener.onError(errorMsg);
        }
    }


    public void getCreditCard() {
        if (Constants.API_CALL_FLAG) {
            MDLiveService.getInstance().getCreditCard(mContext, this, MDLiveResponse.getInstance().getJwt(), "getCreditCard", (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0));
        }
    }

    public interface CreditCardViewModelListner {
        void procedureSearchSuccess(CreditcardDataExample creditcardData);

        void onError(String error);
    }
}
