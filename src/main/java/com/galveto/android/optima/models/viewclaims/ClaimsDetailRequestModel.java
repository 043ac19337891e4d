/*
 * Request body for claim details. It has only setters and no getters, so callers build it field by
 * field, and Gson writes each field under its serialized name.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimsDetailRequestModel {

    @SerializedName("claimId")
    @Expose
    private String claimId;
    @SerializedName("claimType")
    @Expose
    private String claimType;
    /**
     * Both dates are plain strings, so their format is whatever the caller supplies. Nothing here
     * checks it, or checks that startDate comes before endDate.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("memberId")
    @Expose
    private String memberId;

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
