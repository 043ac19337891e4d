/*
 * Holds the ResponseModel returned for a security-questions update; the single field stays null
 * until setModel is called.
 */
package com.galveto.android.optima.models.profile;

import com.galveto.android.optima.models.ResponseModel;

public class UpdateSecurityQuestionsModel {
    private ResponseModel model;

    public ResponseModel getModel() {
        return model;
    }

    public void setModel(ResponseModel model) {
        this.model = model;
    }
}
