package com.obleno.core.privacy

/**
 * The listener's GDPR consent (ConsentStore.gdprConsent): rawValue is the form stored in the data
 * collector's requests, stringValue() the ad request's parameter, which is left out (null) when
 * GDPR does not apply.
 */
enum class GDPRConsent(val rawValue: String) {
    NOT_APPLICABLE("-1");

    fun stringValue(): String? = if (this == NOT_APPLICABLE) null else rawValue
}
