/*
 * Maps the "ID" and "IDType" pair that identifies a proxy into two text fields with getters and
 * setters; it has the same shape as PatientIdModel but is a separate type.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProxyIdModel {

    @SerializedName("ID")
    @Expose
    private String proxyModelID;
    @SerializedName("IDType")
    @Expose
    private String proxyIDType;

    public String getID() {
        return proxyModelID;
    }

    public void setID(String id) {
        this.proxyModelID = id;
    }

    public String getIDType() {
        return proxyIDType;
    }

    public void setIDType(String idType) {
        this.proxyIDType = idType;
    }

}
