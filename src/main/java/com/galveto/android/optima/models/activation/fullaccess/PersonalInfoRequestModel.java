/*
 * Outer request body combining a PersonalUserRequestModel, written as the nested personalUser
 * object, with channel and language strings at the top level.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalInfoRequestModel {
    @Expose
    @SerializedName("personalUser")
    private PersonalUserRequestModel personalUser;
    @Expose
    @SerializedName("channel")
    private String channel;
    /**
     * Sent under the key language, unlike the lang key that other request bodies here use.
     */
    @Expose
    @SerializedName("language")
    private String language;

    public void setPersonalUser(PersonalUserRequestModel personalUser) {
        this.personalUser = personalUser;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
