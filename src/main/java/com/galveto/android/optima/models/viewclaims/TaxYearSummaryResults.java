/*
 * Holds one member's tax year totals as strings filled by Gson from the JSON. Several fields take
 * their value from keys with other names: totalRequirement fills totalCharges, totalResponsibility
 * fills memberResponsibility, totalDeduction fills totalDeductible and totalPaid fills
 * totalPaidByPlan. A getter's name therefore does not show which key it reads. Any absent key
 * leaves its field null.
 */
package com.galveto.android.optima.models.viewclaims;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxYearSummaryResults {
    @SerializedName("memberName")
    @Expose
    private String memberName;
    @SerializedName("memberId")
    @Expose
    private String memberId;
    /**
     * getTotalCharges returns the value sent as totalRequirement, so {"totalRequirement":"250.00"}
     * gives "250.00".
     */
    @SerializedName("totalRequirement")
    @Expose
    private String totalCharges;
    @SerializedName("totalResponsibility")
    @Expose
    private String memberResponsibility;

    /**
     * These accessors sit above the remaining field declarations; Gson maps fields wherever they
     * are declared in the class, so this placement has no effect.
     */
    public String getMemberResponsibility() {
        return memberResponsibility;
    }

    public void setMemberResponsibility(String memberResponsibility) {
        this.memberResponsibility = memberResponsibility;
    }

    /**
     * totalNotCovered, totalCovered and totalCopay use keys that match their Java names, unlike
     * the renamed fields around them.
     */
    @SerializedName("totalNotCovered")
    @Expose
    private String totalNotCovered;
    @SerializedName("totalCovered")
    @Expose
    private String totalCovered;
    @SerializedName("totalDeduction")
    @Expose
    private String totalDeductible;
    @SerializedName("totalCopay")
    @Expose
    private String totalCopay;
    @SerializedName("totalPaid")
    @Expose
    private String totalPaidByPlan;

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


}
