/*
 * Holds shared string constants that name stored preference entries, flags and an extra. Several
 * stored strings differ from their constant names; for example,
 * KEY_USER_FINGERPRINT_CHECK_FIRSTTIME is stored as "USER_FINGERPRINT". Lookups must therefore go
 * through the constant rather than retyping its name. Each value must stay unique, because two
 * constants sharing one string would read and write the same entry.
 */
package com.galveto.android.optima.utilities;

public class PrefKeys {

    public static final String KEY_TEST_RESULT_SORT_SELECTED = "SORT_SELECTED_TESTRESULT";
    public static final String KEY_USER_PEPDIATRIC = "USER_PEPDIATRIC";
    public static final String KEY_APP_FIRST_OPEN = "KEY_APP_FIRST_OPEN";
    public static final String KEY_AUTH_TOKEN = "AUTH_TOKEN";
    public static final String KEY_TOUCH_ID = "KEY_TOUCH_ID";


    /**
     * Uses an EXTRA_ prefix, unlike the KEY_ constants around it.
     */
    public static final String EXTRA_IS_SESSION_STARTED = "EXTRA_IS_SESSION_STARTED";

    public static final String KEY_IS_FP_ON_OFF = "IS_FP_ON_OFF";
    public static final String KEY_USER_FIRST_NAME = "USER_FIRST_NAME";
    public static final String KEY_USER_MIDDLE_NAME = "USER_MIDDLE_NAME";
    public static final String KEY_USER_LAST_NAME = "USER_LAST_NAME";
    public static final String KEY_USER_GENDER = "USER_GENDER";
    public static final String KEY_USER_AGE = "USER_AGE";
    public static final String KEY_USER_DOB = "USER_DOB";
    public static final String KEY_USER_PHONE_HOME = "USER_PHONE_HOME";
    public static final String KEY_USER_PHONE_WORK = "USER_PHONE_WORK";
    public static final String KEY_USER_FINGERPRINT_CHECK_FIRSTTIME = "USER_FINGERPRINT";
    public static final String KEY_USER_LOGIN_FIRSTTIME = "LOGIN_FIRST";
    public static final String KEY_PROXY_USER = "PROXY_USER_NAME";
    public static final String KEY_USER_LOGIN_FIRSTTIME_FOR_CONTACT_US = "LOGIN_FIRST_CONTACT_US";
    public static final String KEY_BIOMETRIC_U = "KEY_BIOMETRIC_U";
    public static final String KEY_BIOMETRIC_P = "KEY_BIOMETRIC_P";
    public static final String KEY_USER_CHILD = "USER_CHILD";
    public static final String KEY_FINGER_PRINT_ENABLED = "FINGER_PRINT_SCAN_ENABLED";
    /**
     * The stored string is camel case and does not match the constant name, so code written
     * against the constant name will not find the entry.
     */
    public static final String KEY_RETRIEVE_FORGOTTENUSERNAME = "retrieveForgottenUsername";

    public static final String KEY_SPOUSE_CLAIMS = "KEY_SPOUSE_CLAIMS";
    public static final String KEY_PARENT_CLAIMS = "KEY_PARENT_CLAIMS";
    public static final String KEY_DEPENDENT_MEMBER = "KEY_DEPENDENT_MEMBER";
    public static final String KEY_VIRTUAL_VISIT_DEPENDENT_MEMBER = "KEY_VIRTUAL_VISIT_DEPENDENT_MEMBER";
    public static final String KEY_FROM_SIGNOUT = "KEY_FROM_SIGNOUT";

    /**
     * Stored in lowercase with an underscore, unlike KEY_DEPENDENT_MEMBER, so the two names refer
     * to separate entries.
     */
    public static final String KEY_DEPENDENT_MEMBER_FOR_MDLIVE = "dependent_members";

    public static final String KEY_FEATURES_JSONLIST = "KEY_FEATURES_JSONLIST";

    /**
     * The stored string is camel case and differs from the constant name, like the other entries
     * in this group.
     */
    public static final String KEY_DISABLE_FINGERPRINT_AUTOLOG_IN = "FingerPrintDisableForAutoLogin";
    public static final String KEY_FORCE_UPGRADE = "ForceUpgrade";
    public static final String KEY_APPOINTMENT_DATE = "appointmentDate";
    public static final String KEY_APPOINTMENT_TIME = "appointmentTime";
    public static final String KEY_PROVIDER_TYPE = "KEY_PROVIDER_TYPE";

}
