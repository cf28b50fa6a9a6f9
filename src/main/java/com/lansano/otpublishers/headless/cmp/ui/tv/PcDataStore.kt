/*
 * Finds the stored Preference Center JSON for the current user and turns it into a JSONObject or a
 * parsed PCData. Each of the three methods first picks which SharedPreferences to read, using the
 * same fixed steps. It starts from the default-user file, checks the multi-profile flag through a
 * PreferencesProvider, and, when that flag is set, swaps in a profile-scoped wrapper keyed by the
 * active profile id. Only then is the OT_CMP_PC_DATA string read, and an empty or absent value
 * yields null. The object holds no state, so each call reads storage afresh.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.cmp.CmpUtils
import com.lansano.otpublishers.headless.cmp.ConsentUiConfigParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONObject

/**
 * Reads and parses the TV CMP's Preference Center data from the active
 * preferences (default user, multi-profile or profile preferences).
 */
internal object PcDataStore {

    // Reads OT_CMP_PC_DATA from the active preferences.
    @JvmStatic
    fun readPcDataJson(context: Context): JSONObject? {
        // Default read target and also the source of OT_ACTIVE_PROFILE_ID below; it stays the read
        // target unless one of the two profile branches replaces it.
        var sharedPrefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
        )
        // profilePrefs is assigned only together with one of the two flags, which is what keeps
        // the later non-null assertions from failing.
        var profilePrefs: SharedPreferences? = null
        var usingUserPrefs = false
        var usingProfilePrefs = false

        if (CmpUtils.isCmpEnabled) {
            // Under CMP, the multi-profile flag is read from the ".OT_CMP_DEFAULT_USER" provider.
            val preferenceProvider = if (CmpUtils.isCmpEnabled) {
                PreferencesProvider(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
            }

            val preferences = preferenceProvider.getPreferences()

            // Only when OT_ENABLE_MULTI_PROFILE reads true does this call switch away from the
            // default-user file.
            if (PreferenceFlagHelper.getBooleanFlag(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                // The profile id is read from the default-user file opened above, not from the
                // provider's preferences, so both profile branches key on the same stored id.
                val activeProfileId =
                    sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP", 3, "activeprofileId = $activeProfileId"
                )
                // MultiProfilePreferences is used as a SharedPreferences, so it can replace
                // sharedPrefs directly in the selection step below.
                profilePrefs = MultiProfilePreferences(
                    context, sharedPrefs, activeProfileId
                )
                // Marks the CMP multi-profile path as taken, which skips the fallback block that
                // follows.
                usingUserPrefs = true
            }
        }
        // Falls back to profile preferences when the multi-profile CMP path was not taken
        if (!usingUserPrefs) {
            // Same provider choice as above; without CMP the flag is read from the
            // "OTT_DEFAULT_USER" provider instead.
            val preferenceProvider = if (CmpUtils.isCmpEnabled) {
                PreferencesProvider(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
            }

            val preferences = preferenceProvider.getPreferences()

            if (PreferenceFlagHelper.getBooleanFlag(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                // This branch wraps the same default-user file and active id in
                // ProfilePreferences, without the logging call of the CMP branch.
                profilePrefs = ProfilePreferences(
                    context, sharedPrefs, activeProfileId
                )

                usingProfilePrefs = true
            }
        }

        // Both branches assign the same profilePrefs, and each flag is set only right after
        // profilePrefs is assigned. If neither flag is set, the default-user file stays the
        // source.
        if (CmpUtils.isCmpEnabled && usingUserPrefs) {
            sharedPrefs = profilePrefs!!
        } else if (usingProfilePrefs) {
            sharedPrefs = profilePrefs!!
        }

        // A missing key returns the "" default, so absent and empty data are both treated as no
        // data.
        val json = sharedPrefs.getString("OT_CMP_PC_DATA", "")
        // Non-empty text that is not a JSON object makes JSONObject throw JSONException, which is
        // not caught here. For example, stored "[]" throws, while stored "{}" returns an empty
        // object.
        return if (json.isNullOrEmpty()) null else JSONObject(json)
    }

    // Loads the overall Preference Center PCData by reading the persisted
    // OT_CMP_PC_DATA blob and running the whole-object parse.
    @JvmStatic
    fun loadPcData(context: Context): PCData? {
        // Finds storage exactly as readPcDataJson does. Any change to the preference lookup has to
        // be made in all three methods, or they will read different blobs.
        var sharedPrefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
        )
        var profilePrefs: SharedPreferences? = null
        var usingUserPrefs = false
        var usingProfilePrefs = false

        if (CmpUtils.isCmpEnabled) {
            val preferenceProvider = if (CmpUtils.isCmpEnabled) {
                PreferencesProvider(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
            }

            val preferences = preferenceProvider.getPreferences()

            if (PreferenceFlagHelper.getBooleanFlag(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP", 3, "activeprofileId = $activeProfileId"
                )
                profilePrefs = MultiProfilePreferences(
                    context, sharedPrefs, activeProfileId
                )
                usingUserPrefs = true
            }
        }
        // Falls back to profile preferences when the multi-profile CMP path was not taken
        if (!usingUserPrefs) {
            val preferenceProvider = if (CmpUtils.isCmpEnabled) {
                PreferencesProvider(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
            }

            val preferences = preferenceProvider.getPreferences()

            if (PreferenceFlagHelper.getBooleanFlag(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePrefs = ProfilePreferences(
                    context, sharedPrefs, activeProfileId
                )

                usingProfilePrefs = true
            }
        }

        // After this step, sharedPrefs is the profile wrapper when either multi-profile branch
        // ran, and otherwise the default-user file.
        if (CmpUtils.isCmpEnabled && usingUserPrefs) {
            sharedPrefs = profilePrefs!!
        } else if (usingProfilePrefs) {
            sharedPrefs = profilePrefs!!
        }

        val json = sharedPrefs.getString("OT_CMP_PC_DATA", "")

        // Returns before a parser is built, so callers get null rather than an empty PCData when
        // nothing is stored.
        if (json.isNullOrEmpty()) return null

        // A new parser is created on every call. The whole stored object goes to buildPcData with
        // false as its last argument, and malformed JSON throws before the parser is reached.
        return ConsentUiConfigParser(22, context).buildPcData(JSONObject(json), false)
    }

    // Loads the PCData for a single group from the persisted OT_CMP_PC_DATA blob.
    @JvmStatic
    fun loadPcDataForGroup(context: Context, groupJSON: JSONObject, pcData: PCData): PCData? {
        // Uses the same storage lookup as the other two methods, so the group data comes from the
        // same OT_CMP_PC_DATA blob as the full Preference Center.
        var sharedPrefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
        )
        var profilePrefs: SharedPreferences? = null
        var usingUserPrefs = false
        var usingProfilePrefs = false

        if (CmpUtils.isCmpEnabled) {
            val preferenceProvider = if (CmpUtils.isCmpEnabled) {
                PreferencesProvider(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
            }

            val preferences = preferenceProvider.getPreferences()

            if (PreferenceFlagHelper.getBooleanFlag(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    "OTCMP", 3, "activeprofileId = $activeProfileId"
                )
                profilePrefs = MultiProfilePreferences(
                    context, sharedPrefs, activeProfileId
                )
                usingUserPrefs = true
            }
        }
        // Falls back to profile preferences when the multi-profile CMP path was not taken
        if (!usingUserPrefs) {
            val preferenceProvider = if (CmpUtils.isCmpEnabled) {
                PreferencesProvider(
                    context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                )
            } else {
                PreferencesProvider(
                    context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE
                )
            }

            val preferences = preferenceProvider.getPreferences()

            if (PreferenceFlagHelper.getBooleanFlag(
                    false, preferences, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId =
                    sharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePrefs = ProfilePreferences(
                    context, sharedPrefs, activeProfileId
                )

                usingProfilePrefs = true
            }
        }

        // Picks the profile-scoped preferences when either multi-profile branch set its flag;
        // otherwise the default-user file is read.
        if (CmpUtils.isCmpEnabled && usingUserPrefs) {
            sharedPrefs = profilePrefs!!
        } else if (usingProfilePrefs) {
            sharedPrefs = profilePrefs!!
        }

        val json = sharedPrefs.getString("OT_CMP_PC_DATA", "")
        // An empty or missing blob returns null before groupJSON or pcData are touched.
        if (json.isNullOrEmpty()) return null

        // The full stored object is passed, along with the caller's group JSON and existing
        // PCData, to buildCategoryPcData. Its result, including null, is returned unchanged.
        return ConsentUiConfigParser(22, context)
            .buildCategoryPcData(JSONObject(json), groupJSON, pcData, false)
    }
}
