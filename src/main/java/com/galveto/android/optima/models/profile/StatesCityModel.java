/*
 * Holds the state code and city read from JSON. Both are strings, and either is null when its key
 * is missing.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatesCityModel {

    @SerializedName("stateCode")
    @Expose
    private String stateCode;
    @SerializedName("city")
    @Expose
    private String city;

    public String getStateCode() {
        return stateCode;
    }

    public String getCity() {
        return city;
    }
}
