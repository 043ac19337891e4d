/*
 * Wraps one string under the JSON key "method", so inside Request it reads as
 * {"method":{"method":"GET"}} rather than as a bare string.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

public class Method {

    @SerializedName("method")
    private String mMethod;

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

}
