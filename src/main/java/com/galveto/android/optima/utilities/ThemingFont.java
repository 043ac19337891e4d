package com.galveto.android.optima.utilities;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public enum ThemingFont {

    /**
     * The int is the lookup key for getTypefaceByValue. Values must be unique, or later entries
     * replace earlier ones in the map.
     */
    ROBOTO_BOLD(1, "application-font.ttf");

    private static Map<Integer, ThemingFont> valueLookup;

    private int mValue;
    private String mFilename;

    ThemingFont(final int value, final String filename) {
        mValue = value;
        mFilename = filename;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Returns the the typeface asset (as specified in assets directory, e.g fonts/Pacifico.ttf)
     *
     * @return the typeface
     */
    public Typeface getTypeface(Context context) {
        // Loads assets/fonts/<filename> on every call, creating a new Typeface each time. A
        // missing asset file throws.
        return Typeface.createFromAsset(context.getResources().getAssets(), String.format("fonts/%s", mFilename));
    }

    /**
     * Returns the Typeface appropriate for the given value, null if no font has that value
     *
     * @param value
     * @return
     */
    public static Typeface getTypefaceByValue(Context context, int value) {

        // The map is built lazily without locking. Racing threads may each build one, but the
        // contents are identical.
        if (valueLookup == null) {
            valueLookup = new HashMap<>();
            for (ThemingFont item : ThemingFont.values()) {
                valueLookup.put(item.getValue(), item);
            }
        }

        ThemingFont item = valueLookup.get(value);

        // An unknown value returns null, so callers must handle that.
        return item != null ? item.getTypeface(context) : null;
    }
}
