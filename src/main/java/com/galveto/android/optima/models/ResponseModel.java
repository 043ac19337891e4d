/*
 * Holds the status block of a server reply: a numeric code, a reason text and a status text, read
 * by Gson from the annotated keys.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseModel {
    @Expose
    @SerializedName("status-code")
    private Integer mStatusCode;
    @Expose
    @SerializedName("status-reason")
    private String mStatusReason;
    @Expose
    @SerializedName("status")
    private String mStatus;

    public Integer getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.mStatusCode = statusCode;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getStatusReason() {
        return mStatusReason;
    }

    public void setStatusReason(String reason) {
        this.mStatusReason = reason;
    }
}
