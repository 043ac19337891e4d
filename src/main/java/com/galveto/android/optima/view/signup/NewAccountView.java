/*
 * One callback that sets a toolbar's title and two visibility flags.
 */
package com.galveto.android.optima.view.signup;

public interface NewAccountView {
    void toolBarUpdate(boolean isLogoVisible, String title, boolean isIconLogVisible);
}
