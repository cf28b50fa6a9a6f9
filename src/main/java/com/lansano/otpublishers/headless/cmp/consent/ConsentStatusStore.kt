/*
 * Keeps consent state for groups, legitimate-interest entries and SDKs as JSON maps that are
 * loaded from the active profile's SharedPreferences when the object is built, and stages user
 * toggles in separate pending maps. The update methods stage a toggle only when its id is already
 * in the loaded map and is not in an always-active set, and nothing is stored until
 * applyConsentStatus runs. That method either writes one status to every entry or merges the
 * pending toggles, collecting each entry whose stored value changes. It then saves the three maps
 * and passes the collected changes to ConsentStatusWriter. The subgroup and group-SDK helpers
 * instead forward toggles to the OTPublishersHeadlessSDK they are given.
 */
package com.lansano.otpublishers.headless.cmp.consent

import android.content.Context
import android.content.SharedPreferences
import com.lansano.otpublishers.headless.Internal.Helper.ConsentStatusWriter
import com.lansano.otpublishers.headless.Internal.Helper.GroupSdkLookup
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.CmpUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConsentStatusStore(val context: Context) {

    /**
     * Pending group toggles, keyed by group id with a boolean value; applyConsentStatus reads them
     * only when isOTAcceptAll is true.
     */
    var groupConsentUpdates = JSONObject()
    var legIntConsentUpdates = JSONObject()
    /**
     * Stored group statuses as integers, loaded from OT_CMP_CONSENT_STATUS_MAP; a group missing
     * here can never be staged by updateConsentStatus.
     */
    var consentStatusMap = JSONObject()
    var legIntStatusMap = JSONObject()
    /**
     * Loaded in init and only read afterwards: it is an exclusion set and is not written back by
     * applyConsentStatus.
     */
    var alwaysActiveSdks = JSONObject()
    val sdkConsentUpdates = JSONObject()
    /**
     * Stored SDK statuses from OT_CMP_SDK_IDS, which acts both as the list of known SDKs and as
     * the baseline for change detection.
     */
    var sdkIdsMap = JSONObject()
    var alwaysActiveGroups = JSONObject()

    /**
     * Resolved once, so a profile switch after construction is not seen by this instance.
     */
    val sharedPreferences: SharedPreferences?

    init {
        groupConsentUpdates = JSONObject()
        legIntConsentUpdates = JSONObject()

        sharedPreferences = getActiveUserSharedPreference(context)

        // A stored string that is not valid JSON makes the JSONObject constructor throw
        // JSONException, so construction fails rather than starting from an empty map.
        val activeUserSharedPrefs = getActiveUserSharedPreference(context)!!
        val consentMapStr = activeUserSharedPrefs.getString("OT_CMP_CONSENT_STATUS_MAP", "")
        if (!consentMapStr.isNullOrEmpty()) {
            consentStatusMap = JSONObject(consentMapStr)
        }
        val liStatusMapStr = activeUserSharedPrefs.getString("OT_CMP_LI_STATUS_MAP", "")
        if (!liStatusMapStr.isNullOrEmpty()) {
            legIntStatusMap = JSONObject(liStatusMapStr)
        }
        val sdkIdsMapStr = activeUserSharedPrefs.getString("OT_CMP_SDK_IDS", "")
        if (!sdkIdsMapStr.isNullOrEmpty()) {
            sdkIdsMap = JSONObject(sdkIdsMapStr)
        }
        val alwaysActiveGroupsStr = activeUserSharedPrefs.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "")
        if (!alwaysActiveGroupsStr.isNullOrEmpty()) {
            alwaysActiveGroups = JSONObject(alwaysActiveGroupsStr)
        }
        val alwaysActiveSdksStr = activeUserSharedPrefs.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "")
        if (!alwaysActiveSdksStr.isNullOrEmpty()) {
            alwaysActiveSdks = JSONObject(alwaysActiveSdksStr)
        }
    }

    /**
     * Returns the preferences of the active profile when multi-profile is enabled,
     * otherwise the default user preferences.
     */
    private fun getActiveUserSharedPreference(ctx: Context): SharedPreferences? {
        val defaultPreferences = ctx.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
        var isMultiProfile = false
        var multiProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        // Both branches take the profile id from the default file; if OT_ACTIVE_PROFILE_ID is
        // absent the empty string is passed on as the id.
        if (CmpUtils.isCmpEnabled && isMultiProfileEnabled(ctx)) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log("OTCMP", 3, "activeprofileId = $activeProfileId")
            multiProfilePreferences = MultiProfilePreferences(ctx, defaultPreferences, activeProfileId)
            isMultiProfile = true
        } else if (isMultiProfileEnabled(ctx)) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(ctx, defaultPreferences, activeProfileId)
            isMultiProfile = true
        }
        // The CMP flag is checked again here, so the preference type returned matches the branch
        // that filled it.
        return if (CmpUtils.isCmpEnabled && isMultiProfile)
            multiProfilePreferences
        else if (isMultiProfile)
            profilePreferences
        else
            defaultPreferences
    }

    private fun isMultiProfileEnabled(ctx: Context): Boolean {
        // The flag file depends on the mode: ".OT_CMP_DEFAULT_USER" when CMP is enabled,
        // "OTT_DEFAULT_USER" otherwise.
        val defaultUserPreferences = (if (CmpUtils.isCmpEnabled)
            PreferencesProvider(ctx, ".OT_CMP_DEFAULT_USER", 0)
        else
            PreferencesProvider(ctx, "OTT_DEFAULT_USER", 0)).getPreferences()
        return PreferenceFlagHelper.getBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")
    }

    fun updateConsentStatus(groupId: String, status:Boolean) {
        // Unknown or always-active groups are ignored without a log, and a repeated call for the
        // same group replaces the earlier toggle.
        if (consentStatusMap.has(groupId) && !alwaysActiveGroups.has(groupId)) {
            groupConsentUpdates.put(groupId, status)
            OTLogger.logInfo("OTCMP", "updateConsentStatus: $status for $groupId , $groupConsentUpdates")
        }
    }

    fun updateLegIntStatus(groupId: String, isAcceptAll: Boolean) {
        // A stored value of -1, or one that optInt cannot read as a number, also blocks staging.
        if (legIntStatusMap.has(groupId) && !alwaysActiveGroups.has(groupId) &&
            legIntStatusMap.optInt(groupId, -1) != -1) {
            legIntConsentUpdates.put(groupId, isAcceptAll)
            OTLogger.logInfo("OTCMP", "updateLegIntStatus: $isAcceptAll for $groupId")
        }
    }

    /**
     * @param sdkId sdk id
     * @param status sdk consent status
     */
    fun updateSdkConsentStatus(sdkId : String, status: Boolean) {
        // Same filter as for groups, but checked against sdkIdsMap and alwaysActiveSdks.
        if (sdkIdsMap.has(sdkId) && !alwaysActiveSdks.has(sdkId)) {
            sdkConsentUpdates.put(sdkId, status)
            OTLogger.logInfo("OTCMP", "updateSDKConsentStatus: $status for $sdkId , $sdkConsentUpdates")
        }
    }

    /**
     * Update status of all sdks of a list.
     * @param sdkIdObject list of sdkIds
     * @param sdkStatus boolean to set the status of all sdks in the list
     */
    fun updateSdkConsentStatuses(sdkIdObject: JSONArray, sdkStatus: Boolean) {
        try {
            // If reading one element throws, the loop stops and the ids before it stay staged.
            for (i in 0 until sdkIdObject.length()) {
                val id = sdkIdObject[i].toString()
                updateSdkConsentStatus(id, sdkStatus)
            }
            OTLogger.logDebug("OTCMP", "Updated All SDK status for  - $sdkConsentUpdates")
        } catch (ex: JSONException) {
            OTLogger.logError("OTCMP", "Error while updating all sdk status ${ex.message}")
        }
    }

    fun getSdkConsentStatus(sdkId: String): Int {
        // A staged toggle takes precedence over the stored value.
        if (sdkConsentUpdates.has(sdkId))
            return sdkConsentUpdates.optBoolean(sdkId).toInt()

        // Reads the persisted string on every call, not the in-memory sdkIdsMap, so changes made
        // before applyConsentStatus saves them are seen only through sdkConsentUpdates; an unknown
        // id returns -1.
        val sdkStatusString = PreferencesProvider(context, ".OT_CMP_DEFAULT_USER").getPreferences()
            .getString("OT_CMP_SDK_IDS", "")
        var sdkStatusObject = JSONObject()
        if (!sdkStatusString.isNullOrEmpty()) {
            sdkStatusObject = JSONObject(sdkStatusString)
        }
        OTLogger.logDebug("OneTrust", "SDK Status Object - $sdkStatusObject")
        return if (sdkStatusObject.has(sdkId))
            sdkStatusObject.getInt(sdkId).toConsentStatus()
        else -1
    }

    @Throws(JSONException::class)
    fun updateSubGroupsConsent(subGroups: JSONArray, isAcceptAll: Boolean, isPurpose: Boolean, sdk : OTPublishersHeadlessSDK) {
        for (i in 0 until subGroups.length()) {
            val group = subGroups.getJSONObject(i)
            // optInt yields 0 for a missing key, so a subgroup with no consentStatus still counts
            // as a cookie group, while {"consentToggleStatus":2} is skipped in the consent branch.
            val isAlwaysActive = group.optInt("consentToggleStatus") == 2
            val isCookieGroup = group.optInt("consentStatus") > -1
            val purposeId = group.getString("groupId")
            if (!isPurpose) {
                if (!isAlwaysActive && isCookieGroup) {
                    sdk.updatePurposeConsent(purposeId, isAcceptAll)
                    updateGroupSdkConsent(sdk, purposeId, isAcceptAll)
                }
            } else {
                // The legitimate-interest branch does not check the always-active flag; it acts
                // only when the local status is zero or higher.
                val legIntStatus = sdk.getPurposeLegitInterestLocal(purposeId)
                if (legIntStatus >= 0)
                    sdk.updatePurposeLegitInterest(purposeId, isAcceptAll)
            }
        }
    }

    fun updateGroupSdkConsent(sdk: OTPublishersHeadlessSDK, groupId: String, isAccept: Boolean) {
        val gsls = GroupSdkLookup(context)
        val sdkList = gsls.getSdkIdsForGroup(groupId)
        OTLogger.logDebug("OneTrust", "SDKs of group : $groupId is $sdkList")
        // Each SDK is wrapped in its own try, so one failing entry does not stop the rest of the
        // group.
        for (i in 0 until sdkList.length()) {
            try {
                sdk.updateSDKConsentStatus(sdkList.get(i).toString(), isAccept)
            } catch (ex: JSONException) {
                OTLogger.logError("OneTrust", "Error in setting group sdk status " + ex.message)
            }
        }
    }

    @Throws(JSONException::class)
    fun updateStatusIfChanged(
        status: Int,
        id: String,
        updateMap: JSONObject,
        statusObj: JSONObject
    ) {
        // A 0 is never recorded for an always-active id, so revoking everything reports no change
        // for it.
        if (!(status == 0 && (alwaysActiveSdks.has(id) || alwaysActiveGroups.has(id)))) {
            // Only ids already stored with a different integer are recorded; for example statusObj
            // {"C1":1} with status 0 puts "C1":0 into updateMap, while status 1 records nothing.
            if (statusObj.has(id) && statusObj.getInt(id) != status) {
                updateMap.put(id, status)
            }
        }
    }

    /**
     * Commit consent status to sharedPreference
     */
    fun applyConsentStatus(status: Int, isOTAcceptAll: Boolean) {
        val cookieUIFunctions = JSONObject()
        val sdkIdsUIFunctions = JSONObject()

        if (!isOTAcceptAll) {
            // The change check has to run before the put below, or it would compare the new value
            // with itself and report nothing.
            consentStatusMap.keys().forEach {
                updateStatusIfChanged(
                    status, it, cookieUIFunctions, consentStatusMap
                )
                if (!alwaysActiveGroups.has(it))
                    consentStatusMap.put(it, status)
            }

            legIntStatusMap.keys().forEach {

                // Legitimate-interest updates are saved but never added to a change map, so the
                // writer is not told about them.
                if(legIntStatusMap.optInt(it, -1) != -1) {
                    legIntStatusMap.put(it, status)
                }
            }

            sdkIdsMap.keys().forEach {
                updateStatusIfChanged(status, it, sdkIdsUIFunctions, sdkIdsMap)
                if (!alwaysActiveSdks.has(it))
                    sdkIdsMap.put(it, status)
            }

            // Updating only non always active group status when accept all is triggered by OT
        } else {
            groupConsentUpdates.keys().forEach {
                // Staged booleans become 1 or 0 before they are compared with and stored into the
                // integer maps.
                val consentStatus = if (groupConsentUpdates.optBoolean(it, false)) 1 else 0
                updateStatusIfChanged(
                    consentStatus, it, cookieUIFunctions, consentStatusMap
                )
                if (!alwaysActiveGroups.has(it)) {
                    consentStatusMap.put(it, consentStatus)
                }
            }
            legIntConsentUpdates.keys().forEach {
                val consentStatus = if (legIntConsentUpdates.optBoolean(it, false)) 1 else 0
                if(legIntStatusMap.optInt(it, -1) != -1) {
                    legIntStatusMap.put(it, consentStatus)
                }
            }
            // Both the change check and the stored value use this SDK's own toggle.
            sdkConsentUpdates.keys().forEach {
                val consentStatus = if (sdkConsentUpdates.optBoolean(it, false)) 1 else 0
                updateStatusIfChanged(
                    consentStatus, it, sdkIdsUIFunctions, sdkIdsMap
                )
                if (!alwaysActiveSdks.has(it)) {
                    sdkIdsMap.put(it, consentStatus)
                }
            }
        }
        // With no preferences the maps are not saved, but the writer below is still called with
        // the collected changes; apply() saves asynchronously.
        val editor = sharedPreferences?.edit()
        editor?.let {
            it.putString("OT_CMP_CONSENT_STATUS_MAP", consentStatusMap.toString())
            it.putString("OT_CMP_LI_STATUS_MAP", legIntStatusMap.toString())
            it.putString("OT_CMP_SDK_IDS", sdkIdsMap.toString())
            it.apply()
        }
        // Receives only entries whose stored value differed, gathered by updateStatusIfChanged
        // above.
        ConsentStatusWriter(context).apply {
            applyGroupStatusChanges(cookieUIFunctions)
            applySdkStatusChanges(sdkIdsUIFunctions)
        }
    }
}
