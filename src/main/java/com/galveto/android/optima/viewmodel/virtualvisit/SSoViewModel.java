/*
 * Receives the result of an SSO request and reports it to SSoViewModelListener. No method here
 * sends a request, so results arrive only when this object is given to a service as its
 * ServiceCallBack. onSuccess maps the HTTP status of a response, and onFailure maps an error
 * string that carries a status code, both onto the same string resources. A 200 delivers the
 * parsed MDLiveResponse.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.widget.Toast;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.mdlivesso.MDLiveSSOUrl;

import retrofit2.Response;

public class SSoViewModel implements ServiceCallBack {

    SSoViewModelListener sSoViewModelListener;
    Context mContext;

    public SSoViewModel(Context mContext , SSoViewModelListener sSoViewModelListener){
        this.sSoViewModelListener = sSoViewModelListener;
        this.mContext = mContext;
    }

    @Override
    public void onSuccess(Response response, String callTag) {
        // The call tag is ignored, and every 200 body is cast to MDLiveResponse.
        if (response.code() == 200) {
            MDLiveResponse mdLiveResponse =  (MDLiveResponse)response.body();
            sSoViewModelListener.sSoViewModelResponse(mdLiveResponse);
        } else if (response.code() == 204) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (response.code() == 400) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (response.code() == 401) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (response.code() == 404) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (response.code() == 409) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (response.code() == 422) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        } else {
            // Any other code, such as 500, shows a generic toast, and no listener method runs.
            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void onFailure(String failureMessage) {
        // failureMessage must be exactly the code's decimal text, such as "404", to map to a
        // resource. Any other text ends in the same generic toast.
        if (failureMessage.equals(String.valueOf(204))) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (failureMessage.equals(String.valueOf(400))) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (failureMessage.equals(String.valueOf(401))) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (failureMessage.equals(String.valueOf(404))) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (failureMessage.equals(String.valueOf(409))) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (failureMessage.equals(String.valueOf(422))) {
            sSoViewModelListener.sSoViewModelFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        } else {
            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
        }
    }

    public interface SSoViewModelListener {
        void sSoViewModelResponse(MDLiveResponse mdLiveResponse);
        void sSoViewModelFailureResponse(String message);
        void mdliveSSOURLSuccess (MDLiveSSOUrl model);
    }
}
