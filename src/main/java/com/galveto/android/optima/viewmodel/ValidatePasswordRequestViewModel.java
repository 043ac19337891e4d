/*
 * Submits a candidate password to the activation service for validation and turns the HTTP status
 * into either the raw response or a message the user can read. getValidPassWord passes the request
 * model, with this object as the callback. onSuccess maps each handled status to its own text, and
 * onFailure forwards the failure text.
 */
package com.galveto.android.optima.viewmodel;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.ValidatePasswordRequestModel;
import com.galveto.android.optima.services.apiservice.ActivationService;

import retrofit2.Response;

public class ValidatePasswordRequestViewModel implements ServiceCallBack {

    private ValidatePasswordRequestViewModelListener mValidatePasswordRequestViewModelListener;

    private Context mContext;

    public ValidatePasswordRequestViewModel(Context mContext, ValidatePasswordRequestViewModelListener validatePasswordRequestViewModelListener) {
        this.mContext = mContext;
        this.mValidatePasswordRequestViewModelListener = validatePasswordRequestViewModelListener;
    }

    @Override
    public void onSuccess(Response response, String callingMethod) {
        if (response != null) {
            if (response.code() == 200) {
                // On 200 the whole Response goes to the listener rather than a parsed body, so the
                // listener must read the body itself.
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelSuccess(response);
            } else if (response.code() == 400) {
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");
            } else if (response.code() == 404) {
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Resources Not found");
            } else if (response.code() == 439){
                // Statuses 439, 441, 442, 443, 445 and 448 each map to a specific rejection
                // message. Numbers between them that have no branch, such as 440 or 444, fall
                // through to the server's status message.
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Requested Password does not meet length requirements");
            }else if (response.code() == 441){
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Requested Password is dictionary word");
            }else if (response.code() == 442){
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Requested Password contains user information");
            }else if (response.code() == 443){
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Password contains previously breached password");
            }else if (response.code() == 445){
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Password contains repetitive, sequential or space characters");
            }else if (response.code() == 448){
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Password contains sensitive words");
            }
              else if (response.code() == 500) {
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Internal Server Error");
            } else if (response.code() == 204) {
                // Although 204 is a success status, it is reported as an error with the same text
                // as 400.
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError("Please make sure you have entered all information correctly. Need help? Contact Member Services");
            } else {
                // Anything else, for example 401, passes through the response's status message.
                mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError(response.message());
            }
        }
    }

    @Override
    public void onFailure(String failureMessage) {
        // Transport failures reach the same error method, so the listener cannot tell them apart
        // from status-based errors by the method alone.
        mValidatePasswordRequestViewModelListener.validatePasswordRequestViewModelError(failureMessage);
    }

    public interface ValidatePasswordRequestViewModelListener {
        void validatePasswordRequestViewModelSuccess(Response response);

        void validatePasswordRequestViewModelError(String errorMessage);
    }

    public void getValidPassWord(ValidatePasswordRequestModel model) {
        ActivationService.getInstance().getValidPassword(mContext, this, model);
    }
}
