/*
 * Gson model for a list of clinical concepts under clinical_concepts. Each concept has ids,
 * several Boolean flags, titles in plain, Spanish and localized forms, a type and a system, and
 * ICD-9, ICD-10 and SNOMED codes. ClinicalConcept is a static nested class that implements
 * Serializable on its own. Instances can therefore be created with new
 * PreConditionModel.ClinicalConcept() and passed through Java serialization without the enclosing
 * model, which is not Serializable itself. Field names carry m or mCC prefixes, but only the
 * @SerializedName keys decide the JSON names.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PreConditionModel {
    /**
     * Null until set or until the JSON provides the key, and Gson leaves it null when the key is
     * missing, so check for null before iterating. The getter hands back the stored list itself.
     */
    @SerializedName("clinical_concepts")
    @Expose
    private List<ClinicalConcept> clinicalConcepts = null;

    public List<ClinicalConcept> getClinicalConcepts() {
        return clinicalConcepts;
    }

    public void setClinicalConcepts(List<ClinicalConcept> clinicalConcepts) {
        this.clinicalConcepts = clinicalConcepts;
    }

    public static class ClinicalConcept implements Serializable {

        /**
         * Both id and concept_id are kept. getId returns this field and getConceptId returns the
         * next one, so code that looks up a concept must pick the one that matches what it
         * compares against.
         */
        @SerializedName("id")
        @Expose
        private Integer mCCId;
        @SerializedName("concept_id")
        @Expose
        private Integer mCCConceptId;
        /**
         * The Boolean flags are boxed, so each can be TRUE, FALSE, or null when absent. Unboxing a
         * null into a boolean throws NullPointerException.
         */
        @SerializedName("ccc")
        @Expose
        private Boolean mCcc;
        @SerializedName("dx")
        @Expose
        private Boolean mCCDx;
        @SerializedName("dx_hospitalist_top")
        @Expose
        private Boolean dxHospitalistTop;
        @SerializedName("dx_snf_top")
        @Expose
        private Boolean dxSnfTop;
        @SerializedName("dx_hospitalist_common")
        @Expose
        private Boolean dxHospitalistCommon;
        @SerializedName("dx_snf_common")
        @Expose
        private Boolean dxSnfCommon;
        /**
         * Four title variants are stored side by side with no fallback between them. Nothing here
         * falls back to title when title_localized or title_spanish is null, so display code must
         * choose.
         */
        @SerializedName("title")
        @Expose
        private String mCCTitle;
        @SerializedName("title_plain_language")
        @Expose
        private String titlePlainLanguage;
        @SerializedName("title_spanish")
        @Expose
        private String titleSpanish;
        @SerializedName("concept_type")
        @Expose
        private String conceptType;
        @SerializedName("system")
        @Expose
        private String mCCSystem;
        @SerializedName("icd9")
        @Expose
        private String mCCIcd9;
        @SerializedName("icd10")
        @Expose
        private String mCCIcd10;
        @SerializedName("snomed")
        @Expose
        private String mCCSnomed;
        /**
         * The three localized strings parallel concept_type, system and title. Each may be null
         * regardless of its unlocalized counterpart.
         */
        @SerializedName("type_localized")
        @Expose
        private String typeLocalized;
        @SerializedName("system_localized")
        @Expose
        private String systemLocalized;
        @SerializedName("title_localized")
        @Expose
        private String titleLocalized;

        /**
         * Accessor names drop the mCC prefix, so getId and setId read and write mCCId. Renaming
         * fields does not change the JSON, because the key comes from the annotation.
         */
        public Integer getId() {
            return mCCId;
        }

        public void setId(Integer mCCId) {
            this.mCCId = mCCId;
        }

        public Integer getConceptId() {
            return mCCConceptId;
        }

        public void setConceptId(Integer mCCConceptId) {
            this.mCCConceptId = mCCConceptId;
        }

        public Boolean getCcc() {
            return mCcc;
        }

        public void setCcc(Boolean mCcc) {
            this.mCcc = mCcc;
        }

        public Boolean getDx() {
            return mCCDx;
        }

        public void setDx(Boolean mCCDx) {
            this.mCCDx = mCCDx;
        }

        public Boolean getDxHospitalistTop() {
            return dxHospitalistTop;
        }

        public void setDxHospitalistTop(Boolean dxHospitalistTop) {
            this.dxHospitalistTop = dxHospitalistTop;
        }

        public Boolean getDxSnfTop() {
            return dxSnfTop;
        }

        public void setDxSnfTop(Boolean dxSnfTop) {
            this.dxSnfTop = dxSnfTop;
        }

        public Boolean getDxHospitalistCommon() {
            return dxHospitalistCommon;
        }

        public void setDxHospitalistCommon(Boolean dxHospitalistCommon) {
            this.dxHospitalistCommon = dxHospitalistCommon;
        }

        public Boolean getDxSnfCommon() {
            return dxSnfCommon;
        }

        public void setDxSnfCommon(Boolean dxSnfCommon) {
            this.dxSnfCommon = dxSnfCommon;
        }

        public String getTitle() {
            return mCCTitle;
        }

        public void setTitle(String mCCTitle) {
            this.mCCTitle = mCCTitle;
        }

        public String getTitlePlainLanguage() {
            return titlePlainLanguage;
        }

        public void setTitlePlainLanguage(String titlePlainLanguage) {
            this.titlePlainLanguage = titlePlainLanguage;
        }

        public String getTitleSpanish() {
            return titleSpanish;
        }

        public void setTitleSpanish(String titleSpanish) {
            this.titleSpanish = titleSpanish;
        }

        public String getConceptType() {
            return conceptType;
        }

        public void setConceptType(String conceptType) {
            this.conceptType = conceptType;
        }

        public String getSystem() {
            return mCCSystem;
        }

        public void setSystem(String mCCSystem) {
            this.mCCSystem = mCCSystem;
        }

        public String getIcd9() {
            return mCCIcd9;
        }

        public void setIcd9(String mCCIcd9) {
            this.mCCIcd9 = mCCIcd9;
        }

        public String getIcd10() {
            return mCCIcd10;
        }

        public void setIcd10(String mCCIcd10) {
            this.mCCIcd10 = mCCIcd10;
        }

        public String getSnomed() {
            return mCCSnomed;
        }

        public void setSnomed(String mCCSnomed) {
            this.mCCSnomed = mCCSnomed;
        }

        public String getTypeLocalized() { return typeLocalized; }

        public void setTypeLocalized(String typeLocalized) { this.typeLocalized = typeLocalized; }

        public String getSystemLocalized() { return systemLocalized; }

        public void setSystemLocalized(String systemLocalized) { this.systemLocalized = systemLocalized; }

        public String getTitleLocalized() { return titleLocalized; }

        public void setTitleLocalized(String titleLocalized) { this.titleLocalized = titleLocalized; }
    }
}
