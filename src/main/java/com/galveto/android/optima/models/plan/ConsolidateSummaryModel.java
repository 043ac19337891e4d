/*
 * Maps one benefit summary from JSON: the text fields benefitDescription and networkType plus
 * nested Member and Family objects, each under its own key, with a getter and setter for each.
 * toString builds a debug string from all four fields.
 */
package com.galveto.android.optima.models.plan;

import com.google.gson.annotations.SerializedName;

public class ConsolidateSummaryModel {

    @SerializedName("benefitDescription")
    private String benefitDescription;

    @SerializedName("member")
    private Member member;

    @SerializedName("networkType")
    private String networkType;

    @SerializedName("family")
    private Family family;

    public void setBenefitDescription(String benefitDescription) {
        this.benefitDescription = benefitDescription;
    }

    public String getBenefitDescription() {
        return benefitDescription;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public Member getMember() {
        return member;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setFamily(Family family) {
        this.family = family;
    }

    public Family getFamily() {
        return family;
    }

    /**
     * Each value is joined by string concatenation, so nulls print as 'null' and member and family
     * use their own toString; with only benefitDescription "Rx" set, the result is
     * ConsolidateSummaryModel{benefitDescription = 'Rx',member = 'null',networkType =
     * 'null',family = 'null'}.
     */
    @Override
    public String toString() {
        return
                "ConsolidateSummaryModel{" +
                        "benefitDescription = '" + benefitDescription + '\'' +
                        ",member = '" + member + '\'' +
                        ",networkType = '" + networkType + '\'' +
                        ",family = '" + family + '\'' +
                        "}";
    }
}
