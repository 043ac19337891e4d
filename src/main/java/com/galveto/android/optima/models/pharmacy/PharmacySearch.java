/*
 * Holds one pharmacy search result read from JSON: its name and whether it is open around the
 * clock. A missing twenty_four_hour_flag reads as false.
 */
package com.galveto.android.optima.models.pharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacySearch {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("twenty_four_hour_flag")
    @Expose
    private boolean twentyFourHourFlag;

    public String getName() {
        return name;
    }

    public boolean getTwentyFourHourFlag() {
        return twentyFourHourFlag;
    }
}
