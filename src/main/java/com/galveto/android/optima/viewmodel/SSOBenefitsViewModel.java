/*
 * Asks the web view service for benefits SSO links and relays the outcome to the one listener
 * given at construction. A caller invokes getBenefitsSSOAPI with this object as the callback; the
 * service later calls onSuccess or onFailure, which map the HTTP status to either a success call
 * carrying the parsed SSOCommonModel or an error call carrying a message.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.services.apiservice.WebviewService;

import retrofit2.Response;

public class SSOBenefitsViewModel implements ServiceCallBack{
  
  private BenefitsSSOViewModelListener mFacilitySearchViewModelListener;
  
  private Context mContext;
  
  public SSOBenefitsViewModel(Context context, BenefitsSSOViewModelListener benefitsSSOViewModelListener) {
    this.mContext = context;
    this.mFacilitySearchViewModelListener = benefitsSSOViewModelListener;
  }
  
  @Override public void onSuccess(Response response, String callingMethod) {
    // A null response produces no listener call at all, so the screen gets neither success nor
    // error.
    if (response != null) {
      if (response.code() == 200) {
        SSOCommonModel ssoCommonModel = (SSOCommonModel) response.body();
        mFacilitySearchViewModelListener.benefitsSSOViewModelSuccess(ssoCommonModel);
      } else if (response.code() == 400) {
        mFacilitySearchViewModelListener.benefitsSSOViewModelError("Bad Request");
      } else if (response.code() == 404) {
        mFacilitySearchViewModelListener.benefitsSSOViewModelError("Resources Not found");
      } else if (response.code() == 500) {
        mFacilitySearchViewModelListener.benefitsSSOViewModelError("Internal Server Error");
      } else {
        // Any other status, such as 401 or 503, passes the response's own status message through
        // unchanged.
        mFacilitySearchViewModelListener.benefitsSSOViewModelError(response.message());
      }
    }
  }
  
  @Override public void onFailure(String failureMessage) {
    mFacilitySearchViewModelListener.benefitsSSOViewModelError(failureMessage);
  }
  
  public interface BenefitsSSOViewModelListener {
    void benefitsSSOViewModelSuccess(SSOCommonModel ssoUrlModel);
  
    void benefitsSSOViewModelError(String errorMessage);
  }
  
  public void getBenefitsSSOAPI() {
    WebviewService.getInstance().getBenefitsSSOLinks(this.mContext, this);
  }
}
