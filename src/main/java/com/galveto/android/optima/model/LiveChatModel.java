/*
 * Carries four strings (emailId, memberId, url and mId) that Gson reads from JSON keys of the same
 * names, with plain getters and setters.
 */
package com.galveto.android.optima.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveChatModel {
    @SerializedName("emailId")
    @Expose
    private String emailId;
    @SerializedName("memberId")
    @Expose
    private String memberId;
    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("mId")
    @Expose
    private String mId;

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

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
