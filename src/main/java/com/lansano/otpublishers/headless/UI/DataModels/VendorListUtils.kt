/*
 * Turns a vendors JSON object into VendorItem lists and narrows that object by a name search.
 * filterVendors returns a JSONObject keyed like its input, so its result can be passed straight to
 * parseVendors. Both functions read CmpUtils.cmpEnabled to pick field names for non-CMP vendors.
 */
package com.lansano.otpublishers.headless.UI.DataModels

import com.lansano.otpublishers.headless.UI.extensions.getStringOrDefault
import com.lansano.otpublishers.headless.cmp.CmpUtils
import java.util.Locale
import org.json.JSONObject

/**
 * Every value in vendorsJson must be a JSON object, or getJSONObject throws. The consent number
 * maps 0 to Deny, 1 to Grant and 2 to AlwaysActive. A missing or non-integer field, or any other
 * number such as 3, becomes NoToggle.
 */
fun parseVendors(
    vendorsJson: JSONObject,
    isNonCmp:Boolean = false, consentKey: String = "consent"
): ArrayList<VendorItem> {
    val vendors: ArrayList<VendorItem> = ArrayList()
    var vendor: VendorItem
    val vendorsListIndex = vendorsJson.names()
    if (vendorsListIndex != null) {
        // The list follows the order in which names() returns the keys.
        for (i in 0 until vendorsListIndex.length()) {
            vendor = vendorsJson.getJSONObject(vendorsListIndex[i].toString()).run {
                // Non-CMP entries take their id from the object key. The name and consent fields
                // are "name" and "toggleStatus" when CMP is enabled, otherwise "Name" and
                // "consent". consentKey does not apply on this branch.
                if (isNonCmp){
                    // Non-CMP vendors are keyed by their id
                    VendorItem(
                        id = (vendorsListIndex[i].toString()),
                        name = getStringOrDefault((if (CmpUtils.cmpEnabled) "name" else "Name"), ""),
                        consentState = when (kotlin.runCatching {getInt((if (CmpUtils.cmpEnabled) "toggleStatus" else "consent")) }.getOrDefault(-1)) {
                            0 -> ConsentState.Deny
                            1 -> ConsentState.Grant
                            2 -> ConsentState.AlwaysActive
                            else -> ConsentState.NoToggle
                        }
                    )
                } else {
                    // Here the id comes from the inner "id" field, defaulting to "-1", and consent
                    // is read from consentKey.
                    VendorItem(
                        id = getStringOrDefault("id", "-1"),
                        name = getStringOrDefault("name", ""),
                        consentState = when (kotlin.runCatching {getInt(consentKey) }.getOrDefault(-1)) {
                            0 -> ConsentState.Deny
                            1 -> ConsentState.Grant
                            2 -> ConsentState.AlwaysActive
                            else -> ConsentState.NoToggle
                        }
                    )
                }
            }
            vendors.add(vendor)
        }
    }
    return vendors
}

/**
 * Returns vendorObject itself, not a copy, when the query is empty or the object has no keys.
 */
fun filterVendors(
    isNonCmp: Boolean,
    searchQuery: String,
    vendors: JSONObject,
    vendorObject: JSONObject
): JSONObject {
    val temp = JSONObject()
    if (searchQuery.isEmpty()) {
        return vendorObject
    }
    val vendorsListIndex = vendorObject.names() ?: return vendorObject
    // Uses the same name field choice as parseVendors, so filtering and parsing read the same key.
    val vendorLabel = if (isNonCmp) {
        if (CmpUtils.cmpEnabled) "name" else "Name"
    } else {
        "name"
    }
    for (i in 0 until vendorsListIndex.length()) {
        val id = vendorsListIndex.getString(i)
        val vendor = vendorObject.getJSONObject(id)
        // Matching is a case-insensitive substring test, so "Acme Ads" matches the query "ADS". A
        // vendor without the name field makes getString throw.
        if (vendor.getString(
                vendorLabel
            ).lowercase(Locale.ENGLISH).contains(searchQuery, true)
        ) {
            temp.put(id, vendor)
        }
    }
    return temp
}
