/*
 * Response holding a list of FormsDocumentsUrl entries under the key formsDocumentsUrl; the list
 * is null when the key is missing.
 */
package com.galveto.android.optima.models.formsdocuments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormDocumentsPdfUrl {
    @Expose
    @SerializedName("formsDocumentsUrl")
    private List<FormsDocumentsUrl> formsDocumentsUrl;

    public List<FormsDocumentsUrl> getFormsDocumentsUrl() {
        return formsDocumentsUrl;
    }

    public static class FormsDocumentsUrl {
    }
}
