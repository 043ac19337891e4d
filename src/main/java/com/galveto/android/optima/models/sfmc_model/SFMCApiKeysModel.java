/*
 * Plain holder for three strings, an app name, an access token and an app ID, each set and read
 * through its own accessor. It has no Gson annotations, so any JSON produced from it would use the
 * field names sfmcAppName, sfmcAccessToken and sfmcAppID as keys.
 */
package com.galveto.android.optima.models.sfmc_model;

public class SFMCApiKeysModel {

   private String sfmcAppName;
   private String sfmcAccessToken;
   private String sfmcAppID;


    public String getSfmcAppName() {
        return sfmcAppName;
    }

    public void setSfmcAppName(String sfmcAppName) {
        this.sfmcAppName = sfmcAppName;
    }

    public String getSfmcAccessToken() {
        return sfmcAccessToken;
    }

    public void setSfmcAccessToken(String sfmcAccessToken) {
        this.sfmcAccessToken = sfmcAccessToken;
    }

    public String getSfmcAppID() {
        return sfmcAppID;
    }

    public void setSfmcAppID(String sfmcAppID) {
        this.sfmcAppID = sfmcAppID;
    }

}
