/*
 * Request body wrapping one IdentityOptionsRequestModel under identityOptions, so the option id
 * and description go out as a nested object.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfirmIdentityRequestModel {
    @Expose
    @SerializedName("identityOptions")
    private IdentityOptionsRequestModel identityOptions;

    public void setIdentityOptions(IdentityOptionsRequestModel identityOptions) {
        this.identityOptions = identityOptions;
    }
}
