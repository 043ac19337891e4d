/*
 * Read-only wrapper around a nested doc object holding an integer id; this Doc is its own nested
 * class, not models.Doc.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentModel {
    @Expose
    @SerializedName("doc")
    private Doc doc;

    public Doc getDoc() {
        return doc;
    }

    public static class Doc {
        @Expose
        @SerializedName("id")
        private int id;

        /**
         * Returns 0 when the JSON has no id, since the field is a primitive int.
         */
        public int getId() {
            return id;
        }
    }
}
