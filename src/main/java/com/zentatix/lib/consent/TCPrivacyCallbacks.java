package com.zentatix.lib.consent;

import java.util.Map;

/**
 * Told of changes to the user's consent: saved choices, and the cases where the consent must be asked again.
 */
public interface TCPrivacyCallbacks {
    void consentUpdated(Map<String, String> categories);

    void consentOutdated();

    void consentCategoryChanged();

    void significantChangesInPrivacy();
}
