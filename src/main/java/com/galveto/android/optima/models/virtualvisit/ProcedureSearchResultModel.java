/*
 * Reads the surgery_names array into SurgeryName items, each carrying only a name. The list is
 * null when the key is missing and empty for an empty array.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProcedureSearchResultModel {

    @SerializedName("surgery_names")
    @Expose
    private List<SurgeryName> surgeryNames;

    public List<SurgeryName> getSurgeryNames() {
        return surgeryNames;
    }

    public static class SurgeryName {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
