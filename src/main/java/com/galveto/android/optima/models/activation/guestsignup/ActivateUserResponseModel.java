/*
 * Carries an activation reply parsed by Gson: a success flag, a user id and a message, each taken
 * from its own JSON key.
 */
package com.galveto.android.optima.models.activation.guestsignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivateUserResponseModel
{
    /**
     * This is a primitive, so a reply without activationStatus reads as false rather than null,
     * and a missing flag looks the same as a failed one.
     */
    @SerializedName("activationStatus")
    @Expose
    private boolean activationStatus;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("activationMessage")
    @Expose
    private String activationMessage;

    public boolean getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(boolean activationStatus) {
        this.activationStatus = activationStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getActivationMessage() {
        return activationMessage;
    }

    public void setActivationMessage(String activationMessage) {
        this.activationMessage = activationMessage;
    }
}
