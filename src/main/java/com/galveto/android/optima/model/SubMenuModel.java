/*
 * Read-only holder for one sub-menu entry, filled by Gson from the JSON keys title, icon and
 * feature; it has no setters.
 */
package com.galveto.android.optima.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubMenuModel {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("icon")
    private String icon;
    @Expose
    @SerializedName("feature")
    private String feature;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getFeature() {
        return feature;
    }
}
