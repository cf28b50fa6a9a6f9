package com.zentatix.lib.consent;

/**
 * Reading of the privacy configuration's values.
 */
public class TCPrivacyConfiguration {

    /**
     * Flags of the configuration come as "1"/"0" or "true"/"false".
     */
    public static boolean testIfTrue(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
