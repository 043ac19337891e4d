/*
 * Request body pairing a type string with a code string; both are stored as given and written by
 * Gson under type and code.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationCodeRequestModel {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("code")
    private String code;

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
