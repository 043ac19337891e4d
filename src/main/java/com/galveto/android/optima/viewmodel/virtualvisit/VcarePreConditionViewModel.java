/*
 * Runs a paged pre-condition search through MDLiveService with itself as the callback, then
 * forwards the PreConditionModel reply or the error text to VCarePreConditionView. Authentication
 * uses the JWT held by the MDLiveResponse singleton rather than the sso stored in PrefUtils.
 */
package com.galveto.android.optima.viewmodel.virtualvisit;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.interfaces.virtualvisits.VCarePreConditionView;
import com.galveto.android.optima.models.mdlivesso.MDLiveResponse;
import com.galveto.android.optima.models.virtualvisit.PreConditionModel;
import com.galveto.android.optima.services.apiservice.MDLiveService;
import com.galveto.android.optima.utilities.Constants;

import retrofit2.Response;

public class VcarePreConditionViewModel implements ServiceCallBack {

    private VCarePreConditionView mListener;

    private Context mContext;

    public VcarePreConditionViewModel(Context mContext,VCarePreConditionView preConditionModel){
        this.mContext =mContext;
        this.mListener=preConditionModel;
    }
    @Override
    public void onSuccess(Response response, String fromAPICall) {
        // Every reply is cast without a status check.
        PreConditionModel preConditionModel= (PreConditionModel) response.body();
        mListener.onConditionSuccess(preConditionModel);
    }

    @Override
    public void onFailure(String error) {
        mListener.onFailure(error);
    }

    public void callPreConditionSearch(String preCondition, int page){
       // When Constants.API_CALL_FLAG is false nothing is sent and the view receives no callback.
       // Both preCondition and page are passed through unchanged.
       if (Constants.API_CALL_FLAG){
           MDLiveService.getInstance().getPreConditionSearch(mContext,VcarePreConditionViewModel.this, MDLiveResponse.getInstance().getJwt(),preCondition,page,"preconditionsearch");
       }
    }
}
