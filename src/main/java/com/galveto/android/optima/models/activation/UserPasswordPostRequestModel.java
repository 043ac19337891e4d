/*
 * Request body with channel and lang strings and a nested user object that holds only a userId.
 */
package com.galveto.android.optima.models.activation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPasswordPostRequestModel {
    @Expose
    @SerializedName("channel")
    private String channel;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("user")
    private User user;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Non-static inner class, so it is created through an existing instance, as in model.new
     * User(), before it is passed to setUser.
     */
    public class User {
        @Expose
        @SerializedName("userId")
        private String userId;

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
