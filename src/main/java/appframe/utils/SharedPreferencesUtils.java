/*
 * Wraps one private preferences file. Each getInstance call builds a new wrapper over it, and
 * writes go through apply, which updates the in-memory values at once and stores them to disk
 * asynchronously.
 */
package appframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one preferences file.
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "yzuser_prefs";

    private final SharedPreferences mPrefs;

    private SharedPreferencesUtils(Context context) {
        mPrefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // A new object on every call; the wrapper holds nothing but the preferences handle, so
        // instances are interchangeable.
        return new SharedPreferencesUtils(context);
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }
}
