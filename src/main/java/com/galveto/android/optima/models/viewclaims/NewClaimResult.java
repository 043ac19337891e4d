/*
 * Holds one claim row read from JSON: provider name, practice name and service date. The date
 * stays a raw string, so sorting by it or formatting it needs parsing first.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewClaimResult {

    @SerializedName("providerName")
    @Expose
    private String providerName;
    @SerializedName("serviceDate")
    @Expose
    private String serviceDate;
    @SerializedName("practiceName")
    @Expose
    private String practiceName;

    public String getProviderName() {
        return providerName;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getPracticeName() {
        return practiceName;
    }
}
