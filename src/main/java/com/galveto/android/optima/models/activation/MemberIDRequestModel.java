/*
 * Request body with a single memberId string, set once and written by Gson under the same key.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberIDRequestModel {
    @Expose
    @SerializedName("memberId")
    private String memberId;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
