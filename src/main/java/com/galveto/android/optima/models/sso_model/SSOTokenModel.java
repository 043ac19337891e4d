/*
 * Top-level holder that pairs a body with the request and response records under the keys body,
 * request and response. For example, the status code is reached through
 * getResponse().getStatusCode(), and either step may return null.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

public class SSOTokenModel {

    @SerializedName("body")
    private Body mBody;
    @SerializedName("request")
    private Request mRequest;
    @SerializedName("response")
    private Response mResponse;

    public Body getBody() {
        return mBody;
    }

    public void setBody(Body body) {
        mBody = body;
    }

    public Request getRequest() {
        return mRequest;
    }

    public void setRequest(Request request) {
        mRequest = request;
    }

    public Response getResponse() {
        return mResponse;
    }

    public void setResponse(Response response) {
        mResponse = response;
    }

}
