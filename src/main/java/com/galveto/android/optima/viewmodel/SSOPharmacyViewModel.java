/*
 * Fetches pharmacy SSO links through the web view service and tells the listener when to show and
 * hide a progress indicator. getPharmacySSOAPI first checks connectivity: offline, it only shows a
 * toast and never calls the listener; online, it calls showProgress and then starts the request.
 * Both callbacks call hideProgress before reporting, so the indicator started here is cleared
 * whichever way the request ends.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.services.apiservice.WebviewService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class SSOPharmacyViewModel implements ServiceCallBack{
  
  private PharmacySSOViewModelListener mFacilitySearchViewModelListener;
  
  private Context mContext;
  
  public SSOPharmacyViewModel(Context context, PharmacySSOViewModelListener pharmacySSOViewModelListener) {
    this.mContext = context;
    this.mFacilitySearchViewModelListener = pharmacySSOViewModelListener;
  }
  
  @Override public void onSuccess(Response response, String callingMethod) {
    // Because progress is hidden before the null check, a null response still clears the
    // indicator, even though nothing else is reported.
    mFacilitySearchViewModelListener.hideProgress();
    if (response != null) {
      if (response.code() == 200) {
        SSOCommonModel ssoCommonModel = (SSOCommonModel) response.body();
        mFacilitySearchViewModelListener.pharmacySSOViewModelSuccess(ssoCommonModel);
      } else if (response.code() == 400) {
        mFacilitySearchViewModelListener.pharmacySSOViewModelError("Bad Request");
      } else if (response.code() == 404) {
        mFacilitySearchViewModelListener.pharmacySSOViewModelError("Resources Not found");
      } else if (response.code() == 500) {
        mFacilitySearchViewModelListener.pharmacySSOViewModelError("Internal Server Error");
      } else {
        // Unlisted statuses pass the response's status message through.
        mFacilitySearchViewModelListener.pharmacySSOViewModelError(response.message());
      }
    }
  }
  
  @Override public void onFailure(String failureMessage) {
    mFacilitySearchViewModelListener.hideProgress();
    mFacilitySearchViewModelListener.pharmacySSOViewModelError(failureMessage);
  }
  
  public interface PharmacySSOViewModelListener {
    void pharmacySSOViewModelSuccess(SSOCommonModel ssoUrlModel);
  
    void pharmacySSOViewModelError(String errorMessage);
  
    void showProgress();
  
    void hideProgress();
  }
  
  public void getPharmacySSOAPI() {
    if (Utilities.isConnected(mContext)) {
      mFacilitySearchViewModelListener.showProgress();
      WebviewService.getInstance().getPharmacySSOLinks(this.mContext, this);
    } else {
      // This branch makes no showProgress call, so no matching hideProgress follows.
      Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
    }
    
  }
}
