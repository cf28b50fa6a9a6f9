/*
 * Collects ad-request settings through chainable setters, each of which stores one value and
 * returns the same builder, then build() turns them into an AdRequest. Only server and scheme are
 * checked, and every other field may stay null or false and is passed through as it is. build()
 * does not reset anything, so one instance can build repeated requests with the same values. The
 * fields are public vars, so callers can also set them directly without the setters.
 */
package adrequest

import com.obleno.common.SDKError
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.adFetcher.OblenoShimZone

class ZoneRequestBuilder {
    var path: String? = null
    /**
     * An empty string means unset, and build() rejects it with MISSING_HTTP_SCHEME.
     */
    var scheme: String = ""
    var zones: Set<OblenoAdZone>? = null
    var zoneAlias: String? = null
    var shimZone: OblenoShimZone? = null
    var tagsArray: String? = null
    var referrer: String? = null
    /**
     * Empty means unset, and build() rejects it with MISSING_AD_SERVER.
     */
    var server: String = ""
    /**
     * Defaults to false, and withRepoKey() can only turn it on. It reaches AdRequest as
     * useRepoKey.
     */
    var repoKey: Boolean = false
    var palNonce: String? = null
    /**
     * Holds the companion-zones value: withCompanionZones stores it here and build() passes it on
     * as companionZones.
     */
    var zoneTags: String? = null
    var duration: Long? = null
    /**
     * Passed to AdRequest under the name tcfv2.
     */
    var userConsentV2: String? = null
    var playingLive: Boolean = false

    /**
     * Builds an ad request from the builder's attributes.
     * @throws SDKError if the server or the scheme is missing.
     *
     */
    fun build(): AdRequest {
        // Server is checked before scheme, so when both are empty the error thrown is
        // MISSING_AD_SERVER.
        if (this.server.isEmpty()) {
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_AD_SERVER)
        } else if (this.scheme.isEmpty()) {
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_HTTP_SCHEME)
        }
        return AdRequest(scheme = this.scheme, zoneAlias = this.zoneAlias, duration = this.duration, zones = this.zones,
            shimZone = this.shimZone, companionZones = this.zoneTags, tagsArray = this.tagsArray,
            referrer = this.referrer, server = this.server, path = this.path, palNonce = this.palNonce,
            tcfv2 = this.userConsentV2, useRepoKey = this.repoKey, isPlayingLive = this.playingLive)
    }

    /**
     * Takes no argument, so it can set playingLive to true but never back to false.
     */
    fun isPlayingLive(): ZoneRequestBuilder {
        this.playingLive = true
        return this
    }

    fun withCompanionZones(companionZones: String?): ZoneRequestBuilder {
        this.zoneTags = companionZones
        return this
    }

    fun withDuration(duration: Long?): ZoneRequestBuilder {
        this.duration = duration
        return this
    }

    fun withPalNonce(palNonce: String?): ZoneRequestBuilder {
        this.palNonce = palNonce
        return this
    }

    fun withPath(pathString: String): ZoneRequestBuilder {
        this.path = pathString
        return this
    }

    fun withReferrer(referrer: String?): ZoneRequestBuilder {
        this.referrer = referrer
        return this
    }

    fun withRepoKey(): ZoneRequestBuilder {
        this.repoKey = true
        return this
    }

    fun withScheme(schemeString: String): ZoneRequestBuilder {
        this.scheme = schemeString
        return this
    }

    fun withServer(server: String): ZoneRequestBuilder {
        this.server = server
        return this
    }

    fun withShimZone(shimZone: OblenoShimZone?): ZoneRequestBuilder {
        this.shimZone = shimZone
        return this
    }

    fun withTagsArray(tagsArray: String?): ZoneRequestBuilder {
        this.tagsArray = tagsArray
        return this
    }

    fun withUserConsentV2(userConsentV2: String?): ZoneRequestBuilder {
        this.userConsentV2 = userConsentV2
        return this
    }

    fun withZoneAlias(zoneAlias: String?): ZoneRequestBuilder {
        this.zoneAlias = zoneAlias
        return this
    }

    fun withZones(zones: Set<OblenoAdZone>?): ZoneRequestBuilder {
        this.zones = zones
        return this
    }
}
