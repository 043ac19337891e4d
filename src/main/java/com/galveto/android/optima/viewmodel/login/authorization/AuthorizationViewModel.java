/*
 * Fetches a member's authorization list through BenefitsService and reports it to an
 * AuthorizationViewModelListener. getAuthorizationLists sends the request with this object as the
 * callback. The reply then reaches onSuccess, which maps 200 to the success method and every other
 * code to the error method. Transport failures come through onFailure.
 */
package com.galveto.android.optima.viewmodel.login.authorization;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.authorization.AuthorizationModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import java.util.List;

import retrofit2.Response;

public class AuthorizationViewModel implements ServiceCallBack {

    private AuthorizationViewModelListener authorizationViewModelListener;
    private Context mContext;

    public interface AuthorizationViewModelListener{
        public void authorizationViewModelSuccess(List<AuthorizationModel> authorizationModel);
        public void authorizationViewModelError(String errorMessage);
    }

    public AuthorizationViewModel(Context context, AuthorizationViewModelListener authorizationViewModelListener){

        this.mContext = context;
        this.authorizationViewModelListener = authorizationViewModelListener;
    }


    @Override
    public void onSuccess(Response data, String serviceName) {
        if (data.code() == 200) {

            // The unchecked cast relies on the service having deserialized the body as a list of
            // AuthorizationModel.
            List<AuthorizationModel> authorizationModel = (List<AuthorizationModel>) data.body();
            authorizationViewModelListener.authorizationViewModelSuccess(authorizationModel);

        } else if (data.code() == 204) {
            // An empty 204 reply is treated as an error with its own text, not as an empty list.
            authorizationViewModelListener.authorizationViewModelError("No Records Found.");
        } else if (data.code() == 400) {
            authorizationViewModelListener.authorizationViewModelError("Bad Request");
        } else if (data.code() == 404) {
            authorizationViewModelListener.authorizationViewModelError("Resources Not found");
        } else if (data.code() == 500) {
            authorizationViewModelListener.authorizationViewModelError("Internal Server Error");
        } else {
            // For codes not matched above, the listener gets the HTTP status message carried by
            // the response.
            authorizationViewModelListener.authorizationViewModelError(data.message());
        }
    }

    public void getAuthorizationLists(String memberId){
        // The request is sent without a connectivity check, so the listener hears of a connection
        // problem only through onFailure.
        BenefitsService.getInstance().getAuthorizationList(mContext,this,memberId);
    }

    @Override
    public void onFailure(String message) {
        authorizationViewModelListener.authorizationViewModelError(message);
    }
}
