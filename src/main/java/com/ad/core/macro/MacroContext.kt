package com.ad.core.macro

import com.ad.core.adFetcher.model.Ad
import com.obleno.common.macro.PlayerCapabilities
import com.obleno.common.macro.PlayerState
import com.obleno.common.macro.VASTErrorCode
import java.io.Serializable
import java.util.Date

/**
 * Context used to resolve VAST/DAAST macros.
 * All parameters are optional.
 */
data class MacroContext(
    /** Timestamp */
    var timestamp: Date? = null,

    /** Random number to avoid caching */
    var cacheBusting: Int? = null,

    /** Playhead position within the content */
    var contentPlayHead: Double? = null,

    /** Playhead position within the media */
    var mediaPlayHead: Double? = null,

    /** Position of the break */
    var breakPosition: BreakPosition? = null,

    /** Restrict the set of ad categories for an ad break */
    var blockedAdCategories: List<String>? = null,

    /** Number of ad requested */
    var adCount: Int? = null,

    /** Unique transaction identifier */
    var transactionId: String? = null,

    /** The type of ad */
    var adType: Ad.AdType? = null,

    /** Mobile device IFA */
    var ifa: String? = null,

    /** Mobile device IFA type (DAAST) */
    var ifaType: String? = null,

    /** A client's user agent string. */
    var clientUA: String? = null,

    /** System calculated user agent string */
    var deviceUA: String? = null,

    /** Server side mode */
    var serverSide: ServerSide? = null,

    /** App bundle */
    var appBundle: String? = null,

    /** Unique identifier for the app store */
    var storeId: String? = null,

    /** VAST versions */
    var vastVersions: List<VASTVersion>? = null,

    /** Current player capabilities */
    var playerCapabilities: List<PlayerCapabilities>? = null,

    /** Current player state */
    var playerState: List<PlayerState>? = null,

    /** Playhead position within the ad */
    var adPlayHead: Double? = null,

    /** Asset URI */
    var assetUri: String? = null,

    /** Ad serving identifier */
    var adServingId: String? = null,

    /** Error code */
    var errorCode: VASTErrorCode? = null,

    /** Limit ad tracking flag */
    var limitAdTracking: Boolean? = null
) : Serializable {

    /** Copies every non-null value of [additionalContext] into this context */
    fun updateContext(additionalContext: MacroContext) {
        // Inside this block a bare name reads from additionalContext, so every write needs the
        // this@MacroContext label. Without it, each line would assign the field back onto
        // additionalContext itself.
        additionalContext.run {
            // A null in additionalContext never clears a value here, so a field can be set by a
            // merge but not unset. For example, merging a context with only adCount = 3 changes
            // adCount and leaves the other 23 fields as they were.
            timestamp?.let { this@MacroContext.timestamp = it }
            cacheBusting?.let { this@MacroContext.cacheBusting = it }
            contentPlayHead?.let { this@MacroContext.contentPlayHead = it }
            mediaPlayHead?.let { this@MacroContext.mediaPlayHead = it }
            breakPosition?.let { this@MacroContext.breakPosition = it }
            // The list object from additionalContext is assigned as is, so both contexts then hold
            // the same reference.
            blockedAdCategories?.let { this@MacroContext.blockedAdCategories = it }
            adCount?.let { this@MacroContext.adCount = it }
            transactionId?.let { this@MacroContext.transactionId = it }
            adType?.let { this@MacroContext.adType = it }
            ifa?.let { this@MacroContext.ifa = it }
            ifaType?.let { this@MacroContext.ifaType = it }
            clientUA?.let { this@MacroContext.clientUA = it }
            deviceUA?.let { this@MacroContext.deviceUA = it }
            serverSide?.let { this@MacroContext.serverSide = it }
            appBundle?.let { this@MacroContext.appBundle = it }
            storeId?.let { this@MacroContext.storeId = it }
            // The new list replaces the old one and is not merged with it. For example, [VAST30]
            // then [VAST41] leaves only [VAST41].
            vastVersions?.let { this@MacroContext.vastVersions = it }
            playerCapabilities?.let { this@MacroContext.playerCapabilities = it }
            playerState?.let { this@MacroContext.playerState = it }
            adPlayHead?.let { this@MacroContext.adPlayHead = it }
            assetUri?.let { this@MacroContext.assetUri = it }
            adServingId?.let { this@MacroContext.adServingId = it }
            errorCode?.let { this@MacroContext.errorCode = it }
            limitAdTracking?.let { this@MacroContext.limitAdTracking = it }
        }
    }
}
