/*
 * One list entry whose medical_condition object holds the condition text and its source, as in
 * {"medical_condition":{"condition":..., "source":...}}. Condition is Serializable too, because
 * serializing the outer object also writes the nested one.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MedicalCondition implements Serializable {

    @SerializedName("medical_condition")
    @Expose
    private Condition medicalCondition;

    public Condition getMedicalCondition() {
        return medicalCondition;
    }

    public static class Condition implements Serializable {

        @SerializedName("condition")
        @Expose
        private String condition;
        @SerializedName("source")
        @Expose
        private String source;

        public String getCondition() {
            return condition;
        }

        public String getSource() {
            return source;
        }
    }
}
