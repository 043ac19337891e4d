/*
 * Fetches member details for a member id through the ActivationService singleton and reports a
 * MemberDetails model or an error string to GetStartedListener. No connectivity check or progress
 * handling happens here.
 */
package com.galveto.android.optima.viewmodel.login.activation;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.MemberDetails;
import com.galveto.android.optima.services.apiservice.ActivationService;

import retrofit2.Response;

public class GetStartedViewModel  implements ServiceCallBack<Object> {

    private Context context;
    private GetStartedListener mGetStartedListener;

public GetStartedViewModel(Context context,GetStartedListener getStartedListener){
    this.context=context;
    this.mGetStartedListener=getStartedListener;
}
    /**
     * A null response produces no callback. A non-200 reply reports only the status code as text,
     * for example "404".
     */
    @Override
    public void onSuccess(Response<Object> response, String serviceTag) {
        if (response!=null){

            if (response.code()==200){
                MemberDetails memberDetails=(MemberDetails)response.body();
                mGetStartedListener.memberActiviationViewModelSuccess(memberDetails);

            }else {

                mGetStartedListener.memberActiviationViewModelFailure(String.valueOf(response.code()));
            }
        }

    }

    @Override
    public void onFailure(String errorMessage) {
        mGetStartedListener.memberActiviationViewModelFailure(errorMessage);
    }

public interface  GetStartedListener{
    public void memberActiviationViewModelSuccess(MemberDetails memberDetails);

    public void memberActiviationViewModelFailure(String errorMessage);

}
/**
 * Passes this instance as the callback, so the reply arrives in onSuccess or onFailure.
 */
public void getMemberDetsilsData(String memId){

    ActivationService.getInstance().getMemberApiDetsils(context,GetStartedViewModel.this,memId);
}
}
