package com.galveto.android.optima.view.activity.activation;

/**
 * Setup activity UI View.
 */

public interface SetupActivityView {

    /**
     * fragmentId is the step index; the terms page sends 0.
     */
    void updateProgressView(String prompt, int fragmentId);
}
