/*
 * Maps one purpose JSON object onto a PurposeData. Every field is read with an opt* getter, so a
 * missing key gives a default (0, false or "") and never throws.
 */
package com.lansano.otpublishers.headless.cmp

import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PurposeData
import org.json.JSONArray
import org.json.JSONObject

object PurposeParser {
    fun parsePurpose(purposeJsonObj: JSONObject): PurposeData {
        // consentToggleStatus is read twice: a value of 2 marks the purpose necessary, and any
        // value above -1 makes it togglable. A missing key reads as 0, which is togglable but not
        // necessary.
        val isNecessary = purposeJsonObj.optInt("consentToggleStatus") == 2
        val isIab = purposeJsonObj.optBoolean("isIabPurpose")
        val description = purposeJsonObj.optString(
            "descriptionLegal",
            ""
        )
        // "legal" is chosen whenever descriptionLegal is non-empty, otherwise "user_friendly".
        val descriptionDescriptionType = if (description.isNotEmpty()) {
            "legal"
        } else {
            "user_friendly"
        }
        val consentGroupType = purposeJsonObj.optString("groupId")
        val hasSubGroup =
            !JsonUtils.isJsonEmpty(purposeJsonObj.optJSONArray("children"))
        val isTogglable = purposeJsonObj.optInt("consentToggleStatus") > -1
        val isLITogglable = purposeJsonObj.optInt("legIntStatus") > -1
        var hasSDKList: Boolean
        val purposeJSONArray: JSONArray?
        hasSDKList = if (JsonUtils.isJsonEmpty(purposeJsonObj.optJSONArray("firstPartyCookies")) ||
            !purposeJsonObj.optBoolean("showSDKListLink")
        ) {
            purposeJSONArray = purposeJsonObj.optJSONArray("children")
            purposeJSONArray?.let {
                (0 until it.length()).any { index ->
                    val obj = it.getJSONObject(index)
                    !JsonUtils.isJsonEmpty(obj.optJSONArray("firstPartyCookies")) &&
                            obj.optBoolean("showSDKListLink")
                }
            } ?: false
        } else {
            true
        }
        val id = purposeJsonObj.optString("purposeId")
        val type = purposeJsonObj.optString("type")
        val hasIAB = !JsonUtils.isJsonEmpty(purposeJsonObj.optJSONArray("iabIllustrations"))
        val hasCookie = !JsonUtils.isJsonEmpty(purposeJsonObj.optJSONArray("firstPartyCookies"))
        return PurposeData(
            isNecessary,
            descriptionDescriptionType,
            isLITogglable,
            isTogglable,
            hasSubGroup,
            isIab,
            groupId = consentGroupType,
            showSDKListLink = hasSDKList,
            purposeId = id,
            type = type,
            hasIllustrations = hasIAB,
            hasFirstPartyCookies = hasCookie
        )
    }
}
