package com.galveto.android.optima.utilities;

import android.content.Context;

import com.galveto.android.optima.R;

/**
 * Strength of a password for the meter on the password screens. getColor() is a colour resource
 * id.
 */
public enum PasswordStrength {
    WEAK(R.string.password_strength_weak, R.color.pwd_strength_red),
    MEDIUM(R.string.password_strength_medium, R.color.pwd_strength_yellow),
    STRONG(R.string.password_strength_strong, R.color.darkSeaGreen),
    VERY_STRONG(R.string.password_strength_very_strong, R.color.darkSeaGreen);

    private static final int MIN_LENGTH = 8;
    private static final int LONG_LENGTH = 12;

    private final int mTextResId;
    private final int mColorResId;

    PasswordStrength(int textResId, int colorResId) {
        mTextResId = textResId;
        mColorResId = colorResId;
    }

    public CharSequence getText(Context context) {
        return context.getText(mTextResId);
    }

    public int getColor() {
        return mColorResId;
    }

    /**
     * One point each for: at least 8 characters, at least 12 characters, both upper and lower
     * case letters, a digit, a special character. 0-1 is weak, 2-3 medium, 4 strong, 5 very strong.
     */
    public static PasswordStrength calculateStrength(String password) {
        boolean lower = false;
        boolean upper = false;
        boolean digit = false;
        boolean special = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else if (!Character.isWhitespace(c)) {
                special = true;
            }
        }
        int score = 0;
        if (password.length() >= MIN_LENGTH) score++;
        if (password.length() >= LONG_LENGTH) score++;
        if (lower && upper) score++;
        if (digit) score++;
        if (special) score++;

        if (score <= 1) {
            return WEAK;
        } else if (score <= 3) {
            return MEDIUM;
        } else if (score == 4) {
            return STRONG;
        }
        return VERY_STRONG;
    }
}
