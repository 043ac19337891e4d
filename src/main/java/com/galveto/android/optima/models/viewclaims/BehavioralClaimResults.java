/*
 * Holds a parsed list of behavioral claim rows together with an integer position that callers set
 * and read themselves. Gson reads the JSON array under behavioral_claim_list into
 * BehavioralClaimList objects, one per element. Each field is matched by its @SerializedName key
 * rather than its Java name, and the outer object only wraps that list. Every amount and date is
 * kept as the string the payload sends, with no parsing or checks. mPostion is handled only
 * through its accessors and is not one of the annotated JSON keys.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BehavioralClaimResults {

    private int mPostion;

    public int getmPostion() {
        return mPostion;
    }

    public void setmPostion(int mPostion) {
        this.mPostion = mPostion;
    }

    /**
     * Stays null, not an empty list, when the payload has no behavioral_claim_list key, so callers
     * that iterate getBehavioralClaimList must check for null first; an empty JSON array gives an
     * empty list instead.
     */
    @SerializedName("behavioral_claim_list")
    @Expose
    private List<BehavioralClaimList> behavioralClaimList = null;

    /**
     * Returns the stored list reference itself, so elements the caller adds or removes change this
     * object's contents too.
     */
    public List<BehavioralClaimList> getBehavioralClaimList() {
        return behavioralClaimList;
    }

    public void setBehavioralClaimList(List<BehavioralClaimList> behavioralClaimList) {
        this.behavioralClaimList = behavioralClaimList;
    }


    public class BehavioralClaimList {
        @SerializedName("member_Name")
        @Expose
        private String memberName;
        @SerializedName("member_Id")
        @Expose
        private String memberId;
        @SerializedName("claim_Number")
        @Expose
        private String claimNumber;
        @SerializedName("dates_Of_service")
        @Expose
        private String datesOfService;
        @SerializedName("types_Of_Service")
        @Expose
        private String typesOfService;
        @SerializedName("practice_Name")
        @Expose
        private String practiceName;
        @SerializedName("provider_Name")
        @Expose
        private String providerName;
        @SerializedName("claim_Status")
        @Expose
        private String claimStatus;
        /**
         * The totals from total_Charges through patient_Responsibility are independent strings;
         * nothing here checks that they are numeric or that they add up.
         */
        @SerializedName("total_Charges")
        @Expose
        private String totalCharges;

        @SerializedName("total_Not_Covered")
        @Expose
        private String totalNotCovered;

        @SerializedName("total_Covered")
        @Expose
        private String totalCovered;

        @SerializedName("total_Deductible")
        @Expose
        private String totalDeductible;

        @SerializedName("total_Copay")
        @Expose
        private String totalCopay;

        @SerializedName("total_Paid_By_Plan")
        @Expose
        private String totalPaidByPlan;


        @SerializedName("patient_Responsibility")
        @Expose
        private String patientResponsibility;

        /**
         * This date and the explanation_of_benefits value are passed through unparsed; a missing
         * key leaves the field null, and its getter then returns null.
         */
        @SerializedName("date_Payment_Sent_To_Provider")
        @Expose
        private String datePaymentSentToProvider;
        @SerializedName("explanation_of_benefits")
        @Expose
        private String explanationOfBenefits;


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

        public String getClaimNumber() {
            return claimNumber;
        }

        public void setClaimNumber(String claimNumber) {
            this.claimNumber = claimNumber;
        }

        public String getDatesOfService() {
            return datesOfService;
        }

        public void setDatesOfService(String datesOfService) {
            this.datesOfService = datesOfService;
        }

        public String getTypesOfService() {
            return typesOfService;
        }

        public void setTypesOfService(String typesOfService) {
            this.typesOfService = typesOfService;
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

        public String getClaimStatus() {
            return claimStatus;
        }

        public void setClaimStatus(String claimStatus) {
            this.claimStatus = claimStatus;
        }

        public String getTotalCharges() {
            return totalCharges;
        }

        public void setTotalCharges(String totalCharges) {
            this.totalCharges = totalCharges;
        }

        public String getTotalNotCovered() {
            return totalNotCovered;
        }

        public void setTotalNotCovered(String totalNotCovered) {
            this.totalNotCovered = totalNotCovered;
        }

        public String getTotalCovered() {
            return totalCovered;
        }

        public void setTotalCovered(String totalCovered) {
            this.totalCovered = totalCovered;
        }

        public String getTotalDeductible() {
            return totalDeductible;
        }

        public void setTotalDeductible(String totalDeductible) {
            this.totalDeductible = totalDeductible;
        }

        public String getTotalCopay() {
            return totalCopay;
        }

        public void setTotalCopay(String totalCopay) {
            this.totalCopay = totalCopay;
        }

        public String getTotalPaidByPlan() {
            return totalPaidByPlan;
        }

        public void setTotalPaidByPlan(String totalPaidByPlan) {
            this.totalPaidByPlan = totalPaidByPlan;
        }

        public String getPatientResponsibility() {
            return patientResponsibility;
        }

        public void setPatientResponsibility(String patientResponsibility) {
            this.patientResponsibility = patientResponsibility;
        }

        public String getDatePaymentSentToProvider() {
            return datePaymentSentToProvider;
        }

        public void setDatePaymentSentToProvider(String datePaymentSentToProvider) {
            this.datePaymentSentToProvider = datePaymentSentToProvider;
        }

        public String getExplanationOfBenefits() {
            return explanationOfBenefits;
        }

        public void setExplanationOfBenefits(String explanationOfBenefits) {
            this.explanationOfBenefits = explanationOfBenefits;
        }
    }
}
