/*
 * Declares one callback through which an implementer receives a MyMedicalConditionModel.
 */
package com.galveto.android.optima.view.virtualvisit.fragment;

import com.galveto.android.optima.models.virtualvisit.MyMedicalConditionModel;

public interface VirtualCare {

    public void getHealthConditions(MyMedicalConditionModel myMedicalConditionModel);
}
