/*
 * Provider search criteria set by the caller and written out as date, providerType, gender and
 * stateabrv. Every field is a plain string, so the date format and state code are passed on
 * unchecked.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestProviderSearchModel {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("providerType")
    @Expose
    private String providerType;
    @SerializedName("gender")
    @Expose
    private String gender;
    /**
     * The JSON key is stateabrv in lower case, matching the field, and a state code such as "VA"
     * goes out exactly as set.
     */
    @SerializedName("stateabrv")
    @Expose
    private String stateabrv;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStateabrv() {
        return stateabrv;
    }

    public void setStateabrv(String stateabrv) {
        this.stateabrv = stateabrv;
    }
}
