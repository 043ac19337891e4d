/*
 * Language option with a numeric id and a display name, readable from JSON and settable in code.
 * Its fields are an int and a String, so as a Serializable it can be put whole into a Bundle or
 * Intent.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Language implements Serializable {

    @SerializedName("languageId")
    @Expose
    private int languageId;
    @SerializedName("displayName")
    @Expose
    private String displayName;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
