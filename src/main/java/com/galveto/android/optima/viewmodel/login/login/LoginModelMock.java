/*
 * Wraps a status reply as Gson reads it. A top-level response object holds a LoginDetailModel,
 * which carries a numeric status-code, the status and status-reason texts, and the success payload
 * mapped into a LoginModel.
 */
package com.galveto.android.optima.viewmodel.login.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginModelMock {

    @Expose
    @SerializedName("response")
    private LoginDetailModel mResponse;


    public void setResponse(LoginDetailModel mResponse) {
        this.mResponse = mResponse;
    }

    public LoginDetailModel getResponse() {
        return mResponse;
    }

    public class LoginDetailModel
    {
        @Expose
        @SerializedName("status-code")
        private Integer mStatusCode;

        @Expose
        @SerializedName("status")
        private String mStatus;

        @Expose
        @SerializedName("status-reason")
        private String mStatusReason;


        @Expose
        @SerializedName("success")
        private LoginModel loginModel;

        public LoginModel getLoginModel() {
            return loginModel;
        }

        public void setLoginModel(LoginModel loginModel) {
            this.loginModel = loginModel;
        }

        public Integer getStatusCode() {
            return mStatusCode;
        }

        public void setStatusCode(Integer mStatusCode) {
            this.mStatusCode = mStatusCode;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String mStatus) {
            this.mStatus = mStatus;
        }

        public String getStatusReason() {
            return mStatusReason;
        }

        public void setStatusReason(String mStatusReason) {
            this.mStatusReason = mStatusReason;
        }
    }
}
