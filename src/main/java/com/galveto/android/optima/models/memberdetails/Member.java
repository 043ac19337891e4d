/*
 * Carries one member's details as read from JSON: name, id, enrollment dates, date of birth,
 * enrollment code and primary-care-provider fields. Every value, dates included, is kept as the
 * raw string from the reply, so formatting or comparing dates is left to the caller. Keys missing
 * from the JSON leave their fields null.
 */
package com.galveto.android.optima.models.memberdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    @Expose
    @SerializedName("memberName")
    private String memberName;
    @Expose
    @SerializedName("memberId")
    private String memberId;
    @Expose
    @SerializedName("effectiveDate")
    private String effectiveDate;
    @Expose
    @SerializedName("enrolledDate")
    private String enrolledDate;

    @Expose
    @SerializedName("memberDob")
    private String memberDob;


    /**
     * Held as a string, so a code such as 007 sent as JSON text keeps its leading zeros.
     */
    @Expose
    @SerializedName("enrollmentCode")
    private String enrollmentCode;

    @Expose
    @SerializedName("pcpName")
    private String pcpName;
    /**
     * The key spelling pcpEffectiveaDate must match the JSON exactly; changing the annotation to
     * any other spelling would leave this field null.
     */
    @Expose
    @SerializedName("pcpEffectiveaDate")
    private String pcpEffectiveaDate;

    public void setEnrollmentCode(String enrollmentCode) {
        this.enrollmentCode = enrollmentCode;
    }

    public String getEnrollmentCode() {
        return enrollmentCode;
    }

    public String getMemberDob() {
        return memberDob;
    }

    public void setMemberDob(String memberDob) {
        this.memberDob = memberDob;
    }

    public String getEnrolledDate() {
        return enrolledDate;
    }

    public void setEnrolledDate(String enrolledDate) {
        this.enrolledDate = enrolledDate;
    }



    public String getPcpName() {
        return pcpName;
    }

    public void setPcpName(String pcpName) {
        this.pcpName = pcpName;
    }

    public String getPcpEffectiveaDate() {
        return pcpEffectiveaDate;
    }

    public void setPcpEffectiveaDate(String pcpEffectiveaDate) {
        this.pcpEffectiveaDate = pcpEffectiveaDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

}
