/*
 * Callback for health conditions: the loaded model, the result of an add, a failure message, and
 * requests to show or hide progress.
 */
package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.virtualvisit.MyHealthConditionModel;

public interface VirtualCareHealthCondition {
    void getHealthConditions(MyHealthConditionModel myHealthConditionModel);

    void getHealthConditionsadd(MyHealthConditionModel myHealthConditionModel);

    void onFailure(String message);

    void showHideProgress(boolean isShow);
}
