/*
 * Pushes the consent choices read from ConsentDataProvider into Firebase Analytics.
 * setFirebaseConsent runs three checks in order (Firebase present in dependencies, SDK status not
 * NOT_INITIALIZED, helper initialization), logging and returning at the first that fails, and only
 * then hands four consent values to the helper.
 */
package com.lansano.otpublishers.headless.gcm

import android.content.Context
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.gcm.consent.OTGoogleConsentModeData
import com.lansano.otpublishers.headless.gcm.consent.OTSDKStatus
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseAnalyticsHelper
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseAnalyticsHelper.InitResult

class FirebaseConsentManager {

    @JvmField
    val firebaseHelper = FirebaseAnalyticsHelper()

    fun setFirebaseConsent(context: Context) {
        if (!FirebaseAnalyticsHelper.isAvailable()) {
            OTLogger.a("Firebase Analytics SDK not found in dependencies")
            return
        }

        val consentData: OTGoogleConsentModeData = ConsentDataProvider.getConsentData(context)

        if (consentData.sdkStatus == OTSDKStatus.NOT_INITIALIZED) {
            OTLogger.a("Set Firebase Analytics Consent failed, OneTrust SDK not initialized")
            return
        }

        // The return inside this lambda is a non-local return, allowed because also is inline, so
        // a failed initialization ends setFirebaseConsent before updateConsent is reached.
        firebaseHelper.initialize(context).also { result ->
            if (result is InitResult.InitFailure) {
                OTLogger.a("Failed to initialize Firebase Analytics: ${result.errorMessage()}")
                return
            }
        }

        // Keys are plain strings, and each value is taken unchanged from consentData.consentType.
        val consentUpdates =  mapOf(
                    "ANALYTICS_STORAGE" to consentData.consentType.analyticsStorage,
                    "AD_STORAGE" to consentData.consentType.adStorage,
                    "AD_USER_DATA" to consentData.consentType.adUserData,
                    "AD_PERSONALIZATION" to consentData.consentType.adPersonalization
                )
        // Update the Firebase consent settings
        firebaseHelper.updateConsent(consentUpdates)
    }
}
