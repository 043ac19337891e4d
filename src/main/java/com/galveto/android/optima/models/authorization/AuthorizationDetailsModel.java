/*
 * Holds the full detail record of one authorization as parsed by Gson. It has the fields of
 * AuthorizationModel plus a Medicaid id, an expiration date, remarks, dme, procedure and visit
 * counts. Each field is bound to a JSON key by @SerializedName and read or written through a
 * getter and setter that have no logic of their own. Three fields are typed Object, so their Java
 * type depends on what the JSON holds. Gson reads fields directly, so accessor names such as
 * getSEP have no effect on the JSON mapping.
 */
package com.galveto.android.optima.models.authorization;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizationDetailsModel
{
    /**
     * A Boolean wrapper, so a missing isSEP key leaves null, and unboxing it into a boolean
     * without a null check throws NullPointerException.
     */
    @SerializedName("isSEP")
    @Expose
    private Boolean isSEP;
    @SerializedName("mId")
    @Expose
    private String mId;
    @SerializedName("authorizationNumber")
    @Expose
    private String authorizationNumber;
    /**
     * Bound to the key memberId, while AuthorizationModel reads memberID. Gson matches keys
     * case-sensitively, so each class fills this value only from its own spelling.
     */
    @SerializedName("memberId")
    @Expose
    private String memberID;
    @SerializedName("medicaidID")
    @Expose
    private String medicaidID;
    @SerializedName("memberFullName")
    @Expose
    private String memberFullName;
    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;
    @SerializedName("expirationDate")
    @Expose
    private String expirationDate;
    @SerializedName("referredBy")
    @Expose
    private String referredBy;
    @SerializedName("liability")
    @Expose
    private String liability;
    @SerializedName("referredByProviderID")
    @Expose
    private String referredByProviderID;
    @SerializedName("referredToProviderID")
    @Expose
    private String referredToProviderID;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON value: a String for text, a
     * Double for any number, a Boolean, or a map or list for nested data. Callers must check the
     * type before casting, and the same holds for dsuPhone and status.
     */
    @SerializedName("restricted")
    @Expose
    private Object restricted;
    @SerializedName("remarks")
    @Expose
    private String remarks;
    @SerializedName("dme")
    @Expose
    private String dme;
    @SerializedName("procedure")
    @Expose
    private String procedure;
    /**
     * Both visit counts are strings, so comparing claimed against authorized visits needs parsing
     * first. A non-numeric value fails at that parse, not while Gson reads the JSON.
     */
    @SerializedName("claimedVisits")
    @Expose
    private String claimedVisits;
    @SerializedName("authorizedVisits")
    @Expose
    private String authorizedVisits;
    /**
     * Object here but String in AuthorizationModel, so the same key can need different handling
     * depending on which model parsed it.
     */
    @SerializedName("dsuPhone")
    @Expose
    private Object dsuPhone;
    @SerializedName("referredToPracticeName")
    @Expose
    private String referredToPracticeName;
    @SerializedName("referredToProviderName")
    @Expose
    private String referredToProviderName;
    @SerializedName("status")
    @Expose
    private Object status;

    /**
     * Named getSEP and setSEP here, whereas AuthorizationModel uses getIsSEP and setIsSEP for the
     * same key, so code moving between the two models must use the matching name.
     */
    public Boolean getSEP()
    {
        return isSEP;
    }

    public void setSEP(Boolean SEP)
    {
        isSEP = SEP;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getAuthorizationNumber()
    {
        return authorizationNumber;
    }

    public void setAuthorizationNumber(String authorizationNumber)
    {
        this.authorizationNumber = authorizationNumber;
    }

    public String getMemberID()
    {
        return memberID;
    }

    public void setMemberID(String memberID)
    {
        this.memberID = memberID;
    }

    public String getMedicaidID()
    {
        return medicaidID;
    }

    public void setMedicaidID(String medicaidID)
    {
        this.medicaidID = medicaidID;
    }

    public String getMemberFullName()
    {
        return memberFullName;
    }

    public void setMemberFullName(String memberFullName)
    {
        this.memberFullName = memberFullName;
    }

    public String getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }

    public String getReferredBy()
    {
        return referredBy;
    }

    public void setReferredBy(String referredBy)
    {
        this.referredBy = referredBy;
    }

    public String getLiability()
    {
        return liability;
    }

    public void setLiability(String liability)
    {
        this.liability = liability;
    }

    public String getReferredByProviderID()
    {
        return referredByProviderID;
    }

    public void setReferredByProviderID(String referredByProviderID)
    {
        this.referredByProviderID = referredByProviderID;
    }

    public String getReferredToProviderID()
    {
        return referredToProviderID;
    }

    public void setReferredToProviderID(String referredToProviderID)
    {
        this.referredToProviderID = referredToProviderID;
    }

    public Object getRestricted()
    {
        return restricted;
    }

    public void setRestricted(Object restricted)
    {
        this.restricted = restricted;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    public String getDme()
    {
        return dme;
    }

    public void setDme(String dme)
    {
        this.dme = dme;
    }

    public String getProcedure()
    {
        return procedure;
    }

    public void setProcedure(String procedure)
    {
        this.procedure = procedure;
    }
    public String getClaimedVisits() {
        return claimedVisits;
    }

    public void setClaimedVisits(String claimedVisits) {
        this.claimedVisits = claimedVisits;
    }

    public String getAuthorizedVisits()
    {
        return authorizedVisits;
    }

    public void setAuthorizedVisits(String authorizedVisits)
    {
        this.authorizedVisits = authorizedVisits;
    }

    public Object getDsuPhone()
    {
        return dsuPhone;
    }

    public void setDsuPhone(Object dsuPhone)
    {
        this.dsuPhone = dsuPhone;
    }

    public String getReferredToPracticeName()
    {
        return referredToPracticeName;
    }

    public void setReferredToPracticeName(String referredToPracticeName)
    {
        this.referredToPracticeName = referredToPracticeName;
    }

    public String getReferredToProviderName()
    {
        return referredToProviderName;
    }

    public void setReferredToProviderName(String referredToProviderName)
    {
        this.referredToProviderName = referredToProviderName;
    }

    public Object getStatus()
    {
        return status;
    }

    public void setStatus(Object status)
    {
        this.status = status;
    }

    /**
     * Raw string like effectiveDate, and nothing checks that it falls after the effective date.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }
}
