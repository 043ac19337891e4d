/*
 * Has the same field set and JSON keys as Request and is read as the "requestMessage" nested
 * inside Response. Each value stays null when its key is absent. Changing a key here does not
 * change Request, and the reverse also holds, so the two must be edited together to keep matching
 * shapes.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestMessage {

    @SerializedName("content")
    private Content mContent;
    @SerializedName("headers")
    private List<Header> mHeaders;
    @SerializedName("method")
    private Method mMethod;
    /**
     * Properties has no fields, so whatever arrives under this key is read as an empty object.
     */
    @SerializedName("properties")
    private Properties mProperties;
    @SerializedName("requestUri")
    private String mRequestUri;
    /**
     * Version holds its numbers as Long objects, which stay null when absent.
     */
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

    public Method getMethod() {
        return mMethod;
    }

    public void setMethod(Method method) {
        mMethod = method;
    }

    public Properties getProperties() {
        return mProperties;
    }

    public void setProperties(Properties properties) {
        mProperties = properties;
    }

    public String getRequestUri() {
        return mRequestUri;
    }

    public void setRequestUri(String requestUri) {
        mRequestUri = requestUri;
    }

    public Version getVersion() {
        return mVersion;
    }

    public void setVersion(Version version) {
        mVersion = version;
    }

}
