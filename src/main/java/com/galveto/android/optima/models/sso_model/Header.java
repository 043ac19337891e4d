/*
 * One header as a key paired with a list of string values, so a single key can carry several
 * values in order. Only @SerializedName is used here, without @Expose.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Header {

    @SerializedName("key")
    private String mKey;
    @SerializedName("value")
    private List<String> mValue;

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public List<String> getValue() {
        return mValue;
    }

    public void setValue(List<String> value) {
        mValue = value;
    }

}
