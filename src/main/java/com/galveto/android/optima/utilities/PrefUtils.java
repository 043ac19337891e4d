package com.galveto.android.optima.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * This class acts as single point for updating and retrieving values from preferences.
 * Supported data types Float, Double,Integer,Long,String.
 * Warning : Using any other data type will not guarantee functionality.
 * Use with care.
 */

@SuppressWarnings("ALL")
public class PrefUtils {
    private static final String TAG = PrefUtils.class.getSimpleName();

    /**
     * Every member is static, and this package-private constructor only limits who can create
     * instances.
     */
    PrefUtils(){}


    /**
     * This method is used for encrypting and saving to shared preference
     *
     * @param context - mandatory , Context of the application component the app is being used from
     * @param key     - mandatory , unique string key acts as identifier for the data
     * @param value   -   mandatory , holds value for updating
     */
    public static void saveToPrefs(Context context, String key, Object value) {

        // The context is read while the caller still holds it, so get() is null only when context
        // is null. A null context makes the call do nothing.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);

        if (contextWeakReference.get() != null) {
            SharedPreferences.Editor sharedPreferencesEditor =
                    PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get()).edit();

            // Only String values are encrypted. If encryption throws, nothing is stored for the
            // key. Unsupported types and null values are only logged.
            if (value instanceof Integer)
                sharedPreferencesEditor.putInt(key, (Integer) value);
            else if (value instanceof String) {
                try {
                    sharedPreferencesEditor.putString(key, AESEncryptionCommon.encrypt(value.toString()));
                } catch (Exception e) {
                    Log.e(TAG,  e + "");
                }
            } else if (value instanceof Boolean)
                sharedPreferencesEditor.putBoolean(key, (Boolean) value);
            else if (value instanceof Long)
                sharedPreferencesEditor.putLong(key, (Long) value);
            else if (value instanceof Float)
                sharedPreferencesEditor.putFloat(key, (Float) value);
            else if (value instanceof Double)
                sharedPreferencesEditor.putLong(key, Double.doubleToRawLongBits((Double) value));
            else
                Log.e(TAG, "Invalid data type");
            // apply writes to disk in the background and returns at once.
            sharedPreferencesEditor.apply();
        }
    }

    /**
     * This method is used for retrieving from shared preference , after decryption using default encryptor
     *
     * @param context      - mandatory , Context of the application component the app is being used from
     * @param key          - mandatory , unique string key acts as identifier for the data
     * @param defaultValue - mandatory , default value ,this is returned in case no data found for the given key
     * @return - returns data matching to given key
     */
    public static Object getFromPrefs(Context context, String key, Object defaultValue) {

        WeakReference<Context> contextWeakReference = new WeakReference<>(context);

        if (contextWeakReference.get() != null) {
            SharedPreferences sharedPreferencesEditor = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());

            // The branch is chosen by the type of defaultValue, not the stored type. Reading a key
            // with a default of a different type makes SharedPreferences throw ClassCastException.
            if (defaultValue instanceof String) {
                try {
                    // When the key is absent, defaultValue itself goes through decrypt, and
                    // whatever decrypt returns is the result.
                    return AESEncryptionCommon.decrypt(sharedPreferencesEditor.getString(key, defaultValue.toString()));

                } catch (Exception e) {
                    Log.e(TAG, e + "");
                }
            } else if (defaultValue instanceof Integer)
                return sharedPreferencesEditor.getInt(key, (Integer) defaultValue);
            else if (defaultValue instanceof Boolean)
                return sharedPreferencesEditor.getBoolean(key, (Boolean) defaultValue);
            else if (defaultValue instanceof Long)
                return sharedPreferencesEditor.getLong(key, (Long) defaultValue);
            else if (defaultValue instanceof Float)
                return sharedPreferencesEditor.getFloat(key, (Float) defaultValue);
            else if (defaultValue instanceof Double)
                return Double.longBitsToDouble(sharedPreferencesEditor.getLong(key, Double.doubleToLongBits((Double) defaultValue)));
            else
                Log.e(TAG, "Invalid data type");
        }
        // Reached when context is null, the type is unsupported, or decryption threw.
        return defaultValue;
    }

    /**
     * Encodes the message as Base64
     *
     * @param message - Data to encode
     * @return - Encoded message
     */
    public static String encrypt(String message) {
        // getBytes here and new String in decrypt both use the platform default charset. A round
        // trip only works if both sides use the same charset.
        return Base64.encodeToString(message.getBytes(), Base64.DEFAULT);
    }

    /**
     * Decodes a Base64 message
     *
     * @param message - Data to decode
     * @return - Decoded message
     */
    public static String decrypt(String message) {
        // Input that is not valid base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(message, Base64.DEFAULT));
    }


    public static void removeFromPrefs(Context context, String key) {

        WeakReference<Context> contextWeakReference = new WeakReference<>(context);

        if (contextWeakReference.get() != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(key);
            // commit blocks until the write finishes, so the key is gone from disk when this
            // method returns.
            editor.commit();
        }
    }

    public static boolean hasKey(Context context, String key) {

        WeakReference<Context> contextWeakReference = new WeakReference<>(context);

        if (contextWeakReference.get() != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get());
            // Returns true for a key of any type, including Double values stored as long bits.
            return sharedPreferences.contains(key);
        }
        return false;
    }

    public static void clearToPrefs(Context context) {
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);

        if (contextWeakReference.get() != null) {
            SharedPreferences.Editor sharedPreferencesEditor =
                    PreferenceManager.getDefaultSharedPreferences(contextWeakReference.get()).edit();

            // Removes every key in the default preferences, not only the keys listed in PrefKeys.
            sharedPreferencesEditor.clear();
            sharedPreferencesEditor.apply();
        }
    }
}
