package com.zentatix.lib.consent;

/**
 * The stored value of one consent (category, vendor or purpose) in the consent preferences.
 */
public enum ETCConsentType {
    TC_CONSENT_REFUSED("0"),
    TC_CONSENT_ACCEPTED("1"),
    TC_CONSENT_MANDATORY("2");

    private final String value;

    ETCConsentType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
