/*
 * Wraps the list Gson reads from the JSON key "plans"; the list stays null if the key is absent
 * and is returned and stored by reference.
 */
package com.galveto.android.optima.models.benefits;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Plans {

    @SerializedName("plans")
    @Expose
    private List<Plan> listPlans = null;

    public List<Plan> getPlans() {
        return listPlans;
    }

    public void setPlans(List<Plan> listPlans) {
        this.listPlans = listPlans;
    }

}
