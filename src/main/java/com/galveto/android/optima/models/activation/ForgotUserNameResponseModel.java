/*
 * Reads a single login id from the JSON key "loginID" and returns it unchanged; it stays null when
 * the key is absent.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotUserNameResponseModel {

    @Expose
    @SerializedName("loginID")
    private String loginID;

    public String getLoginID() {
        return loginID;
    }

    public void setLoginID(String loginID) {
        this.loginID = loginID;
    }
}
