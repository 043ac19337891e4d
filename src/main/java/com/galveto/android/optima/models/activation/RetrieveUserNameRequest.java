/*
 * Carries one member id. Gson writes it under "memberId", though the accessors spell it
 * getMemberID and setMemberID.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetrieveUserNameRequest {

    @Expose
    @SerializedName("memberId")
    private String memberId;

    public String getMemberID() {
        return memberId;
    }

    public void setMemberID(String memberID) {
        this.memberId = memberID;
    }
}
