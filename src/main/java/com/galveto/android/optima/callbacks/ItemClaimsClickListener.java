package com.galveto.android.optima.callbacks;

import com.galveto.android.optima.models.viewclaims.MedicalClaimResults;

/**
 * Callback for a claim row, with one method for a tap on the row and one for its EOB download
 * action.
 */
public interface ItemClaimsClickListener {
    void onRecycleItemClicked(MedicalClaimResults.PredectiveSearches predectiveSearches);

    void onEOBDownloadClicked(MedicalClaimResults.PredectiveSearches predectiveSearches);
}
