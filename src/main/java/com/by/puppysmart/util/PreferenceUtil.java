/*
 * Saves and reads int values by string key in the private preferences file named puppysmart, which
 * is fetched again from the given Context on every call.
 */
package com.by.puppysmart.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's integer settings in its SharedPreferences file.
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "puppysmart";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Integer value) {
        // apply saves to disk in the background; a get made straight after still sees the new
        // value.
        preferences(context).edit().putInt(key, value).apply();
    }

    public static Object get(Context context, String key, Integer defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }
}
