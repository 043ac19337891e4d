package com.galveto.android.optima.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-private storage for the cached profile image and the remembered user name. clearSession
 * drops the data of the signed-in member and keeps the user name.
 */
public class AppStorageManager {

    private static final String PREFS_NAME = "app_storage";
    private static final String KEY_PROFILE_IMG = "profile_img";
    private static final String KEY_USER_NAME = "user_name";

    private final SharedPreferences mPrefs;

    private AppStorageManager(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppStorageManager getInstance(Context context) {
        return new AppStorageManager(context);
    }

    public String getProfileImg() {
        return mPrefs.getString(KEY_PROFILE_IMG, "");
    }

    public void saveProfileImg(String profileImg) {
        mPrefs.edit().putString(KEY_PROFILE_IMG, profileImg).apply();
    }

    public void saveUserName(String userName) {
        mPrefs.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public void clearSession() {
        mPrefs.edit().remove(KEY_PROFILE_IMG).apply();
    }
}
