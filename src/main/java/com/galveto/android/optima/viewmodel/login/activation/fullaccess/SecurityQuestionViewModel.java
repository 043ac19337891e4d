/*
 * Drives the security-question screens: it fetches the list of questions, submits step-up answers
 * together with a device-info JSON string, and requests a forgotten user name. Each request passes
 * this object as the ServiceCallBack. onSuccess first branches on the HTTP code and then calls a
 * helper for that code, which branches on the tag string to pick the listener method. Only the
 * tags "getSecurityQuestions", "userStepUpPost" and "getforgotusername" produce a callback.
 * onFailure always answers through forgotUserNameUpdateFailure, whichever request failed.
 */
package com.galveto.android.optima.viewmodel.login.activation.fullaccess;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galveto.android.optima.BuildConfig;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.ForgotUserNameRequestModel;
import com.galveto.android.optima.models.activation.ForgotUserNameResponseModel;
import com.galveto.android.optima.models.activation.guestsignup.ActivateUserResponseModel;
import com.galveto.android.optima.models.activation.guestsignup.UserStepUpRequestModel;
import com.galveto.android.optima.services.apiservice.ActivationService;
import com.galveto.android.optima.services.apiservice.ForgotUserNameService;
import com.galveto.android.optima.services.apiservice.ProfileService;
import com.galveto.android.optima.utilities.AppData;
import com.galveto.android.optima.viewmodel.login.login.SecurityQuestionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SecurityQuestionViewModel implements ServiceCallBack {

    private static final String TAG = SecurityQuestionViewModel.class.getSimpleName();
    private SecurityQuestionViewModelListener mListener;
    List<SecurityQuestionModel> questionsModel = null;
    private Context mContext;

    public void getSecurityQuestions() {
        // The result arrives asynchronously through onSuccess or onFailure, because this object is
        // passed as the callback.
        ProfileService.getInstance().getSecurityQuestionsAPI(mContext, this);
    }

    public SecurityQuestionViewModel(Context mContext, SecurityQuestionViewModelListener mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    // id of the security question to check with spinner
    public List<SecurityQuestionModel> spinnerDataValue(int getSecurityQuestionId, int getSecondSecurityQuestionId, List<SecurityQuestionModel> questionModel) {
        // Returns a new list in the original order without any question whose id equals either
        // selected id. Questions 1 to 4 with selections 2 and 3 give [1, 4]. An id not present in
        // the list, such as -1, removes nothing. The input list is not changed.
        List<SecurityQuestionModel> secondQuestionModel = new ArrayList<>();
        for (SecurityQuestionModel temp : questionModel) {
            // Both ids are tested against every entry, so duplicate entries that carry an excluded
            // id are all dropped.
            if (getSecurityQuestionId != temp.getId() && getSecondSecurityQuestionId != temp.getId())
                secondQuestionModel.add(temp);
        }
        return secondQuestionModel;

    }

    /**
     * Builds the device-info JSON sent with the step-up call. On a JSONException the stack trace
     * is printed and the fields added so far are still returned as a string.
     */
    private String getDeviceInfo() {
        JSONObject object = new JSONObject();
        try {
            object.put("appName", "Optima");
            object.put("platform", "Android");
            object.put("osVersion", String.valueOf(Build.VERSION.RELEASE));
            object.put("appVersion", BuildConfig.VERSION_NAME);
            object.put("deviceID", String.valueOf(AppData.getInstance().getDeviceId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public void callActivationAPI(UserStepUpRequestModel userStepUpRequestModel) {
        // With a null request nothing is sent, and the listener receives no callback at all.
        if (userStepUpRequestModel != null) {
            ActivationService.getInstance().verifyUserSecurityQuestion(mContext, SecurityQuestionViewModel.this, getDeviceInfo(), userStepUpRequestModel);
        }
    }


    public interface SecurityQuestionViewModelListener {
        void securityQuestionViewModelSuccess(List<SecurityQuestionModel> router);

        void activationSuccess(ActivateUserResponseModel activateUserResponseModel);

        void securityQuestionViewModelError(String response);

        void forgotUserNameUpdateSuccess(ForgotUserNameResponseModel response);

        void forgotUserNameUpdateFailure(String response);
    }


    @Override
    public void onSuccess(Response response, String tag) {
        // Only an exact 200 takes the success path. 204 is routed to an error helper, and other
        // 2xx codes such as 201 land in the log-only branch.
        if (response.code() == 200) {
            switchCaseSuccess(response, tag);
        } else if (response.code() == 400) {
            switchCaseBadRequest(tag);
        } else if (response.code() == 435) {
            switchCaseValidationFailed(tag);
        } else if (response.code() == 500) {
            switchCaseInternalServer(tag);
        } else if (response.code() == 432) {
            switchCaseValidationFailedd(tag);
        } else if (response.code() == 204) {
            switchCaseNoContent(tag);
        } else {
            // Codes not listed are only logged, so the screen gets no callback and may keep
            // waiting.
            Log.i(TAG, "not used" + response.code());
        }
    }


    @Override
    public void onFailure(String tag) {
        // The tag is compared with the text "500" and "435"; any other tag gets the
        // error_security_answer message.
        if (tag.equals(String.valueOf(500))) {
            mListener.forgotUserNameUpdateFailure("Internal Server Error");
        } else if (tag.equals(String.valueOf(435))) {
            mListener.forgotUserNameUpdateFailure("Validation Failed");
        } else {
            mListener.forgotUserNameUpdateFailure(mContext.getString(R.string.error_security_answer));
        }
    }


    public void getForgotUserNameUpdate(ForgotUserNameRequestModel forgotUserNameRequestModel) {
        ForgotUserNameService.getInstance().getForgotUserNameRequest(mContext, this, "YOUR_API_KEY", forgotUserNameRequestModel);

    }

    private void switchCaseSuccess(Response response, String tag) {
        // A switch on a String throws NullPointerException for a null tag. A tag that matches no
        // case falls through and does nothing.
        switch (tag) {
            case "getSecurityQuestions":
                // The body is cast without a check, so a null body reaches the listener as null.
                List<SecurityQuestionModel> questionsModel = (List<SecurityQuestionModel>) response.body();
                mListener.securityQuestionViewModelSuccess(questionsModel);
                break;
            case "userStepUpPost":
                ActivateUserResponseModel sendActivateUserModel = (ActivateUserResponseModel) response.body();
                mListener.activationSuccess(sendActivateUserModel);
                break;
            case "getforgotusername":
                ForgotUserNameResponseModel respilateModel = (ForgotUserNameResponseModel) response.body();
                mListener.forgotUserNameUpdateSuccess(respilateModel);
                break;
        }

    }

    /**
     * On 400 the question-list and step-up requests share one generic message, while the
     * forgot-user-name flow gets a fuller hint.
     */
    private void switchCaseBadRequest(String tag) {
        switch (tag) {
            case "getSecurityQuestions":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "userStepUpPost":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "getforgotusername":
                mListener.forgotUserNameUpdateFailure("Please make sure you have entered all information correctly. Need help? Contact Member Services");
                break;
        }

    }

    /**
     * On 435 only the forgot-user-name flow gets a specific message; the other two tags get the
     * generic one.
     */
    private void switchCaseValidationFailed(String tag) {
        switch (tag) {
            case "getSecurityQuestions":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "userStepUpPost":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "getforgotusername":
                mListener.forgotUserNameUpdateFailure("Validation Failed");
                break;
        }

    }

    /**
     * On 432 the forgot-user-name flow gets the error_security_answer resource, the same text
     * onFailure uses for unmatched tags.
     */
    private void switchCaseValidationFailedd(String tag) {
        switch (tag) {
            case "getSecurityQuestions":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "userStepUpPost":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "getforgotusername":
                mListener.forgotUserNameUpdateFailure(mContext.getString(R.string.error_security_answer));
                break;
        }

    }

    /**
     * On 500 the forgot-user-name flow shows "Internal Server Error", the same text onFailure uses
     * for the tag "500".
     */
    private void switchCaseInternalServer(String tag) {
        switch (tag) {
            case "getSecurityQuestions":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "userStepUpPost":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "getforgotusername":
                mListener.forgotUserNameUpdateFailure("Internal Server Error");
                break;
        }

    }

    /**
     * A 204 is treated as a failure. The forgot-user-name flow gets the same text as for a 400.
     */
    private void switchCaseNoContent(String tag) {
        switch (tag) {
            case "getSecurityQuestions":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "userStepUpPost":
                mListener.securityQuestionViewModelError("Something went wrong.Try again later");
                break;
            case "getforgotusername":
                mListener.forgotUserNameUpdateFailure("Please make sure you have entered all information correctly. Need help? Contact Member Services");

                break;
        }

    }

}
