package com.galveto.android.theme.service;

public class ThemeConstants {
    /**
     * When true, member-services phone numbers in messages are tappable and dial the number.
     */
    public static boolean showMemberServiceNo = true;
}
