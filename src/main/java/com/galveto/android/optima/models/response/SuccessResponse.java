/*
 * A two-level wrapper: the JSON key "response" holds an object whose "model" key carries a
 * ResponseModel, reached through getResponse().getModel().
 */
package com.galveto.android.optima.models.response;

import com.google.gson.annotations.Expose;
import com.galveto.android.optima.models.ResponseModel;

public class SuccessResponse {

    @Expose
    private ResponseCall response;

    public ResponseCall getResponse() {
        return response;
    }

    public void setResponse(ResponseCall response) {
        this.response = response;
    }

    public class ResponseCall{

        private ResponseModel model;

        public ResponseModel getModel() {
            return model;
        }

        public void setModel(ResponseModel model) {
            this.model = model;
        }
    }

}
