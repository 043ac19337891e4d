/*
 * Maps an "ID" and "IDType" JSON pair into two text fields reached through getID, getIDType and
 * their setters.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PatientIdModel {

    @SerializedName("ID")
    @Expose
    private String patientID;
    /**
     * The field named getPatientIDType holds the "IDType" value and is read by getIDType.
     */
    @SerializedName("IDType")
    @Expose
    private String getPatientIDType;

    public String getID() {
        return patientID;
    }

    public void setID(String id) {
        this.patientID = id;
    }

    public String getIDType() {
        return getPatientIDType;
    }

    public void setIDType(String idType) {
        this.getPatientIDType = idType;
    }

}
