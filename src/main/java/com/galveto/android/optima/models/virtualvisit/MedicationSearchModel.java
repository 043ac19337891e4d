/*
 * Reads a medications array whose items carry only a name; the list is null when the key is
 * missing.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicationSearchModel {

    @SerializedName("medications")
    @Expose
    private List<MedicationSearch> medications;

    public List<MedicationSearch> getMedications() {
        return medications;
    }

    /**
     * This nested class shadows the empty top-level MedicationSearch in the same package, so the
     * list holds these name-bearing items.
     */
    public static class MedicationSearch {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
