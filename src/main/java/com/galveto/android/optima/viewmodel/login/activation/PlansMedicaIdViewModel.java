/*
 * Sends a registration verification request for a Medicare or a Medicaid plan through the
 * BenefitsService singleton. It reports the verification model or a user-facing message to
 * PlansMedicaIdViewModelListener. The two request builders differ only in the plan type they set,
 * and both send an empty SSN.
 */
package com.galveto.android.optima.viewmodel.login.activation;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.model.RegisterationVerifyModel;
import com.galveto.android.optima.models.activation.guestsignup.RegistrationVerifyRequestModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class PlansMedicaIdViewModel implements ServiceCallBack {
    private PlansMedicaIdViewModelListener mPlansMedicaIdViewModelListener;
    private Context mContext;
    public PlansMedicaIdViewModel(Context context,PlansMedicaIdViewModelListener mPlansMedicaIdViewModelListener1){
        this.mContext=context;
        this.mPlansMedicaIdViewModelListener = mPlansMedicaIdViewModelListener1;
    }

    /**
     * Maps status codes the same way as the individual-plan verification: 200 gives success, and
     * 404, 500, 400 and 204 give messages. Other codes give no callback. Unlike that class,
     * response is not null-checked before code() is called.
     */
    @Override
    public void onSuccess(Response response, String serviceTag) {
        if(response.code() == 200){
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelSuccess((RegisterationVerifyModel)response.body());
        }else if(response.code()==404){
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelError("Resources Not found");
        }else if(response.code()==500){
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelError( "Internal Server Error");
        }else if(response.code()==400){
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");
        }
        else if(response.code()==204){
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");
        }
    }

    /**
     * Substring match on "400" anywhere in the failure message. A match gets the shared correction
     * text; anything else is passed through as is.
     */
    @Override
    public void onFailure(String message) {
        if(message.contains(String.valueOf(400))) {
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");

        }else{
            mPlansMedicaIdViewModelListener.plansMedicaIdViewModelError(message);
        }
    }

    public interface PlansMedicaIdViewModelListener {
        public void plansMedicaIdViewModelSuccess(RegisterationVerifyModel regisrationVerifyDetails);

        public void plansMedicaIdViewModelError(String errorMessage);

    }
    /**
     * Builds the request with plan type "medicare". The caller's idString goes into id, and membId
     * goes into memberId.
     */
    public void getPlansMedicareidID(String firstName,String lastName,String idString,String dobStrinng,String membId){
        RegistrationVerifyRequestModel loginRequestmodel=new RegistrationVerifyRequestModel();
        loginRequestmodel.setFirstName(firstName);
        loginRequestmodel.setLastName(lastName);
        loginRequestmodel.setId(idString);
        loginRequestmodel.setDob(dobStrinng);
        loginRequestmodel.setSsn("");
        loginRequestmodel.setPlanType("medicare");
        loginRequestmodel.setMemberId(membId);
        BenefitsService.getInstance().getMemRegVerify(mContext, this, loginRequestmodel);

    }
    /**
     * Same as the Medicare builder except for plan type "medicaid". The order of the setter calls
     * does not affect the request.
     */
    public void getPlansMedicaidID(String firstName,String lastName,String idString,String dobStrinng,String membId){
        RegistrationVerifyRequestModel loginRequestmodel=new RegistrationVerifyRequestModel();
        loginRequestmodel.setFirstName(firstName);
        loginRequestmodel.setLastName(lastName);
        loginRequestmodel.setId(idString);
        loginRequestmodel.setSsn("");
        loginRequestmodel.setDob(dobStrinng);
        loginRequestmodel.setPlanType("medicaid");
        loginRequestmodel.setMemberId(membId);
        BenefitsService.getInstance().getMemRegVerify(mContext, this, loginRequestmodel);

}

}
