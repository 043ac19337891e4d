/*
 * Builds a forgot-password request for a user id, sends it through ForgotPasswordService and
 * passes the raw ResponseBody, or a failure message, to ForgotPasswordViewModelListener. The
 * request flows validateUserName, then getForgotPwdCredentials, then getForgotPasswordResponse,
 * which registers this object as the ServiceCallBack. validateUserName does not run
 * forgotPwdValidation; that check is separate and reports field errors through the UIListener
 * view. The no-argument onSuccess is a separate overload that asks the view to call the API using
 * Constants.API_CALL_FLAG.
 */
package com.galveto.android.optima.viewmodel.login;

import android.content.Context;
import android.util.Log;

import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.activation.UserPasswordPostRequestModel;
import com.galveto.android.optima.services.apiservice.ForgotPasswordService;
import com.galveto.android.optima.utilities.Constants;
import com.galveto.android.optima.utilities.Utilities;
import com.galveto.android.optima.view.activity.callback.UIListener;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ForgotPasswordViewModel implements ServiceCallBack {

    private Context mContext;
    private UIListener mForgotPasswordView;
    private ForgotPasswordViewModelListener mListener;

    public interface ForgotPasswordViewModelListener {
        void forgotPasswordSuccess(ResponseBody forgotPassword);

        void forgotPasswordFailure(String error);
    }

    public ForgotPasswordViewModel(Context context, UIListener iLoginView, ForgotPasswordViewModelListener forgotPasswordViewModelListener) {
        this.mForgotPasswordView = iLoginView;
        this.mListener = forgotPasswordViewModelListener;
        this.mContext = context;
    }

    public void validateUserName(String userId) {

        getForgotPwdCredentials(userId);
    }


    /**
     * Every request carries the fixed channel "ANDROID" and language "en" along with the user id.
     */
    public void getForgotPwdCredentials(String userId) {
        UserPasswordPostRequestModel password = new UserPasswordPostRequestModel();
        password.setChannel("ANDROID");
        password.setLang("en");
        // User is an inner (non-static) class, so it needs an enclosing
        // UserPasswordPostRequestModel; a second instance is created here only for that purpose,
        // and the user is then attached to password.
        UserPasswordPostRequestModel.User user = new UserPasswordPostRequestModel().new User();
        user.setUserId(userId);
        password.setUser(user);

        getForgotPasswordResponse(password);
    }


    /**
     * Returns true when the name must not be submitted, and false only for a non-empty name that
     * passes Utilities.isValidUserName. An empty or invalid name also sends a message to the view;
     * a null name returns true with no message.
     */
    public boolean forgotPwdValidation(String userName) {

        if (userName == null) {

        } else if (Utilities.isEmptyStr(userName)) {
            onUsernameError(mContext.getString(R.string.user_name_error_msg));
            return true;
        } else if (!Utilities.isValidUserName(userName)) {
            onUsernameError(mContext.getString(R.string.invalid_user));
            return true;
        } else
            return false;

        // Reached only from the null branch, because every other branch returns on its own.
        return true;
    }

    public void onUsernameError(String error_username) {
        // The view may be null, in which case the error is dropped.
        if (mForgotPasswordView != null)
            mForgotPasswordView.setUsernameError(error_username);
    }


    /**
     * Overload unrelated to the ServiceCallBack onSuccess; it does not touch mListener.
     */
    public void onSuccess() {
        if (mForgotPasswordView != null)
            mForgotPasswordView.callAPIService(Constants.API_CALL_FLAG);
    }

    public void getForgotPasswordResponse(UserPasswordPostRequestModel postRequestModel) {
        Log.e("getForgotPassword: ","called");
        // This object is the callback, so the reply comes back through the two ServiceCallBack
        // methods below.
        ForgotPasswordService.getInstance().getRetrivePassword(mContext,this, "YOUR_API_KEY", postRequestModel);
    }

    @Override
    public void onSuccess(Response response, String callBack) {
        Log.d("onSuccess: ","called");

        // 204 is read as an unregistered email. Any status not listed here, including 500 or 403,
        // is reported as "Internal Server Error".
        if (response.code()==200) {
            ResponseBody forgotPassword = (ResponseBody) response.body();
            mListener.forgotPasswordSuccess(forgotPassword);

        } else if (response.code() == 400) {
            mListener.forgotPasswordFailure("Bad Request");
        } else if (response.code() == 204) {
            mListener.forgotPasswordFailure("Email not registered with this user");
        } else if (response.code() == 401) {
            mListener.forgotPasswordFailure("Invalid User");
        } else if (response.code() == 404) {
            mListener.forgotPasswordFailure("Resources Not found");
        } else {
            mListener.forgotPasswordFailure("Internal Server Error");
        }

    }

    @Override
    public void onFailure(String errorString) {
        mListener.forgotPasswordFailure(errorString);

    }

}
