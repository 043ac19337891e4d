/*
 * Nested personal details: email, first and last name, date of birth and SSN. All are strings set
 * through setters and written under user-prefixed keys such as userDOB and userSSN.
 */
package com.galveto.android.optima.models.activation.fullaccess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalUserRequestModel {
    @Expose
    @SerializedName("userEmail")
    private String userEmail;
    @Expose
    @SerializedName("userFirstName")
    private String userFirstName;
    @Expose
    @SerializedName("userLastName")
    private String userLastName;
    /**
     * Stored as whatever string the caller passes; no date format is enforced here.
     */
    @Expose
    @SerializedName("userDOB")
    private String userDOB;
    @Expose
    @SerializedName("userSSN")
    private String userSSN;

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserDOB(String userDOB) {
        this.userDOB = userDOB;
    }

    public void setUserSSN(String userSSN) {
        this.userSSN = userSSN;
    }
}
