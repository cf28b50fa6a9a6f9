package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences of the active profile when the CMP keeps several profiles. */
public class MultiProfilePreferences extends ProfilePreferences {
    public MultiProfilePreferences(Context context, SharedPreferences defaultPreferences, String profileId) {
        super(context, defaultPreferences, profileId);
    }
}
