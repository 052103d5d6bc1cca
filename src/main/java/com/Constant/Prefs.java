/*
 * Keeps the app's integers, strings and booleans in one private preferences file named "Prefs",
 * with every read and write going through the single SharedPreferences instance made in the
 * constructor. Writes use apply, so the new value is in memory at once and reaches disk later; a
 * read right after a write on the same instance already sees it.
 */
package com.Constant;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences wrapper. A key never set reads 0, null or false.
 */
public class Prefs {

    private final SharedPreferences preferences;

    public Prefs(Context context) {
        preferences = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public int getIntDetail(String key) {
        return preferences.getInt(key, 0);
    }

    public void setIntDetail(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getStringDetail(String key) {
        return getStringDetail(key, null);
    }

    public String getStringDetail(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setStringDetail(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBooleanDetail(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBooleanDetail(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
