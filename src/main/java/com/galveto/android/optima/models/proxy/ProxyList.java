/*
 * Wraps a JSON object whose "proxy_list" array becomes a list of ProxyItem, each carrying a
 * proxyName and a proxyImageUrl string.
 */
package com.galveto.android.optima.models.proxy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProxyList {

    /**
     * Starts null and stays null when "proxy_list" is missing, so callers of getProxyList must
     * handle null as well as an empty list.
     */
    @SerializedName("proxy_list")
    @Expose
    private List<ProxyItem> proxy = null;

    public List<ProxyItem> getProxyList() {
        return proxy;
    }

    public void setProxyList(List<ProxyItem> list) {
        this.proxy = list;
    }

    /**
     * This is a non-static inner class, so each item is tied to an enclosing ProxyList instance.
     */
    public class ProxyItem {

        @SerializedName("proxyName")
        @Expose
        private String proxyName;

        @SerializedName("proxyImageUrl")
        @Expose
        private String proxyImageUrl;

        public String getProxyName() {
            return proxyName;
        }

        public void setProxyName(String proxyName) {
            this.proxyName = proxyName;
        }

        public String getProxyImageUrl() {
            return proxyImageUrl;
        }

        public void setProxyImageUrl(String proxyImageUrl) {
            this.proxyImageUrl = proxyImageUrl;
        }
    }

}
