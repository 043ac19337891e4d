/*
 * Reads one JSON object of six Boolean flags, one for each plan document type, under the annotated
 * keys. The getters return the flags unchanged, and no method combines them.
 */
package com.galveto.android.optima.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanDocumentsResponseModel {
    /**
     * Each flag is a boxed Boolean, so a key missing from the JSON yields null. In that case code
     * such as if (model.getSummaryOfBenefits()) throws NullPointerException, while
     * Boolean.TRUE.equals(...) treats null as false.
     */
    @Expose
    @SerializedName("summaryOfBenefits")
    private Boolean summaryOfBenefits;
    @Expose
    @SerializedName("evidenceOfCoverage")
    private Boolean evidenceOfCoverage;
    @Expose
    @SerializedName("uniformSbc")
    private Boolean uniformSbc;
    @Expose
    @SerializedName("acaTaxForm")
    private Boolean acaTaxForm;
    /**
     * Declared fifth, but its accessors come last in the class; JSON mapping goes by key name, so
     * order has no effect.
     */
    @Expose
    @SerializedName("coverageAmendment")
    private Boolean coverageAmendment;
    @Expose
    @SerializedName("benefitsSummary")
    private Boolean benefitsSummary;

    public Boolean getSummaryOfBenefits() {
        return summaryOfBenefits;
    }

    public void setSummaryOfBenefits(Boolean summaryOfBenefits) {
        this.summaryOfBenefits = summaryOfBenefits;
    }

    public Boolean getEvidenceOfCoverage() {
        return evidenceOfCoverage;
    }

    public void setEvidenceOfCoverage(Boolean evidenceOfCoverage) {
        this.evidenceOfCoverage = evidenceOfCoverage;
    }

    public Boolean getUniformSbc() {
        return uniformSbc;
    }

    public void setUniformSbc(Boolean uniformSbc) {
        this.uniformSbc = uniformSbc;
    }

    public Boolean getAcaTaxForm() {
        return acaTaxForm;
    }

    public void setAcaTaxForm(Boolean acaTaxForm) {
        this.acaTaxForm = acaTaxForm;
    }

    public Boolean getBenefitsSummary() {
        return benefitsSummary;
    }

    public void setBenefitsSummary(Boolean benefitsSummary) {
        this.benefitsSummary = benefitsSummary;
    }

    public Boolean getCoverageAmendment() {
        return coverageAmendment;
    }

    public void setCoverageAmendment(Boolean coverageAmendment) {
        this.coverageAmendment = coverageAmendment;
    }
}
