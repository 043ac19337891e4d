package com.galveto.android.optima.callbacks;

import com.galveto.android.optima.models.authorization.AuthorizationModel;

/**
 * Callback for a tap on an authorization row, passing that row's AuthorizationModel.
 */
public interface ItemRecyclerClickListener {
    void onRecycleItemClicked(AuthorizationModel authorizationModel);
}
