/*
 * Gson reads the JSON "response" object into the inner Error class. Error holds errorCode as a raw
 * string and nothing here converts it to ErrorCode. A ResponseModel can be attached to the same
 * Error through setModel.
 */
package com.galveto.android.optima.models.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galveto.android.optima.models.ResponseModel;

public class ErrorModel {

    @SerializedName("response")
    @Expose
    private Error mResponse;

    public Error getResponse() {
        return mResponse;
    }

    public void setResponse(Error mResponse) {
        this.mResponse = mResponse;
    }

    public class Error {

        @SerializedName("errorCode")
        @Expose
        private String errorCode;

        ResponseModel model;

        public ResponseModel getModel() {
            return this.model;
        }

        public void setModel(ResponseModel value) {
            this.model = value;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }
    }
}
