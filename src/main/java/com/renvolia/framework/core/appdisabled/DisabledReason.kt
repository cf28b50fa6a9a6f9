/*
 * Pairs the check that disabled the app with its user-facing message.
 */
package com.renvolia.framework.core.appdisabled

class DisabledReason(val scope: Scope, val reason: String) {

    enum class Scope {

        ALL_DEVICES,
        API_VERSION,
        APP_VERSION_CODE,
        DEVICE_MODEL

    }
}
