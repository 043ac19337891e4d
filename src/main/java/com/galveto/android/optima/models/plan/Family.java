/*
 * Holds a named amount and limit read from JSON. Both are kept as strings, so a value such as
 * "1,500.00" stays as sent and must be parsed before any arithmetic.
 */
package com.galveto.android.optima.models.plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Family {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("limit")
    @Expose
    private String limit;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getLimit() {
        return limit;
    }
}
