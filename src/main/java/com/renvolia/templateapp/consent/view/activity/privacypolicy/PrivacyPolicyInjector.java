package com.renvolia.templateapp.consent.view.activity.privacypolicy;

/**
 * Implemented by the generated component to fill a PrivacyPolicyActivity's fields.
 */
public interface PrivacyPolicyInjector {
    void injectPrivacyPolicyActivity(PrivacyPolicyActivity activity);
}
