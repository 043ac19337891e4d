/*
 * Holds one event as three strings, eventDate, eventString and eventType, set through setters and
 * written as JSON under the same key names.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventModel {
    /**
     * Kept as a plain string; no date parsing or format check happens here.
     */
    @Expose
    @SerializedName("eventDate")
    private String eventDate;
    @Expose
    @SerializedName("eventString")
    private String eventString;
    @Expose
    @SerializedName("eventType")
    private String eventType;

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventString(String eventString) {
        this.eventString = eventString;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
