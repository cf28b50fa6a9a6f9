/*
 * Requests an ad list for a given advertising id and tracking flag, then hands one ad to the ad
 * break manager at the stored position and time offset. Each call builds a macro context and an ad
 * request and shares both with the manager before the request runs. The callback chooses the ad.
 * On success it takes the first returned ad, patched so its first creative has a companion list.
 * On a parsing error it builds a minimal ad holding only the raw XML's ad verifications. Otherwise
 * it uses the constructor's ad with adId set as its id.
 */
package com.obleno.core.request

import com.ad.core.adFetcher.model.Ad
import com.ad.core.macro.MacroContext
import com.ad.core.streaming.AdStreamManager
import com.ad.core.utils.common.extension.getExtensionStringForAdVerifications
import com.obleno.common.SDKError
import ad.model.VallaNo
import ad.model.Creative
import ad.model.InLine
import ad.model.Linear
import ad.request.AdManager
import ad.request.AdRequest
import app.xml.switchmap.ExtensionParser
import vast.parser.VastParser
import talrolin.CompanionAdSource
import java.util.UUID

/**
 * Implements (String, Boolean) -> Unit, so an instance is called directly as a function taking the
 * advertising id and the limit-ad-tracking flag; position and timeOffset go unchanged to every
 * insertAd call.
 */
class AdRequestLambda(
    val streamingController: AdStreamManager,
    val url: String,
    val ad: CompanionAdSource,
    val adId: String?,
    val position: Double,
    val timeOffset: Long,
) : (String, Boolean) -> Unit {
    override fun invoke(ifa: String, limitAdTracking: Boolean) {
        // A fresh transaction id per call, so two requests never share one.
        val macroContext = MacroContext(transactionId = UUID.randomUUID().toString(), ifa = ifa, limitAdTracking = limitAdTracking)
        // The macro context is handed to the ad break manager before the request so both see the
        // same transaction id.
        streamingController.adBreakManager?.macroContext = macroContext

        val adRequest =
            AdRequest.Builder()
                .withUrlString(url)
                .withAnalyticsCustomData(streamingController.adBreakManager?.analyticsCustomData)
                .build()!!

        streamingController.adBreakManager?.analyticsLifecycle = adRequest.analyticsLifecycle
        AdManager(adRequest).requestAdsList(macroContext) { adList, _, error, xmlString ->
            if (adList == null || error != null) {
                // Only a parsing error that still carries the raw XML tries recovery; any other
                // error, or a null list, goes straight to the fallback below.
                if (error is SDKError && error.sdkErrorCode == SDKError.SDKErrorCode.PARSING_ERROR && xmlString != null) {
                    val adVerificationString = xmlString.getExtensionStringForAdVerifications()
                    if (adVerificationString != null) {
                        try {
                            val parser = VastParser(adVerificationString)
                            // Parses the extracted text as an Extension element and keeps only its
                            // ad verifications; any exception from here to the insert lands in the
                            // catch and then the fallback.
                            val adVerification = parser.parse(ExtensionParser::class.java, "Extension").encapsulatedValue.adVerifications

                            // Same placeholder shape the success path builds: one creative with an
                            // empty Linear and a VallaNo holding an empty companion list.
                            val inLine = InLine(
                                creatives = mutableListOf(
                                    Creative(
                                        linear = Linear(),
                                        vallaNo = VallaNo(companionList = ArrayList()),
                                    ),
                                ),
                                adVerifications = adVerification,
                            )
                            val ad = Ad(id = adId, inLine = inLine)

                            val companionAd = CompanionAdSource(id = ad.id, inlineAd = ad, wrapperAds = ArrayList())
                            streamingController.adBreakManager?.insertAd(companionAd, position, timeOffset, false)
                            // Returning here keeps the fallback from inserting a second ad.
                            return@requestAdsList
                        } catch (e: Exception) {
                            // falls back to the original ad below
                        }
                    }
                }

                this@AdRequestLambda.ad.id = adId
                streamingController.adBreakManager?.insertAd(this@AdRequestLambda.ad, position, timeOffset, false)
                return@requestAdsList
            }

            // Only the first ad of the list is used; an empty list or a null first entry goes to
            // the run block.
            adList.firstOrNull()?.let { mediaAd ->
                if (mediaAd is CompanionAdSource) {
                    mediaAd.id = adId
                    // Each branch below fills only the first missing level, with fresh empty
                    // children; for example, an inLine whose creatives list is empty gets one new
                    // creative, while a present companion list is kept as is.
                    if (mediaAd.inlineAd.inLine == null) {
                        mediaAd.inlineAd.inLine = InLine(
                            creatives =
                            mutableListOf(
                                Creative(
                                    linear = Linear(),
                                    vallaNo = VallaNo(companionList = ArrayList()),
                                ),
                            ),
                        )
                    } else {
                        val creative = mediaAd.inlineAd.inLine?.creatives?.firstOrNull()
                        if (creative == null) {
                            mediaAd.inlineAd.inLine?.creatives?.add(
                                Creative(
                                    linear = Linear(),
                                    vallaNo = VallaNo(companionList = ArrayList()),
                                ),
                            )
                        } else {
                            val vallaNo = mediaAd.inlineAd.inLine?.creatives?.firstOrNull()?.vallaNo
                            if (vallaNo == null) {
                                mediaAd.inlineAd.inLine?.creatives?.firstOrNull()?.vallaNo =
                                    VallaNo(companionList = ArrayList())
                            } else {
                                val list =
                                    mediaAd.inlineAd.inLine?.creatives
                                        ?.firstOrNull()
                                        ?.vallaNo
                                        ?.companionList
                                if (list == null) {
                                    mediaAd.inlineAd.inLine?.creatives
                                        ?.firstOrNull()
                                        ?.vallaNo
                                        ?.companionList = ArrayList()
                                }
                            }
                        }
                    }
                }
                streamingController.adBreakManager?.insertAd(mediaAd, position, timeOffset, false)
                return@requestAdsList
            } ?: run {
                ad.id = adId
                streamingController.adBreakManager?.insertAd(ad, position, timeOffset, false)
            }
        }
    }
}
