package com.cyvinex.s2s.utils;

import androidx.annotation.Nullable;

import java.util.Iterator;

import org.json.JSONObject;

public final class StateSchemeHelper {

    private StateSchemeHelper() {
    }

    /**
     * Returns the key as stored in state, matched case-insensitively; null when no key matches.
     */
    @Nullable
    public static String findStateKeyForScheme(JSONObject state, String scheme) {
        for (Iterator<String> iter = state.keys(); iter.hasNext(); ) {
            String key = iter.next();
            // toLowerCase uses the default locale, so comparison can differ by device locale.
            if (key.toLowerCase().equals(scheme.toLowerCase())) {
                return key;
            }
        }
        return null;
    }
}
