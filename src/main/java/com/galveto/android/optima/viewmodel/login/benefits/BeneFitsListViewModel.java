/*
 * Fetches the benefits group list through BenefitsService and turns the result into exactly one
 * listener call. getBenefitsListDetails starts the request with this object as the
 * ServiceCallBack, so the reply comes back through onSuccess or onFailure. onSuccess maps the HTTP
 * status either to a BeneFitsGroupModel for the success callback or to an error message, and
 * onFailure passes its text straight on.
 */
package com.galveto.android.optima.viewmodel.login.benefits;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.benefits.BeneFitsGroupModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class BeneFitsListViewModel implements ServiceCallBack {
    private Context mContext;
    private BenefitsViewModelListener mListner;

    public BeneFitsListViewModel(Context mContext, BenefitsViewModelListener mListner) {
        this.mContext = mContext;
        this.mListner = mListner;
    }



    public interface BenefitsViewModelListener {
        void benefitsViewModelSuccess(BeneFitsGroupModel benefitsGroupList);
        void benefitsViewModelError(String message);


        
    }

    public void getBenefitsListDetails() {

        try {

            // If starting the request throws one of the three caught exception types, the
            // exception is only logged. Neither listener method is called, so the screen gets no
            // result in that case.
            BenefitsService.getInstance().getBenefitsDetails(mContext,this);
        } catch (IllegalStateException |ClassCastException |JsonParseException e) {
            Log.d("getBenefitsList: ",e.getMessage());
        }

    }

    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {
        // Only status 200 counts as success. For example, a 201 falls through to the last branch
        // and is reported as an error carrying response.message().
        if (tResponse.code() == 200) {
            BeneFitsGroupModel benefitsGroup = (BeneFitsGroupModel) tResponse.body();
            mListner.benefitsViewModelSuccess(benefitsGroup);

        } else if (tResponse.code() == 204) {
            mListner.benefitsViewModelError("No Content Available");

        } else if (tResponse.code() == 400) {
            mListner.benefitsViewModelError("Bad Request");
        } else if (tResponse.code() == 404) {
            mListner.benefitsViewModelError("Resources Not found");
        } else if (tResponse.code() == 500) {
            mListner.benefitsViewModelError("Internal Server Error");
        } else {
            mListner.benefitsViewModelError(tResponse.message());

        }
    }

    @Override
    public void onFailure(String errorResponse) {

        mListner.benefitsViewModelError(errorResponse);
    }

}
