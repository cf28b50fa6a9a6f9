package com.zentatix.lib.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The consent library's stored values, kept in the app's default shared preferences (where the IAB keys live too).
 */
public final class TCSharedPreferences {
    private TCSharedPreferences() {}

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static String retrieveInfoFromSharedPreferences(String key, Context context) {
        return prefs(context).getString(key, "");
    }

    public static void saveInfoToSharedPreferences(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }
}
