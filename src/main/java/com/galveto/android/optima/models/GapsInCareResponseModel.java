/*
 * Read-only response holding a display flag, a message and an alert date string, all filled from
 * JSON.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GapsInCareResponseModel {
    @Expose
    @SerializedName("display")
    private boolean display;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("alertDate")
    private String alertDate;

    /**
     * Returns false when the JSON lacks display, the default for a primitive boolean.
     */
    public boolean getDisplay() {
        return display;
    }

    public String getMessage() {
        return message;
    }

    public String getAlertDate() {
        return alertDate;
    }
}
