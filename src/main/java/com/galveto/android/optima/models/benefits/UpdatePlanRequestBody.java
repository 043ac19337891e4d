/*
 * Request body pairing a planId with an id, both strings, written under those two keys; neither
 * value is checked here.
 */
package com.galveto.android.optima.models.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePlanRequestBody {
    @Expose
    @SerializedName("planId")
    private String planId;
    @Expose
    @SerializedName("id")
    private String id;

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
