package com.galveto.android.optima.callbacks;

/**
 * Lets other code ask its UI to show, and later hide, a progress indicator.
 */
public interface UiProgressListner {
    void showProgress();

    void hideProgress();
}
