/*
 * Request body that names one authorization and one member, which Gson serializes under the keys
 * AuthID and memberId.
 */
package com.galveto.android.optima.models.authorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizationRequestModel
{
    /**
     * The JSON key starts with a capital A while the field does not, since only the annotation
     * decides the key.
     */
    @SerializedName("AuthID")
    @Expose
    private String authID;
    @SerializedName("memberId")
    @Expose
    private String memberId;

    public String getAuthID() {
        return authID;
    }

    public void setAuthID(String authID) {
        this.authID = authID;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

}
