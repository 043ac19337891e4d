/*
 * Holds a patient health-history payload that Gson maps to and from JSON. A single health_history
 * object nests three sections: personal details, a pediatric profile and medical-history yes/no
 * flags. Each field's JSON key comes from its @SerializedName value, so fields and accessors can
 * be renamed without changing the JSON, but editing a key string changes what is read and written.
 * All values use boxed types, so a key that is missing or null leaves the field null rather than
 * false or zero. The section classes are non-static inner classes, so code that builds them by
 * hand needs an enclosing instance, as in model.new HealthHistory().
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryUpdateModel {

    /**
     * Root object; it stays null until set or until the JSON carries a health_history key. With
     * Gson's default settings a null field is left out of the serialized output, so an unset
     * section is omitted rather than sent as null.
     */
    @SerializedName("health_history")
    @Expose
    private HealthHistory healthHistory;

    public HealthHistory getHealthHistory() {
        return healthHistory;
    }

    public void setHealthHistory(HealthHistory healthHistory) {
        this.healthHistory = healthHistory;
    }

    /**
     * Groups the three sections, and each of them may be null on its own, so readers must check
     * every section before use rather than only checking this container.
     */
    public class HealthHistory {

        @SerializedName("personal_information")
        @Expose
        private PersonalInformation personalInformation;
        @SerializedName("pediatric_profile")
        @Expose
        private PediatricProfile pediatricProfile;
        @SerializedName("medical_history")
        @Expose
        private MedicalHistory medicalHistory;

        public MedicalHistory getMedicalHistory() {
            return medicalHistory;
        }

        public void setMedicalHistory(MedicalHistory medicalHistory) {
            this.medicalHistory = medicalHistory;
        }

        public PersonalInformation getPersonalInformation() {
            return personalInformation;
        }

        public void setPersonalInformation(PersonalInformation personalInformation) {
            this.personalInformation = personalInformation;
        }

        public PediatricProfile getPediatricProfile() {
            return pediatricProfile;
        }

        public void setPediatricProfile(PediatricProfile pediatricProfile) {
            this.pediatricProfile = pediatricProfile;
        }
    }

    /**
     * Four tri-state answers: TRUE, FALSE, or null when the question was not answered or the key
     * was absent. Unboxing a null result into a boolean throws NullPointerException, so compare
     * with Boolean.TRUE.equals(...) when a plain yes is needed.
     */
    public class MedicalHistory{
        @SerializedName("allergies")
        @Expose
        private Boolean allergies;
        @SerializedName("surgeries")
        @Expose
        private Boolean surgeries;
        @SerializedName("medications")
        @Expose
        private Boolean medications;
        @SerializedName("medical_conditions")
        @Expose
        private Boolean medicalConditions;

        public Boolean getAllergies() {
            return allergies;
        }

        public void setAllergies(Boolean allergies) {
            this.allergies = allergies;
        }

        public Boolean getMedications() {
            return medications;
        }

        public void setMedications(Boolean medications) {
            this.medications = medications;
        }

        public Boolean getSurgeries() {
            return surgeries;
        }

        public void setSurgeries(Boolean surgeries) {
            this.surgeries = surgeries;
        }

        public Boolean getMedicalConditions() {
            return medicalConditions;
        }

        public void setMedicalConditions(Boolean medicalConditions) {
            this.medicalConditions = medicalConditions;
        }
    }

    /**
     * Mixes two Boolean answers with a free-form string for menstrual_cycle. The string is passed
     * through unchanged, and no format is checked here.
     */
    public class PersonalInformation {

        @SerializedName("is_breast_feeding")
        @Expose
        private Boolean isBreastFeeding;
        @SerializedName("is_pregnant")
        @Expose
        private Boolean isPregnant;
        @SerializedName("menstrual_cycle")
        @Expose
        private String menstrualCycle;

        /**
         * The accessor keeps the is prefix from the field name. Gson reads and writes the field
         * directly, so the JSON key stays is_breast_feeding whatever the accessors are called.
         */
        public Boolean getIsBreastFeeding() {
            return isBreastFeeding;
        }

        public void setIsBreastFeeding(Boolean isBreastFeeding) {
            this.isBreastFeeding = isBreastFeeding;
        }

        public Boolean getIsPregnant() {
            return isPregnant;
        }

        public void setIsPregnant(Boolean isPregnant) {
            this.isPregnant = isPregnant;
        }

        public String getMenstrualCycle() {
            return menstrualCycle;
        }

        public void setMenstrualCycle(String menstrualCycle) {
            this.menstrualCycle = menstrualCycle;
        }

    }

    /**
     * Unlike the other sections, these keys are readable labels with spaces, capitals and
     * punctuation, and they must match the JSON exactly. For example, a key sent as current weight
     * in lbs, without the capitals and the trailing period, would not bind, and the field would
     * stay null.
     */
    public class PediatricProfile {

        @SerializedName("Breast Fed")
        @Expose
        private Boolean breastFed;
        @SerializedName("Bottle Fed")
        @Expose
        private Boolean bottleFed;
        @SerializedName("Immunization up to date?")
        @Expose
        private Boolean immunizationUpToDate;
        /**
         * Kept as text, so whatever date or label format the JSON uses is stored as-is, with no
         * parsing or validation.
         */
        @SerializedName("Last shot")
        @Expose
        private String lastShot;
        @SerializedName("Current Diet")
        @Expose
        private String currentDiet;
        @SerializedName("Colic")
        @Expose
        private Boolean colic;
        @SerializedName("Smoking exposure")
        @Expose
        private Boolean smokingExposure;
        @SerializedName("Siblings")
        @Expose
        private Boolean siblings;
        @SerializedName("Delivery Type")
        @Expose
        private String deliveryType;
        /**
         * Each complications flag has a companion explanation string, and the two are stored
         * independently. Nothing here clears the explanation when the flag is false or requires
         * one when it is true.
         */
        @SerializedName("Newborn complications")
        @Expose
        private Boolean newbornComplications;
        @SerializedName("Newborn complications explanation")
        @Expose
        private String newbornComplicationsExplanation;
        @SerializedName("Birth complications")
        @Expose
        private Boolean birthComplications;
        @SerializedName("Birth complications explanation")
        @Expose
        private String birthComplicationsExplanation;
        /**
         * Whole pounds only. A JSON value such as 12.5 cannot be read into an Integer, so Gson
         * fails the parse instead of rounding, while a missing key leaves the field null.
         */
        @SerializedName("Current weight in lbs.")
        @Expose
        private Integer currentWeightInLbs;
        @SerializedName("Infections")
        @Expose
        private Boolean infections;
        @SerializedName("Jaundice")
        @Expose
        private Boolean jaundice;
        @SerializedName("Breathing problems")
        @Expose
        private Boolean breathingProblems;
        @SerializedName("Childcare outside home")
        @Expose
        private Boolean childcareOutsideHome;
        @SerializedName("Feeding Problems")
        @Expose
        private Boolean feedingProblems;

        public Boolean getBirthComplications() {
            return birthComplications;
        }

        public void setBirthComplications(Boolean birthComplications) {
            this.birthComplications = birthComplications;
        }

        public String getBirthComplicationsExplanation() {
            return birthComplicationsExplanation;
        }

        public void setBirthComplicationsExplanation(String birthComplicationsExplanation) {
            this.birthComplicationsExplanation = birthComplicationsExplanation;
        }

        public Boolean getBottleFed() {
            return bottleFed;
        }

        public void setBottleFed(Boolean bottleFed) {
            this.bottleFed = bottleFed;
        }

        public Boolean getBreastFed() {
            return breastFed;
        }

        public void setBreastFed(Boolean breastFed) {
            this.breastFed = breastFed;
        }

        public Boolean getBreathingProblems() {
            return breathingProblems;
        }

        public void setBreathingProblems(Boolean breathingProblems) {
            this.breathingProblems = breathingProblems;
        }

        public Boolean getChildcareOutsideHome() {
            return childcareOutsideHome;
        }

        public void setChildcareOutsideHome(Boolean childcareOutsideHome) {
            this.childcareOutsideHome = childcareOutsideHome;
        }

        public Boolean getColic() {
            return colic;
        }

        public void setColic(Boolean colic) {
            this.colic = colic;
        }

        public String getCurrentDiet() {
            return currentDiet;
        }

        public void setCurrentDiet(String currentDiet) {
            this.currentDiet = currentDiet;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public Boolean getFeedingProblems() {
            return feedingProblems;
        }

        public void setFeedingProblems(Boolean feedingProblems) {
            this.feedingProblems = feedingProblems;
        }

        public Boolean getImmunizationUpToDate() {
            return immunizationUpToDate;
        }

        public void setImmunizationUpToDate(Boolean immunizationUpToDate) {
            this.immunizationUpToDate = immunizationUpToDate;
        }

        public Boolean getInfections() {
            return infections;
        }

        public void setInfections(Boolean infections) {
            this.infections = infections;
        }

        public Boolean getJaundice() {
            return jaundice;
        }

        public void setJaundice(Boolean jaundice) {
            this.jaundice = jaundice;
        }

        public String getLastShot() {
            return lastShot;
        }

        public void setLastShot(String lastShot) {
            this.lastShot = lastShot;
        }

        public Boolean getNewbornComplications() {
            return newbornComplications;
        }

        public void setNewbornComplications(Boolean newbornComplications) {
            this.newbornComplications = newbornComplications;
        }

        public String getNewbornComplicationsExplanation() {
            return newbornComplicationsExplanation;
        }

        public void setNewbornComplicationsExplanation(String newbornComplicationsExplanation) {
            this.newbornComplicationsExplanation = newbornComplicationsExplanation;
        }

        public Boolean getSiblings() {
            return siblings;
        }

        public void setSiblings(Boolean siblings) {
            this.siblings = siblings;
        }

        public Boolean getSmokingExposure() {
            return smokingExposure;
        }

        public void setSmokingExposure(Boolean smokingExposure) {
            this.smokingExposure = smokingExposure;
        }

        public Integer getCurrentWeightInLbs() {
            return currentWeightInLbs;
        }

        public void setCurrentWeightInLbs(Integer currentWeightInLbs) {
            this.currentWeightInLbs = currentWeightInLbs;
        }

    }
}
