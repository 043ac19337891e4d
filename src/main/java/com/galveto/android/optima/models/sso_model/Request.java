/*
 * Models a request with content, headers, method, properties, request URI and version, each bound
 * to its own JSON key through @SerializedName. Method, Properties and Version are nested objects,
 * so "method" must arrive as an object holding a "method" string and not as a plain string.
 * Headers is a list of key-to-values pairs, and the class sits under the "request" key of
 * SSOTokenModel with the same fields as RequestMessage.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Request {

    @SerializedName("content")
    private Content mContent;
    @SerializedName("headers")
    private List<Header> mHeaders;
    @SerializedName("method")
    private Method mMethod;
    @SerializedName("properties")
    private Properties mProperties;
    @SerializedName("requestUri")
    private String mRequestUri;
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
