/*
 * Requests a consolidated summary through BenefitsService and reports either an
 * IndividualGroupModel or an error message to OverViewViewModelListener. getOverViewPlan passes
 * this object as the callback, so the reply reaches onSuccess. onSuccess maps 200 to the cast
 * body, maps 400, 404 and 500 to fixed messages, and sends any other status as response.message().
 * Transport failures arrive in onFailure and go to the same error callback.
 */
package com.galveto.android.optima.viewmodel.login.benefits;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.benefits.IndividualGroupModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class OverViewViewModel implements ServiceCallBack {
    private Context mContext;
    private OverViewViewModelListener overViewViewModelListener;

    public OverViewViewModel(Context mContext, OverViewViewModelListener overViewViewModelListener) {
        this.mContext = mContext;
        this.overViewViewModelListener = overViewViewModelListener;
    }

    @Override
    public void onSuccess(Response tResponse, String apiFlagName) {
        if(tResponse.code() == 200) {
            // The cast expects this request's body to be an IndividualGroupModel. A body of
            // another type throws ClassCastException at this line.
            IndividualGroupModel individualGroupModel = (IndividualGroupModel) tResponse.body();
            overViewViewModelListener.overviewViewModelSuccess(individualGroupModel);
        }else if(tResponse.code() == 400) {
            overViewViewModelListener.overviewViewModelError("Bad Request");
        }else if(tResponse.code() == 404) {
            overViewViewModelListener.overviewViewModelError("Resources Not found");
        }else if(tResponse.code() == 500)  {
            overViewViewModelListener.overviewViewModelError("Internal Server Error");
        } else {
            overViewViewModelListener.overviewViewModelError(tResponse.message());
        }
    }

    @Override
    public void onFailure(String errorResponse) {
        overViewViewModelListener.overviewViewModelError(errorResponse);

    }

    public interface OverViewViewModelListener {
        void overviewViewModelSuccess(IndividualGroupModel individualGroupModel);
        void overviewViewModelError(String message);

    }

    public void getOverViewPlan() {

        // Every call sends the same fixed string "1" as the third argument. Nothing here varies
        // it.
        BenefitsService.getInstance().getConsolidatedSummary(mContext, this, "1");

    }

}
