package com.lansano.otpublishers.headless.UI.DataModels

/**
 * Toggle state of a vendor row, from the vendor's consent value (0 deny, 1 grant, 2 always active).
 */
enum class ConsentState {
    Grant,
    Deny,
    AlwaysActive,
    NoToggle
}
