/*
 * Requests choice strategies SSO links through the web view service and forwards the result to the
 * listener supplied in the constructor. getChoiceStrategiesSSOAPI starts the call with this object
 * as the callback. onSuccess then sorts the response by HTTP status, sending a 200 body on as an
 * SSOCommonModel and any other status as an error string, while onFailure forwards the failure
 * text as is.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.sso_model.SSOCommonModel;
import com.galveto.android.optima.services.apiservice.WebviewService;

import retrofit2.Response;

public class SSOChoiceStrategiesViewModel implements ServiceCallBack{

  private ChoiceStrategiesSSOViewModelListener mFacilitySearchViewModelListener;

  private Context mContext;

  public SSOChoiceStrategiesViewModel(Context context, ChoiceStrategiesSSOViewModelListener choiceStrategiesSSOViewModelListener) {
    this.mContext = context;
    this.mFacilitySearchViewModelListener = choiceStrategiesSSOViewModelListener;
  }

  @Override public void onSuccess(Response response, String callingMethod) {
    if (response != null) {
      if (response.code() == 200) {
        // The body is cast without a check, so a 200 reply must carry an SSOCommonModel, and a
        // null body reaches the listener as null.
        SSOCommonModel ssoCommonModel = (SSOCommonModel) response.body();
        mFacilitySearchViewModelListener.choiceStrategiesSSOViewModelSuccess(ssoCommonModel);
      } else if (response.code() == 400) {
        mFacilitySearchViewModelListener.choiceStrategiesSSOViewModelError("Bad Request");
      } else if (response.code() == 404) {
        mFacilitySearchViewModelListener.choiceStrategiesSSOViewModelError("Resources Not found");
      } else if (response.code() == 500) {
        mFacilitySearchViewModelListener.choiceStrategiesSSOViewModelError("Internal Server Error");
      } else {
        // Statuses outside 200, 400, 404 and 500 fall through to the server's status message.
        mFacilitySearchViewModelListener.choiceStrategiesSSOViewModelError(response.message());
      }
    }
  }

  @Override public void onFailure(String failureMessage) {
    mFacilitySearchViewModelListener.choiceStrategiesSSOViewModelError(failureMessage);
  }

  public interface ChoiceStrategiesSSOViewModelListener {
    void choiceStrategiesSSOViewModelSuccess(SSOCommonModel ssoUrlModel);

    void choiceStrategiesSSOViewModelError(String errorMessage);
  }

  public void getChoiceStrategiesSSOAPI() {
    WebviewService.getInstance().getChoiceStrtegiesSSOLinks(this.mContext, this);
  }
}
