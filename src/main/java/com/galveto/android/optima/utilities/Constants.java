package com.galveto.android.optima.utilities;

public class Constants {

    /**
     * true sends the real network requests; false makes the view models read the bundled mock JSON
     * assets (or send nothing).
     */
    public static final boolean API_CALL_FLAG = true;

    public static boolean IS_FIRST_TIME_INSTALL = false;

    public static boolean FORGOT_USERNAME_FLAG = false;

    public static boolean IS_QUICK_ACCESS = false;

    /**
     * Encoded key the pharmacy map URL appends; none is shipped.
     */
    public static final String SANTA_GOG = "";
}
