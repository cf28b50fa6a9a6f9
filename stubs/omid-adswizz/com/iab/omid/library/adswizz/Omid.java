// Stand-in for the IAB OMID SDK, AdsWizz partner build (not served by a registry): only the members the app calls.
// Sessions keep their state locally; no verification script is run and nothing is sent anywhere.
package com.iab.omid.library.adswizz;

import android.content.Context;

public final class Omid {
    private static boolean active;

    private Omid() {}

    public static void activate(Context context) {
        if (context == null) throw new IllegalArgumentException("Application Context cannot be null");
        active = true;
    }

    public static boolean isActive() { return active; }

    public static String getVersion() { return "1.4.0-stand-in"; }
}
