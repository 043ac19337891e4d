/*
 * Sends a member registration verification request through the BenefitsService singleton and turns
 * the reply into a verification model or a user-facing message for
 * PlansIndividualViewModelListener. The plan type comes from the caller rather than being fixed.
 */
package com.galveto.android.optima.viewmodel.login.activation;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.model.RegisterationVerifyModel;
import com.galveto.android.optima.models.activation.guestsignup.RegistrationVerifyRequestModel;
import com.galveto.android.optima.services.apiservice.BenefitsService;

import retrofit2.Response;

public class PlansIndividualViewModel implements ServiceCallBack {
    private PlansIndividualViewModelListener plansIndividualViewModelListener;
    private Context mContext;

    public PlansIndividualViewModel(Context mContext, PlansIndividualViewModelListener plansIndividualViewModelListener) {
        this.mContext=mContext;
        this.plansIndividualViewModelListener=plansIndividualViewModelListener;

    }

    /**
     * Maps 200 to success and 404, 500, 400 and 204 to messages, with 400 and 204 sharing the same
     * text. Any other code, such as 401 or 201, produces no callback, and so does a null response.
     */
    @Override
    public void onSuccess( Response response, String serviceTag) {
        if (response!=null){
          if(response.code()==200){
              plansIndividualViewModelListener.plansIndividualViewModelSuccess((RegisterationVerifyModel)response.body());
          }else if(response.code()==404){
              plansIndividualViewModelListener.plansIndividualViewModelError("Resources Not found");
          }else if(response.code()==500){
              plansIndividualViewModelListener.plansIndividualViewModelError( "Internal Server Error");
          }else if(response.code()==400){
              plansIndividualViewModelListener.plansIndividualViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");
          }
          else if(response.code()==204){
              plansIndividualViewModelListener.plansIndividualViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");
          }
        }
    }

    /**
     * Any message containing the substring "400" gets the 400 text. For example, "HTTP 400 Bad
     * Request" matches, and so would a message containing "4000". Other messages are passed
     * through unchanged.
     */
    @Override
    public void onFailure(String message) {
        if(message.contains(String.valueOf(400))) {
            plansIndividualViewModelListener.plansIndividualViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");

        }else{
            plansIndividualViewModelListener.plansIndividualViewModelError(message);
        }
    }

    public interface PlansIndividualViewModelListener{
        public void plansIndividualViewModelSuccess(RegisterationVerifyModel regisrationVerifyDetails);

        public void plansIndividualViewModelError(String errorMessage);

    }
    /**
     * The single id argument fills both the id and the memberId fields of the request.
     */
    public void getPlansIndividualAPI(String firstName,String lastName,String dobString,String ssnString,String id,String planString){
        RegistrationVerifyRequestModel loginRequestmodel=new RegistrationVerifyRequestModel();
        loginRequestmodel.setFirstName(firstName);
        loginRequestmodel.setLastName(lastName);
        loginRequestmodel.setSsn(ssnString);
        loginRequestmodel.setDob(dobString);
        loginRequestmodel.setPlanType(planString);
        loginRequestmodel.setId(id);
        loginRequestmodel.setMemberId(id);
        BenefitsService.getInstance().getMemRegVerify(mContext, this, loginRequestmodel);

    }
}
