/*
 * Callback for precondition data: the loaded PreConditionModel, a chosen clinical concept, or a
 * failure message.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.virtualvisit.PreConditionModel;

public interface VCarePreConditionView {
    void onConditionSuccess(PreConditionModel preConditionModel);

    void onSelectedCondition(PreConditionModel.ClinicalConcept clinicalConcept);

    void onFailure(String message);
}
