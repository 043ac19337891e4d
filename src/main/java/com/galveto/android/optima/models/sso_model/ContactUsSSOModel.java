/*
 * Gson model with four independent string fields keyed emailId, memberId, url and mId; each stays
 * null until it is set or read from JSON.
 */
package com.galveto.android.optima.models.sso_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactUsSSOModel {

    @SerializedName("emailId")
    @Expose
    private String emailId;


    @SerializedName("memberId")
    @Expose
    private String memberId;


    @SerializedName("url")
    @Expose
    private String url;

    public String getEmailId() {
        return emailId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getUrl() {
        return url;
    }


    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Declared after the accessors but serialized like the other fields; its accessors are getmId
     * and setmId, not getMId.
     */
    @SerializedName("mId")
    @Expose
    private String mId;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
