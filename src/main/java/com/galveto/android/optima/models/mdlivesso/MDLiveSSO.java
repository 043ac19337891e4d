/*
 * Maps a JSON object with auth, org and api sections onto three nested objects. Each one stays
 * null when its key is absent from the input.
 */
package com.galveto.android.optima.models.mdlivesso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDLiveSSO {


    @Expose
    @SerializedName("auth")
    private Auth auth;
    @Expose
    @SerializedName("org")
    private Org org;
    @Expose
    @SerializedName("api")
    private Api api;

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }

    public Org getOrg() {
        return org;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    public Api getApi() {
        return api;
    }

    public void setApi(Api api) {
        this.api = api;
    }

}
