/*
 * Serves both as the JSON body for a password reset and as the callback that turns service replies
 * into listener calls. A caller builds it with a listener, then calls validateTokenResponse or
 * updatePasswordResponse. Each checks connectivity and hands this object to UpdatePasswordService
 * as the ServiceCallBack, and the service later calls onSuccess or onFailure. Those methods map
 * HTTP codes or error text onto resetPasswordFailure messages or a resetPasswordSuccess call. The
 * token and new password travel in the nested User object under the "user" key.
 */
package com.galveto.android.optima.models.profile;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galveto.android.optima.R;
import com.galveto.android.optima.callbacks.ServiceCallBack;
import com.galveto.android.optima.models.response.ResponseCode;
import com.galveto.android.optima.services.apiservice.UpdatePasswordService;
import com.galveto.android.optima.utilities.Utilities;

import retrofit2.Response;

public class UpdatePasswordRequestModel implements ServiceCallBack {

    /**
     * Receives every outcome, but only the one-argument constructor sets it, so an instance that
     * will get service callbacks must be built that way.
     */
    private UpdatePasswordRequestModelInterface mListner;

    public interface UpdatePasswordRequestModelInterface {
        void resetPasswordFailure(String userMessage);

        void resetPasswordSuccess(int resCode);
    }

    /**
     * Sent to the listener when 462 appears, either as the code of a token reply or inside failure
     * text.
     */
    private static final String RESET_MESSAGE = "The link to reset your password has expired. Please try again.";
    /**
     * Shared text for a 204 update reply and for failure text containing 439, 441, 442, 443, 445
     * or 448.
     */
    private static final String VALIDATION_MESSAGE = "Please enter a valid password using password criteria";
    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("channel")
    private String channel;

    @Expose
    @SerializedName("lang")
    private String lang;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }


    /**
     * Holds the reset token and the new password, serialized under "token" and "newPassword".
     */
    public class User {
        @Expose
        @SerializedName("token")
        private String token;
        @Expose
        @SerializedName("newPassword")
        private String newPassword;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }
    }

    /**
     * Builds an instance with no listener, for use only as the request body passed into
     * updatePasswordResponse.
     */
    public UpdatePasswordRequestModel() {

    }

    public UpdatePasswordRequestModel(UpdatePasswordRequestModelInterface passwordListner) {
        mListner = passwordListner;
    }

    //----------------------On Success Service Response----------------------------
    @Override
    public void onSuccess(Response response, String call) {
        // The call name is compared without regard to case, so "VALIDATETOKEN" also selects the
        // token mapping; any other name is handled as the password update reply. In the token
        // branch a 200 reply calls neither listener method.
        if (call.equalsIgnoreCase("validateToken")) {
            //Token Service check
            if (response.code() != ResponseCode.SUCCESS) {
                // For example, code 462 yields RESET_MESSAGE, 401 reaches resetPasswordSuccess
                // carrying 401, and 503 forwards the HTTP reason phrase from response.message().
                if (response.code() == 462) {
                    mListner.resetPasswordFailure(RESET_MESSAGE);
                } else if (response.code() == 401) {
                    mListner.resetPasswordSuccess(response.code());
                } else {
                    mListner.resetPasswordFailure(response.message());
                }
            }

        } else {

            // Only 200 reaches resetPasswordSuccess. Codes 204, 400, 404, 304 and 500 get fixed
            // texts, and any other code forwards the reason phrase.
            if (response.code() == ResponseCode.SUCCESS) {
                mListner.resetPasswordSuccess(response.code());
            } else if (response.code() == 204) {
                mListner.resetPasswordFailure(VALIDATION_MESSAGE);
            } else if (response.code() == 400) {
                mListner.resetPasswordFailure("Bad Request");
            } else if (response.code() == 404) {
                mListner.resetPasswordFailure("Resources Not found");
            } else if (response.code() == 304) {
                mListner.resetPasswordFailure("Not Modified");
            } else if (response.code() == 500) {
                mListner.resetPasswordFailure("Internal Server Error");
            } else {
                mListner.resetPasswordFailure(response.message());
            }
        }
    }

    @Override
    public void onFailure(String errorMessage) {

        // These are substring checks made in this order, so the first listed code found wins. Text
        // holding both 435 and 462 yields "Validation Failed", and the digits can sit inside a
        // longer number: "14420" matches 442.
        if (errorMessage.contains(String.valueOf(435))) {
            mListner.resetPasswordFailure("Validation Failed");
        } else if (errorMessage.contains(String.valueOf(439))) {
            mListner.resetPasswordFailure(VALIDATION_MESSAGE);
        } else if (errorMessage.contains(String.valueOf(441))) {
            mListner.resetPasswordFailure(VALIDATION_MESSAGE);
        } else if (errorMessage.contains(String.valueOf(442))) {
            mListner.resetPasswordFailure(VALIDATION_MESSAGE);
        } else if (errorMessage.contains(String.valueOf(443))) {
            mListner.resetPasswordFailure(VALIDATION_MESSAGE);
        } else if (errorMessage.contains(String.valueOf(445))) {
            mListner.resetPasswordFailure(VALIDATION_MESSAGE);
        } else if (errorMessage.contains(String.valueOf(448))) {
            mListner.resetPasswordFailure(VALIDATION_MESSAGE);
        } else if (errorMessage.contains(String.valueOf(462))) {
            mListner.resetPasswordFailure(RESET_MESSAGE);
        } else {
            // No listed code was found, so the raw text goes to the listener unchanged.
            mListner.resetPasswordFailure(errorMessage);
        }
    }


    //------------------------UPDATE Password Service----------------------------------------
    public void updatePasswordResponse(Context mContext, UpdatePasswordRequestModel updatePasswordRequestModel) {
        // When offline, only a toast is shown and the listener gets no callback. When online, this
        // object becomes the callback and updatePasswordRequestModel the body, and the two may be
        // different instances.
        if (Utilities.isConnected(mContext)) {
            UpdatePasswordService
                    .getInstance().getResetPassword(mContext, this, "YOUR_API_KEY", updatePasswordRequestModel);
        } else {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }
    }


    //----------------------------- Validate Token Service---------------------------

    public void validateTokenResponse(Context mContext, JsonObject json) {
        // Uses the same connectivity gate as the update call, with the token inside the
        // caller-built JsonObject; onSuccess applies the token mapping only when the call name is
        // "validateToken".
        if (Utilities.isConnected(mContext)) {
            UpdatePasswordService
                    .getInstance().validateResetPassToken(mContext, this, "YOUR_API_KEY", json);
        } else {
            Utilities.showToast(mContext, mContext.getResources().getString(R.string.check_internet_connection_error));
        }
    }
}
