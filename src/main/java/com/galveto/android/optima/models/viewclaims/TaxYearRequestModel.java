/*
 * Request body for a tax year lookup, sent as JSON with keys year and memberID; getMemberYear and
 * setMemberYear read and write the year field.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxYearRequestModel {
    @SerializedName("year")
    @Expose
    private String year;
    /**
     * The key is memberID with a capital ID, while the accessors are named getMemberId and
     * setMemberId.
     */
    @SerializedName("memberID")
    @Expose
    private String memberID;

    public String getMemberYear() {
        return year;
    }

    public void setMemberYear(String year) {
        this.year = year;
    }

    public String getMemberId() {
        return memberID;
    }

    public void setMemberId(String memberId) {
        this.memberID = memberId;
    }
}
