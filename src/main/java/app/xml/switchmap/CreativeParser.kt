package app.xml.switchmap

import ad.model.Creative
import ad.model.NonLinearAds
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses one Creative element: its attributes, UniversalAdId, CreativeExtensions and the Linear,
 * NonLinearAds or companion child, each handed to its own parser.
 */
class CreativeParser : ElementParser {
    private val creative = Creative()
    private var startColumn: Int? = null
    private var creativeExtensionsDepth = 0
    private var nonLinearAdsDepth = 0
    private var trackingEventsDepth = 0

    /** Cleared when the Linear or companion child of the creative was not valid. */
    var valid = true

    override val encapsulatedValue: Creative?
        get() = if (valid) creative else null

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = vastParser.xmlPullParser
        when (event) {
            ParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                creative.creativeId = parser.getAttributeValue(null, ATTRIBUTE_ID)
                creative.adId = parser.getAttributeValue(null, ATTRIBUTE_AD_ID)
                creative.sequence = parser.getAttributeValue(null, ATTRIBUTE_SEQUENCE)?.toIntOrNull()
                creative.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
            }
            ParserEvent.NEXT_TAG_EVENT -> {
                val creativeRoute = VastParser.addTagToRoute(route, TAG_CREATIVE)
                when (parser.name) {
                    TAG_UNIVERSAL_AD_ID ->
                        creative.universalAdId = vastParser.parseElement(UniversalAdIdEventHandler::class.java, creativeRoute).encapsulatedValue
                    TAG_CREATIVE_EXTENSIONS -> {
                        creativeExtensionsDepth++
                        if (creative.creativeExtensions == null) creative.creativeExtensions = mutableListOf()
                    }
                    VastExtensions.TAG_CREATIVE_EXTENSION -> {
                        if (creativeExtensionsDepth == 1) {
                            val extension = vastParser.parseElement(VastExtensions::class.java,
                                VastParser.addTagToRoute(creativeRoute, TAG_CREATIVE_EXTENSIONS)).encapsulatedValue
                            creative.creativeExtensions?.add(extension)
                        }
                    }
                    LinearParser.TAG_LINEAR -> {
                        val linearParser = vastParser.parseElement(LinearParser::class.java, creativeRoute)
                        creative.linear = linearParser.encapsulatedValue
                        if (creative.linear == null) valid = false
                    }
                    TAG_NON_LINEAR_ADS -> {
                        nonLinearAdsDepth++
                        if (creative.nonLinearAds == null) creative.nonLinearAds = NonLinearAds()
                    }
                    NonLinearParser.TAG_NON_LINEAR -> {
                        if (nonLinearAdsDepth == 1) {
                            vastParser.parseElement(NonLinearParser::class.java,
                                VastParser.addTagToRoute(creativeRoute, TAG_NON_LINEAR_ADS)).encapsulatedValue?.let {
                                val nonLinearAds = creative.nonLinearAds
                                if (nonLinearAds?.nonLinearList == null) nonLinearAds?.nonLinearList = mutableListOf()
                                nonLinearAds?.nonLinearList?.add(it)
                            }
                        }
                    }
                    TAG_TRACKING_EVENTS -> {
                        trackingEventsDepth++
                        val nonLinearAds = creative.nonLinearAds
                        if (nonLinearAdsDepth == 1 && nonLinearAds?.trackingEvents == null) nonLinearAds?.trackingEvents = mutableListOf()
                    }
                    TAG_TRACKING -> {
                        if (nonLinearAdsDepth == 1 && trackingEventsDepth == 1) {
                            val trackingRoute = VastParser.addTagToRoute(VastParser.addTagToRoute(creativeRoute, TAG_NON_LINEAR_ADS), TAG_TRACKING_EVENTS)
                            vastParser.parseElement(TrackingParser::class.java, trackingRoute).encapsulatedValue.let {
                                creative.nonLinearAds?.trackingEvents?.add(it)
                            }
                        }
                    }
                    VallaNoParser.TAG_COMPANION_ADS -> {
                        val companionParser = vastParser.parseElement(VallaNoParser::class.java, creativeRoute)
                        creative.vallaNo = companionParser.encapsulatedValue
                        if (creative.vallaNo == null) valid = false
                    }
                    else -> {}
                }
            }
            ParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_CREATIVE_EXTENSIONS -> creativeExtensionsDepth--
                    TAG_NON_LINEAR_ADS -> nonLinearAdsDepth--
                    TAG_TRACKING_EVENTS -> trackingEventsDepth--
                    TAG_CREATIVE -> {
                        // A wrapped document's creatives are kept even when a child was invalid.
                        if (vastParser.isWrapped) valid = true
                        creative.xmlString = ElementParser.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_CREATIVE = "Creative"
        const val TAG_UNIVERSAL_AD_ID = "UniversalAdId"
        const val TAG_CREATIVE_EXTENSIONS = "CreativeExtensions"
        const val TAG_NON_LINEAR_ADS = "NonLinearAds"
        const val TAG_TRACKING_EVENTS = "TrackingEvents"
        const val TAG_TRACKING = "Tracking"
        const val ATTRIBUTE_ID = "id"
        const val ATTRIBUTE_AD_ID = "adId"
        const val ATTRIBUTE_SEQUENCE = "sequence"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
    }
}
