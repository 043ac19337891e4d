/*
 * Holds the two messages from an ID card request reply: a general message and a failure message.
 */
package com.galveto.android.optima.models.memberidcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestIdCardResponseModel {
    /**
     * The JSON key uses a lowercase m (failedCardmessage); the annotation maps it onto the
     * camel-case field.
     */
    @Expose
    @SerializedName("failedCardmessage")
    private String failedCardMessage;
    @Expose
    @SerializedName("message")
    private String message;

    public String getFailedCardMessage() {
        return failedCardMessage;
    }

    public void setFailedCardMessage(String failedCardMessage) {
        this.failedCardMessage = failedCardMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
