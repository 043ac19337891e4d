/*
 * Models a response: its status code and reason phrase, a success flag, headers, content, version
 * and the RequestMessage it answers, each bound to a JSON key through @SerializedName. It sits
 * under the "response" key of SSOTokenModel.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("content")
    private Content mContent;
    @SerializedName("headers")
    private List<Header> mHeaders;
    /**
     * A boxed Boolean, so an absent key leaves null, which differs from an explicit false; using
     * it directly in a condition throws a NullPointerException when it is null.
     */
    @SerializedName("isSuccessStatusCode")
    private Boolean mIsSuccessStatusCode;
    @SerializedName("reasonPhrase")
    private String mReasonPhrase;
    @SerializedName("requestMessage")
    private RequestMessage mRequestMessage;
    /**
     * A Long rather than a long for the same reason: null means the key was absent, while a real
     * status such as 200 arrives as 200L.
     */
    @SerializedName("statusCode")
    private Long mStatusCode;
    @SerializedName("version")
    private Version mVersion;

    public Content getContent() {
        return mContent;
    }

    public void setContent(Content content) {
        mContent = content;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(List<Header> headers) {
        mHeaders = headers;
    }

    public Boolean getIsSuccessStatusCode() {
        return mIsSuccessStatusCode;
    }

    public void setIsSuccessStatusCode(Boolean isSuccessStatusCode) {
        mIsSuccessStatusCode = isSuccessStatusCode;
    }

    public String getReasonPhrase() {
        return mReasonPhrase;
    }

    public void setReasonPhrase(String reasonPhrase) {
        mReasonPhrase = reasonPhrase;
    }

    public RequestMessage getRequestMessage() {
        return mRequestMessage;
    }

    public void setRequestMessage(RequestMessage requestMessage) {
        mRequestMessage = requestMessage;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }

    public Version getVersion() {
        return mVersion;
    }

    public void setVersion(Version version) {
        mVersion = version;
    }

}
