/*
 * Maps a dependent's "name" and "id" JSON keys onto differently named fields, and toString prints
 * both.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.SerializedName;

public class DependentsItem {

    @SerializedName("name")
    private String dependentName;
    @SerializedName("id")
    private String dependentId;

    public void setName(String dependentName) {
        this.dependentName = dependentName;
    }

    public String getName() {
        return dependentName;
    }

    public void setId(String dependentId) {
        this.dependentId = dependentId;
    }

    public String getId() {
        return dependentId;
    }

    /**
     * Example: name "A" and id "7" give DependentsItem{name = 'A',id = '7'}; unset values print as
     * 'null'.
     */
    @Override
    public String toString() {
        return
                "DependentsItem{" +
                        "name = '" + dependentName + '\'' +
                        ",id = '" + dependentId + '\'' +
                        "}";
    }

}
