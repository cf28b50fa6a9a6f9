package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lansano.otpublishers.headless.Internal.ConsentStatusReader
import com.lansano.otpublishers.headless.Internal.ContextUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.Internal.Helper.BannerDataHelper
import com.lansano.otpublishers.headless.Internal.Helper.ConsentStatusWriter
import com.lansano.otpublishers.headless.Internal.Helper.GeolocationHelper
import com.lansano.otpublishers.headless.Internal.Helper.GoogleVendorsStateHelper
import com.lansano.otpublishers.headless.Internal.Helper.JsonPreferenceWriter
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceFlagHelper
import com.lansano.otpublishers.headless.Internal.Helper.PreferenceStringWriter
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.IabPreferenceWriter
import com.lansano.otpublishers.headless.Internal.Preferences.MultiProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferencesProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.Preferences.VendorConsentPreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.cmp.api.GoogleAdsConsentApi
import com.lansano.otpublishers.headless.cmp.consent.ConsentStatusConverter
import com.lansano.otpublishers.headless.gcm.GcmConsentHandler
import app.resources4.StringResourceIds as StringIds

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Stores and reads the CMP response data (banner, PC, vendor, consent and UCP data).
 */
class PurposeListProvider(ctx: Context) {

    val context: Context = ctx
    /**
     * Chosen once in init and, being a val, never reassigned, so a profile switch after
     * construction is not seen by this instance; the `!!` uses below rely on it being non-null.
     */
    val preferences: SharedPreferences?
    init {
            // The default CMP file is also where OT_ACTIVE_PROFILE_ID is read from, and it is the
            // store used when multi-profile is off.
            val sharedPreferences = ctx.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )


            val isCmpEnabled = CmpUtils.isCmpEnabled

            var shouldMultiprofile = false

            var cmpMultiProfilePreferences: MultiProfilePreferences? = null

            var multiProfilePreferences: ProfilePreferences? = null

            // With CMP enabled, the multi-profile flag is read from the .OT_CMP_DEFAULT_USER
            // provider and decides whether a MultiProfilePreferences wrapper is built.
            if (isCmpEnabled) {
                val defaultPreferences = if (isCmpEnabled) {
                    // Set preference provider for CMP
                    PreferencesProvider(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                } else {
                    // Set preference provider for OTT template.
                    PreferencesProvider(ctx, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                }

                val isMultiProfile = PreferenceFlagHelper.getFlag(
                    false,
                    defaultPreferences.getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )

                if (isMultiProfile) {
                    shouldMultiprofile = true
                    // An absent profile id is passed on as an empty string rather than null.
                    val activeProfileId =
                        sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    OTLogger.a(
                        "OTCMP",
                        3,
                        "activeprofileId = $activeProfileId"
                    )

                    cmpMultiProfilePreferences =
                        MultiProfilePreferences(ctx, sharedPreferences, activeProfileId)
                }
            }

            // This runs when CMP is off, or when CMP is on but the flag was false. In the second
            // case the same flag is read again and is still false, so only the non-CMP path builds
            // a ProfilePreferences here.
            if (!shouldMultiprofile) {
                val defaultPreferences = if (isCmpEnabled) {
                    // Set preference provider for CMP
                    PreferencesProvider(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                } else {
                    // Set preference provider for OTT template.
                    PreferencesProvider(ctx, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                }

                val isMultiProfile = PreferenceFlagHelper.getFlag(
                    false,
                    defaultPreferences.getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )

                if (isMultiProfile) {
                    shouldMultiprofile = true
                    val activeProfileId =
                        sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    multiProfilePreferences =
                        ProfilePreferences(ctx, sharedPreferences, activeProfileId)
                }
            }

            // CMP on with the flag set gives MultiProfilePreferences, CMP off with the flag set
            // gives ProfilePreferences, and the flag unset gives the plain default file; both
            // wrappers are used as SharedPreferences.
            val selectedPreferences: SharedPreferences? = if (CmpUtils.isCmpEnabled && shouldMultiprofile) {
                cmpMultiProfilePreferences
            } else if (shouldMultiprofile) {
                multiProfilePreferences
            } else {
                sharedPreferences
            }


        this.preferences = selectedPreferences

        val consentStatusMap = ConsentStatusReader.readValue(
            preferences,
            "OT_CMP_CONSENT_STATUS_MAP",
            null,
            preferences
        )

        val legIntStatusMap =
            preferences!!.getString("OT_CMP_LI_STATUS_MAP", null)


        // Absent or empty stored maps leave empty objects, but a stored value that is not valid
        // JSON makes construction throw JSONException.
        var consentStatus = JSONObject()
        var legIntStatus = JSONObject()
        if (!consentStatusMap.isNullOrEmpty()) {
            consentStatus = JSONObject(consentStatusMap)
        }
        if (!legIntStatusMap.isNullOrEmpty()) {
            legIntStatus = JSONObject(legIntStatusMap)
        }
    }

    /**
     * Save the Banner Data and the OT Purpose response.
     * @param otDataValue - Response.
     */
    fun saveOtDataResponse(otDataValue: String) {
        // Banner data and the sync time are written with separate editors, each applied at once,
        // before any parsing below.
        preferences?.let {
            it.edit().putString("OT_CMP_BANNER_DATA", otDataValue).apply()
            it.edit().putLong(
                "OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()
            ).apply()
        }
        // The same raw response feeds the consent-response parser, the consent map (non-save mode,
        // so the full group map is handed to ConsentStatusWriter) and the prompts parser, in that
        // order.
        saveOtConsentResponse(otDataValue)

        saveConsentData(otDataValue, false)

        /*
         * This method extracts prompt related information from the response.
         */
        savePrompts(otDataValue)

        // Only an object-valued bannerUIData reaches BannerDataHelper; a missing key or a
        // non-object value leaves the stored banner UI data untouched.
        if (otDataValue.isNotEmpty()) {
            val bannerUiDataParent = JSONObject(otDataValue)
            if (bannerUiDataParent.has("bannerUIData")) {
                val bannerUiData = bannerUiDataParent.optJSONObject("bannerUIData")
                if (bannerUiData != null) {
                    BannerDataHelper.save(context, bannerUiData)
                }
            }
        }

        // A count below 1 becomes 0, so negative counts are reset while 0 stays 0 and counts of 1
        // or more are kept.
        if (ContextUtils.getFetchCount(context) < 1) {
            ContextUtils.setFetchCount(0, context)
        }

        OTLogger.a(
            "otSDKCMPFlowLog",
            3,
            "OT_CMP_PC_DATA_FETCH_REQUIRED set to true."
        )
        // New banner data invalidates the PC data and all three active vendor lists: the
        // fetch-required flag is set and the cached PC data, IAB, Google and general lists are
        // removed; savePcData and saveVendorData write them again.
        preferences!!.edit().putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply()
        preferences!!.edit().remove("OT_CMP_PC_DATA").apply()

        preferences!!.edit().remove("OT_CMP_ACTIVE_VL").apply()

        preferences!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()
        preferences!!.edit().remove("OT_CMP_ACTIVE_GENERAL_VL").apply()

        // Migration status 5, 6 or 7 becomes 7 unless offline data is enabled; 7 stays 7 and other
        // values are left as they are.
        context?.let { ctx ->
            val migrationStatus = CmpUtils.getMigrationStatus(ctx)
            // Update migration status to 7 if it is between 5 and 7 and offline data is not enabled
            if (migrationStatus in 5..7 && !CmpUtils.isOfflineDataEnabled(ctx)) {
                CmpUtils.setMigrationStatus(7, ctx)
            }
        }
    }

    /**
     * Save the Consent data response.
     * @param consentApiResponse - Response.
     */
    fun saveConsentApiResponse(consentApiResponse: String) {
        // The raw consent API response is kept before it is parsed, so it is stored even if
        // parsing below throws.
        preferences?.edit()?.putString(
            "OT_CMP_CONSENT_API_RESPONSE_DATA",
            consentApiResponse
        )?.apply()
        saveOtConsentResponse(consentApiResponse)
        // isSave = true puts saveConsentData in diff mode: only groups whose status changed since
        // the last saved map go to ConsentStatusWriter, and it also triggers the final saveSdkIds
        // call there.
        saveConsentData(consentApiResponse, true)
        
        // Save location info after consent API success
        // This saves the "consent" given location when user actually gives consent
        context?.let { ctx ->
            val geolocationHelper = GeolocationHelper(ctx)
            // The location kept under 2, which saveGeolocation writes while saveOtConsentResponse
            // runs just above, is copied under 3; nothing is copied when getStoredLocation returns
            // null.
            val currentLocation = geolocationHelper.getStoredLocation(2)
            currentLocation?.let { location ->
                geolocationHelper.saveLocation(
                    location.country, 
                    3,
                    location.state
                )
                OTLogger.a("GLDataHandler", 4, "Consent given location saved as country:${location.country} state:${location.state}")
            }
        }

        // OT_CMP_GCM_DATA was just rewritten by saveOtConsentResponse: the gcmInfo JSON, or an
        // empty string when appConfig lacks gcmInfo. A response without appConfig leaves the
        // earlier value in place.
        val firebaseKey = preferences?.getString("OT_CMP_GCM_DATA","")

        // Check if firebase key is present or not before setting consent
        if (!firebaseKey.isNullOrEmpty()) {
            GcmConsentHandler().setConsent(context)
        } else {
            OTLogger.a("OTCMP", 4, "GCM disabled in admin settings, not setting consent to Firebase.")
        }
    }

    /**
     * Save the Vendor data response.
     * @param vendorData - Response.
     * @param sdk - [OTPublishersHeadlessSDK]
     */
    fun saveVendorData(vendorData: String?, sdk: OTPublishersHeadlessSDK?) {
        // The raw vendor data is stored even when it is null or empty, together with a fresh sync
        // time.
        preferences?.let {
            it.edit().putString("OT_CMP_VENDOR_DATA", vendorData).apply()
            it.edit().putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()).apply()
        }

        // Starting from an empty object lets null or empty vendorData still run the three savers,
        // which then take their no-data paths: the IAB saver writes nothing, the Google state is
        // cleared and general vendor toggles are disabled.
        var vendorDataObject: JSONObject? =  JSONObject()
        if (!vendorData.isNullOrEmpty()) {
            saveOtConsentResponse(vendorData)
            vendorDataObject = JSONObject(vendorData)
        }

        // The `!!` cannot fail here because the variable is only ever set to non-null objects.
        saveIab2V2Vendors(vendorDataObject!!)
        saveGoogleVendors(vendorDataObject)
        saveGeneralVendors(vendorDataObject)

        // The SDK is asked to rebuild its vendor arrays only after all three lists are stored.
        sdk?.reInitVendorArray()
    }
    /**
     * Stores the general vendor list and sets the general vendor toggle state. A missing or empty
     * generalVendors object disables toggles; a non-object generalVendors value throws
     * JSONException from getJSONObject.
     */
    fun saveGeneralVendors(vendorDataObject: JSONObject) {
        if(vendorDataObject.has("generalVendors")) {
            val generalVendors = vendorDataObject.getJSONObject("generalVendors")

            if (JsonUtils.isEmpty(generalVendors)) {
                VendorConsentPreferences(context).toggles.setEnabled(false)
                return
            }
            OTLogger.a("OTCMP", "parse general VendorData: $generalVendors")

            // The list is stored before toggles are enabled, so getGeneralVendors sees it once
            // toggles report enabled.
            preferences!!.edit().putString("OT_CMP_ACTIVE_GENERAL_VL", generalVendors.toString()).apply()
            VendorConsentPreferences(context).toggles.setEnabled(true)
            if (vendorDataObject.has("vendorListUIData")){
                val vendorListUIData = vendorDataObject.getJSONObject("vendorListUIData")
                if (vendorListUIData.has("general")){
                    val general = vendorListUIData.getJSONObject("general")
                    // showToggles is only updated when the key exists, so otherwise the earlier
                    // setting is kept; a value that cannot be read as a boolean gives false.
                    if (general.has("showTogglesForGeneralVendors")){
                        val showToggle = general.optBoolean("showTogglesForGeneralVendors", false)
                        VendorConsentPreferences(context).toggles.setShowToggles(showToggle)
                    }
                }
            }
        } else {
            VendorConsentPreferences(context).toggles.setEnabled(false)
        }
    }

    /**
     * Stores the Google vendor list from googleVendors.vendors. A missing googleVendors key, or
     * vendors that JsonUtils reports as empty, clears the stored list and the enabled state
     * instead.
     */
    fun saveGoogleVendors(vendorDataJsonObject: JSONObject) {
        if(vendorDataJsonObject.has("googleVendors")) {
            val googleVendors = vendorDataJsonObject.getJSONObject("googleVendors")

            val vendors = googleVendors.optJSONObject("vendors")

            if (JsonUtils.isEmpty(vendors)){
                clearGoogleVendorsState()
                return
            }

            OTLogger.a("OTCMP", "parse google VendorData: $vendors")

            // The list is saved as the vendors object only, not the whole googleVendors wrapper.
            preferences!!.edit().putString("OT_CMP_ACTIVE_GOOGLE_VL", vendors.toString()).apply()

            // After a new list is stored, Google vendor state is cleared through
            // GoogleVendorsStateHelper on the OTT_DEFAULT_USER provider, whereas
            // clearGoogleVendorsState removes the enabled state from the active-profile
            // preferences.
            GoogleVendorsStateHelper.clearGoogleVendorsState(PreferencesProvider(context, "OTT_DEFAULT_USER"))
        } else {
            clearGoogleVendorsState()
        }

    }

    /**
     * Delete the Google Vendor List Data and the internal States
     */
    fun clearGoogleVendorsState() {
        // Removes the list from `preferences` and the enabled state from the active-profile store,
        // which can be a different file when multi-profile is on.
        preferences!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()

        getActiveProfilePreferences(context).edit().remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply()
    }

    /**
     * Resolve the preferences of the active profile when multi profile is enabled,
     * otherwise the default OTT preferences.
     */
    private fun getActiveProfilePreferences(ctx: Context): SharedPreferences {
        // This file name differs from the one opened in the constructor, so the active profile id
        // here comes from a different preference file.
        val sharedPreferences = ctx.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        val isCmpEnabled = CmpUtils.isCmpEnabled
        val defaultPreferences = if (isCmpEnabled) {
            PreferencesProvider(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        } else {
            PreferencesProvider(ctx, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
        }
        val isMultiProfile = PreferenceFlagHelper.getFlag(
            false,
            defaultPreferences.getPreferences(),
            "OT_ENABLE_MULTI_PROFILE"
        )
        // Without multi-profile, the plain file above is returned as is.
        if (!isMultiProfile) {
            return sharedPreferences
        }
        val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
        // CMP decides the wrapper type, as in init: MultiProfilePreferences with CMP,
        // ProfilePreferences without.
        if (isCmpEnabled) {
            OTLogger.a("OTCMP", 3, "activeprofileId = $activeProfileId")
            return MultiProfilePreferences(ctx, sharedPreferences, activeProfileId)
        }
        return ProfilePreferences(ctx, sharedPreferences, activeProfileId)
    }

    /**
     * Get the Google Vendors data
     */

    fun getGoogleVendors(): JSONObject {
        // Returns an empty object when no list is stored or when the stored text is not valid
        // JSON; the JSONException is only logged.
        var objData = JSONObject()
        try {
            val cultureData = preferences!!.getString("OT_CMP_ACTIVE_GOOGLE_VL", "")
            if (!ContextUtils.isNullOrEmpty(cultureData)) objData = JSONObject(cultureData)
        } catch (ex: JSONException) {
            OTLogger.c(
                "OneTrust",
                "error while getting culture data json on getGoogleVendorsData, err: " + ex.message
            )
        }
        return objData
    }

    /**
     * Same contract as getGoogleVendors, for the general vendor list stored by saveGeneralVendors.
     */
    fun getGeneralVendors(): JSONObject {
        var objData = JSONObject()
        try {
            val cultureData = preferences!!.getString("OT_CMP_ACTIVE_GENERAL_VL", "")
            if (!ContextUtils.isNullOrEmpty(cultureData)) objData = JSONObject(cultureData)
        } catch (ex: JSONException) {
            OTLogger.c(
                "OneTrust",
                "error while getting culture data json on getGeneralVendorsData, err: " + ex.message
            )
        }
        return objData
    }
    fun savePrompts(otDataValue: String) {
        // The editor is created before parsing. When JSONException is thrown it is dropped without
        // apply, so stored prompts keep their earlier value; with no preferences the method
        // returns at once.
        val promptsEditor = preferences?.edit() ?: return

        try {
            // An empty or malformed otDataValue throws here and ends in the catch below.
            val promptsData = JSONObject(otDataValue).optJSONObject("prompts")
            if (promptsData != null) {
                OTLogger.a("OTCMP", "Storing prompts data in savePrompts")
                promptsEditor.putString("OT_CMP_PROMPTS_DATA", promptsData.toString())

                // saveGoogleAdsConsent runs before the prompts are applied. Only JSONException is
                // caught here, so any other exception from it passes to the caller and the prompt
                // changes are not applied.
                promptsData.optJSONObject("googleAd")?.apply {
                    saveGoogleAdsConsent(this)
                }
            } else {
                OTLogger.a(
                    "OTCMP",
                    "No 'prompts' object found in data, removing stored prompts data."
                )
                // A response without prompts removes the stored prompts, so getPrompts then
                // returns null.
                promptsEditor.remove("OT_CMP_PROMPTS_DATA")
            }

            promptsEditor.apply()

        } catch (e: JSONException) {
            OTLogger.c(
                "OTCMP",
                "Error parsing otDataValue in savePrompts: ${e.message}. " +
                        "Stored prompts data will not be changed."
            )
        }
    }


    /**
     * Helpers that add entries to caller-owned JSONObjects. savePurposeTree calls them for each
     * parent and child group and then stores the filled maps.
     */
    companion object {
        /**
         * Save the vendor count against the group.
         * @param vendorCategories - [JSONObject]
         * @param pcGroup - [JSONObject]
         */
        @JvmStatic
        fun saveVendorCountMap(
            vendorCategories: JSONObject,
            pcGroup: JSONObject
        ) {
            // Add vendor count map
            if (pcGroup.has("vendorsLinkedInfo")) {
                // Only the digits of vendorsLinkedInfo are kept: for example "(1,234)" becomes
                // "1234", and text without digits becomes an empty string.
                val vendorsLinkedInfo = pcGroup.getString("vendorsLinkedInfo")
                val resultString = buildString {
                    for (char in vendorsLinkedInfo) {
                        if (char.isDigit()) {
                            append(char)
                        }
                    }
                }
                // A missing groupId gives the key "", and a later group with the same id
                // overwrites the earlier count.
                vendorCategories.put(pcGroup.optString("groupId"), resultString)
            }
        }

        /**
         * Save the SDK id to name map of the group.
         * @param pcGroup - [JSONObject]
         * @param sdkIdWithNameMap - [JSONObject]
         */
        @JvmStatic
        fun saveSdkNameMap(
            pcGroup: JSONObject,
            sdkIdWithNameMap: JSONObject
        ) {
            // Maps each first-party cookie's sdkId to its name; entries that are not objects, or
            // lack either key, are skipped, and a repeated sdkId keeps the last name.
            val firstPartyCookies = pcGroup.optJSONArray("firstPartyCookies")
            if (firstPartyCookies != null && !JsonUtils.isEmpty(firstPartyCookies)) {
                for (i in 0 until firstPartyCookies.length()) {
                    val sdkItem = firstPartyCookies.optJSONObject(i)
                    if (sdkItem != null && sdkItem.has("name") && sdkItem.has("sdkId")) {
                        sdkIdWithNameMap.put(sdkItem.optString("sdkId"), sdkItem.optString("name"))
                    }
                }
            }
        }
        /**
         * Save the SDK ids of the group.
         * @param purposesItem - [JSONObject]
         * @param sdkGroupObj - [JSONObject]
         */
        @JvmStatic
        fun saveGroupSdkIds(
            purposesItem: JSONObject,
            sdkGroupObj: JSONObject
        ) {
            val sdks = ArrayList<String>()
            // Unlike saveSdkNameMap, entries are read with getJSONObject, so a non-object entry
            // throws JSONException; an entry without sdkId adds "".
            if (purposesItem.has("firstPartyCookies") && purposesItem.getJSONArray(
                    "firstPartyCookies"
                ).length() > 0
            ) {
                val groupId = purposesItem.optString("groupId")
                for (sdkEachItem in 0 until purposesItem.getJSONArray(
                    "firstPartyCookies"
                ).length()) {
                    val sdkId =
                        purposesItem.getJSONArray("firstPartyCookies").getJSONObject(
                            sdkEachItem
                        ).optString("sdkId")
                    sdks.add(sdkId)
                }
                // Groups with no first-party cookies get no key, and an existing key for the same
                // groupId is replaced.
                sdkGroupObj.put(groupId, JSONArray(sdks))
            }
        }
        @JvmStatic
        fun putIabConsentValue(key: String?,editor:SharedPreferences.Editor, otRespString:String){
            // Only these four keys, matched ignoring case, are copied into the editor under the
            // key as passed. A null key matches nothing, and the caller must apply the editor.
            if(key.equals("IABTCF_TCString", ignoreCase = true) ||
                key.equals("IABGPP_2_String", ignoreCase = true)  ||
                key.equals("IABGPP_HDR_GppString", ignoreCase = true) ||
                key.equals("IABTCF_AddtlConsent", ignoreCase = true)
            ){
                editor.putString(key, otRespString)

                if (key.equals("IABGPP_HDR_GppString", ignoreCase = true)) {
                    OTLogger.a("OTCMP", "Gpp string: $otRespString ")
                }
            }
            // The TCF EU addtl-consent value from GPP is stored under IABTCF_AddtlConsent, so both
            // source keys end up in the same entry and the later one wins.
            if(key.equals("IABGPP_TCFEU2_AddtlConsent", ignoreCase = true)){
                editor.putString("IABTCF_AddtlConsent", otRespString)
            }
        }
    }

    /**
     * Returns the stored purposes array or an empty one; a stored value that is not valid JSON
     * throws JSONException.
     */
    fun getPcGroups(): JSONArray {
        val groups = JSONArray()
        val pcGroupData = preferences?.getString("OT_CMP_PC_GROUPS", "")
        return pcGroupData.let {
            if (pcGroupData.isNullOrEmpty()) {
                groups
            } else {
                JSONArray(pcGroupData)
            }
        }
    }
    /**
     * Save the PC data response.
     * @param responseBody - Response.
     * @param sdk - [OTPublishersHeadlessSDK]
     */
    fun savePcData(responseBody: String, sdk : OTPublishersHeadlessSDK?) {
        // The raw PC data and the sync time are stored before any parsing, so they stay even if a
        // later step throws.
        preferences?.let {
            it.edit().putString(
                "OT_CMP_PC_DATA", responseBody
            ).apply()
            it.edit().putLong(
                "OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis()
            ).apply()
        }
        // An empty or malformed body is handled inside savePrompts, which catches the
        // JSONException and keeps the stored prompts.
        savePrompts(responseBody)
        if (responseBody.isNotEmpty()) {
            val appConfig = JSONObject(responseBody).optJSONObject("appConfig")
            appConfig?.apply {
                val templateType = optString("templateType")
                // The template type goes to the active-profile preferences as OT_TEMPLATE_TYPE (""
                // when missing), separate from OT_CMP_TEMPLATE_TYPE, which saveOtConsentResponse
                // writes to `preferences`.
                PreferenceStringWriter.write(
                    getActiveProfilePreferences(context), "OT_TEMPLATE_TYPE", templateType
                )
            }
        }
        // savePurposeTree reads pcUIData.purposeTree.purposes with throwing accessors, so a body
        // without them throws here, and the consent parsing and SDK reinit below do not run.
        savePurposeTree(responseBody)
        saveOtConsentResponse(responseBody)
        sdk?.reInitiateLocalVariable()
    }
    
    /**
     * Save Google Ads consent when it is enabled in the googleAd prompt settings,
     * based on the limit ad tracking state of the advertising id.
     */
    fun saveGoogleAdsConsent(googleAd: JSONObject) {
        // Runs only when general.enableConsent is true and Google Ads is available on the device.
        val generalSettings = googleAd.optJSONObject("general")
        if (generalSettings != null && generalSettings.optBoolean("enableConsent", false)) {
            val context = this.context
            if (context != null && ContextUtils.isGoogleAdsAvailable(context)) {
                // getAdvertisingIdInfo blocks and must not be called on the main thread, so the
                // savePrompts path that reaches it has the same need.
                val adsInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val limitAdTrackingEnabled = adsInfo.isLimitAdTrackingEnabled
                // The consent API is only called when shouldSaveGoogleAdsConsent returns true for
                // the current limit-ad-tracking flag.
                val consentChanged = VendorConsentPreferences(context).shouldSaveGoogleAdsConsent(limitAdTrackingEnabled)
                if (consentChanged) {
                    // Limit ad tracking on maps to "Google Ads - Confirm" and off maps to "Google
                    // Ads - OptOut"; the same SDK prefix is logged and sent.
                    val interactionType =
                        if (limitAdTrackingEnabled) "Google Ads - Confirm" else "Google Ads - OptOut"
                    OTLogger.a(
                        "OTCMP", 
                        "Google Ad consent status updated: ${if (limitAdTrackingEnabled) "Confirmed" else "Opted Out"}, Interaction Type: $interactionType, Environment: ${CmpUtils.CmpSettings.getSdkPrefix()}"
                    )
                    GoogleAdsConsentApi(context).saveConsent(interactionType, CmpUtils.CmpSettings.getSdkPrefix(), false, false)
                }
            }
        }
    }

    /**
     * A null response stores nothing; the earlier maps are kept.
     */
    fun savePurposeTree(response: String?) {
        if (response != null) {
            // Throwing accessors: missing pcUIData, purposeTree or purposes, or a value of the
            // wrong type, ends the method with JSONException before anything is stored.
            val purposes =
                JSONObject(
                    response
                ).getJSONObject("pcUIData").getJSONObject("purposeTree")
                .getJSONArray("purposes")

            // Five maps, keyed by groupId, are built in memory and written together at the end.
            val legIntMapWithStatus = JSONObject()
            val vendorCategories = JSONObject()
            val sdkIdWithNameMap = JSONObject()
            val sdkGroupWithGroupId = JSONObject()
            val parentChildGroup = JSONObject()
            // Walks top-level groups and one level of children only; deeper children are not
            // visited. For example [{groupId:"C1", legIntStatus:1, children:[{groupId:"C2"}]}]
            // gives the LI map {"C1":1} and the parent map {"C1":["C2"]}.
            for (eachItem in 0 until purposes.length()) {

                val parentGroup = purposes.getJSONObject(eachItem)

                // getInt throws JSONException when legIntStatus is not numeric; groups without the
                // key get no LI entry.
                if (parentGroup.has("legIntStatus")) {
                    legIntMapWithStatus.put(parentGroup.getString("groupId"),
                        parentGroup.getInt("legIntStatus")
                    )
                }

                saveVendorCountMap(vendorCategories = vendorCategories, parentGroup)
                saveSdkNameMap(parentGroup, sdkIdWithNameMap)
                val subGroups = parentGroup.optJSONArray("children")
                saveGroupSdkIds(parentGroup, sdkGroupWithGroupId)

                // Only parents whose children array JsonUtils reports as non-empty get a parent
                // map entry.
                if (!JsonUtils.isEmpty(subGroups)) {

                    val childGroup = JSONArray()
                    for (i in 0 until subGroups!!.length()) {
                        val eachChild: JSONObject = subGroups.getJSONObject(i)

                        if (eachChild.has("legIntStatus")) {
                            legIntMapWithStatus.put(eachChild.getString("groupId"),
                                eachChild.getInt("legIntStatus")
                            )
                        }

                        saveVendorCountMap(vendorCategories = vendorCategories, eachChild)
                        saveGroupSdkIds(eachChild, sdkGroupWithGroupId)
                        saveSdkNameMap(eachChild, sdkIdWithNameMap)

                        // Child ids keep their array order; a child without groupId adds "".
                        childGroup.put(eachChild.optString("groupId"))
                    }
                    parentChildGroup.put(parentGroup.optString("groupId"), childGroup)
                }
            }

            // One editor holds all six keys, so the apply at the end commits them together; with
            // no preferences the maps are still built and logged but nothing is stored.
            val pcGroupEditor = preferences?.edit()

            // The purposes array stored here is what getPcGroups returns, and the LI map is what
            // the constructor reads back.
            pcGroupEditor?.putString("OT_CMP_PC_GROUPS", purposes.toString())
            pcGroupEditor?.putString(
                "OT_CMP_LI_STATUS_MAP",
                legIntMapWithStatus.toString()
            )
            pcGroupEditor?.putString(
                "OT_VENDOR_COUNT_FOR_CATEGORIES",
                vendorCategories.toString()
            )
            pcGroupEditor?.putString(
                "OT_CMP_SDKS_ID_NAME_MAP",
                sdkIdWithNameMap.toString()
            )

            pcGroupEditor?.putString(
                "OT_CMP_INTERNAL_SDK_GROUP_MAP",
                sdkGroupWithGroupId.toString()
            )

            pcGroupEditor?.putString(
                "OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES",
                parentChildGroup.toString()
            )

            OTLogger.a("OTCMP", "save vendor count map: $vendorCategories")
            OTLogger.a("OTCMP", "save leg int map with status: $legIntMapWithStatus")

            OTLogger.a("OTCMP", "save sdks : $sdkIdWithNameMap")

            OTLogger.a("OTCMP", "save sdk map with groups : $sdkGroupWithGroupId")
            OTLogger.a("OTCMP", "save parent - child map with toggles : $parentChildGroup")
            pcGroupEditor?.apply()
        }
    }
    /**
     * This method is used to save UCP hierarchy
     * The data is saved in the Preference Helper and can be used from there
     *
     * @param ucPurposesData JSONObject containing the UCP hierarchy information
     */
    fun saveUcpPurposeHierarchy(ucPurposesData: JSONObject?) {
        // An empty or missing hierarchy, or one without a purposes key, leaves the stored
        // hierarchy unchanged.
        if (JsonUtils.isEmpty(ucPurposesData)) {
            return
        }

        if (!ucPurposesData!!.has("purposes")) {
            return  // no purposes key exists in the data
        }

        // get purposes array from ucPurposesData
        val purposes = ucPurposesData.optJSONArray("purposes")

        // Builds purposeId to {preferenceId: [optionIds]}; for example a purpose "P1" with
        // preference "CP1" holding options "O1" and "O2" gives {"P1":{"CP1":["O1","O2"]}}.
        val hierarchy = JSONObject()
        // iterate over purposes array
        for (i in 0 until purposes!!.length()) {
            val purpose = purposes.getJSONObject(i)
            val purposeId = purpose.optString("id")

            // get customPreferences array from purpose JSONObject
            val customPreferences = purpose.optJSONArray("customPreferences")
            val customPrefMap = JSONObject()
            // Purposes without a customPreferences array, or with an empty one, get no entry.
            if (customPreferences != null && !JsonUtils.isEmpty(customPreferences)) {
                for (j in 0 until customPreferences.length()) {
                    val customPreference = customPreferences.getJSONObject(j)
                    val prefId = customPreference.optString("id")
                    val options = customPreference.optJSONArray("options")
                    // Preferences without options are left out, so a purpose whose preferences all
                    // lack options is stored as {}.
                    if (!JsonUtils.isEmpty(options)) {
                        val optionsArray = JSONArray()
                        for (k in 0 until options!!.length()) {
                            val option = options.getJSONObject(k)
                            optionsArray.put(option.optString("id"))
                        }
                        customPrefMap.put(prefId, optionsArray)
                    }
                }
                // Purposes whose customPreferences array is missing or empty get no entry at all.
                hierarchy.put(purposeId, customPrefMap)
            }
        }

        // save hierarchy in preference helper
        val defaultPreferences = PreferencesProvider(context, ".OT_CMP_DEFAULT_USER")
        // The hierarchy goes to the .OT_CMP_DEFAULT_USER provider, not to `preferences`, so with
        // multi-profile it is not stored per profile.
        val edit = defaultPreferences.getPreferences()!!.edit()
        JsonPreferenceWriter.write(hierarchy, edit, "OT_CMP_UCP_HIERARCHY")
        OTLogger.a(
            "OTCMP",
            "saveUCPurposeHierarchyData: $hierarchy"
        )
    }
    /**
     * Store the UCPurposesData present in the jsonObject in internal storage
     * */
    fun saveUcpData(data:String){
        // The raw UCP data is stored before saveConsentData runs, so it stays even if that parsing
        // throws.
        preferences?.let { PreferenceStringWriter.write(it, "OT_CMP_UCP_DATA", data) }
        OTLogger.a("OTCMP", 3, "UCP data saved successfully")
        // Non-save mode: the full group map, when present, is handed to ConsentStatusWriter.
        saveConsentData(data, false)
    }

    /**
     * Get the UCPurposesData
     * */
    fun getUcpData() : JSONObject? {
        // Returns null when nothing is stored, the value is empty, or it is not valid JSON.
        val ucpDataString = preferences?.getString("OT_CMP_UCP_DATA",null)
        return if(ucpDataString.isNullOrEmpty()){
            null
        } else {
            try {
                JSONObject(ucpDataString)
            } catch (e: JSONException) {
                OTLogger.c("OTCMP", "Error parsing ucp data: ${e.message}")
                null
            }
        }
    }

    /**
     * Get the stored prompts data.
     * @return JSONObject containing prompts data, or null if not available or parsing fails.
     */
    fun getPrompts(): JSONObject? {
        // Same null-on-missing and null-on-malformed contract as getUcpData, for the data
        // savePrompts stores.
        val promptsDataString = preferences?.getString("OT_CMP_PROMPTS_DATA",null)
        return if(promptsDataString.isNullOrEmpty()){
            null
        } else {
            try {
                JSONObject(promptsDataString)
            } catch (e: JSONException) {
                OTLogger.c("OTCMP", "Error parsing prompts data: ${e.message}")
                null
            }
        }
    }

    /**
     * Parsing the data from OT API
     * */
    fun saveConsentData(data: String?, isSave: Boolean = false) {
        // Null or empty data is ignored; other text that is not valid JSON throws from the
        // JSONObject constructor.
        if (data.isNullOrEmpty()) return

        val jsonObj = JSONObject(data)
        val storageKeysData = jsonObj.optJSONObject("storageKeys")

        // Returning here also skips the UCP hierarchy and UCP consent steps below, so
        // ucPurposesData is only saved when storageKeys has content.
        if (JsonUtils.isEmpty(storageKeysData)) return

        val groupConsentData = storageKeysData?.optJSONObject("OT_GroupConsents")

        val editor = preferences!!.edit()

        // Save consent map with status
        if (!JsonUtils.isEmpty(groupConsentData)) {

            /*
             * When saving, only the groups whose status differs from the last saved
             * consent map are updated; without a last consented date all groups are.
             */
            if (isSave) {
                // In save mode only changed groups are sent. For example, a last map of
                // {"C1":1,"C2":0}, an incoming {"C1":1,"C2":1} and a stored date send only
                // {"C2":1}.
                var groupsToUpdateConsentStatus = JSONObject()
                val lastSavedConsentMap =
                    preferences!!.getString("OT_CMP_CONSENT_STATUS_MAP", "")
                val lastConsentedDate =
                    preferences!!.getString("OT_CMP_LAST_CONSENTED_DATE", "")
                // The comparison runs only when both a stored map and a stored date exist. With a
                // date but no stored map, nothing is selected and ConsentStatusWriter is not
                // called.
                if (!lastSavedConsentMap.isNullOrEmpty() && lastConsentedDate!!.isNotEmpty()) {
                    val lastSavedGroupStatus = JSONObject(lastSavedConsentMap)
                    groupConsentData?.keys()?.forEach { groupKey ->
                        val consentStatus = groupConsentData.getInt(groupKey)
                        // A group missing from the last map reads as -1, so it counts as changed
                        // unless its new status is also -1.
                        if (lastSavedGroupStatus.optInt(
                                groupKey,
                                -1
                            ) != consentStatus
                        ) {
                            groupsToUpdateConsentStatus.put(groupKey, consentStatus)
                        }
                    }
                }

                // Without a stored last consented date, every incoming group is sent.
                if (lastConsentedDate!!.isEmpty() && groupConsentData != null) groupsToUpdateConsentStatus =
                    groupConsentData

                if (groupsToUpdateConsentStatus.length() > 0) {
                    ConsentStatusWriter(context).saveConsentMap(groupsToUpdateConsentStatus)
                }
            } else if (groupConsentData != null) {
                ConsentStatusWriter(context).saveConsentMap(groupConsentData)
            }

            // The date is written after the comparison, so the next save compares against this
            // response; a missing OT_LastConsentedDate is stored as "".
            if (storageKeysData != null) {
                editor.putString(
                    "OT_CMP_LAST_CONSENTED_DATE",
                    storageKeysData.optString("OT_LastConsentedDate")
                )
            }
            // The stored map is replaced with the whole incoming map, including unchanged groups,
            // and this is the map the next diff reads.
            editor.putString("OT_CMP_CONSENT_STATUS_MAP", groupConsentData.toString())
            OTLogger.a(
                "OTCMP",
                "saved consent map with status: $groupConsentData"
            )
        }

        val sdkConsentsData = storageKeysData?.optJSONObject("OT_SdkConsents")
        // SDK consents are stored and passed to ConsentStatusWriter in every mode, whenever the
        // object is present.
        sdkConsentsData?.let {
            editor.putString("OT_CMP_SDK_IDS", it.toString())
            OTLogger.a("OTCMP", "save sdk id with status: $it")
            ConsentStatusWriter(context).saveSdkIds(it)
        }

        // The first apply commits the group and SDK data before the UCP steps, which apply the
        // same editor again after their changes.
        editor.apply()

        // Save UCP Purposes Data- Hierarchy
        saveUcpPurposeHierarchy(jsonObj.optJSONObject("ucPurposesData"))

        // Save UCP Consent data at set level
        val ucpConsentData = storageKeysData?.optJSONObject("OT_UCPConsents")
        // UCP consents are normalised in place before they are stored.
        if (!JsonUtils.isEmpty(ucpConsentData)) {
            val keys = ucpConsentData?.names()
            for (i in 0 until keys!!.length()) {
                val key = keys[i].toString()
                val eachGroupValue = ucpConsentData!!.getJSONObject(key)

                // Fill userConsentStatus from consentStatus if it is missing
                if (!eachGroupValue.has("userConsentStatus")) {
                    // A missing consentStatus reads as 0 through optInt.
                    eachGroupValue.put(
                        "userConsentStatus",
                        eachGroupValue.optInt("consentStatus")
                    )
                }

                // Fill userConsentOptions from options if missing, else merge the stored option values into the options
                val options = eachGroupValue.optJSONObject("options")
                // Without userConsentOptions, options are copied in as they are.
                if (!eachGroupValue.has("userConsentOptions")) {
                    eachGroupValue.put("userConsentOptions", options)
                } else {
                    // Merge: for each key in options a stored user value wins, otherwise the
                    // option value is taken. For example options {"O1":1,"O2":0} with stored
                    // {"O1":0} give {"O1":0,"O2":0}, and keys only in the stored options are
                    // dropped.
                    if (!JsonUtils.isEmpty(options)) {
                        val storedConsentOptions =
                            eachGroupValue.optJSONObject("userConsentOptions")
                        val custOptions = JSONObject()

                        for (optionKey in options!!.keys()) {
                            if (!JsonUtils.isEmpty(storedConsentOptions) && storedConsentOptions!!.has(
                                    optionKey
                                )
                            ) {
                                custOptions.put(optionKey, storedConsentOptions.get(optionKey))
                            } else {
                                custOptions.put(optionKey, options.get(optionKey))
                            }

                            // The same merged object is put back on each pass, so the final state
                            // holds every option key.
                            eachGroupValue.put("userConsentOptions", custOptions)
                        }
                    }
                }
            }

            OTLogger.a("OTCMP", "UCP consent saved as $ucpConsentData")
            editor.putString("OT_CMP_UCP_CONSENT_STATUS", ucpConsentData.toString())
            editor.apply()
        }

        if(isSave) {
            // Only the save path (consent API response) makes this extra saveSdkIds call with the
            // SDK suffix from settings.
            ConsentStatusWriter(context).saveSdkIds(CmpUtils.CmpSettings.getSdkSuffix())
        }
    }

    /**
     * Get the reason for showing the UI from the stored banner or PC data.
     *
     * @param context used for the default error message
     * @param isBannerData true to read the banner data, false to read the PC data
     */
    fun getUIDisplayReason(context: Context, isBannerData: Boolean): OTUIDisplayReason {
        // The banner or PC data string is parsed; a stored value that is not valid JSON throws
        // JSONException.
        val data = if (isBannerData) {
            val bannerData = preferences!!.getString("OT_CMP_BANNER_DATA", "")
            if (!bannerData.isNullOrEmpty()) JSONObject(bannerData) else JSONObject()
        } else {
            val pcData = preferences!!.getString("OT_CMP_PC_DATA", "")
            if (!pcData.isNullOrEmpty()) JSONObject(pcData) else JSONObject()
        }
        // Code -1 with the localized error message is returned when the data or its appConfig is
        // empty.
        var reason = OTUIDisplayReason(-1, context.getString(StringIds.str_ot_renderui_error_msg))
        if (!JsonUtils.isEmpty(data) && !JsonUtils.isEmpty(data.optJSONObject("appConfig"))) {
            val appConfig = data.getJSONObject("appConfig")
            // A missing bannerReasonCode reads as 0 and a missing bannerReason as "".
            reason = OTUIDisplayReason(appConfig.optInt("bannerReasonCode"), appConfig.optString("bannerReason"))
        }
        return reason
    }

    /**
     * Save the geolocation received in the app config.
     *
     * @param countryCode country of the user
     * @param regionCode region of the user
     */
    fun saveGeolocation(countryCode: String?, regionCode: String?) {
        try {
            // An empty or null country stores nothing. Any exception, including from
            // GeolocationHelper, is only logged, so callers are never interrupted.
            if (!countryCode.isNullOrEmpty()) {
                // The app config location is stored under 2, which saveConsentApiResponse later
                // copies under 3.
                val location: OTGeolocationModel? =
                    GeolocationHelper(context).saveLocation(countryCode, 2, regionCode)
                if (location != null) {
                    OTLogger.d("OneTrust", "Geolocation - country: ${location.country} , region: ${location.state}")
                }
            }
        } catch (e: Exception) {
            OTLogger.c("NetworkRequestHandler", "Error while saving geolocation " + e.message)
        }
    }


    /**
     * This method is responsible for saving the OT Consent data to the SharedPreference
     *
     * @param response It takes the response as a string
     */
    fun saveOtConsentResponse(response: String) {
        // The CMP-present marker is set before parsing, so it is set even when the response then
        // throws JSONException.
        IabPreferenceWriter(context).let { iabWriter ->
            IabPreferenceWriter.setCmpPresent(context)
            val otConsentObj = JSONObject(response)

            // This editor collects the consent string, receipt and IAB string copies, and is
            // applied only once, at the end.
            val editor = preferences!!.edit()

            // Save consent string
            val consentString = otConsentObj.optString("otConsentString")
            // A missing otConsentString is stored as "".
            editor.putString("OT_CMP_OT_CONSENT_STR", consentString)
            OTLogger.a(
                "OTCMP",
                "consent string from response - $consentString"
            )

            // Save consent receipt
            editor.putString("OT_CMP_CONSENT_RECEIPT", otConsentObj.optString("receipt"))

            /*
             * App configs from the consent API response: banner flag, geolocation,
             * GCM info, multi profile config and template type.
             */
            val appConfigObj = otConsentObj.optJSONObject("appConfig")
            // The banner flag uses its own editor and is applied at once; a missing showBanner is
            // stored as false.
            appConfigObj?.let {
                it.let {
                    preferences?.edit()?.putBoolean(
                        "OT_CMP_SHOW_BANNER",
                        it.optBoolean("showBanner")
                    )?.apply()
                    val countryCode = it.optString("countryCode")
                    val regionCode = it.optString("regionCode")
                    saveGeolocation(countryCode, regionCode)
                }

                // Saving gcmInfo
                if (appConfigObj.has("gcmInfo")) {
                    // getJSONObject throws when gcmInfo is not an object, which ends the method
                    // before the main editor is applied.
                    val gcmInfoValue = appConfigObj.getJSONObject("gcmInfo")
                    preferences?.edit()
                        ?.putString("OT_CMP_GCM_DATA", gcmInfoValue.toString())
                        ?.apply()
                } else {
                    // Storing "" makes saveConsentApiResponse skip setting Firebase consent.
                    preferences?.edit()
                        ?.putString("OT_CMP_GCM_DATA", "")
                        ?.apply()
                }

                // Save multiprofile config data
                val multiProfilePreferences =
                    if (CmpUtils.isCmpEnabled) PreferencesProvider(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    else PreferencesProvider(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)

                // Multi-profile settings go to the default CMP or OTT provider, not to
                // `preferences`; maxProfilesLimit defaults to 6 and downloadDataAfterSwitch to
                // false.
                if (appConfigObj.has("multiProfileConsent")) {
                    val multiProfileConsent = appConfigObj.getJSONObject("multiProfileConsent")
                    val downloadDataAfterSwitch = multiProfileConsent.optBoolean(
                        "downloadDataAfterSwitch", false
                    )
                    val maximumProfileLimit = multiProfileConsent.optInt(
                        "maxProfilesLimit", 6
                    )
                    OTLogger.a(
                        "MultiprofileConsent", 3, "" +
                                "Multiprofile consent isEnabled = " + true + ", downloadAfterSwitch = " + downloadDataAfterSwitch + " , maximumProfileLimit = " + maximumProfileLimit
                    )
                    multiProfilePreferences.getPreferences().edit()
                        .putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", true)
                        .putBoolean("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH", downloadDataAfterSwitch)
                        .putInt("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT", maximumProfileLimit)
                        .apply()
                } else {
                    // Without multiProfileConsent the feature is marked off and both settings are
                    // removed.
                    multiProfilePreferences.getPreferences().edit()
                        .putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false)
                        .remove("OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH")
                        .remove("OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT")
                        .apply()
                }
                
                // Here `it` is appConfigObj; a missing templateType gives "".
                val templateType = it.optString("templateType", "")

                // Save IAB2V2 Template flag
                if (templateType == "IAB2V2") {
                    // The flag is only ever set to true here; another template type leaves an
                    // earlier true in place.
                    preferences?.edit()?.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", true)?.apply()
                }

                // Save template type
                preferences?.edit()?.putString("OT_CMP_TEMPLATE_TYPE", templateType)?.apply()
            }

            val iabGoogleVendorConsentStatusMap = otConsentObj.optJSONObject("storageKeys")
            iabGoogleVendorConsentStatusMap?.let {
                // Only keys starting with "IAB" are written through IabPreferenceWriter, by value
                // type; values of other runtime types, such as nested objects or arrays, are
                // skipped.
                iabGoogleVendorConsentStatusMap.keys().forEach { eachKey ->
                    if (eachKey.startsWith("IAB")) {
                        val eachValue = iabGoogleVendorConsentStatusMap.get(eachKey)
                        if (eachValue is Int) {
                            iabWriter.saveInt(eachValue, eachKey)
                            OTLogger.a("OTCMP", "$eachKey : $eachValue")
                        } else if (eachValue is String) {
                            iabWriter.saveString(eachKey, eachValue)
                            // String values are also copied into this class's editor for the four
                            // IAB string keys handled by putIabConsentValue.
                            putIabConsentValue(eachKey, editor, eachValue)
                            OTLogger.a("OTCMP", "$eachKey : $eachValue")
                        } else if (eachValue is Boolean) {
                            // Boolean values are converted with ConsentStatusConverter before
                            // being saved as consent status.
                            iabWriter.saveConsentStatus(ConsentStatusConverter.toStatus(eachValue), eachKey)
                            OTLogger.a("OTCMP", "$eachKey : $eachValue")
                        }
                    }
                    // getJSONObject throws when OT_AlwaysActiveIds is not an object. That ends the
                    // method, so IAB values already written stay, but this editor is not applied.
                    if (eachKey == "OT_AlwaysActiveIds") {
                        saveAlwaysActiveIds(iabGoogleVendorConsentStatusMap.getJSONObject(eachKey))
                    }
                }
            }
            editor.apply()
        }
    }


    /**
     * This method is responsible for saving the Vendor data to the SharedPreferences
     *
     * @param iab2Vendors it takes the iab2Vendors as a json object
     */
    fun saveIab2V2Vendors(iab2Vendors: JSONObject) {
        // Does nothing when iab2V2Vendors is absent; a non-object value, or a vendors value that
        // is not an object, throws JSONException.
        if (iab2Vendors.has("iab2V2Vendors")) {
            val iab2V2Vendors = iab2Vendors.getJSONObject("iab2V2Vendors")

            if (iab2V2Vendors.has("vendors")) {
                val vendors = iab2V2Vendors.getJSONObject("vendors")
                OTLogger.a("OTCMP", "parse IAB VendorData: $vendors")
                vendors.let {
                    // The vendor object is handed to JsonPreferenceWriter with a fresh editor from
                    // `preferences`, under OT_CMP_ACTIVE_VL.
                    JsonPreferenceWriter.write(
                        it,
                        preferences!!.edit(),
                        "OT_CMP_ACTIVE_VL"
                    )
                }
            }

            // Collects whichever of purposes, specialPurposes, specialFeatures and features are
            // objects; for example only purposes present gives {"purposes":{...}}.
            val purposesObject = JSONObject()

            val purposesArray = iab2V2Vendors.optJSONObject("purposes")
            if (purposesArray != null) {
                purposesObject.put("purposes", purposesArray)
            }

            val specialPurposesArray = iab2V2Vendors.optJSONObject("specialPurposes")

            if (specialPurposesArray != null) {
                purposesObject.put("specialPurposes", specialPurposesArray)
            }

            val specialFeatures = iab2V2Vendors.optJSONObject("specialFeatures")

            if (specialFeatures != null) {
                purposesObject.put("specialFeatures", specialFeatures)
            }

            val features = iab2V2Vendors.optJSONObject("features")

            if (features != null) {
                purposesObject.put("features", features)
            }

            // Written whenever iab2V2Vendors exists, as "{}" when none of the four sections are
            // present.
            preferences!!.edit().putString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", purposesObject.toString()).apply()

            // The data categories are only updated when present, otherwise the stored value is
            // kept.
            if (iab2V2Vendors.has("iabDataCategories")) {
                val dataCategories = iab2V2Vendors.getJSONObject("iabDataCategories")
                preferences!!.edit()
                    .putString("OT_CMP_DATA_DECLARATION_CATEGORIES", dataCategories.toString())
                    .apply()
            }
        }
    }


    /**
     * Replaces the stored always-active group and SDK lists with id-to-2 maps built from the
     * groups and sdks arrays.
     */
    fun saveAlwaysActiveIds(data:JSONObject){
        try {
            val groups = data.optJSONArray("groups")
            val sdks = data.optJSONArray("sdks")

            val groupConsents = JSONObject()
            val sdkConsents = JSONObject()

            // Each id is stored as a string key with value 2: groups ["C1",3] give {"C1":2,"3":2},
            // and a missing array gives {}.
            if (groups != null) {
                for (i in 0 until groups.length()) {
                    val group = groups.get(i)
                    groupConsents.put(group.toString(), 2)
                }
            }

            if (sdks != null) {
                for (i in 0 until sdks.length()) {
                    val sdkId = sdks.get(i)
                    sdkConsents.put(sdkId.toString(), 2)
                }
            }

            // Both maps are written in one editor, so the two stored lists change together.
            if (preferences != null){
                preferences.edit()?.let {
                    it.putString("OT_CMP_ALWAYS_ACTIVE_GROUPS", groupConsents.toString())
                    it.putString("OT_CMP_ALWAYS_ACTIVE_SDKS", sdkConsents.toString())
                    it.apply()
                }
            }
            OTLogger.a("OTCMP", "save always active groups : $groupConsents")
            OTLogger.a("OTCMP", "save always active SDKs : $sdkConsents")
        } catch (e: JSONException) {
            OTLogger.c("OTCMP","JSON parsing error in always active IDs: ${e.message}")
        } catch (e: Exception) {
            OTLogger.c("OTCMP","Unexpected error in always active IDs: ${e.message}")
        }
    }


    /**
     * Save the consent string, receipt and UCP consents from the consent API response.
     *
     */
    fun saveConsentStringData(consentApiResponse: String) {
        // Text that is not valid JSON throws before anything is written.
        val consentApiResponseJson = JSONObject(consentApiResponse)

        // Only the consent string, receipt and UCP consents are updated; IAB keys and app config
        // are not touched here.
        val editor = preferences!!.edit()

        // Save consent string
        val consentString = consentApiResponseJson.optString("otConsentString")
        editor.putString("OT_CMP_OT_CONSENT_STR", consentString)
        OTLogger.a(
            "OTCMP",
            "consent string from response - $consentString"
        )

        // Save consent receipt
        editor.putString("OT_CMP_CONSENT_RECEIPT", consentApiResponseJson.optString("receipt"))

        val iabGoogleVendorConsentStatusMap = consentApiResponseJson.optJSONObject("storageKeys")

        iabGoogleVendorConsentStatusMap?.let { storageKeysJson ->
            // Get UCP consents from API response
            val ucpConsentsJson = storageKeysJson.optJSONObject("OT_UCPConsents")
            // UCP consents are stored exactly as received, without the fill and merge
            // saveConsentData applies; when they are absent the earlier value is kept.
            ucpConsentsJson?.let {
                editor.putString("OT_CMP_UCP_CONSENT_STATUS", it.toString())
                OTLogger.a("OTCMP", "UCP: consent saved from API response as $it")
            }
        }

        // One apply commits all three values together.
        editor.apply()
    }


}
