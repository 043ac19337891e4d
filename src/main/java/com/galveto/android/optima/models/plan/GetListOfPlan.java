/*
 * Maps one plan enrollment from JSON into nine fields, each with a getter and setter, and keeps
 * each value as the raw string or boolean the JSON supplies. Dates such as enrollmentDate and
 * effectiveDate are not parsed here, and isDefault is the only field that is not text.
 */
package com.galveto.android.optima.models.plan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetListOfPlan {

    @SerializedName("enrollmentCode")
    @Expose
    private String enrollmentCode;

    @SerializedName("enrollmentDate")
    @Expose
    String enrollmentDate;
    /**
     * Read from "mId", a key separate from "memberId", so the two are stored independently and
     * each has its own accessor.
     */
    @SerializedName("mId")
    @Expose
    String mId;
    @SerializedName("memberId")
    @Expose
    String memberId;
    @SerializedName("planID")
    @Expose
    String planID;
    @SerializedName("planName")
    @Expose
    String planName;
    @SerializedName("relationCode")
    @Expose
    String relationCode;
    /**
     * Boolean, so a missing key leaves false; Gson writes the field directly rather than calling
     * setDefault.
     */
    @SerializedName("isDefault")
    @Expose
    boolean isDefault;
    @SerializedName("effectiveDate")
    @Expose
    private String effectiveDate;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * The parameter named getEffectiveDate is just the new value; it is stored unchanged.
     */
    public void setEffectiveDate(String getEffectiveDate) {
        this.effectiveDate = getEffectiveDate;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public String getPlanID() {
        return planID;
    }

    public String getPlanName() {
        return planName;
    }


    public boolean isDefault() {
        return isDefault;
    }

    public String getRelationCode() {
        return relationCode;
    }

    /**
     * Same pattern: getEnrollmentCode is the incoming value, stored as is.
     */
    public void setEnrollmentCode(String getEnrollmentCode) {
        this.enrollmentCode = getEnrollmentCode;
    }

    public String getEnrollmentCode() {
        return enrollmentCode;
    }
}
