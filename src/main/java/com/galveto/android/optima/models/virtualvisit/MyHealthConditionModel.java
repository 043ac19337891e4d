/*
 * Reads the medical_conditions array. Each element is a MedicalCondition, which wraps its data one
 * level further down under medical_condition.
 */
package com.galveto.android.optima.models.virtualvisit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyHealthConditionModel {

    @SerializedName("medical_conditions")
    @Expose
    private List<MedicalCondition> medicalConditions;

    public List<MedicalCondition> getMedicalConditions() {
        return medicalConditions;
    }
}
