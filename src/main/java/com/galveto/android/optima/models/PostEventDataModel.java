/*
 * Outer event body pairing a messageId string with an EventModel, which Gson writes as a nested
 * event object.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostEventDataModel {
    @Expose
    @SerializedName("messageId")
    private String messageId;
    @Expose
    @SerializedName("event")
    private EventModel event;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setEvent(EventModel event) {
        this.event = event;
    }
}
