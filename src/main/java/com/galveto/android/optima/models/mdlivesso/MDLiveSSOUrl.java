/*
 * Read-only response carrying a single ssoUrl string, null when the JSON lacks it.
 */
package com.galveto.android.optima.models.mdlivesso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDLiveSSOUrl {
    @Expose
    @SerializedName("ssoUrl")
    private String ssoUrl;

    public String getSsoUrl() {
        return ssoUrl;
    }
}
