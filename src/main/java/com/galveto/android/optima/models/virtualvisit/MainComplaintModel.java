/*
 * Gson model for a list of chief complaints under the chief_complaints key. Each entry carries a
 * concept id, display titles, ICD-9, ICD-10 and SNOMED codes, and two image fields. ChiefComplaint
 * is a non-static inner class, so building one by hand requires an enclosing MainComplaintModel
 * instance.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainComplaintModel {
    /**
     * Starts as null, not an empty list, and stays null when the key is absent, so callers must
     * check for null before iterating. The getter returns the stored list itself, so changes made
     * through it alter this model.
     */
    @SerializedName("chief_complaints")
    @Expose
    private List<ChiefComplaint> chiefComplaints = null;

    public List<ChiefComplaint> getChiefComplaints() {
        return chiefComplaints;
    }

    public void setChiefComplaints(List<ChiefComplaint> chiefComplaints) {
        this.chiefComplaints = chiefComplaints;
    }

    public class ChiefComplaint {

        @SerializedName("concept_id")
        @Expose
        private Integer conceptId;
        @SerializedName("alternate_term")
        @Expose
        private String alternateTerm;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("icd9")
        @Expose
        private String icd9;
        @SerializedName("icd10")
        @Expose
        private String icd10;
        @SerializedName("snomed")
        @Expose
        private String snomed;
        /**
         * Carried as an Integer, while image_required is a Boolean. The two are separate JSON keys
         * and nothing here keeps them consistent, so each is read on its own.
         */
        @SerializedName("request_image")
        @Expose
        private Integer requestImage;
        @SerializedName("image_required")
        @Expose
        private Boolean imageRequired;
        /**
         * English counterpart of alternate_term. Either one may be null, independently of the
         * other, when its key is missing.
         */
        @SerializedName("alternate_term_english_version")
        @Expose
        private String alternateTermEnglishVersion;

        public Integer getConceptId() {
            return conceptId;
        }

        public void setConceptId(Integer conceptId) {
            this.conceptId = conceptId;
        }

        public String getAlternateTerm() {
            return alternateTerm;
        }

        public void setAlternateTerm(String alternateTerm) {
            this.alternateTerm = alternateTerm;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcd9() {
            return icd9;
        }

        public void setIcd9(String icd9) {
            this.icd9 = icd9;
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

        public Integer getRequestImage() {
            return requestImage;
        }

        public void setRequestImage(Integer requestImage) {
            this.requestImage = requestImage;
        }

        public Boolean getImageRequired() {
            return imageRequired;
        }

        public void setImageRequired(Boolean imageRequired) {
            this.imageRequired = imageRequired;
        }

        public String getAlternateTermEnglishVersion(){ return alternateTermEnglishVersion; }

        public void setAlternateTermEnglishVersion(String alternateTermEnglishVersion){ this.alternateTermEnglishVersion = alternateTermEnglishVersion; }

    }

}
