/*
 * Carries an SSO URL and an encrypted auth ticket under the keys ssoUrl and encryptedAuthTicket;
 * both stay null until they are set or read from JSON.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SSOCommonModel {


    public SSOCommonModel() {
    }

    /**
     * The field and its accessors are spelled ssOurl and getSsOurl, while the JSON key stays
     * ssoUrl.
     */
    @Expose
    @SerializedName("ssoUrl")
    private String ssOurl;

    public String getSsOurl() {
        return ssOurl;
    }

    public void setSsOurl(String ssOurl) {
        this.ssOurl = ssOurl;
    }

    @Expose
    @SerializedName("encryptedAuthTicket")
    private String encryptedAuthTicket;

    public void setEncryptedAuthTicket(String encryptedAuthTicket) {
        this.encryptedAuthTicket = encryptedAuthTicket;
    }

    public String getEncryptedAuthTicket() {
        return encryptedAuthTicket;
    }
}
