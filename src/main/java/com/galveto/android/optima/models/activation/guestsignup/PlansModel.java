/*
 * A plan as an id and name string pair, with both getters and setters, so it can be read from JSON
 * or built in code.
 */
package com.galveto.android.optima.models.activation.guestsignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlansModel {
    @Expose
    @SerializedName("planId")
    private String planId;
    @Expose
    @SerializedName("planName")
    private String planName;

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
