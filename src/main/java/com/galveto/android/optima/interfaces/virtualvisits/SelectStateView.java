package com.galveto.android.optima.interfaces.virtualvisits;

import com.galveto.android.optima.models.virtualvisit.StateListModel;

import java.util.List;

public interface SelectStateView {
    void onStateSuccess(List<StateListModel> stateListModelList);

    void onSelectedStateSuccess(StateListModel state);

    /**
     * Not every implementer handles failures (PaymentInformationFragment does not), so the default
     * ignores it.
     */
    default void onFailure(String message) {
    }
}
