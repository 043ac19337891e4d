/*
 * Read-only item holding one desc string; RetrieveUserName delivers a list of these.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Question {
    @Expose
    @SerializedName("desc")
    private String desc;

    public String getDesc() {
        return desc;
    }
}
