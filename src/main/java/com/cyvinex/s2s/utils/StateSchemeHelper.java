/*
 * Looks up a JSON object key that equals a scheme name ignoring case, returning the key as stored,
 * or null if none matches.
 */
package com.cyvinex.s2s.utils;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public final class StateSchemeHelper {

    private StateSchemeHelper() {
    }

    @Nullable
    public static String findStateKeyForScheme(JSONObject state, String scheme) {
        // If several keys differ only in case, the first one the iterator yields wins.
        for (Iterator<String> iter = state.keys(); iter.hasNext(); ) {
            String key = iter.next();
            // toLowerCase uses Locale.ROOT, so comparison does not depend on device locale.
            if (key.toLowerCase(Locale.ROOT).equals(scheme.toLowerCase(Locale.ROOT))) {
                return key;
            }
        }
        return null;
    }
}
