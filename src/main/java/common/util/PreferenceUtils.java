/*
 * Wraps one private SharedPreferences file in a static field that init fills from the application
 * context, so every reader and writer shares it. A call before init throws a NullPointerException
 * on prefs. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background. get and put only forward to the string methods.
 */
package common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide key-value store; the Application calls init once before any read.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** Never null: an absent key gives "". */
    public static String getString(String key) {
        return getStringOrDefault(key, "");
    }

    public static String get(String key) {
        return getString(key);
    }

    public static String getStringOrDefault(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static boolean getBoolean(String key) {
        // An absent key reads as false.
        return prefs.getBoolean(key, false);
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
