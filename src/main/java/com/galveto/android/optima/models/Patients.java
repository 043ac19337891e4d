/*
 * Request body nesting a patient object that carries only an integer pharmacy_id.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Patients {
    @Expose
    @SerializedName("patient")
    private Patient patient;

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    /**
     * Inner, not static, so creating one needs an enclosing Patients instance, as in patients.new
     * Patient().
     */
    public class Patient {
        @Expose
        @SerializedName("pharmacy_id")
        private int pharmacyId;

        public void setPharmacyId(int pharmacyId) {
            this.pharmacyId = pharmacyId;
        }
    }
}
