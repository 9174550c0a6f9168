/*
 * Wraps one private SharedPreferences file, named by PREFS_NAME, behind typed getters and setters
 * keyed by Key constants. Each value is stored under its constant's enum name, so renaming a
 * constant loses the value saved under the old name.
 */
package com.gardevik.androidbootstrap.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

public class AppPreferences {
    private static final String PREFS_NAME = "app_preferences";
    private final SharedPreferences preferences;

    public enum Key {
        AUTH_TOKEN,
        BASE_URL,
        CATEGORY_PAGGING,
        CURRENT_USER,
        Counter_For_Premium,
        FCM_TOKEN_STR,
        IS_NO_ADS_ENABLED,
        IS_PREMIUM_USER,
        IS_USER_LOGGED_IN,
        IS_VISITTED,
        Is_Term_Accepted,
        PROFILE_PIC,
        RECENT_JOINED_ROOM_ID,
        RECENT_JROOM_NAME,
        RECENT_ROOM_CATEGORY,
        ROOM_JOINED_DATE,
        ROOM_JOINED_TIME,
        ROOM_SERVER,
        USER_COUNTRY,
        USER_EMAIL,
        USER_ID,
        USER_NAME
    }

    @Inject
    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public String getString(Key key) {
        // Returns null when the key was never saved.
        return preferences.getString(key.name(), null);
    }

    public String getString(Key key, String defaultValue) {
        return preferences.getString(key.name(), defaultValue);
    }

    public boolean getBoolean(Key key) {
        // A missing key reads as false.
        return preferences.getBoolean(key.name(), false);
    }

    public int getInt(Key key, int defaultValue) {
        return preferences.getInt(key.name(), defaultValue);
    }

    public void put(Key key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value, but no write failure is reported.
        preferences.edit().putString(key.name(), value).apply();
    }

    public void put(Key key, boolean value) {
        preferences.edit().putBoolean(key.name(), value).apply();
    }

    public void put(Key key, int value) {
        preferences.edit().putInt(key.name(), value).apply();
    }
}
