/*
 * Reads the clinical_concepts array into a list of ChiefComplaint items. The list is null when the
 * key is missing.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChiefComplaintsModel {

    @SerializedName("clinical_concepts")
    @Expose
    private List<ChiefComplaint> chiefComplaints;

    public List<ChiefComplaint> getChiefComplaints() {
        return chiefComplaints;
    }
}
