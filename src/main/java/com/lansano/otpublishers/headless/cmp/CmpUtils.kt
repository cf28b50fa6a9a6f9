/*
 * Holds helpers for a consent SDK that keeps its state in Android SharedPreferences and runs in a
 * CMP mode or a non-CMP mode, chosen by the mutable cmpEnabled flag. Most readers and writers
 * first resolve which preferences to use. They open the default user file, read
 * OT_ENABLE_MULTI_PROFILE through getOTDefaultPrefs, and wrap the file in MultiProfilePreferences
 * in CMP mode or, on the fallback path, in ProfilePreferences for the active profile ID; without
 * the flag they use the plain file. migrateNonCmpData copies legacy non-CMP profile data into CMP
 * storage and records progress through getMigrationStatus and setMigrationStatus.
 * getConsentApiInputData turns the stored consent, SDK and vendor maps into the JSON payload for
 * the consent API, and the other members format durations, log timings, build platform strings and
 * show a fallback dialog.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lansano.otpublishers.headless.Internal.ConsentStatusReader
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.cmp.preference.PreferenceUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CmpUtils {
    @JvmStatic
    var cmpEnabled: Boolean = true
    /**
     * Exposed through CmpSettings; both start empty and nothing in this object assigns them.
     */
    var sdkPrefix : String = ""
    var sdkSuffix : String = ""
    /**
     * Returns the Int key in CMP mode and the String key otherwise, boxed as Any, so callers must
     * cast. CmpSettings.chooseKey does the same for two strings but takes the non-CMP name first.
     */
    fun pickValue(cmpKeyName: Int, nonCMPKeyName: String): Any =
        if (cmpEnabled) cmpKeyName else nonCMPKeyName

    /**
     * Returns the epoch milliseconds of the last consent stored under OT_CMP_LAST_CONSENTED_DATE
     * in the resolved preferences, or 0 when nothing is stored or the text does not parse.
     */
    fun getLastConsentedDate(context: Context): Long {
        // Always starts from the CMP default-user file, even when cmpEnabled is false; both
        // profile wrappers below are built on top of this same file.
        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var cmpSharedPref: SharedPreferences? = null

        // The flag is read from the mode-specific default prefs. In CMP mode a set flag selects
        // MultiProfilePreferences for the active profile ID.
        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // An absent active profile ID arrives as the empty string and is passed to the wrapper
            // unchanged.
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            // Fallback path, reached when cmpEnabled is false or the first flag read returned
            // false; a set flag here wraps the file in ProfilePreferences instead.
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                cmpSharedPref = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        // Both multi-profile branches use the wrapper that was built and fall back to the plain
        // file only if it is null; with the flag off the plain default-user file is used.
        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) cmpSharedPref ?: sharedPreferences1
        else sharedPreferences1

        // An absent key yields the empty string, which is turned into 0 below.
        val lastConsentedDateStr = sharedPreferences1.getString(
            "OT_CMP_LAST_CONSENTED_DATE",
            ""
        )

        return try {
            // This return leaves the whole function with 0, not just the try expression.
            if (lastConsentedDateStr.isNullOrEmpty()) return 0L
            // The stored date is ISO-8601 UTC with milliseconds, e.g. "2024-01-31T10:15:30.123Z".
            // The 'Z' is a literal, so the formatter is set to UTC to keep the epoch value
            // independent of the device zone. Locale.ENGLISH keeps parsing independent of
            // device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            // parse throws ParseException on text that does not match the pattern; the catch turns
            // that, and any other failure, into 0.
            val date = sdf.parse(lastConsentedDateStr) as Date
            date.time
        } catch (e: Exception) {
            0L // Return 0 if parsing fails
        }
    }


    /**
     * Reads OT_CMP_MIGRATION_STATUS from the same resolved preferences that setMigrationStatus
     * writes to. It returns -1 when the key was never written, which migrateNonCmpData treats as
     * not yet started.
     */
    fun getMigrationStatus(context: Context): Int {

        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var cmpSharedPref: SharedPreferences? = null

        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                cmpSharedPref = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) cmpSharedPref ?: sharedPreferences1
        else sharedPreferences1

        return sharedPreferences1.getInt("OT_CMP_MIGRATION_STATUS", -1)
    }

    /**
     * The TV decision comes from the OT_UI_MODE_TYPE value that isTvMode reads from preferences,
     * not from device features.
     */
    fun getPlatformName(context: Context): String {
        return if (isTvMode(context)) "Android TV" else "Android"
    }

    /**
     * Joins platform name and API level. On API level 30 it gives Android TV/30 when isTvMode is
     * true, otherwise Android/30.
     */
    fun getPlatformVersion(context: Context): String {
        return "${getPlatformName(context)}/${Build.VERSION.SDK_INT}"
    }

    /**
     * Returns false only when the stored flag says no PC data fetch is required and the stored
     * OT_CMP_PC_DATA has no data by JsonUtils.hasData; every other path returns true. Malformed
     * JSON in the LI or PC strings throws JSONException out of this method, since nothing here
     * catches it.
     */
    fun isCmpDataValid(
        context: Context,
    ): Boolean {


        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var preferencesProvider: SharedPreferences? = null
        var cmpSharedPref: SharedPreferences? = null

        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                preferencesProvider = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) preferencesProvider ?: sharedPreferences1
        else sharedPreferences1

        // A missing key counts as fetch required, so a fresh install passes here without any
        // stored data being examined.
        val isPCDataFetchRequired = sharedPreferences1.getBoolean(
            "OT_CMP_PC_DATA_FETCH_REQUIRED",
            true // Default value
        )

        // Only this branch looks at stored data; it resolves the profile preferences a second time
        // with the same rules as above.
        if (!isPCDataFetchRequired) {
            // Check consent status
            val consentStatusMap = JSONObject()
            val liStatusMap = JSONObject()

            // Resolve the active profile preferences again before reading the stored data
            var cmpPreferences =
                context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            var isMultiProfile = false
            var multiProfilePref: SharedPreferences? = null
            var profilePref: SharedPreferences? = null

            if (cmpEnabled && PreferenceFlagHelper.readFlag(
                    false,
                    getOTDefaultPrefs(context).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                multiProfilePref = MultiProfilePreferences(context, cmpPreferences, activeProfileId)
                isMultiProfile = true
            } else {
                val p = getOTDefaultPrefs(context).getPreferences()
                if (PreferenceFlagHelper.readFlag(
                        false,
                        p,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    val activeProfileId =
                        cmpPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    profilePref = ProfilePreferences(context, cmpPreferences, activeProfileId)
                    isMultiProfile = true
                }
            }

            cmpPreferences = if (cmpEnabled && isMultiProfile)
                multiProfilePref ?: cmpPreferences
            else if (isMultiProfile) profilePref ?: cmpPreferences
            else cmpPreferences

            // The consent map goes through ConsentStatusReader with the resolved preferences
            // passed as both preference arguments, while the LI map is read directly.
            val consentStatusMapString = ConsentStatusReader.get(
                cmpPreferences,
                "OT_CMP_CONSENT_STATUS_MAP",
                null,
                cmpPreferences
            )
            val liStatusMapString =
                cmpPreferences.getString(
                    "OT_CMP_LI_STATUS_MAP",
                    null
                )
            if (!consentStatusMapString.isNullOrEmpty()) {
                consentStatusMap.let { JSONObject(consentStatusMapString) }
            }

            // Check LI status
            if (!liStatusMapString.isNullOrEmpty()) {
                liStatusMap.let { JSONObject(liStatusMapString) }
            }

            // Check PC data
            val pcDataString =
                cmpPreferences.getString(
                    "OT_CMP_PC_DATA",
                    ""
                )
            // An empty or missing PC string becomes an empty JSONObject before the check instead
            // of throwing.
            val pcData = if (!pcDataString.isNullOrEmpty()) JSONObject(pcDataString) else JSONObject()
            if (!JsonUtils.hasData(pcData)) {
                return false
            }
        }

        return true
    }

    /**
     * Returns the stored internal SDK group map for the current mode:
     * OT_CMP_INTERNAL_SDK_GROUP_MAP from the CMP default-user file in CMP mode,
     * OTT_INTERNAL_SDK_GROUP_MAP from the non-CMP default file otherwise, each after the usual
     * profile resolution. An absent key gives the empty string.
     */
    fun getInternalSdkGroupMap(context: Context): String {
        val sdkGroupMap: String
        if (cmpEnabled) {
            var preferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var isMultiProfile = false
            var sdkGroupMapCmp: String = ""

            var preferencesProvider: SharedPreferences? = null
            var cmpSharedPref : SharedPreferences? = null
            if (cmpEnabled && PreferenceFlagHelper.readFlag(
                    false,
                    getOTDefaultPrefs(context).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP",
                    Log.DEBUG,
                    "activeprofileId = $activeProfileId"
                )
                cmpSharedPref = MultiProfilePreferences(context, preferences, activeProfileId)
                isMultiProfile = true
                //need to read data from profile shared preference file.
            } else {
                val p = getOTDefaultPrefs(context).getPreferences()
                if (PreferenceFlagHelper.readFlag(
                        false,
                        p,
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    //need to read data from the DEFAULT_USER shared preference
                    val activeProfileId =
                        preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    preferencesProvider =
                        ProfilePreferences(context, preferences, activeProfileId)
                    isMultiProfile = true
                }
            }
            preferences =
                if (cmpEnabled && isMultiProfile) {
                    cmpSharedPref ?: preferences
                } else if (isMultiProfile) {
                    preferencesProvider ?: preferences
                } else {
                    preferences
                }
            // The key is read from whichever of the three preference objects the selection above
            // kept.
            sdkGroupMapCmp = preferences.getString(
                "OT_CMP_INTERNAL_SDK_GROUP_MAP",
                ""
            ).toString()
            sdkGroupMap = sdkGroupMapCmp
        } else {

            // Non-CMP file name, with no dot before OTT_DEFAULT_USER, the same name
            // migrateNonCmpData opens as the legacy source.
            var pref = context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            var isMultiProfile = false
            var sdkMap = ""
            var preferencesProvider: SharedPreferences? = null
            var act: SharedPreferences? = null

            // cmpEnabled is false on entry to this branch, so this first condition cannot hold and
            // only the ProfilePreferences path below can apply.
            if (cmpEnabled && PreferenceFlagHelper.readFlag(
                    false,
                    getOTDefaultPrefs(context).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                //need to read data from profile shared preference file.
                val activeProfileId =
                    pref.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP",
                    Log.DEBUG,
                    "activeprofileId = $activeProfileId"
                )
                act = MultiProfilePreferences(context, pref, activeProfileId)
                isMultiProfile = true
            } else {
                if (PreferenceFlagHelper.readFlag(
                        false,
                        getOTDefaultPrefs(context).getPreferences(),
                        "OT_ENABLE_MULTI_PROFILE"
                    )
                ) {
                    //need to read data from the DEFAULT_USER shared preference
                    val activeProfileId =
                        pref.getString("OT_ACTIVE_PROFILE_ID", "")
                    preferencesProvider =
                        ProfilePreferences(context, pref, activeProfileId)
                    isMultiProfile = true
                }
            }
            pref = if (cmpEnabled && isMultiProfile) {
                act ?: pref
            } else if (isMultiProfile) {
                preferencesProvider ?: pref
            } else {
                pref
            }
            // Same lookup as the CMP branch but with the OTT-prefixed key.
            sdkMap = pref.getString("OTT_INTERNAL_SDK_GROUP_MAP", "").toString()
            sdkGroupMap = sdkMap
        }
        return sdkGroupMap
    }

    /**
     * Parses OT_VENDOR_COUNT_FOR_CATEGORIES from the CMP default-user prefs through
     * PreferencesProvider, with no profile resolution. An empty or absent value returns an empty
     * object and malformed text throws JSONException.
     */
    @Throws(JSONException::class)
    fun getVendorCountForCategories(
        context: Context
    ): JSONObject {
        val preferences = PreferencesProvider(
            context, ".OT_CMP_DEFAULT_USER"
        ).getPreferences()
        val currMap = preferences.getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "")
        var vendorCountForCategoryMap : JSONObject
        if (currMap.isNullOrEmpty()) {
            return JSONObject()
        } else {
            vendorCountForCategoryMap =  JSONObject(currMap)
        }
        OTLogger.log("OTCMP","getVendorCountForCategory $vendorCountForCategoryMap")
        return vendorCountForCategoryMap
    }

    /**
     * Reads OT_CMP_OFFLINE_DATA_FLAG, the key setOfflineDataFlag writes, and defaults to false.
     */
    fun isOfflineDataEnabled(context: Context): Boolean{
        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var cmpSharedPref: SharedPreferences? = null

        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                cmpSharedPref = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) cmpSharedPref ?: sharedPreferences1
        else sharedPreferences1

        // Reads from the same resolved preferences that setOfflineDataFlag writes to, so the two
        // agree only while the multi-profile flag and active profile ID stay the same between
        // calls.
        var offlineDataEnabled: Boolean = sharedPreferences1.getBoolean("OT_CMP_OFFLINE_DATA_FLAG", false)

        return offlineDataEnabled
    }

    /**
     * Stores the offline-data flag in the resolved preferences. For plain SharedPreferences,
     * apply() updates memory at once and writes to disk in the background.
     */
    fun setOfflineDataFlag(context: Context , offlineDataFlag: Boolean) {
        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var cmpSharedPref: SharedPreferences? = null

        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                cmpSharedPref = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) cmpSharedPref ?: sharedPreferences1
        else sharedPreferences1

        sharedPreferences1.edit()
            .putBoolean("OT_CMP_OFFLINE_DATA_FLAG", offlineDataFlag).apply()

    }

    /**
     * Used only to read OT_ENABLE_MULTI_PROFILE. The file name depends on cmpEnabled, so the mode
     * switch also changes where the multi-profile flag comes from.
     */
    private fun getOTDefaultPrefs(context: Context): PreferencesProvider {
        return PreferencesProvider(
            context,
            if (cmpEnabled) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Exposes the outer object's state through getter functions; it holds no state of its own.
     */
    object CmpSettings {
        fun getSdkPrefix() = sdkPrefix
        fun getSdkSuffix() = sdkSuffix
        fun isCmpEnabled() = cmpEnabled
        /**
         * Takes the non-CMP name first, the reverse order of pickValue.
         */
        fun chooseKey(nonCMPKeyName: String, cmpKeyName: String): String = if (isCmpEnabled()) cmpKeyName else nonCMPKeyName
    }

    /**
     * Copies legacy non-CMP data into CMP storage in a fixed order. It enables multi-profile,
     * stores status 2 if no status exists, copies the shared settings, migrates each consented
     * profile, then raises the status to 5. An early return for missing profile IDs leaves the
     * status at 2. A malformed profile ID map throws JSONException before anything is copied.
     */
    @Throws(JSONException::class)
    fun migrateNonCmpData(context: Context) {
        OTLogger.debug("OTCMP", "Migrating Non cmp data to CMP data")
        // Multi-profile is switched on before any migration status is read or written.
        val profileManager = ProfileManager(context)
        if (!profileManager.isMultiProfileEnabled()) {
            OTLogger.log("multiProfileEnabled", "migrateActiveUserData flow ,calling enableMultiProfile.")
            profileManager.enableMultiProfile()
        }
        // -1 means no status is stored yet; it becomes 2 before any copying starts, and an
        // existing status is left alone.
        if(getMigrationStatus(context) == -1) {
            setMigrationStatus(2, context)
        }
        val nonCmpSharedPreferences = PreferencesProvider("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", context).getPreferences()
        val cmpSharedPreferences = PreferencesProvider("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", context).getPreferences()
        // The map is a JSON array of profile ID strings. A null, empty or zero-length value means
        // there is nothing to migrate.
        val profileIds = nonCmpSharedPreferences.getString("OT_MULTI_PROFILE_ID_MAP", null)
        if (ContextUtils.isNullOrEmpty(profileIds)){
            return // no profiles found , no need to migrate.
        }
        val profileIdArray = JSONArray(profileIds)
        if (profileIdArray.length() == 0) {
            return
        }
        // Shared settings are copied once for all profiles. With standard SharedPreferences,
        // putString with a null value removes the key, so an absent
        // OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP, OTT_LANG_CODE or OT_ACTIVE_PROFILE_ID in the
        // source removes it from the CMP file.
        val editor = cmpSharedPreferences.edit()
        editor.putString("OT_MULTI_PROFILE_ID_MAP", profileIds) // copy profile Map in cmp shared prefs.
        editor.putString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", nonCmpSharedPreferences.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null)) // copy profileFile Map in cmp shared prefs.
        // Domain, region, country, API version and blob location are kept in locals because each
        // profile's migration below reuses them.
        val domain = nonCmpSharedPreferences.getString("OTT_DOMAIN", "")
        editor.putString("OTT_DOMAIN" , domain)
        editor.putString("OTT_LANG_CODE", nonCmpSharedPreferences.getString("OTT_LANG_CODE", null))
        val activeProfileId = nonCmpSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", null)
        editor.putString("OT_ACTIVE_PROFILE_ID" , activeProfileId)
        editor.putString("OT_GENERIC_PROFILE_IDENTIFIER" , nonCmpSharedPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", ""))
        val regionCode = nonCmpSharedPreferences.getString("OTT_REGION_CODE" , "")
        editor.putString("OTT_REGION_CODE" , regionCode)
        val countryCode = nonCmpSharedPreferences.getString("OTT_COUNTRY_CODE", "")
        editor.putString("OTT_COUNTRY_CODE" , countryCode)
        val apiVersion = nonCmpSharedPreferences.getString("OTT_SDK_API_VERSION", "")
        editor.putString("OTT_SDK_API_VERSION" , apiVersion)
        val blobLocation = nonCmpSharedPreferences.getString("OTT_BLOBLOCATION", "")
        editor.putString("OTT_BLOBLOCATION", blobLocation)
        val multiProfileConsentEnabled = nonCmpSharedPreferences.getBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED",false)
        editor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED" , multiProfileConsentEnabled)
        editor.apply()

        // Read once and passed to every profile's migration.
        val encryptedOTSdkParamsToBeSent = nonCmpSharedPreferences.getString("OTT_FORMATTED_DATA_TO_RETURN", "")
        val profileIdCount = profileIdArray.length()

        //migrate for all stored profile data in shared preferences.
        for (j in 0 until profileIdCount) {
            // Each profile is migrated in its own try, so a failing profile is logged and skipped
            // while the rest continue. Edits already staged on that profile's cmp_editor are not
            // applied by this loop.
            try {
                val currentProfileId = profileIdArray.getString(j)
                // The legacy per-profile file name is built from the profile's file key. The CMP
                // side is opened through PreferencesProvider using the profile ID itself.
                val fileKey = ProfileManager(context).getProfileFileKey(currentProfileId)
                val fileName = "com.lansano.otpublishers.headless.preference.OTT_USER_$fileKey"
                val sharedPreference1 = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
                val cmpSharedPreference = PreferencesProvider(
                    context,
                    currentProfileId,
                    null
                ).getPreferences()

                // Profiles whose last-consent timestamp is missing, empty or not positive are
                // skipped. A non-numeric value makes toLong throw NumberFormatException, which the
                // catch logs.
                val lastGivenConsentTimeStamp = sharedPreference1.getString("OTT_LAST_GIVEN_CONSENT", "0")

                if(ContextUtils.isNullOrEmpty(lastGivenConsentTimeStamp) || lastGivenConsentTimeStamp == null || lastGivenConsentTimeStamp.toLong() <= 0L){
                    continue // User has not given consent till now.
                }
                val cmp_editor = cmpSharedPreference.edit()
                // Receives the legacy file, the CMP editor and the copied region, country and API
                // values; its result feeds CmpDataMigrator below.
                val otSdkParams = ContextUtils.saveAndGetSDKParams(sharedPreference1, cmp_editor, regionCode, countryCode, apiVersion)
                val migratedConsentData = CmpDataMigrator.migrateData(
                    context,
                    sharedPreference1,
                    currentProfileId,
                    blobLocation,
                    domain,
                    encryptedOTSdkParamsToBeSent,
                    otSdkParams,
                    lastGivenConsentTimeStamp.toLong()
                )
                // The migrated consent string is staged together with the IAB and GPP strings and
                // committed by the single apply at the end of the iteration.
                cmp_editor.putString("OT_CMP_OT_CONSENT_STR", migratedConsentData)
                // The match ignores case. For the active profile the IAB and GPP strings come from
                // the app's default SharedPreferences, and for every other profile from its legacy
                // file. When activeProfileId is null, no profile matches.
                if (currentProfileId.equals(activeProfileId, ignoreCase = true)) { // active user data is taken from the default shared preferences.
                    val tvSharedPref = PreferenceManager.getDefaultSharedPreferences(context)

                    copyStringPref(tvSharedPref, cmp_editor, "IABTCF_TCString")
                    copyStringPref(tvSharedPref, cmp_editor, "IABGPP_2_String")
                    copyStringPref(tvSharedPref, cmp_editor, "IABTCF_AddtlConsent")
                    copyStringPref(tvSharedPref, cmp_editor, "IABGPP_HDR_GppString")
                } else {
                    copyStringPref(sharedPreference1, cmp_editor, "IABTCF_TCString")
                    copyStringPref(sharedPreference1, cmp_editor, "IABGPP_2_String")
                    copyStringPref(sharedPreference1, cmp_editor, "IABTCF_AddtlConsent")
                    copyStringPref(sharedPreference1, cmp_editor, "IABGPP_HDR_GppString")
                }

                cmp_editor.apply()
            } catch ( e: Exception) {
                OTLogger.error("OTCMP", "Error on cmp migration profile flow : " + e.message)
            }
        }

        // Only raises the status; a value already at 5 or above is left unchanged.
        if(getMigrationStatus(context) < 5) {
            setMigrationStatus(5, context)
        }
    }

    /**
     * Copies a string only when it is non-empty, so an empty or missing source value leaves any
     * existing target value in place. Nothing is stored until the caller applies the editor.
     */
    fun copyStringPref(source: SharedPreferences, target: SharedPreferences.Editor, key: String) {
        val v = source.getString(key, "")
        if (!v.isNullOrEmpty()) target.putString(key, v)
    }


    /**
     * Splits seconds into average months of 2629746 s, about 30.44 days, plus whole days of the
     * remainder, then joins month text and day text with one space. For example, 5000000 s gives 1
     * month and 2370254 s left over. That remainder is 27 days, so the result is 1 with the
     * singular month label, a space, then 27 with the plural day label.
     */
    fun formatRemainingDuration(
        remainingSeconds: Long,
        vendorDetailData: VendorDetailData
    ): String {
        // Zero or negative input returns 0 with the plural day label and no leading space.
        if (remainingSeconds <= 0) return "0 ${vendorDetailData.getLifespanDaysText()}"

        val secondsInMonth = 2629746L      // Average number of seconds in one month
        val secondsInDay = 24 * 60 * 60     // Number of seconds in one day

        // Extract months and remaining days
        val months = (remainingSeconds / secondsInMonth).toInt()
        // The remainder is always under one month, so days falls between 0 and 30. Integer
        // division drops partial days, so a remainder of 86399 s counts as 0 days.
        val days =  ((remainingSeconds % secondsInMonth).toInt() / secondsInDay)

        var monthString = if (months != 0) {
            if(months == 1) {
                "$months ${vendorDetailData.getLifespanMonthText()}"
            }else {
                "$months ${vendorDetailData.getLifespanMonthsText()}"
            }
        } else ""
        // A value of 1 uses the singular label and 2 to 29 the plural. A value of 30 needs a
        // remainder of at least 2592000 s; it adds one month and leaves no day text. When both
        // months and days are 0, which covers inputs from 1 to 86399 s, the day text is 0 with the
        // plural label.
        val dayString = if (days != 0) {
            if (days == 1) {
                "$days ${vendorDetailData.getLifespanDayText()}"
            } else  if(days < 30){
                "$days ${vendorDetailData.getLifespanDaysText()}"
            }
            else {
                // Example: 2600000 s gives 0 months and 30 days, so monthString becomes 1 with the
                // singular month label and dayString is empty.
                if (days == 30) {
                    // A full 30 days rounds up to one more month
                    val updatedMonthsCount = months + 1
                    monthString = if(updatedMonthsCount == 1) {
                        "${updatedMonthsCount} ${vendorDetailData.getLifespanMonthText()}"
                    }else  {
                        "${updatedMonthsCount} ${vendorDetailData.getLifespanMonthsText()}"
                    }
                }
                ""
            }
        } else if(monthString.isEmpty()) {
            "0 ${vendorDetailData.getLifespanDaysText()}"
        } else ""

        // The space is always inserted. Output with only day text starts with a space, and output
        // with only month text ends with one.
        return "$monthString $dayString"
    }

    /**
     * Shows a cancelable alert with fixed English text. Its Dismiss button also dismisses the
     * given bottom sheet, and a null sheet closes only the alert. The AppCompat builder needs an
     * Activity context with an AppCompat theme.
     */
    fun showNoDataDialog(context: Context,dialog: BottomSheetDialogFragment?) {
        AlertDialog.Builder(context)
            .setTitle("No Data Found")
            .setMessage(
                "Unable to render UI as data was not fetched successfully. Please try after some time."
            )
            .setCancelable(true)
            .setPositiveButton("Dismiss") { dialogInterface, which ->
                dismissFragment(dialog, dialogInterface, which)
            }
            .show()
    }
    /**
     * The dialog interface and button index are ignored; only the fragment is dismissed, and a
     * null fragment does nothing.
     */
    fun dismissFragment(dialog: BottomSheetDialogFragment?, dialogInterface: DialogInterface, which: Int) {
        dialog?.dismiss() // Dismiss the fragment
    }

    /**
     * Stores OT_CMP_UC_PURPOSE_FLOW_ENABLED as true only for true in any letter case. The empty
     * string, the text null and any other non-null value store false, and a null argument leaves
     * the stored flag untouched.
     */
    fun setPurposeFlowEnabled(purposeFlowValue: String?, cmpSharedPref: SharedPreferences) {
        when {
            purposeFlowValue != null && purposeFlowValue != "null" && purposeFlowValue.isEmpty() -> {
                cmpSharedPref.edit().putBoolean("OT_CMP_UC_PURPOSE_FLOW_ENABLED", false).apply()
            }
            purposeFlowValue != null -> {
                cmpSharedPref.edit()
                    .putBoolean(
                        "OT_CMP_UC_PURPOSE_FLOW_ENABLED",
                        purposeFlowValue.equals("true", ignoreCase = true)
                    )
                    .apply()
            }
        }
    }

    /**
     * Builds label/versionName; an app labelled Demo at version 2.1 gives Demo/2.1. A null
     * versionName prints as null, and any lookup failure returns the fixed fallback.
     */
    fun getAppNameAndVersion(context: Context): String {
        return try {
            val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            "$appName/$appVersion"
        } catch (e: Exception) {
            OTLogger.error("OTCMP", "Error getting app name and version: ${e.message}")
            "Unknown App/1.0.0"
        }
    }

    /**
     * Writes through the same profile resolution as getMigrationStatus, so a status written here
     * is the one read back there.
     */
    fun setMigrationStatus(status: Int, context: Context) {

        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var cmpSharedPref: SharedPreferences? = null

        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                cmpSharedPref = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) cmpSharedPref ?: sharedPreferences1
        else sharedPreferences1

        sharedPreferences1.edit().putInt("OT_CMP_MIGRATION_STATUS", status).apply()
    }

    /**
     * Returns true only when the stored OT_UI_MODE_TYPE is 101; a missing key reads as 102 and so
     * gives false.
     */
    fun isTvMode(context: Context): Boolean {

        var sharedPreferences1 =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var isMultiProfileEnabled = false
        var cmpSharedPref: SharedPreferences? = null

        if (cmpEnabled && PreferenceFlagHelper.readFlag(
                false,
                getOTDefaultPrefs(context).getPreferences(),
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
            cmpSharedPref =
                MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
            isMultiProfileEnabled = true
        } else {
            val p = getOTDefaultPrefs(context).getPreferences()
            if (PreferenceFlagHelper.readFlag(
                    false,
                    p,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                // This branch assigns the wrapper straight to sharedPreferences1 and leaves
                // cmpSharedPref null. The selection below keeps that wrapper through the elvis
                // fallback.
                sharedPreferences1 = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            }
        }

        sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
            cmpSharedPref ?: sharedPreferences1
        else if (isMultiProfileEnabled) cmpSharedPref ?: sharedPreferences1
        else sharedPreferences1

        val uiModeType = sharedPreferences1.getInt("OT_UI_MODE_TYPE", 102)

		return uiModeType == 101

	}


    /**
     * Logs elapsed time as seconds with three-digit milliseconds; a start of 1000 and an end of
     * 3456 give 2456 ms, logged as 2.456 s. TAG values 10, 11 and 12 pick the banner, PC and
     * vendor labels, and any other value uses the all-calls label.
     */
    fun logFetchTime(endTime: Long, startTime: Long, TAG: Int) {
        val totalTimeInMillis = endTime - startTime

        val seconds = TimeUnit.MILLISECONDS.toSeconds(totalTimeInMillis)
        // The remainder keeps only the sub-second part, the digits that follow the decimal point
        // in the message.
        val milliseconds = totalTimeInMillis % 1000

        val message: String = when (TAG) {
            10 -> "Time taken for Banner data fetch: "
            11 -> "Time taken for PC data fetch: "
            12 -> "Time taken for Vendor data fetch: "
            else -> "Time taken for OT SDK CMP all network calls: "
        }


        // The label already ends with a space and the pattern adds another before the number.
        val logMessage = String.format("%s %d.%03d s", message, seconds, milliseconds)
        OTLogger.log("OTCMP", Log.DEBUG, logMessage)
    }

    // dev and qa environments use ".dev" hosts instead of ".io"
    fun getEnvironmentUrl(environment: String, url: String): String {
        // Only dev or qa, in any letter case, rewrite the URL. Every other value, including the
        // empty string, returns it unchanged.
        if (environment.isEmpty() || !environment.equals("dev", ignoreCase = true) && !environment.equals("qa", ignoreCase = true)) {
            return url
        }
        // Replaces every .io occurrence, ignoring case. A host ending in .io ends in .dev instead,
        // and any other .io in the string is rewritten as well.
        return url.replace(".io", ".dev", ignoreCase = true)
    }

    /**
     * Generates the data payload for the AddConsent API (interactions).
     *
     * @param interactionType The type of interaction (e.g., "Banner - Allow All", "Preference Center - Confirm").
     * @param isAddConsentEnabled Flag indicating if the consent data object should be included.
     * @param context Context for accessing SharedPreferences.
     * @return A JSON string representation of the interaction payload.
     */
     fun getConsentApiInputData(
         interactionType: String,
         isAddConsentEnabled: Boolean,
         context: Context
     ): String {

         // Maps display labels to payload codes. SYNC_PROFILE and any unlisted label pass through
         // unchanged, and the local name shadows the parameter.
         val interactionType = when(interactionType){
             "Banner - Allow All" -> "BANNER_ALLOW_ALL"
             "Banner - Reject All"-> "BANNER_REJECT_ALL"
             "Banner - Close"-> "BANNER_CLOSE"
             "Banner - Continue Without Accepting"-> "BANNER_CONTINUE_WITHOUT_ACCEPTING"
             "SDKList - Allow All"-> "SDK_LIST_ALLOW_ALL"
             "SDKList - Confirm"-> "SDK_LIST_CONFIRM"
             "SDKList - Reject All"-> "SDK_LIST_REJECT_ALL"
             "VendorList - Confirm" -> "VENDOR_LIST_CONFIRM"
             "VendorList - Allow All" -> "VENDOR_LIST_ALLOW_ALL"
             "VendorList - Reject All" -> "VENDOR_LIST_REJECT_ALL"
             "Preference Center - Allow All" -> "PREFERENCE_CENTER_ALLOW_ALL"
             "Preference Center - Confirm" -> "PREFERENCE_CENTER_CONFIRM"
             "Preference Center - Reject All" -> "PREFERENCE_CENTER_REJECT_ALL"
             "Google Ads - Confirm" -> "GOOGLE_ADS_CONFIRM"
             "Google Ads - OptOut"-> "GOOGLE_ADS_OPTOUT"
             "SYNC_PROFILE" -> "SYNC_PROFILE"
            else -> interactionType
         }

        val dataObject = JSONObject()
        dataObject.put("interactionType", interactionType)

        // Joins app name/version, platform/API level and the first space-separated token of the
        // http.agent system property, giving for example Demo/2.1 Android/33 Dalvik/2.1.0. A
        // missing property gives Unknown.
        val userAgent = "${CmpUtils.getAppNameAndVersion(context)} ${CmpUtils.getPlatformVersion(context)} ${System.getProperty("http.agent")?.split(' ')?.firstOrNull() ?: "Unknown"}"
        dataObject.put("UserAgent", userAgent)

        // Consent data is added only when requested; the custom data elements further down are
        // added either way.
        if (isAddConsentEnabled) {
            // Load data directly from SharedPreferences
            var sharedPreferences1 = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            var isMultiProfileEnabled = false
            var sharedPreferences2: SharedPreferences? = null
            var cmpSharedPref: SharedPreferences? = null

            if (cmpEnabled && PreferenceFlagHelper.readFlag(false, getOTDefaultPrefs(context).getPreferences(), "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences1.getString( "OT_ACTIVE_PROFILE_ID" , "")
                OTLogger.log("OTCMP", Log.DEBUG, "activeprofileId = $activeProfileId")
                cmpSharedPref = MultiProfilePreferences(context, sharedPreferences1, activeProfileId)
                isMultiProfileEnabled = true
            } else {
                val p = getOTDefaultPrefs(context).getPreferences()
                if (PreferenceFlagHelper.readFlag(false, p, "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = sharedPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                    sharedPreferences2 = ProfilePreferences(context, sharedPreferences1, activeProfileId)
                    isMultiProfileEnabled = true
                }
            }

            sharedPreferences1 = if (cmpEnabled && isMultiProfileEnabled)
                cmpSharedPref ?: sharedPreferences1
            else if (isMultiProfileEnabled) sharedPreferences2 ?: sharedPreferences1
            else sharedPreferences1

            val consentJSONObject = JSONObject()

            // Consent & LI Status Map
            val consentMapStr = sharedPreferences1.getString("OT_CMP_CONSENT_STATUS_MAP", "")
            val liMapStr = sharedPreferences1.getString("OT_CMP_LI_STATUS_MAP", "")
            // Empty or absent strings become empty objects. Malformed stored JSON throws
            // JSONException out of this method, which has no catch.
            val consentMap = consentMapStr?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
            val liMap = liMapStr?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()

            val purposesArray = JSONArray()
            // First pass: one entry per consent-map group, with status true only for value 1 and
            // liStatus added when the LI map has the same group. With consent {C1:1, C2:0} and LI
            // {C2:1, C3:0}, this gives C1 true and C2 false with liStatus true. The second pass
            // then adds C3 with only liStatus false.
            for (i in 0 until consentMap.length()) {
                val purposeObj = JSONObject()
                val gid = consentMap.names()?.get(i).toString()
                val status = consentMap.optInt(gid) == 1
                val liStatus = JSONObject().put("groupId" , gid)
                purposeObj.put("groupId", gid)
                purposeObj.put("status", status)
                if (liMap.has(gid)) {
                    purposeObj.put("liStatus", liMap.optInt(gid) == 1)
                }
                if (purposeObj.length() > 0) purposesArray.put(purposeObj)
            }
            for (i in 0 until liMap.length()) {
                val purposeObj = JSONObject()
                val gid = liMap.names()?.get(i)?.toString()
                // Groups already emitted by the first pass leave purposeObj empty, and the length
                // check below drops them.
                if (!consentMap.has(gid)) { // Only if not already added above
                    val liStatus = liMap.optInt(gid) == 1
                    purposeObj.put("groupId", gid)
                    purposeObj.put("liStatus", liStatus)
                }
                if (purposeObj.length() > 0) purposesArray.put(purposeObj)
            }
            // purposesStatus is always present, possibly as an empty array; the SDK and vendor
            // arrays below are added only when non-empty.
            consentJSONObject.put("purposesStatus", purposesArray)

            val sdkIdsStr = sharedPreferences1.getString("OT_CMP_SDK_IDS", "")
            val sdkIds = sdkIdsStr?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
            val sdkStatusArray = JSONArray()
            for (i in 0 until sdkIds.length()) {
                val sdkObj = JSONObject()
                val sdkId = sdkIds.names()?.get(i).toString()
                // optInt returns 0 for a missing or non-numeric value, so such SDK entries report
                // false.
                val status = sdkIds.optInt(sdkId) == 1
                sdkObj.put("sdkId", sdkId)
                sdkObj.put("status", status)
                sdkStatusArray.put(sdkObj)
            }
            if (sdkStatusArray.length() > 0) consentJSONObject.put("sdkStatus", sdkStatusArray)


            val vendorsArray = JSONArray()
            val activeVLStr = sharedPreferences1.getString("OT_CMP_ACTIVE_VL", "")
            val activeVL = activeVLStr?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
            for (i in 0 until activeVL.length()) {
                val vid = activeVL.names()?.get(i).toString()
                // Each active IAB vendor must hold integer consentStatus and legIntStatus fields;
                // otherwise getJSONObject or getInt throws JSONException and no payload is built.
                val vendorObj = activeVL.getJSONObject(vid)
                val vendorStatus = JSONObject()
                vendorStatus.put("vId", vid)
                vendorStatus.put("status", vendorObj.getInt("consentStatus") == 1)
                vendorStatus.put("liStatus", vendorObj.getInt("legIntStatus") == 1)
                vendorsArray.put(vendorStatus)
            }
            if (vendorsArray.length() > 0) consentJSONObject.put("iabVendorsStatus", vendorsArray)

            //Taking Google vendors
            val googleVendorsArray = JSONArray()
            val activeGoogleVLStr = sharedPreferences1.getString("OT_CMP_ACTIVE_GOOGLE_VL", "")
            val activeGoogleVL = activeGoogleVLStr?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
            for (i in 0 until activeGoogleVL.length()) {
                val vid = activeGoogleVL.names()?.get(i).toString()
                val vendorObj = activeGoogleVL.getJSONObject(vid)
                val vendorStatus = JSONObject()
                vendorStatus.put("vId", vid)
                vendorStatus.put("status", vendorObj.getInt("consentStatus") == 1)
                // Google vendors carry only consent, so liStatus is always sent as false.
                vendorStatus.put("liStatus", false)
                googleVendorsArray.put(vendorStatus)
            }
            if (googleVendorsArray.length() > 0) consentJSONObject.put("googleVendorsStatus", googleVendorsArray)

            //Taking General Vendors
            val genralVendorsArray = JSONArray()
            val activeGenerlVLStr = sharedPreferences1.getString("OT_CMP_ACTIVE_GENERAL_VL", "")
            val activeGeneralVL = activeGenerlVLStr?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
            for (i in 0 until activeGeneralVL.length()) {
                val vid = activeGeneralVL.names()?.get(i).toString()
                val vendorObj = activeGeneralVL.getJSONObject(vid)
                val vendorStatus = JSONObject()
                vendorStatus.put("vId", vid)
                // General vendors count as consented for any toggleStatus of 1 or more, unlike the
                // equals-1 tests above.
                vendorStatus.put("status", vendorObj.getInt("toggleStatus") >= 1)
                vendorStatus.put("liStatus", false)
                genralVendorsArray.put(vendorStatus)
            }
            if (genralVendorsArray.length() > 0) consentJSONObject.put("generalVendorsStatus", genralVendorsArray)

            dataObject.put("consent", consentJSONObject)
        }

        // Custom data is attached only when the stored object parses and still has keys after
        // filtering.
        val customDataElements = getCustomDataElements(context)
        if (customDataElements != null && customDataElements.length() > 0) {
            dataObject.put("customDataElements", customDataElements)
        }


        OTLogger.log("OTCMP", "getConsentApiInputData: $dataObject")
        return dataObject.toString()
    }
    /**
     * Retrieves and processes custom data elements from SharedPreferences.
     *
     * @param context Context for accessing SharedPreferences
     * @return JSONObject containing filtered custom data elements (excluding 'InteractionType' and 'Country')
     */
    fun getCustomDataElements(context: Context): JSONObject? {
        // Read from the CMP default-user prefs through PreferencesProvider, with no profile
        // resolution.
        val dsDataElementObject = PreferencesProvider(context, ".OT_CMP_DEFAULT_USER").getPreferences()
            .getString("OT_DS_DATA_ELEMENT_OBJECT", "")
        // Empty or absent data and malformed JSON both return null rather than an empty object.
        if (dsDataElementObject.isNullOrEmpty()) return null
        return try {
            val jsonObject = JSONObject(dsDataElementObject)
            // Remove unwanted keys
            listOf("InteractionType", "Country").forEach { key ->
                if (jsonObject.has(key)) {
                    jsonObject.remove(key)
                }
            }
            jsonObject
        } catch (e: JSONException) {
            OTLogger.error("OTCMP", "Error parsing customDataElements JSON: ${e.message}")
            null
        }
    }

    @Throws(JSONException::class)
    fun parseJsonOrEmpty(jsonString: String?): JSONObject {
        // Null or empty input gives an empty object; malformed text throws JSONException, as the
        // annotation declares.
        return jsonString?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) } ?: JSONObject()
    }

   /**
    * Returns, in the API list's order, the stored SDK map entries whose IDs appear in the list.
    * Empty IDs and IDs missing from the map are skipped. A null context, a null list or a list
    * JsonUtils.isEmpty reports as empty yields an empty array.
    */
   fun filterSdkObjects(context: Context?, filteredSdkListFromApi: JSONArray?): JSONArray {
       if (context != null && filteredSdkListFromApi != null) {
           if(!JsonUtils.isEmpty(filteredSdkListFromApi)){
               val filteredSdkList = JSONArray()
               val allSdk = PreferenceUtils(context).getSdkObjectMap()
               for (i in 0 until filteredSdkListFromApi.length()) {
                   // Each ID is handled in its own try, so one failure is logged and the remaining
                   // IDs are still processed.
                   try {
                       val sdkId = filteredSdkListFromApi.optString(i)
                       if (sdkId.isNotEmpty() && allSdk.has(sdkId)) {
                           // optString adds the entry as a string, so an object value goes in as
                           // its JSON text rather than as a nested object.
                           filteredSdkList.put(allSdk.optString(sdkId))
                       }
                   } catch (e: Exception) {
                       OTLogger.error("OTCMP", "Error creating SDK object: ${e.message}")
                   }
               }
               return filteredSdkList
           }
       }
       return JSONArray()
   }


}
