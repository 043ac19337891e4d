package com.galveto.android.optima.view.activity.activation;

/**
 * Request activity UI View.
 */

public interface RequestActivityView {

    /**
     * Updates the progress prompt and step.
     */
    void updateProgressView(String prompt, int fragmentId);
}
