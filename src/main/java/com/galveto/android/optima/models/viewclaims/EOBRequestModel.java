/*
 * Request body naming one claim for an EOB lookup by claim id, claim type and member id, filled
 * through setters. With a default Gson, a field never set stays null and is left out of the
 * output.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EOBRequestModel {

    @SerializedName("claimId")
    @Expose
    private String claimId;
    @SerializedName("claimType")
    @Expose
    private String claimType;
    @SerializedName("memberId")
    @Expose
    private String memberId;

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public void setClaimType(String claimType) {
        this.claimType = claimType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
