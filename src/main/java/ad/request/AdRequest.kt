/*
 * Describes one ad request: the ad server URI, an analytics lifecycle created from optional custom
 * data, an optional nonce handler, and internal limits read by AdManager. Builder collects the URL
 * string and optional parts, and build() rejects a missing URL by throwing an SDKError before
 * parsing the rest into the URI.
 */
package ad.request

import android.net.Uri
import analytics.AnalyticsCustomData
import analytics.AnalyticsLifecycle
import com.obleno.common.SDKError
import app.ads.PalNonceHandler

open class AdRequest(analyticsCustomDataOrNull: AnalyticsCustomData? = null) {

    var palNonceHandler: PalNonceHandler? = null

    internal val analyticsLifecycle: AnalyticsLifecycle = AnalyticsLifecycle(analyticsCustomDataOrNull)

    var uri: Uri? = null

    /**
     * Read by AdManager as maxAds; stays 0 unless set from inside the module.
     */
    internal var maxAds: Int = 0

    internal var enableEmptyAdsReporting : Boolean = false

    private constructor(
        urlString: String,
        analyticsCustomDataOrNull: AnalyticsCustomData?,
        palNonceHandlerOrNull: PalNonceHandler?
        ) : this(analyticsCustomDataOrNull) {
        // Uri.parse does not validate; a malformed string is caught later when AdManager checks it
        // as a URL.
        uri = Uri.parse(urlString)
        palNonceHandler = palNonceHandlerOrNull
    }

    class Builder {

        var analyticsCustomData: AnalyticsCustomData? = null
            private set

        var palNonceHandler: PalNonceHandler? = null
            private set

        var urlString: String? = null
            private set

        fun build(): AdRequest? {
            if (urlString == null) {
                // Thrown when withUrlString was never called, so a built request always has a URI.
                throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_URL)
            }
            return AdRequest(urlString!!, analyticsCustomData, palNonceHandler)
        }

        fun withAnalyticsCustomData(analyticsCustomData: AnalyticsCustomData?): Builder {
            this.analyticsCustomData = analyticsCustomData
            return this
        }

        fun withNonceHandler(palNonceHandler: PalNonceHandler): Builder {
            this.palNonceHandler = palNonceHandler
            return this
        }

        fun withUrlString(urlString: String): Builder {
            this.urlString = urlString
            return this
        }
    }
}
