/*
 * Reads one patient name from the JSON key patientName; it is null when the key is missing.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessGivenModel {

    @SerializedName("patientName")
    @Expose
    private String patientName;

    public String getPatientName() {
        return patientName;
    }
}
