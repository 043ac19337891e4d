/*
 * Nested request object naming one identity option by optionId and optionDescription;
 * ConfirmIdentityRequestModel places it under its identityOptions key. Both are strings stored as
 * given.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentityOptionsRequestModel {
    @Expose
    @SerializedName("optionDescription")
    private String optionDescription;
    @Expose
    @SerializedName("optionId")
    private String optionId;

    public void setOptionDescription(String optionDescription) {
        this.optionDescription = optionDescription;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }
}
