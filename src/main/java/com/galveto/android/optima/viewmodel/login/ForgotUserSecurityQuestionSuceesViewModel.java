/*
 * Sends one security question, its id and the user's answer for checking, then passes the
 * resulting ForgotUserNameSecuritySucessModel to the listener. When Constants.API_CALL_FLAG is
 * true the call goes through ForgotUserNameService with this object as the callback. Otherwise the
 * model is read at once from the bundled MockJsons/answer_text.json. HTTP error statuses appear
 * only as toasts and never reach the listener; transport failures go to the listener's error
 * method.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.ForgotUserNameSecuritySucessModel;
import com.galveto.android.optima.services.apiservice.ForgotUserNameService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class ForgotUserSecurityQuestionSuceesViewModel implements ServiceCallBack {

    private Context mContext;
    private ForgotUserNameSecurityQuestionValidation mForgotUserNameSecurityQuestionValidation;

    public ForgotUserSecurityQuestionSuceesViewModel(Context mContext, ForgotUserNameSecurityQuestionValidation mForgotUserNameSecurityQuestionValidation) {
        this.mContext = mContext;
        this.mForgotUserNameSecurityQuestionValidation = mForgotUserNameSecurityQuestionValidation;
    }

    public interface ForgotUserNameSecurityQuestionValidation {
        void forgotUserNameSecurityQuestionValidationViewModelSuccess(ForgotUserNameSecuritySucessModel sucessModel);

        void forgotUserNameSecurityQuestionValidationViewModelError(String error);
    }


    @Override
    public void onSuccess(Response response, String callBack) {
        // Any 2xx code counts as success, and the body is cast to
        // ForgotUserNameSecuritySucessModel; a 204 would pass a null model.
        if (response.isSuccessful()) {
            ForgotUserNameSecuritySucessModel forgotUserNameSucess = (ForgotUserNameSecuritySucessModel)response.body();
            mForgotUserNameSecurityQuestionValidation.forgotUserNameSecurityQuestionValidationViewModelSuccess(forgotUserNameSucess);
        } else if (response.code() == 400) {
            Toast.makeText(mContext, "Bad Request", Toast.LENGTH_SHORT).show();
        } else if (response.code() == 404) {
            Toast.makeText(mContext, "Resources Not found", Toast.LENGTH_SHORT).show();
        } else {
            // All other non-2xx codes, such as 401 or 503, show this same toast.
            Toast.makeText(mContext, "Internal Server Error", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onFailure(String errorString) {
        // Only this path and the success branch call the listener; the toast branches above leave
        // it uncalled.
        mForgotUserNameSecurityQuestionValidation.forgotUserNameSecurityQuestionValidationViewModelError(errorString);
    }


    /**
     * The answer is sent as given, with no check for empty text; that check is done elsewhere, for
     * example in ForgotUserNameViewModel.validateQuestion.
     */
    public void getSecurityQuestionSucess(String questionId, String question, String answer) {
        if (Constants.API_CALL_FLAG) {

            ForgotUserNameService.getInstance().getSecurityQuestionThroughQuestionWithMemberId(mContext, this, questionId, question,answer);
        }
        else {
            // In mock mode the inputs are ignored, and the listener gets the same fixture whatever
            // was entered.
            String jsonData = Utilities.parseJsonData(mContext, "MockJsons/answer_text.json");
            ForgotUserNameSecuritySucessModel securityQuestionFirApp = new Gson().fromJson(jsonData, ForgotUserNameSecuritySucessModel.class);
            mForgotUserNameSecurityQuestionValidation.forgotUserNameSecurityQuestionValidationViewModelSuccess(securityQuestionFirApp);

        }
    }
}
