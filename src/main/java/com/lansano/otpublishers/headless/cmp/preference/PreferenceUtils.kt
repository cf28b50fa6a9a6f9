/*
 * Reads and writes CMP settings in one preferences store, which PreferencesProvider opens under
 * the name .OT_CMP_DEFAULT_USER and which every instance method reaches through profilePreference.
 * Writers use apply(), so the change is visible to later reads at once and reaches disk in the
 * background. Readers fall back to a default such as an empty JSONObject, -1 or 0 instead of
 * throwing. The nested PreferenceTimestampReader takes a PreferencesProvider argument, so it needs
 * no PreferenceUtils instance.
 */
package com.lansano.otpublishers.headless.cmp.preference

import android.content.Context
import android.os.Build

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.ContextUtils

import java.time.Instant

import org.json.JSONObject

class PreferenceUtils(context: Context) {
  @JvmField
  val profilePreference = PreferencesProvider(context, ".OT_CMP_DEFAULT_USER")

  fun setAddRenameHeader(headers: Boolean) {
    profilePreference.getSharedPreferences().edit().putBoolean(
      "OT_CMP_ADD_RENAME_HEADER", headers
    ).apply()
  }

  fun setRtlFlag(isRtl: Boolean) {
    profilePreference.getSharedPreferences().edit().putBoolean("OT_CMP_USE_RTL", isRtl).apply()
    OTLogger.logDebug("OTCMP", "setRTLFlag: $isRtl")
  }

  fun getPurposeListForVendorDetails(): String? {
    return profilePreference.getSharedPreferences().getString(
      "OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", ""
    )
  }

  fun getSdkIdNameMap(): JSONObject {
    val sdkIdNameMap = profilePreference.getSharedPreferences().getString(
      "OT_CMP_SDKS_ID_NAME_MAP",
      "{}"
    )
    // An empty string saved under the key would make JSONObject throw, so it returns an empty
    // object before parsing.
    if (sdkIdNameMap.isNullOrEmpty()) {
      return JSONObject()
    }

    return try {
      JSONObject(sdkIdNameMap)
    } catch (e: Exception) {
      OTLogger.logError("OTCMP", "Error parsing SDK IDs: ${e.message}")
      JSONObject()
    }
  }

  /**
   * Saves the data download status to SharedPreferences.
   *
   * @param status The status code: 1, 2 or 3 are stored as given, any other value as -1.
   * @param context Application context.
   */
  fun saveDataDownloadStatus(status: Int, context: Context) {
    OTLogger.logDebug("OTCMP", "Saving data download status: $status")

    // Example: status 2 is stored as 2, while 0 or 4 is stored as -1, the same value
    // getDataDownloadStatus returns when nothing was saved.
    val statusCode = when (status) {
      1 -> 1
      2 -> 2
      3 -> 3
      else -> -1
    }

    profilePreference.getSharedPreferences().apply {
      OTLogger.logDebug("OTCMP", "Saving data download status 11: $statusCode")
      edit().putInt("OT_CMP_DATA_DOWNLOAD_STATUS", statusCode).apply()
    }
  }

  fun getDataDownloadStatus(context: Context): Int {
    return profilePreference.getSharedPreferences().getInt("OT_CMP_DATA_DOWNLOAD_STATUS", -1)
      .also {
        OTLogger.logDebug("OTCMP", "Data download status: $it")
      }
  }

  object PreferenceTimestampReader {
    /**
     * Yields epoch milliseconds of the stored date string, with 0 meaning no date was recorded.
     */
    fun getLastConsentedMillis(profileSharedPreference: PreferencesProvider): Long {
      return profileSharedPreference.getSharedPreferences()
        .getString(
          "OT_CMP_LAST_CONSENTED_DATE",
          null
        )?.let { dateStr ->
          if (ContextUtils.isNullOrEmpty(dateStr)) 0L
          else {
            // Instant needs API 26, so older devices get 0 just as for a missing date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              Instant.parse(dateStr).toEpochMilli()
            } else 0L
          }
        } ?: 0L
    }
  }
}
