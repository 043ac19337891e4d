/*
 * Write-only request body carrying first and last name, SSN, date of birth, plan type, an id and a
 * memberId, all as strings.
 */
package com.galveto.android.optima.models.activation.guestsignup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationVerifyRequestModel {
    @Expose
    @SerializedName("firstName")
    private String firstName;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    @Expose
    @SerializedName("ssn")
    private String ssn;
    /**
     * Kept as the caller's string; no date format is checked here.
     */
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("planType")
    private String planType;
    /**
     * Sent under the plain key id, separate from memberId; the two are set independently.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("memberId")
    private String memberId;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
