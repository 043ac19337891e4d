/*
 * Maps a message subject option from JSON into description, epicMessageTypeId and an integer
 * providerContactSubjectId, each with a getter and setter; toString yields only the description.
 */
package com.galveto.android.optima.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectModel {

    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("epicMessageTypeId")
    @Expose
    String epicMessageTypeId;
    /**
     * As an int, it reads 0 when the key is missing, and Gson throws if the JSON value is not a
     * number.
     */
    @SerializedName("providerContactSubjectId")
    @Expose
    int providerContactSubjectId;

    public int getProviderContactSubjectId() {
        return providerContactSubjectId;
    }

    public void setProviderContactSubjectId(int providerContactSubjectId) {
        this.providerContactSubjectId = providerContactSubjectId;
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

    /**
     * A null description makes this return null.
     */
    @Override
    public String toString() {
        return description;
    }
}
