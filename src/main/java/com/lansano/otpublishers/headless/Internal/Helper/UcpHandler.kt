package com.lansano.otpublishers.headless.Internal.Helper

/** The choices the user makes on the universal consent purposes, kept until they are saved. */
class UcpHandler {
    val pendingConsents = LinkedHashMap<String, Int>()

    /** Records the user's choice for a purpose: 1 given, 0 refused. */
    fun updatePurposeConsent(purposeId: String, consented: Boolean) {
        pendingConsents[purposeId] = if (consented) 1 else 0
    }
}
