/*
 * Maps a service option from JSON into three text fields and an integer serviceAssistanceId, each
 * with a getter and setter. toString returns the description alone, so converting the object to a
 * string yields only the description.
 */
package com.galveto.android.optima.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceModel {


    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("epicMessageTypeId")
    @Expose
    String epicMessageTypeId;
    @SerializedName("mailPoolNumber")
    @Expose
    String mailPoolNumber;
    /**
     * Declared as int, so a missing key leaves 0, and a non-numeric JSON value makes Gson throw
     * instead of storing text.
     */
    @SerializedName("serviceAssistanceId")
    @Expose
    int serviceAssistanceId;


    public int getServiceAssistanceId() {
        return serviceAssistanceId;
    }

    public void setServiceAssistanceId(int serviceAssistanceId) {
        this.serviceAssistanceId = serviceAssistanceId;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEpicMessageTypeId() {
        return epicMessageTypeId;
    }

    public void setEpicMessageTypeId(String epicMessageTypeId) {
        this.epicMessageTypeId = epicMessageTypeId;
    }

    public String getMailPoolNumber() {
        return mailPoolNumber;
    }

    public void setMailPoolNumber(String mailPoolNumber) {
        this.mailPoolNumber = mailPoolNumber;
    }

    /**
     * Returns null when the description is absent.
     */
    @Override
    public String toString() {
        return description;
    }

}
