/*
 * Routes four ClaimsService requests through one ServiceCallBack: claim list, new-claim alerts,
 * EOB file download and an SSO URL. Each public get method starts its request with this object as
 * the callback. onSuccess then picks a handler by the apiFlagName that comes back with the reply,
 * so each response reaches its own listener methods. The claim-list, alert and EOB handlers each
 * map 200 to the cast body, and map 204, 400, 404, 500 or any other code to an error message.
 * onFailure gets no flag, so it cannot tell which request failed.
 */
package com.galveto.android.optima.viewmodel.login.claims;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;
import com.galveto.android.optima.models.viewclaims.ClaimsListRequestModel;
import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;
import com.galveto.android.optima.models.viewclaims.NewClaimResult;
import com.galveto.android.optima.services.apiservice.ClaimsService;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MedicalClaimsViewModel implements ServiceCallBack {
    private Context mContext;
    private MedicalClaimsViewModelListener mMedicalClaimsViewModelListener;

    public MedicalClaimsViewModel(Context mContext, MedicalClaimsViewModelListener mMedicalClaimsViewModelListener) {
        this.mContext = mContext;
        this.mMedicalClaimsViewModelListener = mMedicalClaimsViewModelListener;
    }


    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {
        // The flag is compared ignoring case. A flag that matches none of the four branches
        // produces no callback at all.
        Log.i("apiFlagName", "apiFlagName: " + apiFlagName);
        if (apiFlagName.equalsIgnoreCase("getEobDownload")) {
            parseEOBResponse(tResponse);
        } else if (apiFlagName.equalsIgnoreCase("getNewClaimAlert"))  {
            parseNewClaimAlertResponse(tResponse);
        }  else if (apiFlagName.equalsIgnoreCase("getclaimList")) {
            parseClaimListResponse(tResponse);
        }else if (apiFlagName.equalsIgnoreCase("getMDLiveSSOUrl")) {
            // This branch checks no status before casting. Retrofit's body() is null for a non-2xx
            // reply, and the listener has no failure method for this request.
            MDLiveSSOUrl mdLiveSSOUrl = (MDLiveSSOUrl) tResponse.body();
            mMedicalClaimsViewModelListener.mdliveSSOURLSuccess(mdLiveSSOUrl);
        }
    }


    /**
     * Handles the claim-list reply. Status 200 casts the body to MedicalClaimResults. Every other
     * status, 204 included, goes to medicalClaimsViewModelFailure: 204, 400, 404 and 500 get fixed
     * texts, and any other code gets response.message().
     */
    private void parseClaimListResponse(Response tResponse) {

        if (tResponse.code() == 200) {
            MedicalClaimResults claimresults = (MedicalClaimResults) tResponse.body();
            mMedicalClaimsViewModelListener.medicalClaimsViewModelSuccess(claimresults);
        } else if (tResponse.code() == 204) {
            mMedicalClaimsViewModelListener.medicalClaimsViewModelFailure("No Records Found.");

        } else if (tResponse.code() == 400) {
            mMedicalClaimsViewModelListener.medicalClaimsViewModelFailure("Bad Request");
        } else if (tResponse.code() == 404) {
            mMedicalClaimsViewModelListener.medicalClaimsViewModelFailure("Resources Not found");
        } else if (tResponse.code() == 500) {
            mMedicalClaimsViewModelListener.medicalClaimsViewModelFailure("Internal Server Error");
        } else {
            mMedicalClaimsViewModelListener.medicalClaimsViewModelFailure(tResponse.message());

        }
    }

    private void parseNewClaimAlertResponse(Response tResponse) {

        if (tResponse.code() == 200) {
            // The cast to List<NewClaimResult> is unchecked because of type erasure. A list
            // holding another element type passes here and fails only when the listener reads an
            // element.
            List<NewClaimResult> newClaimList = (List<NewClaimResult>) tResponse.body();
            mMedicalClaimsViewModelListener.newClaimViewModelSuccess(newClaimList);
        } else if (tResponse.code() == 204) {
            mMedicalClaimsViewModelListener.newClaimViewModelFailure("No Records Found.");

        } else if (tResponse.code() == 400) {
            mMedicalClaimsViewModelListener.newClaimViewModelFailure("Bad Request");
        } else if (tResponse.code() == 404) {
            mMedicalClaimsViewModelListener.newClaimViewModelFailure("Resources Not found");
        } else if (tResponse.code() == 500) {
            mMedicalClaimsViewModelListener.newClaimViewModelFailure("Internal Server Error");
        } else {
            mMedicalClaimsViewModelListener.newClaimViewModelFailure(tResponse.message());

        }
    }

    /**
     * Handles the EOB download reply. On 200 the raw OkHttp ResponseBody is passed on unread, so
     * the listener must read its stream and close it.
     */
    private void parseEOBResponse(Response tResponse) {

        if (tResponse.code() == 200) {
            ResponseBody eobFileResponse = (ResponseBody) tResponse.body();
            mMedicalClaimsViewModelListener.claimEOBDownloadSuccess(eobFileResponse);
        } else if (tResponse.code() == 204) {
            mMedicalClaimsViewModelListener.claimEOBDownloadFailure("EOB is not available");

        } else if (tResponse.code() == 400) {
            mMedicalClaimsViewModelListener.claimEOBDownloadFailure("Bad Request");
        } else if (tResponse.code() == 404) {
            mMedicalClaimsViewModelListener.claimEOBDownloadFailure("Resources Not found");
        } else if (tResponse.code() == 500) {
            mMedicalClaimsViewModelListener.claimEOBDownloadFailure("Internal Server Error");
        } else {
            mMedicalClaimsViewModelListener.claimEOBDownloadFailure(tResponse.message());
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        // Failures of the alert, EOB and SSO URL requests also arrive here. They are all reported
        // through the claim-list failure method, not through their own failure methods.
        mMedicalClaimsViewModelListener.medicalClaimsViewModelFailure(errorResponse);

    }

    public interface MedicalClaimsViewModelListener {

        void medicalClaimsViewModelSuccess(MedicalClaimResults medicalClaimResults);

        void medicalClaimsViewModelFailure(String errorResponse);

        void newClaimViewModelSuccess(List<NewClaimResult> newClaimResults);

        void newClaimViewModelFailure(String errorResponse);

        void claimEOBDownloadSuccess(ResponseBody mResponse);

        void claimEOBDownloadFailure(String errorResponse);

        void mdliveSSOURLSuccess(MDLiveSSOUrl mdliveSSOUrl);


    }

    public void getMedicalClaimResults(ClaimsListRequestModel claimsReqModel) {
        // The request model is passed through unchanged. The reply is then handled by the
        // claim-list branch of onSuccess.
        ClaimsService.getInstance().getClaimListData(mContext, this, claimsReqModel);
    }

    public void getNewClaimAlerts(ClaimsListRequestModel claimsReqModel) {
        // The same request model type as the claim list is used here. The reply is handled by the
        // new-claim alert branch.
        ClaimsService.getInstance().getNewClaimAlerts(mContext, this, claimsReqModel);
    }

    public void getEobDownloadAPI(String filename, String claimNumber, String date_from_string) {
        // The three strings are forwarded in the order received. The reply is handled by the EOB
        // branch.
        ClaimsService.getInstance().getEobDownloadFile(mContext, this, filename, claimNumber, date_from_string);

    }
    public void getMDLiveSSOURL() {
        // This request takes no arguments beyond the context. Its reply is handled by the SSO URL
        // branch of onSuccess.
        ClaimsService.getInstance().getMDLiveSSOURLCall(mContext, this);
    }






}
