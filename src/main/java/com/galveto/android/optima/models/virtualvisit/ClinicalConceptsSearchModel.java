/*
 * Holds the result of a clinical concept search as parsed by Gson. The "clinical_concepts" array
 * becomes a list of ClinicalConcept entries, each with an id, a type, a title and two code
 * strings, and values move only through getters and setters.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClinicalConceptsSearchModel {

    /**
     * The list is null, not empty, when the key is missing, so callers must check it before
     * looping.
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

    /**
     * This is a non-static inner class, so creating one directly in code needs an enclosing
     * ClinicalConceptsSearchModel. Its keys are a subset of the keys ChiefComplaint reads.
     */
    public class ClinicalConcept {

        @SerializedName("concept_id")
        @Expose
        private Integer conceptId;
        @SerializedName("concept_type")
        @Expose
        private String conceptType;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("icd10")
        @Expose
        private String icd10;
        @SerializedName("snomed")
        @Expose
        private String snomed;

        public Integer getConceptId() {
            return conceptId;
        }

        public void setConceptId(Integer conceptId) {
            this.conceptId = conceptId;
        }

        public String getConceptType() {
            return conceptType;
        }

        public void setConceptType(String conceptType) {
            this.conceptType = conceptType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcd10() {
            return icd10;
        }

        public void setIcd10(String icd10) {
            this.icd10 = icd10;
        }

        public String getSnomed() {
            return snomed;
        }

        public void setSnomed(String snomed) {
            this.snomed = snomed;
        }

    }
}
