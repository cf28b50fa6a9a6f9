/*
 * Encodes consent JSON text first as UTF-8 bytes and then as Base64 on a single line, since
 * NO_WRAP adds no line breaks, and logs the result before returning it.
 */
package com.lansano.otpublishers.headless.cmp

import android.util.Base64
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.nio.charset.Charset

internal object ConsentStringGenerator {

    // Function to generate OT Consent String from OT Consent Data
    fun generateConsentString(otConsentData: String): String {
        val consentString = Base64.encodeToString(otConsentData.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
        OTLogger.a("OTCMP", "generateOTConsentString: $consentString")
        return consentString
    }
}
