/*
 * Maps a version-check JSON response into two Boolean flags and a store link string. Gson fills
 * each field from its key and leaves missing keys as null.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This POJO Class contains the getter and setter methode
 * for the flow of upgrade available.
 */
public class AppUpgradeModel {
    /**
     * The boxed Boolean is null when the key is absent, and using it directly in an if unboxes it
     * and throws NullPointerException. Boolean.TRUE.equals(getUpgradeAvailable()) treats null as
     * false.
     */
    @SerializedName("upgradeAvailable")
    @Expose
    private Boolean upgradeAvailable;
    @SerializedName("forceUpgradeRequired")
    @Expose
    private Boolean forceUpgradeRequired;
    @SerializedName("storeLink")
    @Expose
    private String storeLink;


    public Boolean getUpgradeAvailable() {
        return upgradeAvailable;
    }

    public void setUpgradeAvailable(Boolean upgradeAvailable) {
        this.upgradeAvailable = upgradeAvailable;
    }

    public Boolean getForceUpgradeRequired() {
        return forceUpgradeRequired;
    }

    public void setForceUpgradeRequired(Boolean forceUpgradeRequired) {
        this.forceUpgradeRequired = forceUpgradeRequired;
    }

    /**
     * Returns the raw string from "storeLink", null if it was not sent.
     */
    public String getStoreLink() {
        return storeLink;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

}
