/*
 * Models the detail response for one claim: a ClaimDetails header and a list of TypeOfService line
 * items, filled by Gson from the claimDetails and typeOfService keys. In ClaimDetails, three
 * getters replace a null field with a fallback string so that callers receive a non-null member
 * name, member id and claim number. Every other getter in the file still returns null when its key
 * is absent. The header uses abbreviated keys such as tot_nv and tot_cov, and TypeOfService
 * carries the same kinds of amounts for each line. No sums or cross-checks between header totals
 * and line items happen here.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimsDetailModel {
    @SerializedName("claimDetails")
    @Expose
    private ClaimDetails claimDetails;
    @SerializedName("typeOfService")
    @Expose
    private List<TypeOfService> typeOfService = null;

    public ClaimDetails getClaimDetails() {
        return claimDetails;
    }

    public void setClaimDetails(ClaimDetails claimDetails) {
        this.claimDetails = claimDetails;
    }

    public List<TypeOfService> getTypeOfService() {
        return typeOfService;
    }

    public void setTypeOfService(List<TypeOfService> typeOfService) {
        this.typeOfService = typeOfService;
    }

    public class ClaimDetails {
        @SerializedName("memberName")
        @Expose
        private String memberName;
        @SerializedName("memberId")
        @Expose
        private String memberId;
        @SerializedName("claimNumber")
        @Expose
        private String claimNumber;
        @SerializedName("datesOfService")
        @Expose
        private String datesOfService;
        /**
         * The key is typesofService, with a lowercase o in "of"; a payload sending typesOfService
         * would not match, and this field would stay null.
         */
        @SerializedName("typesofService")
        @Expose
        private String typesofService;
        @SerializedName("practiceName")
        @Expose
        private String practiceName;
        @SerializedName("providerName")
        @Expose
        private String providerName;
        @SerializedName("claimsStatus")
        @Expose
        private String claimsStatus;
        @SerializedName("totalCharges")
        @Expose
        private String totalCharges;
        @SerializedName("tot_nv")
        @Expose
        private String totNv;
        @SerializedName("tot_cov")
        @Expose
        private String totCov;
        @SerializedName("totalDeductible")
        @Expose
        private String totalDeductible;
        @SerializedName("tot_copay")
        @Expose
        private String totCopay;
        @SerializedName("tot_paid")
        @Expose
        private String totPaid;
        @SerializedName("tot_resp")
        @Expose
        private String totResp;
        @SerializedName("datePaymentSent")
        @Expose
        private String datePaymentSent;
        @SerializedName("eob")
        @Expose
        private String eob;
        /**
         * mId is read from its own key, separate from memberId, and its getter has no fallback,
         * unlike getMemberId.
         */
        @SerializedName("mId")
        @Expose
        private String mId;

        /**
         * Returns an empty string instead of null. For a body without memberName, or with
         * "memberName": null, the result is "" rather than null.
         */
        public String getMemberName() {
            if (memberName == null)
                return "";
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        /**
         * Falls back to the string "0", not "", when memberId is null, so a missing id and an id
         * sent as "0" give the same result.
         */
        public String getMemberId() {
            if (memberId == null)
                return "0";
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        /**
         * Uses the same "0" fallback as getMemberId; a claim with no claimNumber key yields "0".
         */
        public String getClaimNumber() {
            if (claimNumber == null)
                return "0";
            return claimNumber;
        }

        public void setClaimNumber(String claimNumber) {
            this.claimNumber = claimNumber;
        }

        /**
         * From here on, each getter returns the raw field, which is null whenever its key is
         * absent.
         */
        public String getDatesOfService() {
            return datesOfService;
        }

        public void setDatesOfService(String datesOfService) {
            this.datesOfService = datesOfService;
        }

        public String getTypesofService() {
            return typesofService;
        }

        public void setTypesofService(String typesofService) {
            this.typesofService = typesofService;
        }

        public String getPracticeName() {
            return practiceName;
        }

        public void setPracticeName(String practiceName) {
            this.practiceName = practiceName;
        }

        public String getProviderName() {
            return providerName;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public String getClaimsStatus() {
            return claimsStatus;
        }

        public void setClaimsStatus(String claimsStatus) {
            this.claimsStatus = claimsStatus;
        }

        public String getTotalCharges() {
            return totalCharges;
        }

        public void setTotalCharges(String totalCharges) {
            this.totalCharges = totalCharges;
        }

        public String getTotNv() {
            return totNv;
        }

        public void setTotNv(String totNv) {
            this.totNv = totNv;
        }

        public String getTotCov() {
            return totCov;
        }

        public void setTotCov(String totCov) {
            this.totCov = totCov;
        }

        public String getTotalDeductible() {
            return totalDeductible;
        }

        public void setTotalDeductible(String totalDeductible) {
            this.totalDeductible = totalDeductible;
        }

        public String getTotCopay() {
            return totCopay;
        }

        public void setTotCopay(String totCopay) {
            this.totCopay = totCopay;
        }

        public String getTotPaid() {
            return totPaid;
        }

        public void setTotPaid(String totPaid) {
            this.totPaid = totPaid;
        }

        public String getTotResp() {
            return totResp;
        }

        public void setTotResp(String totResp) {
            this.totResp = totResp;
        }

        public String getDatePaymentSent() {
            return datePaymentSent;
        }

        public void setDatePaymentSent(String datePaymentSent) {
            this.datePaymentSent = datePaymentSent;
        }

        public String getEob() {
            return eob;
        }

        public void setEob(String eob) {
            this.eob = eob;
        }

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

    }

    /**
     * One service line of the claim. All seven amounts are strings copied as received, null for
     * any missing key, with no numeric parsing and no check that the parts add up to
     * amountCharged.
     */
    public class TypeOfService {
        @SerializedName("amountCharged")
        @Expose
        private String amountCharged;
        @SerializedName("amountNotCovered")
        @Expose
        private String amountNotCovered;
        @SerializedName("amountAllowed")
        @Expose
        private String amountAllowed;
        @SerializedName("deductible")
        @Expose
        private String deductible;
        @SerializedName("copay")
        @Expose
        private String copay;
        @SerializedName("amountPaidByPlan")
        @Expose
        private String amountPaidByPlan;
        @SerializedName("patientResp")
        @Expose
        private String patientResp;

        public String getAmountCharged() {
            return amountCharged;
        }

        public void setAmountCharged(String amountCharged) {
            this.amountCharged = amountCharged;
        }

        public String getAmountNotCovered() {
            return amountNotCovered;
        }

        public void setAmountNotCovered(String amountNotCovered) {
            this.amountNotCovered = amountNotCovered;
        }

        public String getAmountAllowed() {
            return amountAllowed;
        }

        public void setAmountAllowed(String amountAllowed) {
            this.amountAllowed = amountAllowed;
        }

        public String getDeductible() {
            return deductible;
        }

        public void setDeductible(String deductible) {
            this.deductible = deductible;
        }

        public String getCopay() {
            return copay;
        }

        public void setCopay(String copay) {
            this.copay = copay;
        }

        public String getAmountPaidByPlan() {
            return amountPaidByPlan;
        }

        public void setAmountPaidByPlan(String amountPaidByPlan) {
            this.amountPaidByPlan = amountPaidByPlan;
        }

        public String getPatientResp() {
            return patientResp;
        }

        public void setPatientResp(String patientResp) {
            this.patientResp = patientResp;
        }

    }
}
