/*
 * Fetches gaps-in-care data through ClaimsService and turns the reply into one of two listener
 * calls. getGapsInCareAPI starts the request with this object as the callback. onSuccess maps the
 * HTTP status either to gapsInCareSuccess with the cast body or to gapsInCareFailure with a fixed
 * message, and onFailure forwards the message it receives.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.GapsInCareResponseModel;
import com.galveto.android.optima.services.apiservice.ClaimsService;

import retrofit2.Response;

public class GapsInCareViewModel implements ServiceCallBack {

    private GapsInCareModelListener dependentsViewModelListener;
    private Context context;

    public GapsInCareViewModel(GapsInCareModelListener dependentsViewModelListener, Context context) {
        this.dependentsViewModelListener = dependentsViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String type) {
        // A null response produces no listener call at all, so the caller hears neither success
        // nor failure.
        if (response != null) {
            if (response.code() == 200) {
                // Only status 200 reaches this cast, which expects the body to be a
                // GapsInCareResponseModel.
                GapsInCareResponseModel benefitsResponseModel = (GapsInCareResponseModel) response.body();
                dependentsViewModelListener.gapsInCareSuccess(benefitsResponseModel);
            } else if (response.code() == 204) {
                dependentsViewModelListener.gapsInCareFailure("No Content Available");
            } else if (response.code() == 400) {
                dependentsViewModelListener.gapsInCareFailure("Bad Request");
            } else if (response.code() == 404) {
                dependentsViewModelListener.gapsInCareFailure("Resources Not found");
            } else if (response.code() == 500) {
                dependentsViewModelListener.gapsInCareFailure("Internal Server Error");
            } else {
                // Any unlisted status, such as 401 or 503, passes the response's own message
                // through unchanged.
                dependentsViewModelListener.gapsInCareFailure(response.message());
            }
        }
    }

    @Override
    public void onFailure(String message) {
        dependentsViewModelListener.gapsInCareFailure(message);
    }

    public void getGapsInCareAPI() {
        ClaimsService.getInstance().getGapsInCare(context, this);
    }

    public interface GapsInCareModelListener {
        void gapsInCareSuccess(GapsInCareResponseModel benefitsResponseModel);

        void gapsInCareFailure(String error);
    }
}
