/*
 * Holds one vendor's id, display name and changeable consent state.
 */
package com.lansano.otpublishers.headless.UI.DataModels

data class VendorItem(
    val id: String,
    val name: String,
    var consentState: ConsentState
)
