/*
 * Reads a medications array into Medication items carrying name, dosage, frequency, a current flag
 * and source. Only Medication is Serializable, so single items can be serialized but this wrapper
 * cannot.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyMedicationModel {

    @SerializedName("medications")
    @Expose
    private List<Medication> medications;

    public List<Medication> getMedications() {
        return medications;
    }

    public static class Medication implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("dosage")
        @Expose
        private String dosage;
        @SerializedName("frequency")
        @Expose
        private String frequency;
        /**
         * A missing or null current key reads as false, so an item with no flag looks the same as
         * one marked not current.
         */
        @SerializedName("current")
        @Expose
        private boolean current;
        @SerializedName("source")
        @Expose
        private String source;

        public String getName() {
            return name;
        }

        public String getDosage() {
            return dosage;
        }

        public String getFrequency() {
            return frequency;
        }

        public boolean isCurrent() {
            return current;
        }

        public String getSource() {
            return source;
        }
    }
}
