/*
 * Models a behavioral health history payload for Gson. The outer object holds a single
 * BehavioralHistory under the "behavioral_history" key, and that history carries free-text fields,
 * hospitalization flags and three lists of condition entries. The three element types,
 * BehavioralHealthReason, BehavioralMcondition and BehavioralFamilyHistory, share one shape (an
 * "active" flag and a "condition" string) but are separate classes bound to separate JSON keys.
 * Every value uses a wrapper or reference type, so keys missing from the JSON stay null. Data
 * moves only through the getters and setters.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BehavioralHealthData {

    /**
     * This stays null until it is set or parsed, so callers must check it before calling any of
     * the history getters.
     */
    @SerializedName("behavioral_history")
    @Expose
    private BehavioralHistory mBehavioralHistory;

    public BehavioralHistory getBehavioralHistory() {
        return mBehavioralHistory;
    }

    public void setBehavioralHistory(BehavioralHistory behavioralHistory) {
        this.mBehavioralHistory = behavioralHistory;
    }

    /**
     * Unlike the three list element classes below, which are static, this is a non-static inner
     * class. Building one in code therefore needs an enclosing BehavioralHealthData instance,
     * while the element classes can be created with a plain new.
     */
    public class BehavioralHistory {

        @SerializedName("behavioral_health_description")
        @Expose
        private String behavioralHealthDescription;
        /**
         * All three lists default to null rather than empty, so a payload without the key yields
         * null, not an empty list.
         */
        @SerializedName("behavioral_health_reasons")
        @Expose
        private List<BehavioralHealthReason> behavioralHealthReasons = null;
        @SerializedName("behavioral_mconditions")
        @Expose
        private List<BehavioralMcondition> behavioralMconditions = null;
        /**
         * These are nullable Booleans: null, unlike false, means the key was missing or the value
         * was never set.
         */
        @SerializedName("family_hospitalized")
        @Expose
        private Boolean familyHospitalized;
        @SerializedName("hospitalized")
        @Expose
        private Boolean hospitalized;
        /**
         * The date and duration are free strings with no format enforced here, so any parsing is
         * left to the caller.
         */
        @SerializedName("hospitalized_date")
        @Expose
        private String hospitalizedDate;
        @SerializedName("hospitalized_duration")
        @Expose
        private String hospitalizedDuration;
        @SerializedName("counseling_preference")
        @Expose
        private String counselingPreference;
        @SerializedName("behavioral_family_history")
        @Expose
        private List<BehavioralFamilyHistory> behavioralFamilyHistory = null;

        /**
         * The getters return the stored list itself, so any change a caller makes to it shows up
         * in this object.
         */
        public List<BehavioralHealthReason> getBehavioralHealthReasons() {
            return behavioralHealthReasons;
        }

        public void setBehavioralHealthReasons(List<BehavioralHealthReason> behavioralHealthReasons) {
            this.behavioralHealthReasons = behavioralHealthReasons;
        }

        public List<BehavioralMcondition> getBehavioralMconditions() {
            return behavioralMconditions;
        }

        public void setBehavioralMconditions(List<BehavioralMcondition> behavioralMconditions) {
            this.behavioralMconditions = behavioralMconditions;
        }

        public List<BehavioralFamilyHistory> getBehavioralFamilyHistory() {
            return behavioralFamilyHistory;
        }

        public void setBehavioralFamilyHistory(List<BehavioralFamilyHistory> behavioralFamilyHistory) {
            this.behavioralFamilyHistory = behavioralFamilyHistory;
        }

        public String getBehavioralHealthDescription() {
            return behavioralHealthDescription;
        }

        public void setBehavioralHealthDescription(String behavioralHealthDescription) {
            this.behavioralHealthDescription = behavioralHealthDescription;
        }

        public Boolean getHospitalized() {
            return hospitalized;
        }

        public void setHospitalized(Boolean hospitalized) {
            this.hospitalized = hospitalized;
        }

        public Boolean getFamilyHospitalized() {
            return familyHospitalized;
        }

        public void setFamilyHospitalized(Boolean familyHospitalized) {
            this.familyHospitalized = familyHospitalized;
        }

        public String getHospitalizedDate() {
            return hospitalizedDate;
        }

        public void setHospitalizedDate(String hospitalizedDate) {
            this.hospitalizedDate = hospitalizedDate;
        }

        public String getHospitalizedDuration() {
            return hospitalizedDuration;
        }

        public void setHospitalizedDuration(String hospitalizedDuration) {
            this.hospitalizedDuration = hospitalizedDuration;
        }

        public String getCounselingPreference() {
            return counselingPreference;
        }

        public void setCounselingPreference(String counselingPreference) {
            this.counselingPreference = counselingPreference;
        }
    }

    /**
     * This static nested class can be created with a plain new, and each entry pairs a condition
     * string with a nullable active flag.
     */
    public static class BehavioralFamilyHistory {

        @SerializedName("active")
        @Expose
        private Boolean active;
        @SerializedName("condition")
        @Expose
        private String condition;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }
    }


    /**
     * It has the same shape as BehavioralFamilyHistory but is a distinct type, so a list of one
     * cannot be passed where a list of the other is expected. It fills the behavioral_mconditions
     * array.
     */
    public static class BehavioralMcondition {

        @SerializedName("active")
        @Expose
        private Boolean active;
        @SerializedName("condition")
        @Expose
        private String condition;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }
    }


    /**
     * This is a third copy of the condition/active shape, bound to the elements of the
     * behavioral_health_reasons array.
     */
    public static class BehavioralHealthReason {

        @SerializedName("active")
        @Expose
        private Boolean active;
        @SerializedName("condition")
        @Expose
        private String condition;

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }
    }

}
