/*
 * Read-only wrapper around one item string taken from the JSON key item.
 */
package com.galveto.android.optima.models.benefitsandcoverage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenefitsItem {
    @Expose
    @SerializedName("item")
    private String item;

    public String getItem() {
        return item;
    }
}
