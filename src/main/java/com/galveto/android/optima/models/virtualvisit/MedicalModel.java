/*
 * Holds a name with a change flag that code can set after parsing. A missing change key reads as
 * false, the same as an explicit false.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalModel {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("change")
    @Expose
    private boolean change;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
