/*
 * Fetches the details of one authorization for a member through BenefitsService and turns the
 * reply into a single listener call. getAuthorizationDetails starts the request with this object
 * as the callback. onSuccess sends status 200 to the success method with the body cast to
 * AuthorizationDetailsModel. All other codes go to the error method with a fixed or
 * server-supplied text, and onFailure forwards the transport error unchanged.
 */
package com.galveto.android.optima.viewmodel.login.authorization;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.authorization.AuthorizationDetailsModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class AuthorizationDetailsViewModel  implements ServiceCallBack {

    private  AuthorizationDetailsViewModelListener authorizationViewModelListener;
    private Context mContext;

    public interface AuthorizationDetailsViewModelListener{
        public void authorizationDetailsViewModelSuccess(AuthorizationDetailsModel authorizationDetailsModel);
        public void authorizationDetailsViewModelError(String errorMessage);
    }

    public AuthorizationDetailsViewModel(Context context, AuthorizationDetailsViewModelListener authorizationDetailsViewModelListener){

        this.mContext = context;
        this.authorizationViewModelListener = authorizationDetailsViewModelListener;
    }


    @Override
    public void onSuccess(Response data, String serviceName) {


        if (data.code() == 200) {

            // The raw ServiceCallBack makes body an Object, so this cast relies on the service
            // having parsed the reply as AuthorizationDetailsModel.
            AuthorizationDetailsModel authorizationDetailsModel = (AuthorizationDetailsModel) data.body();
            authorizationViewModelListener.authorizationDetailsViewModelSuccess(authorizationDetailsModel);

        } else  if(data.code() == 204) {
            // A 204 is reported as an error, so the listener's success method never receives an
            // empty result.
            authorizationViewModelListener.authorizationDetailsViewModelError("No Content Available");
        }else  if(data.code() == 400) {
            authorizationViewModelListener.authorizationDetailsViewModelError("Bad Request");
        } else  if(data.code() == 404) {
            authorizationViewModelListener.authorizationDetailsViewModelError("Resources Not found");
        } else if (data.code() == 500) {
            authorizationViewModelListener.authorizationDetailsViewModelError("Internal Server Error");
        }else {
            // Unlisted codes, such as 401, pass the HTTP status message from the response.
            authorizationViewModelListener.authorizationDetailsViewModelError(data.message());
        }

    }

    @Override
    public void onFailure(String message) {

        authorizationViewModelListener.authorizationDetailsViewModelError(message);
    }

    public void getAuthorizationDetails(String memberId, String authId){
        // Both ids are passed through as given; the reply comes back asynchronously through
        // onSuccess or onFailure on this object.
        BenefitsService.getInstance().getAuthorizationDetails(mContext,this,memberId,authId);
    }
}
