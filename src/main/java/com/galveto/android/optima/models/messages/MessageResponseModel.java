/*
 * Carries a reply's outcome: Gson fills success from "Success" and failureReason from
 * "FailureReason", leaving false and null when a key is absent.
 */
package com.galveto.android.optima.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageResponseModel {

    @SerializedName("Success")
    @Expose
    public boolean success;
    @SerializedName("FailureReason")
    @Expose
    public String failureReason;


}
