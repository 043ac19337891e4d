/*
 * Gson model for the forgot-user-name flow. It holds a member id and a nested Response type, which
 * carries a user id and a question text read from the JSON keys id and questionText.
 */
package com.galveto.android.optima.viewmodel.login.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotUserNameModel {


    @SerializedName("memberId")
    @Expose
    private String mMemberId;

    public String getmMemberId() {
        return mMemberId;
    }

    public void setmMemberId(String mMemberId) {
        this.mMemberId = mMemberId;
    }


    /**
     * A non-static inner class, so creating one in code needs an enclosing ForgotUserNameModel
     * instance.
     */
    public class Response {

        @SerializedName("id")
        @Expose
        private String mUserid;

        @SerializedName("questionText")
        @Expose
        private String mQuestionText;

        public String getmUserid() {
            return mUserid;
        }

        public void setmUserid(String mUserid) {
            this.mUserid = mUserid;
        }

        public String getmQuestionText() {
            return mQuestionText;
        }

        public void setmQuestionText(String mQuestionText) {
            this.mQuestionText = mQuestionText;
        }
    }
}
