/*
 * Requests an SSO token for a member id through LoginService and hands the resulting
 * MDLiveResponse to an MDLiveSsoView. Only replies tagged mdliveSso are handled. A 204 is reported
 * as an invalid user.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.interfaces.virtualvisits.MDLiveSsoView;
import com.galveto.android.optima.models.mdlive.MdLiveSsoRequestModel;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.services.apiservice.LoginService;
import com.galveto.android.optima.utilities.Constants;

import retrofit2.Response;

public class MDLiveSSOViewModel implements ServiceCallBack {

    Context mContext;
    MDLiveSsoView mListener;

    public MDLiveSSOViewModel(Context mContext, MDLiveSsoView mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public void onSuccess(Response response, String apiName) {
        if (apiName.equalsIgnoreCase("mdliveSso")) {
            // A 204 carries no body, so it is reported as "Invalid User" rather than parsed.
            if (response.code() == 204) {
                mListener.onTokenFailure("Invalid User");
            } else {
                MDLiveResponse mdLiveResponse = (MDLiveResponse) response.body();
                // A null or empty base URL is replaced by a fixed default before the view sees the
                // response, so the view is never handed a blank base URL.
                if (mdLiveResponse.getBaseUrlMDLive() == null || mdLiveResponse.getBaseUrlMDLive().equalsIgnoreCase("")) {
                    mdLiveResponse.setBaseUrlMDLive("https://rest-api.mdlive.com/");
                }
                mListener.onTokenSuccess(mdLiveResponse);
            }
        }
    }

    @Override
    public void onFailure(String error) {
        mListener.onTokenFailure(error);
    }

    public void callTokenInformation(String userId) {
        if (Constants.API_CALL_FLAG) {
            MdLiveSsoRequestModel mdLiveSsoRequestModel = new MdLiveSsoRequestModel();
            // The user id goes into the dependent member field of the request. The whole call is
            // skipped while Constants.API_CALL_FLAG is false.
            mdLiveSsoRequestModel.setDependentMbrId(userId);
            LoginService.getInstance().getMDLiveSSOToken(mContext, this, "YOUR_SUBSCRIPTION_KEY", mdLiveSsoRequestModel, "mdliveSso");
        }
    }
}
