/*
 * Shows a long-duration Android toast and does nothing when the context is null; showToast
 * displays the caller's text, while the package-private deffered always shows one fixed message.
 */
package com.galveto.android.optima.utilities;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {
    CustomToast() {
    }

    public static void showToast(Context context, String message) {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    static void deffered(Context context) {
        if (context != null)
            Toast.makeText(context, "Deferred.", Toast.LENGTH_LONG).show();
    }
}
