/*
 * Wraps a single proxy id String, which stays null until setProxyId is called.
 */
package com.galveto.android.optima.models;

public class SetProxyRequestModel {

    private String proxyId;

    public String getProxyId() {
        return proxyId;
    }

    public void setProxyId(String proxyId) {
        this.proxyId = proxyId;
    }
}
