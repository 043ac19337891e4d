/*
 * Runs a pharmacy search and reports the result through PharmacySearchViewModelListener.
 * callAPIService sends a fixed search body through MDLiveService and passes this object as the
 * ServiceCallBack, so the reply comes back to onSuccess or onFailure. onSuccess turns a 200 into
 * the success callback with the parsed list and maps known error codes to localized messages.
 * onFailure forwards the raw error text.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.PharmacySearchModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import java.util.List;

import retrofit2.Response;

public class PharmacySearchViewModel implements ServiceCallBack {

    PharmacySearchViewModelListener modelListener;
    Context mContext;

    public PharmacySearchViewModel(Context context, PharmacySearchViewModelListener viewModelListener) {
        this.modelListener = viewModelListener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        // A null response is dropped and neither listener method fires, so a caller waiting on a
        // callback gets none.
        if(response !=null) {
            if (response.code() == 200) {
                // The body is cast unchecked to a list of PharmacySearchModel, and the tag
                // argument is not consulted.
                List<PharmacySearchModel> pharmacySearchModelList = (List<PharmacySearchModel>) response.body();
                modelListener.pharmacySearchSuccessResponse(pharmacySearchModelList);
            } else if (response.code() == 204) {
                modelListener.pharmacySearchFailureResponse(mContext.getResources().getString(R.string.no_body));
            } else if (response.code() == 400) {
                modelListener.pharmacySearchFailureResponse(mContext.getResources().getString(R.string.missing));
            } else if (response.code() == 401) {
                modelListener.pharmacySearchFailureResponse(mContext.getResources().getString(R.string.not_auth));
            } else if (response.code() == 404) {
                modelListener.pharmacySearchFailureResponse(mContext.getResources().getString(R.string.resource_not));
            } else if (response.code() == 409) {
                modelListener.pharmacySearchFailureResponse(mContext.getResources().getString(R.string.conflict_server));
            } else if (response.code() == 422) {
                modelListener.pharmacySearchFailureResponse(mContext.getResources().getString(R.string.unprocessable));
            } else {
                // Any other code, such as 500, only shows a short toast, and the listener gets no
                // callback.
                Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onFailure(String error) {
        modelListener.pharmacySearchFailureResponse(error);
    }

    public void callAPIService() {
        // The body is {"search":{"state_abbrev":"VA"}}, so every search is limited to that state
        // abbreviation.
        JsonObject requestParam = new JsonObject();
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("state_abbrev","VA");
        requestParam.add("search",paramObject);
        // The token is the "ssoauth" preference passed through String.valueOf, which gives an
        // empty string when it is absent. The user id comes from "ssouserid" and defaults to 0.
        // The request is tagged "getPharmacySearch".
        MDLiveService.getInstance().getPharmacySearchAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "ssoauth", "")),mContext, this,(int) PrefUtils.getFromPrefs(mContext, "ssouserid", 0), "getPharmacySearch",requestParam);
    }

    public interface PharmacySearchViewModelListener {
        void pharmacySearchSuccessResponse(List<PharmacySearchModel> responsePharmacySearch);
        void pharmacySearchFailureResponse(String message);
    }
}
