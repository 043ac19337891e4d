/*
 * Wraps a list of ConsolidateSummaryModel entries behind a plain getter and setter.
 */
package com.galveto.android.optima.models.plan;

import java.util.List;

public class ConsolidateItemList {


    /**
     * Starts null, so getConsolidateSummaries returns null, not an empty list, until it is set.
     */
    List<ConsolidateSummaryModel> consolidateSummaries = null;


    public List<ConsolidateSummaryModel> getConsolidateSummaries() {
        return consolidateSummaries;
    }

    public void setConsolidateSummaries(List<ConsolidateSummaryModel> consolidateSummaries) {
        this.consolidateSummaries = consolidateSummaries;
    }

}
