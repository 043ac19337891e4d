/*
 * Maps one message recipient from JSON with lowercase keys onto four fields, each reached through
 * a plain getter and setter. toString returns only the name, so turning the object into text
 * yields just the name.
 */
package com.galveto.android.optima.models.messages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecipientModel {
    @SerializedName("isPCP")
    @Expose
    boolean isPCP;
    @SerializedName("name")
    @Expose
    String name;
    /**
     * Kept as the raw JSON string; nothing here parses or checks it as a date.
     */
    @SerializedName("outOfContactEndDate")
    @Expose
    String outOfContactEndDate;
    @SerializedName("recipientId")
    @Expose
    String recipientId;

    public boolean isPCP() {
        return isPCP;
    }

    public void setPCP(boolean PCP) {
        isPCP = PCP;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutOfContactEndDate() {
        return outOfContactEndDate;
    }

    public void setOutOfContactEndDate(String outOfContactEndDate) {
        this.outOfContactEndDate = outOfContactEndDate;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }
    /**
     * Returns null, not a placeholder, when the name is absent from the JSON.
     */
    @Override
    public String toString() {
        return name;
    }
}
