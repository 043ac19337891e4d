/*
 * Loads the list of home tile strings through LoginService and reports the result to a
 * HomeTilesViewModelListener. getHomeTilesAPI passes this object as the callback, so the reply
 * arrives in onSuccess or onFailure, and the HTTP status decides between homeTilesSuccess and
 * homeTilesFailure.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.services.apiservice.LoginService;

import java.util.List;

import retrofit2.Response;

public class HomeTilesViewModel implements ServiceCallBack {

    private HomeTilesViewModelListener homeTilesViewModelListener;
    private Context context;

    public HomeTilesViewModel(HomeTilesViewModelListener homeTilesViewModelListener, Context context) {
        this.homeTilesViewModelListener = homeTilesViewModelListener;
        this.context = context;
    }

    @Override
    public void onSuccess(Response response, String type) {
        // When the response is null, neither listener method is called.
        if (response != null) {
            if (response.code() == 200) {
                // The cast is unchecked. A body that is not a List fails here, but a list holding
                // non-strings fails only when an element is later read as a String.
                List<String> homeTilesModel = (List<String>) response.body();
                homeTilesViewModelListener.homeTilesSuccess(homeTilesModel);
            } else if (response.code() == 204) {
                homeTilesViewModelListener.homeTilesFailure("No Content Available");
            } else if (response.code() == 400) {
                homeTilesViewModelListener.homeTilesFailure("Bad Request");
            } else if (response.code() == 404) {
                homeTilesViewModelListener.homeTilesFailure("Resources Not found");
            } else if (response.code() == 500) {
                homeTilesViewModelListener.homeTilesFailure("Internal Server Error");
            } else {
                // Statuses other than 200, 204, 400, 404 and 500 report the response's own
                // message.
                homeTilesViewModelListener.homeTilesFailure(response.message());
            }
        }
    }

    @Override
    public void onFailure(String message) {
        homeTilesViewModelListener.homeTilesFailure(message);
    }

    public void getHomeTilesAPI(){
        LoginService.getInstance().homeTilesAPI(context,this);
    }
    public interface HomeTilesViewModelListener {
        void homeTilesSuccess(List<String> homeTilesModel);
        void homeTilesFailure(String error);
    }
}
