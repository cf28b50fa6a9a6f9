/*
 * Builds native OMID ad sessions for a given creative and impression type. Each call first makes
 * sure the OMID SDK is active. It then derives a configuration in which the native side owns
 * impressions and, except for display creatives, media events. The session context combines the
 * partner, the OMID JavaScript from OmidJsLoader and the verification scripts, and any failure
 * while building it gives null instead of an exception.
 */
package cylalix

import android.content.Context
import com.obleno.common.log.DefaultLogger
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.Owner
import com.iab.omid.library.adswizz.adsession.AdSession
import com.iab.omid.library.adswizz.adsession.AdSessionConfiguration
import com.iab.omid.library.adswizz.adsession.AdSessionContext
import com.iab.omid.library.adswizz.adsession.Partner
import com.iab.omid.library.adswizz.adsession.VerificationScriptResource
import com.iab.omid.library.adswizz.Omid

/**
 * Creates native [AdSession]s.
 */
internal class CylalixAdSessionFactory(
    private val partner: Partner,
    private val omidJsLoader: OmidJsLoader,
    val context: Context
) {
    private val applicationContext: Context = context.applicationContext
    fun createNative(
        verificationScriptResources: List<VerificationScriptResource>,
        creativeType: CreativeType,
        impressionType: ImpressionType,
        contentUrl: String = "",
        customReferenceData: String = "",
    ): AdSession? {
        // Activation runs only when the SDK reports itself inactive, and it uses the application
        // context captured at construction.
        if (!Omid.isActive()) {
            try {
                Omid.activate(applicationContext)
            } catch (e: Exception) {
                // ignored: the session is still attempted below
            }
        }

        val owner = Owner.NATIVE
        // For example, HTML_DISPLAY gives owners (NATIVE, NONE), while VIDEO gives (NATIVE,
        // NATIVE).
        val mediaOwner = if (creativeType == CreativeType.HTML_DISPLAY || creativeType == CreativeType.NATIVE_DISPLAY) {
            // Display creatives have no media events owner
            Owner.NONE
        } else {
            // Other creatives use the native owner for media events
            owner
        }
        val adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(
            creativeType,
            impressionType,
            owner,
            mediaOwner,
            false
        )
        // Exceptions from loading the script, building the context or creating the session are
        // logged and turned into null, so callers must handle a missing session.
        return try {
            val omidJs = omidJsLoader.getOmidJs()
            val adSessionContext = AdSessionContext.createNativeAdSessionContext(
                partner,
                omidJs,
                verificationScriptResources,
                contentUrl,
                customReferenceData
            )
            AdSession.createAdSession(adSessionConfiguration, adSessionContext)
        } catch (e: Exception) {
            DefaultLogger.e("CylalixAdSessionFactory", e.toString())
            null
        }
    }

}
