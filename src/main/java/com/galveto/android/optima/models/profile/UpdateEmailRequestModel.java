package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEmailRequestModel {
    @Expose
    @SerializedName("userEmail")
    private User updateEmailuser;

    @Expose
    @SerializedName("channel")
    private String updateEmailChannel;

    @Expose
    @SerializedName("lang")
    private String updateEmailLang;

    public User getUser() {
        return updateEmailuser;
    }

    public void setUser(User updateEmailuser) {
        this.updateEmailuser = updateEmailuser;
    }

    public String getChannel() {
        return updateEmailChannel;
    }

    public void setChannel(String updateEmailChannel) {
        this.updateEmailChannel = updateEmailChannel;
    }

    public String getLang() {
        return updateEmailLang;
    }

    public void setLang(String updateEmailLang) {
        this.updateEmailLang = updateEmailLang;
    }

    /**
     * This is a non-static inner class, so code outside the outer class needs an enclosing
     * instance to build one, as in request.new User().
     */
    public class User
    {
        @Expose
        @SerializedName("email")
        private String userEmail;

        public String getEmail() {
            return userEmail;
        }

        public void setEmail(String userEmail) {
            this.userEmail = userEmail;
        }
    }
}
