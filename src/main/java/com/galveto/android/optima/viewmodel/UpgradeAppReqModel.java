/*
 * Request body carrying the app name and version, which Gson writes under the keys appName and
 * version; only setters exist.
 */
package com.galveto.android.optima.viewmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpgradeAppReqModel {

    @SerializedName("appName")
    @Expose
    private String appName;
    @SerializedName("version")
    @Expose
    private String version;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
