/*
 * Reads the token key into mToken. That field lacks @Expose, so a Gson that requires the
 * annotation skips it.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

public class Body {

    @SerializedName("token")
    private String mToken;

    public String getToken() {
        return mToken;
    }
}
