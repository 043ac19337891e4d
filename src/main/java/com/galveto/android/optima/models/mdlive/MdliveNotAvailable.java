/*
 * Reads the JSON array "alternate_visit_options" into a list of strings. The list is null, not
 * empty, when the key is absent, so check it before iterating.
 */
package com.galveto.android.optima.models.mdlive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MdliveNotAvailable {

    @SerializedName("alternate_visit_options")
    @Expose
    private List<String> alternateVisitOptions = null;

    public List<String> getAlternateVisitOptions() {
        return alternateVisitOptions;
    }

    public void setAlternateVisitOptions(List<String> alternateVisitOptions) {
        this.alternateVisitOptions = alternateVisitOptions;
    }

}
