package com.galveto.android.optima.callbacks;

import com.galveto.android.optima.models.viewclaims.ClaimsListRequestModel;

/**
 * EventBus message carrying the claims filter chosen on the filter screen.
 */
public class ClaimsApplyFilter {
    public ClaimsListRequestModel claimsListRequestModel;
}
