/*
 * Builds a Wrapper model from a Wrapper element while the VastParser feeds it start, child and end
 * events. The start tag sets three flags from attributes. Each child tag then does one of three
 * things: its text is read directly, it is delegated to a dedicated parser under a route extended
 * with Wrapper, or it opens a container list. The closing Wrapper tag decides validity and stores
 * the element's XML string. Two depth counters link the child and end events, so Creative and
 * Verification are parsed only directly inside their container, and encapsulatedValue returns null
 * for an invalid wrapper.
 */
package app.xml.switchmap

import app.xml.switchmap.CreativeParser as SearchViewListener
import app.xml.switchmap.ExtensionParser as ExtensionHandler
import app.xml.switchmap.AdSystemParser as AdSystemHandler
import ad.model.Wrapper
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import org.xmlpull.v1.XmlPullParser
import vast.parser.ElementParser
import vast.parser.VastParser

class WrapperHandler : ElementParser {

    private val value: Wrapper = Wrapper()
    private var valid = true
    private var startLine: Int? = null
    /**
     * Open-container counters: creativesDepth tracks Creatives and adVerificationsDepth tracks
     * AdVerifications. Each is raised when its container is entered and lowered at that
     * container's end tag.
     */
    private var creativesDepth = 0
    private var adVerificationsDepth = 0

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser: XmlPullParser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                startLine = xmlPullParser.columnNumber

                // Absent attributes fall back to fixed values: followAdditionalWrappers to true
                // and allowMultipleAds to false. fallbackOnNoAd stays null, so a missing attribute
                // remains distinguishable from an explicit value.
                value.followAdditionalWrappers = xmlPullParser.getAttributeValue(null, ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS)?.toBooleanPermissive() ?: true
                value.allowMultipleAds = xmlPullParser.getAttributeValue(null, ATTRIBUTE_ALLOW_MULTIPLE_ADS)?.toBooleanPermissive() ?: false
                value.fallbackOnNoAd = xmlPullParser.getAttributeValue(null, ATTRIBUTE_FALLBACK_ON_NO_AD)?.toBooleanPermissive()
            }

            VastParserEvent.END_TAG_EVENT -> {
                when (xmlPullParser.name) {
                    TAG_WRAPPER -> {
                        // a wrapper without an ad tag URI is not usable
                        if (value.vastAdTagUri.isEmpty()) {
                            valid = false
                        }
                        // The XML string is stored even for an invalid wrapper, although
                        // encapsulatedValue then returns null instead of the model.
                        value.xmlString = ElementParser.obtainXmlString(vastParser.xmlString, startLine, xmlPullParser.columnNumber)
                    }
                    TAG_CREATIVES -> {
                        creativesDepth--;
                    }
                    TAG_AD_VERIFICATIONS -> {
                        adVerificationsDepth--;
                    }
                }
            }

            VastParserEvent.NEXT_TAG_EVENT -> {
                val tag = xmlPullParser.name
                val innerRoute = VastParser.addTagToRoute(route, TAG_WRAPPER)
                when (tag) {
                    TAG_BLOCKED_AD_CATEGORIES -> {
                        val blockedAdCategoriesParser = vastParser.parseElement(BlockedAdCategoriesParser::class.java, innerRoute)
                        // A null result from BlockedAdCategoriesParser is skipped, and the list is
                        // created only for the first kept entry.
                        blockedAdCategoriesParser.encapsulatedValue.apply {
                            this?.let {
                                if (this@WrapperHandler.value.blockedAdCategories == null)
                                    this@WrapperHandler.value.blockedAdCategories = ArrayList()
                                this@WrapperHandler.value.blockedAdCategories?.add(it)
                            }
                        }
                    }

                    TAG_ERROR -> {
                        if (value.errors == null)
                            value.errors = ArrayList<String>()
                        // Unlike VastRootHandler, an Error whose text parses to null is still
                        // stored as an empty string, so each Error element adds exactly one entry.
                        value.errors?.add(vastParser.parseStringElement() ?: "")
                    }

                    TAG_AD_SYSTEM -> {
                        val adSystemParser = vastParser.parseElement(AdSystemHandler::class.java, innerRoute)
                        // A later AdSystem replaces an earlier one, and a null result clears the
                        // field; ViewableImpression and Pricing behave the same way.
                        value.adSystem = adSystemParser.encapsulatedValue
                    }

                    TAG_VAST_AD_TAG_URI -> {
                        // Missing text stores an empty string, which the closing-tag check treats
                        // as no URI, marking the wrapper invalid.
                        value.vastAdTagUri = vastParser.parseStringElement() ?: ""
                    }

                    TAG_IMPRESSION -> {
                        val impressionParser = vastParser.parseElement(ImpressionParser::class.java, innerRoute)
                        impressionParser.encapsulatedValue?.apply {
                            if (this@WrapperHandler.value.impressions == null)
                                this@WrapperHandler.value.impressions = ArrayList()
                            this@WrapperHandler.value.impressions?.add(this)
                        }
                    }

                    TAG_CREATIVES -> {
                        // A nested Creatives raises the counter again, so its Creative children
                        // are ignored. For example, Creatives inside Creatives gives a depth of 2
                        // when Creative is seen.
                        creativesDepth++
                        if (value.creatives == null)
                            value.creatives = ArrayList()
                    }

                    TAG_CREATIVE -> {
                        // only Creative elements directly inside Creatives are parsed
                        if (creativesDepth == 1) {
                            // SearchViewListener is the import alias of CreativeParser, and the
                            // route is extended with Creatives on top of Wrapper.
                            val creativeHandler = vastParser.parseElement(SearchViewListener::class.java, VastParser.addTagToRoute(innerRoute, TAG_CREATIVES))
                            creativeHandler.encapsulatedValue?.apply {
                                value.creatives?.add(this)
                            }
                        }
                    }

                    TAG_EXTENSIONS -> {
                        if (value.extensions == null)
                            value.extensions = java.util.ArrayList()
                    }

                    TAG_EXTENSION -> {
                        // Extension has no depth check and is parsed wherever it appears. Its
                        // result is kept only if an Extensions tag has already created the list;
                        // otherwise the null-checked add drops it.
                        val adSysExtension = vastParser.parseElement(ExtensionHandler::class.java, VastParser.addTagToRoute(innerRoute, TAG_EXTENSIONS))
                        adSysExtension.encapsulatedValue?.apply {
                            this@WrapperHandler.value.extensions?.add(this)
                        }
                    }

                    TAG_VIEWABLE_IMPRESSION -> {
                        val viewabilityHandler = vastParser.parseElement(ViewableImpressionEventHandler::class.java, innerRoute)
                        value.viewableImpression = viewabilityHandler.encapsulatedValue
                    }

                    TAG_AD_VERIFICATIONS -> {
                        // Counted like Creatives: a Verification is parsed only while exactly one
                        // AdVerifications is open, and its route is extended by AdVerifications.
                        adVerificationsDepth++
                        if (value.adVerifications == null)
                            value.adVerifications = java.util.ArrayList()
                    }

                    TAG_VERIFICATION -> {
                        // only Verification elements directly inside AdVerifications are parsed
                        if (adVerificationsDepth == 1) {
                            val verificationParser = vastParser.parseElement(VerificationHandler::class.java, VastParser.addTagToRoute(innerRoute, TAG_AD_VERIFICATIONS))
                            verificationParser.encapsulatedValue?.apply {
                                value.adVerifications?.add(this)
                            }
                        }
                    }

                    TAG_PRICING -> {
                        val pricingParser = vastParser.parseElement(PricingParser::class.java, innerRoute)
                        value.pricing = pricingParser.encapsulatedValue
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * valid starts true and turns false only at the closing Wrapper tag, so before that point this
     * returns the partly built model.
     */
    override val encapsulatedValue get() = if(valid) value else null

    companion object {
        const val TAG_WRAPPER = "Wrapper"

        private const val TAG_AD_SYSTEM = "AdSystem"
        const val TAG_VAST_AD_TAG_URI = "VASTAdTagURI"
        private const val TAG_IMPRESSION = "Impression"
        const val TAG_CREATIVES = "Creatives"
        private const val TAG_CREATIVE = "Creative"
        const val TAG_EXTENSIONS = "Extensions"
        private const val TAG_EXTENSION = "Extension"
        private const val TAG_VIEWABLE_IMPRESSION = "ViewableImpression"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        private const val TAG_VERIFICATION = "Verification"
        const val TAG_ERROR = "Error"
        private const val TAG_PRICING = "Pricing"
        private const val TAG_BLOCKED_AD_CATEGORIES = "BlockedAdCategories"


        const val ATTRIBUTE_FOLLOW_ADDITIONAL_WRAPPERS = "followAdditionalWrappers"
        const val ATTRIBUTE_ALLOW_MULTIPLE_ADS = "allowMultipleAds"
        const val ATTRIBUTE_FALLBACK_ON_NO_AD = "fallbackOnNoAd"
    }
}
