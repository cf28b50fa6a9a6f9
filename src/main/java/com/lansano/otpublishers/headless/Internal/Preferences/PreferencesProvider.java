package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The consent SDK's preference files: "com.lansano.otpublishers.headless.preference" followed by the given name. */
public class PreferencesProvider {
    private final SharedPreferences sharedPreferences;

    public PreferencesProvider(Context context, String name) {
        this(context, name, Context.MODE_PRIVATE);
    }

    public PreferencesProvider(Context context, String name, int mode) {
        sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference" + name, mode);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
