/*
 * Runs provider searches and the follow-up provider lookups for a results screen, reporting them
 * through SearchResultsViewModelListener. getSearchResultsAPI and getSearchResultsAPIForFilter
 * build a {"search":{...}} JSON body and send it with the tag "providerssearch".
 * getProviderProfileDetails and getOpenTimeSlots pass the provider type name as the tag instead.
 * onSuccess uses the tag to route a 200: "providerssearch" goes to searchSuccessResponse, and any
 * other tag goes to onProviderDetailsSuccess with the tag handed back as the provider type. Every
 * non-null response with a non-200 status, and every onFailure call, ends in
 * searchFailureResponse.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.virtualvisit.ProviderDetailsModel;
import com.galveto.android.optima.models.virtualvisit.RequestProviderSearchModel;
import com.galveto.android.optima.models.virtualvisit.providersearch.ProviderSearch;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.PrefUtils;

import retrofit2.Response;

public class SearchResultsViewModel implements ServiceCallBack {

    SearchResultsViewModelListener modelListener;
    Context mContext;

    public SearchResultsViewModel(Context context, SearchResultsViewModelListener viewModelListener) {
        this.modelListener = viewModelListener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String tag) {
        // A null response produces no callback.
        if(response != null) {
            if (response.code() == 200) {
                // Routing depends on the exact tag string. A profile request made with provider
                // type name T comes back here as onProviderDetailsSuccess(model, T).
                if(tag.equals("providerssearch")) {
                    ProviderSearch model = (ProviderSearch) response.body();
                    modelListener.searchSuccessResponse(model);
                }else{
                    // Profile and open-slot replies share this branch and are both cast to
                    // ProviderDetailsModel.
                    ProviderDetailsModel detailsModel = (ProviderDetailsModel) response.body();
                    modelListener.onProviderDetailsSuccess(detailsModel,tag);
                }
            } else if (response.code() == 204) {
                // Listed codes map to string resources; for example, 409 gives
                // R.string.conflict_server.
                modelListener.searchFailureResponse(mContext.getResources().getString(R.string.no_body));
            } else if (response.code() == 400) {
                modelListener.searchFailureResponse(mContext.getResources().getString(R.string.missing));
            } else if (response.code() == 401) {
                modelListener.searchFailureResponse(mContext.getResources().getString(R.string.not_auth));
            } else if (response.code() == 404) {
                modelListener.searchFailureResponse(mContext.getResources().getString(R.string.resource_not));
            } else if (response.code() == 409) {
                modelListener.searchFailureResponse(mContext.getResources().getString(R.string.conflict_server));
            } else if (response.code() == 422) {
                modelListener.searchFailureResponse(mContext.getResources().getString(R.string.unprocessable));
            } else {
                // Codes not listed above pass the HTTP reason phrase from response.message(), so
                // every status reaches the listener.
                modelListener.searchFailureResponse(response.message());
            }
        }
    }

    @Override
    public void onFailure(String error) {
        // An error string equal to a listed code maps to a resource, and any other text is
        // forwarded unchanged.
        if (error.equals(String.valueOf(204))) {
            modelListener.searchFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (error.equals(String.valueOf(400))) {
            modelListener.searchFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (error.equals(String.valueOf(401))) {
            modelListener.searchFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (error.equals(String.valueOf(404))) {
            modelListener.searchFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (error.equals(String.valueOf(409))) {
            modelListener.searchFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (error.equals(String.valueOf(422))) {
            modelListener.searchFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        } else {
            modelListener.searchFailureResponse(error);
        }
    }

    public void getSearchResultsAPI(RequestProviderSearchModel requestProviderModel, String providerTypeName) {
        JsonObject requestParam = new JsonObject();
        JsonObject paramObject = new JsonObject();
        // The body takes the form
        // {"search":{"specific_date":…,"gender":…,"provider_type_id":…,"state_abbrev":…}}.
        paramObject.addProperty("specific_date", requestProviderModel.getDate());
        // A null or empty gender is sent as "", so the key is always present; for example, a null
        // gender gives "gender":"".
        if(requestProviderModel.getGender()!=null && !requestProviderModel.getGender().equalsIgnoreCase("")) {
            paramObject.addProperty("gender", requestProviderModel.getGender());
        }else{
            paramObject.addProperty("gender", "");
        }
        paramObject.addProperty("provider_type_id",requestProviderModel.getProviderType());
        paramObject.addProperty("state_abbrev",requestProviderModel.getStateabrv());
        requestParam.add("search",paramObject);

        // The token comes from "mdlive_sso" (default "") and the patient id from
        // "mdlive_patientId" (default 0). providerTypeName is passed alongside the fixed tag
        // "providerssearch", so the reply always routes to searchSuccessResponse.
        MDLiveService.getInstance().getProviderFilter(mContext,this,
                (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", ""),
                (int) PrefUtils.getFromPrefs(mContext,"mdlive_patientId",0)
                ,"providerssearch",requestParam,providerTypeName);

    }

    /**
     * The four arguments are added without checks. Gson stores a null String as JSON null, so a
     * null gender is sent here as null rather than the "" that getSearchResultsAPI sends.
     */
    public void getSearchResultsAPIForFilter(String stateAbrv, String gender, String date, String providerType) {

        JsonObject requestParam = new JsonObject();
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("state_abbrev",stateAbrv);
        paramObject.addProperty("gender", gender);
        paramObject.addProperty("provider_type_id",providerType);
        paramObject.addProperty("specific_date", date);
        requestParam.add("search",paramObject);

        // This uses getProviderFilterResults, which takes no provider type name, but the same tag,
        // so results also arrive in searchSuccessResponse.
        MDLiveService.getInstance().getProviderFilterResults(mContext,this,
                (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", ""),
                (int) PrefUtils.getFromPrefs(mContext,"mdlive_patientId",0)
                ,"providerssearch",requestParam);

    }

    public void getProviderProfileDetails(int providerId, String providerTypeName) {
        // When Constants.API_CALL_FLAG is false, no request is sent and no listener method runs.
        if (Constants.API_CALL_FLAG) {
            String sSOToken = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso",
                    "");
            // providerTypeName goes in the tag position. That is what routes the reply to
            // onProviderDetailsSuccess and hands the name back with it.
            MDLiveService.getInstance().getProviderDeatils(mContext, this, sSOToken, providerId, providerTypeName);
        }
    }

    public void getOpenTimeSlots(int providerId, String date, String zipCode, String addrss,
                                 String providerTypeName) {
        // Requests are gated by the same flag as the profile lookup.
        if (Constants.API_CALL_FLAG) {
            String sSOToken = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso",
                    "");
            // The provider type name again serves as the tag, so slot results also arrive through
            // onProviderDetailsSuccess.
            MDLiveService.getInstance().getOpenSlots(mContext, this, sSOToken, providerId, date,
                    zipCode, addrss, providerTypeName);

        }
    }

    public interface SearchResultsViewModelListener {

        void searchSuccessResponse(ProviderSearch model);
        void onProviderDetailsSuccess(ProviderDetailsModel detailsModel, String providerType);
        void onItemClicked(ProviderSearch.Provider res);
        void searchFailureResponse(String message);
        void accodionsClickListner(boolean accordionStatus, String type, int position);
    }
}
