/*
 * Write-only JSON body of four strings: callers fill data, document name, MIME type and record
 * type through setters, and Gson writes them under snake_case keys such as document_name and
 * mime_type.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Doc {
    /**
     * Fields never set stay null, and Gson with default settings leaves null fields out of the
     * written JSON.
     */
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("document_name")
    private String documentName;
    @Expose
    @SerializedName("mime_type")
    private String mimeType;
    @Expose
    @SerializedName("record_type")
    private String recordType;

    public void setData(String data) {
        this.data = data;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }
}
