/*
 * Maps the JSON keys "ID" and "Name", whose capital letters must match exactly. The class has no
 * getters, so the values stay private.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessClassModel {

    @SerializedName("ID")
    @Expose
    private String accessClassID;
    @SerializedName("Name")
    @Expose
    private String accessClassName;
}
