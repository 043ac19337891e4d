/*
 * Searches for pharmacies near a zip code through the MDLive service and returns either the list
 * or a localized error message to the listener. callAPIService builds a JSON body, reads the
 * stored SSO auth token and user id from preferences, and hands this object in as the callback.
 * onSuccess picks a string resource for each handled HTTP status, and onFailure forwards the
 * failure text.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.pharmacy.PharmacySearch;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.PrefUtils;

import java.util.List;

import retrofit2.Response;

public class SearchPharmacyViewModel implements ServiceCallBack {
  
  Context mContext;
  SearchPharmacyViewModelListener modelListener;
  
  public SearchPharmacyViewModel(Context context, SearchPharmacyViewModelListener SearchPharmacyViewModelListener) {
    this.modelListener = SearchPharmacyViewModelListener;
    this.mContext = context;
  }
  
  @Override
  public void onSuccess(Response response, String callingMethod) {
    
    if (response != null) {
      if (response.code() == 200) {
        // A 200 body is cast unchecked to a list of PharmacySearch. The element type is not
        // verified at run time, so a mismatch would only fail when an item is read.
        modelListener.searchPharmacyViewModelSuccessResponse((List<PharmacySearch>) response.body());
      } else if (response.code() == 204) {
        modelListener.searchPharmacyViewModelFailureResponse(mContext.getResources().getString(R.string.no_body));
      } else if (response.code() == 400) {
        modelListener.searchPharmacyViewModelFailureResponse(mContext.getResources().getString(R.string.missing));
      } else if (response.code() == 401) {
        modelListener.searchPharmacyViewModelFailureResponse(mContext.getResources().getString(R.string.not_auth));
      } else if (response.code() == 404) {
        modelListener.searchPharmacyViewModelFailureResponse(mContext.getResources().getString(R.string.resource_not));
      } else if (response.code() == 409) {
        modelListener.searchPharmacyViewModelFailureResponse(mContext.getResources().getString(R.string.conflict_server));
      } else if (response.code() == 422) {
        modelListener.searchPharmacyViewModelFailureResponse(mContext.getResources().getString(R.string.unprocessable));
      } else {
        // Unlisted statuses, including 500, only show a short toast and never reach the listener.
        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
      }
    }
    
  }
  
  @Override
  public void onFailure(String failureMessage) {
    modelListener.searchPharmacyViewModelFailureResponse(failureMessage);
  }
  
  public interface SearchPharmacyViewModelListener {
    void searchPharmacyViewModelSuccessResponse(List<PharmacySearch> pharmacySearchList);
    
    void searchPharmacyViewModelFailureResponse(String message);
  }
  
  /**
   * @param zipcode
   *
   * this is search pharmacy API handler
   */
  public void callAPIService(String zipcode) {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("zipcode", zipcode);
    // Results are requested 30 per page, and the zip code is sent as given without validation.
    jsonObject.addProperty("per_page", 30);
    MDLiveService mdliveService = MDLiveService.getInstance();
    // When preferences hold nothing, the token falls back to an empty string and the user id to 0.
    // The Integer cast requires the stored id to be an Integer.
    mdliveService.searchPharmacyAPI(String.valueOf(PrefUtils.getFromPrefs(mContext, "ssoauth", "")), mContext, this,
        (Integer) PrefUtils.getFromPrefs(mContext, "ssouserid", 0), "getPharmacySearch", jsonObject);
  }
}
