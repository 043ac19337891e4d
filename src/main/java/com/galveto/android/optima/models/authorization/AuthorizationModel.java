/*
 * Holds the summary fields of one authorization as parsed by Gson, with fewer fields than the
 * detail record in AuthorizationDetailsModel. Each field is mapped to a JSON key by
 * @SerializedName and exposed through a getter and setter with no checks, so values stay exactly
 * as the JSON gave them.
 */
package com.galveto.android.optima.models.authorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizationModel
{


    /**
     * A Boolean wrapper that is null when the key is missing, so test for null before unboxing.
     */
    @SerializedName("isSEP")
    @Expose
    private Boolean isSEP;

    /**
     * mId and memberID come from separate keys, and nothing here ties one to the other.
     */
    @SerializedName("mId")
    @Expose
    private String mId;

    @SerializedName("authorizationNumber")
    @Expose
    private String authorizationNumber;
    /**
     * The key is memberID with a capital ID, unlike memberId in AuthorizationDetailsModel, so JSON
     * that uses the other spelling leaves this field null.
     */
    @SerializedName("memberID")
    @Expose
    private String memberID;
    @SerializedName("memberFullName")
    @Expose
    private String memberFullName;
    /**
     * Stored as raw text, and this model has no expiration date, so it holds only the start of the
     * authorization's period.
     */
    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;
    @SerializedName("referredBy")
    @Expose
    private String referredBy;
    @SerializedName("referredToPracticeName")
    @Expose
    private String referredToPracticeName;
    @SerializedName("referredToProviderName")
    @Expose
    private String referredToProviderName;
    /**
     * String here, where AuthorizationDetailsModel declares status, dsuPhone and restricted as
     * Object. A JSON number or boolean in these keys is read as its text form, while a nested
     * object or array makes parsing fail.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("dsuPhone")
    @Expose
    private String dsuPhone;

    @SerializedName("liability")
    @Expose
    private String liability;

    @SerializedName("referredByProviderID")
    @Expose
    private String referredByProviderID;

    @SerializedName("referredToProviderID")
    @Expose
    private String referredToProviderID;

    @SerializedName("restricted")
    @Expose
    private String restricted;


    /**
     * The accessors here are getIsSEP and setIsSEP, while the detail model uses getSEP and setSEP
     * for the same key.
     */
    public Boolean getIsSEP() {
        return isSEP;
    }

    public void setIsSEP(Boolean isSEP) {
        this.isSEP = isSEP;
    }

    public String getAuthorizationNumber() {
        return authorizationNumber;
    }

    public void setAuthorizationNumber(String authorizationNumber) {
        this.authorizationNumber = authorizationNumber;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getMemberFullName() {
        return memberFullName;
    }

    public void setMemberFullName(String memberFullName) {
        this.memberFullName = memberFullName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getReferredToPracticeName() {
        return referredToPracticeName;
    }

    public void setReferredToPracticeName(String referredToPracticeName) {
        this.referredToPracticeName = referredToPracticeName;
    }

    public String getReferredToProviderName() {
        return referredToProviderName;
    }

    public void setReferredToProviderName(String referredToProviderName) {
        this.referredToProviderName = referredToProviderName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDsuPhone() {
        return dsuPhone;
    }

    public void setDsuPhone(String dsuPhone) {
        this.dsuPhone = dsuPhone;
    }

    public String getLiability() {
        return liability;
    }

    public void setLiability(String liability) {
        this.liability = liability;
    }

    public String getReferredByProviderID() {
        return referredByProviderID;
    }

    public void setReferredByProviderID(String referredByProviderID) {
        this.referredByProviderID = referredByProviderID;
    }

    public String getReferredToProviderID() {
        return referredToProviderID;
    }

    public void setReferredToProviderID(String referredToProviderID) {
        this.referredToProviderID = referredToProviderID;
    }

    public String getRestricted() {
        return restricted;
    }

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    /**
     * The getmId and setmId names keep the field's lower-case m. Gson ignores them and fills the
     * field from the mId key directly.
     */
    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
