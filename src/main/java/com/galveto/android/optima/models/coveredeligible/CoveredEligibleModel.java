/*
 * Wraps the JSON "members" array as a list of CoveredEligible records, each a flat set of member
 * fields that Gson reads. Callers take the list from getCoveredEligible and read each record
 * through its getters. Nothing here parses the date strings or checks the codes; they keep
 * whatever form the server sends.
 */
package com.galveto.android.optima.models.coveredeligible;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoveredEligibleModel {

    /**
     * The Java field name differs from the JSON key. The SerializedName value, not the field name,
     * must match the payload. The field is left null when "members" is missing, so check it before
     * iterating.
     */
    @SerializedName("members")
    @Expose
    private List<CoveredEligible> coveredEligible = null;

    public List<CoveredEligible> getCoveredEligible() {
        return coveredEligible;
    }

    public void setCoveredEligible(List<CoveredEligible> coveredEligible) {
        this.coveredEligible = coveredEligible;
    }


    /**
     * This is a non-static inner class. Code other than Gson that builds one needs an enclosing
     * instance, as in model.new CoveredEligible().
     */
    public class CoveredEligible {

        @SerializedName("memberID")
        @Expose
        private String memberID;
        @SerializedName("fullName")
        @Expose
        private String fullName;
        /**
         * dob, enrollmentDate and effectiveDate are kept as raw strings. Any date handling is left
         * to callers.
         */
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("enrollmentDate")
        @Expose
        private String enrollmentDate;
        @SerializedName("enrollmentCode")
        @Expose
        private String enrollmentCode;
        @SerializedName("effectiveDate")
        @Expose
        private String effectiveDate;
        @SerializedName("relationCode")
        @Expose
        private String relationCode;
        /**
         * personId is the only numeric field. As an Integer it is null rather than 0 when missing,
         * so unboxing it to int without a check throws.
         */
        @SerializedName("personId")
        @Expose
        private Integer personId;
        @SerializedName("mId")
        @Expose
        private String mId;

        public String getMemberID() {
            return memberID;
        }

        public void setMemberID(String memberID) {
            this.memberID = memberID;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getEnrollmentDate() {
            return enrollmentDate;
        }

        public void setEnrollmentDate(String enrollmentDate) {
            this.enrollmentDate = enrollmentDate;
        }

        public String getEnrollmentCode() {
            return enrollmentCode;
        }

        public void setEnrollmentCode(String enrollmentCode) {
            this.enrollmentCode = enrollmentCode;
        }

        public String getEffectiveDate() {
            return effectiveDate;
        }

        public void setEffectiveDate(String effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public String getRelationCode() {
            return relationCode;
        }

        public void setRelationCode(String relationCode) {
            this.relationCode = relationCode;
        }

        public Integer getPersonId() {
            return personId;
        }

        public void setPersonId(Integer personId) {
            this.personId = personId;
        }

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

    }
}
