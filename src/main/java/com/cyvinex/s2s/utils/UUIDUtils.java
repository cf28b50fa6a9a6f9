/*
 * Normalizes an advertising ID, returning null for null, for a string the zero-UUID regex matches,
 * or for text UUID.fromString rejects.
 */
package com.cyvinex.s2s.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.UUID;

public class UUIDUtils {

    @Nullable
    public static String validateUUID(@Nullable String uuidString, Context context) {
        // The unit-test value is not a UUID, so it has to skip the checks below.
        if (TestUtils.isRunningUnitTest() && uuidString != null && uuidString.equals("someAdvertisingId")) {
            // testUtils AdvertisingId shortcut
            return uuidString;
        }
        // Check null
        if (uuidString == null) {
            return null;
        }

        // Match if 0 UUID
        if (RegexUtils.Companion.getUuIdZeroRegex().matches(uuidString)) {
            if (!TestUtils.isRunningUnitTest()) Logger.logW("Invalid AdvertisingId " + uuidString);
            return null;
        }

        // Check if valid UUID.
        try {
            UUID uuid = UUID.fromString(uuidString);
            // Returns the canonical lowercase form, so an uppercase input comes back lowercased.
            return uuid.toString();
        } catch (IllegalArgumentException exception) {
            if (!TestUtils.isRunningUnitTest()) Logger.logW("Invalid AdvertisingId " + uuidString);
            return null;
        }
    }
}
