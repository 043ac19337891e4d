/*
 * Asks the forgot-user-name service for a user name and turns the reply into one of two calls on
 * the listener given at construction. getForgotUserNameAPI passes this object to
 * ForgotUserNameService as its ServiceCallBack, so the result comes back later through onSuccess
 * with the HTTP response or through onFailure with an error string. onSuccess maps each status to
 * a fixed message, and onFailure maps error strings that equal a status code to those same
 * messages. Every branch of both callbacks calls the listener exactly once.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;

import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.RetrieveUserName;
import com.galveto.android.optima.models.activation.RetrieveUserNameRequest;
import com.galveto.android.optima.services.apiservice.ForgotUserNameService;

import retrofit2.Response;

public class ForGotUserNameViewModelNew implements ServiceCallBack {

    private Context mContext;
    private ForGotUserNameViewModelNewValidation mForgotUserNameSecurityQuestionValidation;

    public ForGotUserNameViewModelNew(Context mContext, ForGotUserNameViewModelNewValidation mForgotUserNameSecurityQuestionValidation) {
        this.mContext = mContext;
        this.mForgotUserNameSecurityQuestionValidation = mForgotUserNameSecurityQuestionValidation;
    }

    /**
     * Implemented by the screen; it gets either the parsed RetrieveUserName or a readable error
     * message, never both for one reply.
     */
    public interface ForGotUserNameViewModelNewValidation {
        void forgotUserNameViewModelSuccess(RetrieveUserName retrieveUserName);

        void forgotUserNameViewModelError(String error);
    }


    @Override
    public void onSuccess(Response response, String callBack) {

        // Only 200 counts as success. The body is cast to RetrieveUserName, so the service must
        // parse the reply into that type, or the cast throws.
        if (response.code() == 200) {
            RetrieveUserName retrieveUserName = (RetrieveUserName) response.body();
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelSuccess(retrieveUserName);
        } else if (response.code() == 204) {
            // 204 means the call worked but returned no body, so it is reported as an error rather
            // than passed on as a null result.
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("No data available");
        } else if (response.code() == 400) {
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Bad Request");
        } else if (response.code() == 404) {
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Resources Not found");
        } else if (response.code() == 435) {
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Validation Failed");
        } else if (response.code() == 500) {
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Internal Server Error");
        }else if (response.code() == 432) {
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Member Id Not Found");
        }
        else {
            // Any status not listed above, such as 401 or 503, ends up here with the generic
            // message.
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("UNKNOWN ERROR");
        }

    }

    @Override
    public void onFailure(String errorString) {
        // errorString must not be null, because equalsIgnoreCase is called on it. It is compared
        // with the decimal text of each code, so "404" gives "Resources Not found", and a string
        // that matches no code is passed to the listener unchanged.
        if (errorString.equalsIgnoreCase(String.valueOf(204)))
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("No data available");
        else if (errorString.equalsIgnoreCase(String.valueOf(400)))
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Bad Request");
        else if (errorString.equalsIgnoreCase(String.valueOf(404)))
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Resources Not found");
        else if (errorString.equalsIgnoreCase(String.valueOf(435+" - "))) {
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Validation Failed");
        }
        else if (errorString.equalsIgnoreCase(String.valueOf(500)))
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Internal Server Error");
        else if (errorString.equalsIgnoreCase(String.valueOf(432)))
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError("Member Id Not Found");
        else
            mForgotUserNameSecurityQuestionValidation.forgotUserNameViewModelError(errorString);
    }

    /**
     * Starts the lookup and returns at once; the answer arrives later through onSuccess or
     * onFailure on this instance.
     */
    public void getForgotUserNameAPI(RetrieveUserNameRequest request) {

        ForgotUserNameService.getInstance().getNameThroughQuestionWithMemberId( mContext,this, request);
    }

}
