/*
 * Request body sending a list of member id strings under memberId along with one loginId;
 * setMemberId keeps the caller's list itself rather than a copy.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestIdCardModel {

    @SerializedName("memberId")
    @Expose
    private List<String> memberId;
    @SerializedName("loginId")
    @Expose
    private String loginId;

    public void setMemberId(List<String> memberId) {
        this.memberId = memberId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }
}
