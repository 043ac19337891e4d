/*
 * Gson model for a personal_info object that holds two nullable flags, is_pregnant and
 * is_breast_feeding.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryListResponse {

    /**
     * The field is public as well as having accessors, so callers can bypass the setter.
     */
    @SerializedName("personal_info")
    @Expose
    public PersonalInfo personalInfo;

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public class PersonalInfo {
        @SerializedName("is_breast_feeding")
        @Expose
        public Boolean isBreastFeeding;

        @SerializedName("is_pregnant")
        @Expose
        public Boolean isPregnant;

        /**
         * The accessor names drop the "is" prefix of the fields. They return null when the key was
         * missing, so unboxing to boolean needs a null check first.
         */
        public Boolean getPregnant() {
            return isPregnant;
        }

        public void setPregnant(Boolean pregnant) {
            isPregnant = pregnant;
        }

        public Boolean getBreastFeeding() {
            return isBreastFeeding;
        }

        public void setBreastFeeding(Boolean breastFeeding) {
            isBreastFeeding = breastFeeding;
        }

    }
}
