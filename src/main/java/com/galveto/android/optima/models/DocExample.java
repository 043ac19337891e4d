/*
 * Wraps a Doc under the key doc so Gson writes it as a nested object.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocExample {
    @Expose
    @SerializedName("doc")
    private Doc doc;

    public void setDoc(Doc doc) {
        this.doc = doc;
    }
}
