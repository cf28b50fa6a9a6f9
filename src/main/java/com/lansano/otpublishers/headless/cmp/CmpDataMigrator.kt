/*
 * Builds a consent string for the CMP API flow from consent data already stored in
 * SharedPreferences. migrateData first fetches the consent status through NetworkClient and maps
 * it to an anonymity flag. It then reads group, SDK and general-vendor consents from preferences
 * and adds a last-launch date taken from the sdkInfo JSON. All of this, with the identifiers
 * passed in, is collected into one JSONObject whose text ConsentStringGenerator encodes. Any
 * exception along the way is logged, may change the stored migration status, and makes the result
 * an empty string.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkClient
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.consent.ConsentResponseMapper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

internal object CmpDataMigrator {

    /**
     * Must run off the main thread because it makes a network request through NetworkClient before
     * touching preferences.
     */
    @WorkerThread
    fun migrateData(
        context: Context,
        preferences: SharedPreferences,
        domainId: String?,
        countryCode: String?,
        appInstallationId: String?,
        sdkInfo: String?,
        sdkParams: OTSdkParams,
        lastConsentDate: Long,
    ): String {
        try {
            val isAnonymousFlag =
                ConsentResponseMapper.toConsentFlag(
                    NetworkClient(context).fetchConsentStatus(
                        sdkParams,
                        preferences
                    )
                )

            // An empty or missing stored value only leaves out its field below; a stored value
            // that is not valid JSON throws and ends in the catch block.
            val groupConsents = preferences.getString("OTT_CONSENT_STATUS", "")
            val sdkConsents = preferences.getString("OT_INTERNAL_SDK_STATUS_MAP", "")
            val generalVendorConsents = convertGeneralVendors(
                preferences.getString("OT_GENERAL_VENDORS", "")
            )

            val uiData = JSONObject()

            if (!groupConsents.isNullOrEmpty()) {
                uiData.put("groupConsents", JSONObject(groupConsents))
            }

            if (!sdkConsents.isNullOrEmpty()) {
                uiData.put("sdkConsents", JSONObject(sdkConsents))
            }

            addLastLaunchDate(sdkInfo, uiData)

            // Migrated data is always marked with shouldShowBanner set to 0.
            uiData.put("shouldShowBanner", 0)

            // JSONObject.put with a null value removes the key, so a null domainId,
            // appInstallationId or countryCode leaves that field out.
            uiData.put("dsId", domainId)
            uiData.put("appId", appInstallationId)
            uiData.put("cdn", countryCode)
            uiData.put("isAnonymous", isAnonymousFlag)
            uiData.put("lastConsentDate", lastConsentDate)
            // Stored as JSON text in a string field, not as a nested object like groupConsents and
            // sdkConsents.
            if (!ContextUtils.isNullOrEmpty(generalVendorConsents)) {
                uiData.put("generalVendorConsents", generalVendorConsents)
            }

            OTLogger.a("OTCMP", "migrateData: $uiData")

            return ConsentStringGenerator.generateConsentString(uiData.toString())
        } catch (e: Exception) {
            OTLogger.c("OTCMP", "Migrating data to CMP API flow failed: ${e.toString()}")
            // set status = Cmp Failure
            if (CmpUtils.getMigrationStatus(context) < 5) {
                CmpUtils.setMigrationStatus(3, context)
            }
            return ""
        }
    }

    /**
     * Reduces each vendor entry to its consent value as an integer; for example,
     * {"V1":{"consent":"1"},"V2":{}} becomes {"V1":1,"V2":0}. A non-object vendor value, a missing
     * consent or a non-numeric consent all map to 0. Null or empty input returns "", and invalid
     * JSON throws to the caller.
     */
    fun convertGeneralVendors(generalVendors: String?): String {
        return if (!generalVendors.isNullOrEmpty()) {
            val vendorsJSONObject = JSONObject(generalVendors)

            val vendorIdentifierToConsentMap = JSONObject()
            vendorsJSONObject.keys().forEach { vendorId ->
                val vendorObject = vendorsJSONObject.optJSONObject(vendorId) // to a specific vendor
                val consentStatus = vendorObject?.optString("consent") ?: "0"
                val convertedConsentStatus = consentStatus.toIntOrNull() ?: 0

                vendorIdentifierToConsentMap.put(
                    vendorId,
                    convertedConsentStatus
                )
            }
            vendorIdentifierToConsentMap.toString()
        } else {
            ""
        }
    }


    @VisibleForTesting
    fun addLastLaunchDate(sdkInfo: String?, uiData: JSONObject) {
        if (!sdkInfo.isNullOrEmpty()) {
            val sdkInfoJson = JSONObject(sdkInfo)
            val info = sdkInfoJson.optJSONObject("info")
            if (!JsonUtils.isJsonEmpty(info)) {
                val lastLaunchObject = info?.optJSONObject("lastLaunch")
                if (!JsonUtils.isJsonEmpty(lastLaunchObject)) {
                    val lastLaunchDateString = lastLaunchObject?.optString("date")
                    // The pattern needs millisecond precision and a trailing Z. The Z is matched
                    // as literal text, not read as an offset, so the formatter's zone must be set
                    // to UTC for the result to be read as UTC.
                    val formatter = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        Locale.ENGLISH
                    )
                    formatter.timeZone = TimeZone.getTimeZone("UTC")
                    // optString returns "" rather than null when the key is missing, so a missing
                    // date falls back to the current date. A date that cannot be parsed throws, and
                    // migrateData catches it.
                    val lastLaunchDate = if (!lastLaunchDateString.isNullOrEmpty()) formatter.parse(
                        lastLaunchDateString
                    )!!.time else Date().time
                    uiData.put("lastLaunchDate", lastLaunchDate)
                }
            }
        }
    }
}
