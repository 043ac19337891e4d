/*
 * Write-only request body pairing a userId and a new password with first and last name. Each
 * setter only stores its argument, with no trimming or validation. Fields never set stay null.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatePasswordRequestModel {
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("passwordNew")
    private String passwordNew;
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPasswordNew(String passwordNew) {
        this.passwordNew = passwordNew;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
