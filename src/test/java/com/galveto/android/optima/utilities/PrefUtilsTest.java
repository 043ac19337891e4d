/*
 * Checks that PrefUtils.saveToPrefs writes strings into the default shared preferences in an
 * encoded form, and that getFromPrefs turns them back into the original text.
 */
package com.galveto.android.optima.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void stringsAreStoredEncryptedAndReadBackPlain() {
        PrefUtils.saveToPrefs(context, "AUTH_TOKEN", "token-123");
        // Reads the raw stored value directly, on the assumption that PrefUtils keeps the key
        // unchanged.
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("AUTH_TOKEN", null);
        assertNotEquals("token-123", stored);
        // Rules out encodings that leave the plain value inside, such as one that only adds a
        // prefix or suffix.
        assertFalse(stored.contains("token-123"));
        assertEquals("token-123", PrefUtils.getFromPrefs(context, "AUTH_TOKEN", ""));
    }
}
