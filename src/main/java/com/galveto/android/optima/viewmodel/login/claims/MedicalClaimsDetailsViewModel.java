/*
 * Requests one claim's details through ClaimsService and reports a ClaimsDetailModel or an error
 * message to the listener. getMedicalClaimResultsDetails forwards its five string arguments with
 * this object as the callback. onSuccess maps 200 to the cast body, maps 204, 400, 404 and 500 to
 * fixed messages, and sends any other status as the response message. onFailure forwards its text
 * to the same error callback.
 */
package com.galveto.android.optima.viewmodel.login.claims;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.viewclaims.ClaimsDetailModel;
import com.galveto.android.optima.services.apiservice.ClaimsService;

import retrofit2.Response;

public class MedicalClaimsDetailsViewModel implements ServiceCallBack {
    private Context context;
    private MedicalClaimsViewModelListener mMedicalClaimsViewModelListener;

    public MedicalClaimsDetailsViewModel(Context context, MedicalClaimsViewModelListener mMedicalClaimsViewModelListener) {
        this.context = context;
        this.mMedicalClaimsViewModelListener = mMedicalClaimsViewModelListener;
    }


    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {

        // A null response is skipped without any callback, so the listener receives neither a
        // result nor an error.
        if(tResponse != null) {
           if(tResponse.code() == 200) {
               ClaimsDetailModel claimsDetailModel = (ClaimsDetailModel)tResponse.body();
               mMedicalClaimsViewModelListener.claimsDetailViewModelSuccess(claimsDetailModel);
           }else if(tResponse.code() == 204) {
               mMedicalClaimsViewModelListener.claimsDetailViewModelError("No Records Found.");
           }else if(tResponse.code() == 400) {
               mMedicalClaimsViewModelListener.claimsDetailViewModelError("Bad Request");
           }else if(tResponse.code() == 404) {
               mMedicalClaimsViewModelListener.claimsDetailViewModelError("Resources Not found");
           }else if(tResponse.code() == 500)  {
               mMedicalClaimsViewModelListener.claimsDetailViewModelError("Internal Server Error");
           } else {
               mMedicalClaimsViewModelListener.claimsDetailViewModelError(tResponse.message());
           }
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        mMedicalClaimsViewModelListener.claimsDetailViewModelError(errorResponse);

    }

    public interface MedicalClaimsViewModelListener {

        void claimsDetailViewModelSuccess(ClaimsDetailModel claimsDetailModel);

        void claimsDetailViewModelError(String message);


    }

    public void getMedicalClaimResultsDetails(String memberId,String todate,String fromdate, String showalladditiondetld,String authcode) {

        // All five strings are forwarded in the order received, so a caller must supply them in
        // the order ClaimsService expects.
        ClaimsService.getInstance().getClaimDetailsData(context, this,memberId,todate,fromdate,showalladditiondetld,authcode);

    }


}
