/*
 * Models a user profile that Gson reads from or writes to JSON. The keys id, firstName,
 * middleName, lastName and email map to string fields, and accessGiven maps to a list of
 * AccessGivenModel. Field names differ from both the JSON keys and the accessor names, so only
 * @SerializedName ties the class to its wire format.
 */
package com.galveto.android.optima.models.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {

    @SerializedName("id")
    @Expose
    private String userProfileId;
    /**
     * The field is spelled uerProfileFirstName, and getFirstName and setFirstName are its
     * accessors. Renaming it leaves the JSON unchanged because the key is fixed to firstName.
     */
    @SerializedName("firstName")
    @Expose
    private String uerProfileFirstName;
    @SerializedName("middleName")
    @Expose
    private String userProfileMiddleName;
    @SerializedName("lastName")
    @Expose
    private String userProfileLastName;
    @SerializedName("email")
    @Expose
    private String userProfileEmail;

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("accessGiven")
    @Expose
    private List<AccessGivenModel> accessGiven;

    public String getId() {
        return userProfileId;
    }

    public void setId(String userProfileId) {
        this.userProfileId = userProfileId;
    }

    public String getMiddleName() {
        return userProfileMiddleName;
    }

    public void setMiddleName(String userProfileMiddleName) {
        this.userProfileMiddleName = userProfileMiddleName;
    }

    public List<AccessGivenModel> getAccessGiven() {
        return accessGiven;
    }

    public void setAccessGiven(List<AccessGivenModel> accessGiven) {
        this.accessGiven = accessGiven;
    }

    public String getFirstName() {
        return uerProfileFirstName;
    }

    public void setFirstName(String uerProfileFirstName) {
        this.uerProfileFirstName = uerProfileFirstName;
    }

    public String getLastName() {
        return userProfileLastName;
    }

    public void setLastName(String userProfileLastName) {
        this.userProfileLastName = userProfileLastName;
    }

    public String getEmail() {
        return userProfileEmail;
    }

    public void setEmail(String userProfileEmail) {
        this.userProfileEmail = userProfileEmail;
    }

}
