/*
 * Builds provider-search request bodies and provider-detail and open-slot requests, then hands
 * them to the MDLiveService singleton with itself as the callback. Replies come back as calls on
 * SearchResultsViewModelPedistrianListener. Each request reads the stored sso string from
 * PrefUtils, and the two search methods also read the stored patient id, falling back to "" and 0
 * when given those defaults. onSuccess tells a provider search apart from everything else only by
 * the "providerssearch" tag. Failures from both callbacks are turned into text from string
 * resources for a fixed set of HTTP codes.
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

public class SearchResultsViewModelPedistrian implements ServiceCallBack {

    /**
     * Receives every outcome; success and failure callbacks both land here, so the implementer
     * must be ready before any request method is called.
     */
    SearchResultsViewModelPedistrianListener modelListener;
    Context mContext;

    public SearchResultsViewModelPedistrian(Context context, SearchResultsViewModelPedistrianListener listener) {
        this.modelListener = listener;
        this.mContext = context;
    }

    @Override
    public void onSuccess(Response response, String fromAPICall) {
        // Only an exact 200 counts as success. Within it, the literal tag "providerssearch", which
        // is the one both search methods give MDLiveService, selects the ProviderSearch cast. Any
        // other tag is cast to ProviderDetailsModel and forwarded together with the tag, so the
        // listener can tell the detail and slot requests apart.
        if (response.code() == 200) {
            if (fromAPICall.equals("providerssearch")) {
                modelListener.searchPedistrianSuccessResponse((ProviderSearch) response.body());
            } else {
                ProviderDetailsModel providerDetailsModel = (ProviderDetailsModel) response.body();
                modelListener.onProviderPedistrianDetailsSuccess(providerDetailsModel, fromAPICall);
            }
        } else if (response.code() == 204) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (response.code() == 400) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (response.code() == 401) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (response.code() == 404) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (response.code() == 409) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (response.code() == 422) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        } else {
            modelListener.searchPedistrianFailureResponse(response.message());
        }

    }

    @Override
    public void onFailure(String error) {

        // The error text is compared with equals, so only the bare digits match. For example,
        // "404" becomes R.string.resource_not, while "HTTP 404" falls through to the last branch
        // and is forwarded as it is.
        if (error.equals(String.valueOf(204))) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.no_body));
        } else if (error.equals(String.valueOf(400))) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.missing));
        } else if (error.equals(String.valueOf(401))) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.not_auth));
        } else if (error.equals(String.valueOf(404))) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.resource_not));
        } else if (error.equals(String.valueOf(409))) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.conflict_server));
        } else if (error.equals(String.valueOf(422))) {
            modelListener.searchPedistrianFailureResponse(mContext.getResources().getString(R.string.unprocessable));
        } else {
            modelListener.searchPedistrianFailureResponse(error);
        }
    }

    /* default search call */
    public void getSearchResultsAPI(RequestProviderSearchModel requestProviderSearchModel, final String fromAPISearched) {
        // The request body has the shape {"search": {specific_date, gender, provider_type_id,
        // state_abbrev}}, with all four fields nested under the search key.
        JsonObject postBody = new JsonObject();
        JsonObject searchJson = new JsonObject();
        searchJson.addProperty("specific_date", requestProviderSearchModel.getDate());
        // A null or empty gender is sent as the empty string rather than left out, so the gender
        // key is present in every default search.
        if (requestProviderSearchModel.getGender() != null && !requestProviderSearchModel.getGender().equalsIgnoreCase("")) {
            searchJson.addProperty("gender", requestProviderSearchModel.getGender());
        } else {
            searchJson.addProperty("gender", "");
        }
        searchJson.addProperty("provider_type_id", requestProviderSearchModel.getProviderType());
        searchJson.addProperty("state_abbrev", requestProviderSearchModel.getStateabrv());
        postBody.add("search", searchJson);

        // The casts expect the stored values to be a String and an int; the defaults passed here
        // are "" and 0.
        final String sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        // The fixed tag "providerssearch" decides the onSuccess branch, and fromAPISearched is
        // handed to the service as a separate argument.
        MDLiveService.getInstance().getProviderFilter(mContext, this, sso, patientId, "providerssearch", postBody, fromAPISearched);
    }

    /* filter search call */
    public void getSearchResultsAPIForFilter(String state, String gender, String date, String providerType) {
        // Unlike getSearchResultsAPI, the values go in exactly as given, with no gender check. The
        // call uses getProviderFilterResults and takes no caller tag.
        JsonObject postBody = new JsonObject();
        JsonObject searchJson = new JsonObject();
        searchJson.addProperty("state_abbrev", state);
        searchJson.addProperty("gender", gender);
        searchJson.addProperty("provider_type_id", providerType);
        searchJson.addProperty("specific_date", date);
        postBody.add("search", searchJson);

        final String sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
        int patientId = (int) PrefUtils.getFromPrefs(mContext, "mdlive_patientId", 0);
        MDLiveService.getInstance().getProviderFilterResults(mContext, this, sso, patientId, "providerssearch", postBody);
    }

    public void getProviderProfileDetails(int providerId, final String fromAPISearched) {
        // When Constants.API_CALL_FLAG is false the method does nothing, and no listener callback
        // follows.
        if (Constants.API_CALL_FLAG) {
            final String sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
            MDLiveService.getInstance().getProviderDeatils(mContext, this, sso, providerId, fromAPISearched);
        }
    }

    //---------------------------             open time slots    ---------------------------

    public void getOpenTimeSlots(int providerId, String dateTime, String minDate, String maxDate, String fromAPICall) {
        if (Constants.API_CALL_FLAG) {
            final String sso = (String) PrefUtils.getFromPrefs(mContext, "mdlive_sso", "");
            // minDate, maxDate and dateTime are passed through untouched, and fromAPICall is the
            // tag given to the service.
            MDLiveService.getInstance().getOpenSlots(mContext, this, sso, providerId, dateTime, minDate, maxDate, fromAPICall);
        }
    }


    /**
     * This class calls searchPedistrianSuccessResponse, onProviderPedistrianDetailsSuccess and
     * searchPedistrianFailureResponse. Every error text from both callbacks goes through the last
     * of these.
     */
    public interface SearchResultsViewModelPedistrianListener {
        void searchPedistrianSuccessResponse(ProviderSearch providerSearch);

        void onItemClicked(ProviderSearch.Provider mProvider);

        void accodionsClickListner(boolean isCheck, String modifier, int position);

        void searchPedistrianFailureResponse(String error);

        void onProviderPedistrianDetailsSuccess(ProviderDetailsModel model, String fromAPISearched);
    }
}
