/*
 * Read-only entry with a name and a link string, both filled from JSON keys of the same names.
 */
package com.galveto.android.optima.models.formsdocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormsDocumentsModel {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("link")
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
