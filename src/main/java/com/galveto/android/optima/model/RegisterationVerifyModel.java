package com.galveto.android.optima.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This POJO class provides getter and setter methods for
 * the account activation flag.
 */
public class RegisterationVerifyModel {
    /**
     * The flag is boxed, so it is null when the key is missing. Unboxing that null in a condition
     * throws NullPointerException.
     */
    @SerializedName("isActivated")
    @Expose
    private java.lang.Boolean isActivated;

    public java.lang.Boolean getActivated() {
        return isActivated;
    }

    public void setActivated(java.lang.Boolean activated) {
        isActivated = activated;
    }
}
