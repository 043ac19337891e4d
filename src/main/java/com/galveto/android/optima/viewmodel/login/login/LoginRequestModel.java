/*
 * Login request body that Gson serializes: user id, password, channel, language, terms and a
 * nested identification object holding the device id. There are only setters, so callers fill an
 * instance and pass it to the serializer.
 */
package com.galveto.android.optima.viewmodel.login.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequestModel {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("lang")
    @Expose
    private String lang;
    @SerializedName("terms")
    @Expose
    private String terms;
    @SerializedName("identification")
    @Expose
    private Identification identification;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setIdentification(Identification identification) {
        this.identification = identification;
    }

    /**
     * A non-static inner class, so an instance needs an enclosing request, e.g. request.new
     * Identification(); it is written as a nested object under identification.
     */
    public class Identification {

        @SerializedName("deviceId")
        @Expose
        private String deviceId;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
