package app.xml.switchmap

import ad.model.VastExtension
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses one Extension element: its type, the verifications it carries and the AdContext,
 * Position and CompanionZoneId values an ad server extension may hold.
 */
class ExtensionParser : ElementParser {
    private val value = VastExtension()
    private var startColumn: Int? = null
    private var adVerificationsDepth = 0

    override val encapsulatedValue: VastExtension get() = value

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = vastParser.xmlPullParser
        when (event) {
            ParserEvent.START_TAG_EVENT -> {
                startColumn = parser.columnNumber
                value.type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
            }
            ParserEvent.NEXT_TAG_EVENT -> {
                val extensionRoute = VastParser.addTagToRoute(route, TAG_EXTENSION)
                when (parser.name.lowercase()) {
                    TAG_AD_VERIFICATIONS -> {
                        adVerificationsDepth++
                        if (value.adVerifications == null) value.adVerifications = mutableListOf()
                    }
                    TAG_VERIFICATION -> if (adVerificationsDepth == 1) {
                        val verification = vastParser.parseElement(VerificationHandler::class.java,
                            VastParser.addTagToRoute(extensionRoute, "AdVerifications")).encapsulatedValue
                        value.adVerifications?.add(verification)
                    }
                    TAG_AD_CONTEXT -> value.adContext = vastParser.parseStringElement()
                    TAG_POSITION -> value.position = vastParser.parseStringElement()
                    TAG_COMPANION_ZONE_ID -> value.companionZoneId = vastParser.parseStringElement()
                    else -> {}
                }
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                val text = parser.text.trim()
                if (text.isNotEmpty()) value.value = text
            }
            ParserEvent.END_TAG_EVENT -> {
                when (parser.name) {
                    "AdVerifications" -> adVerificationsDepth--
                    TAG_EXTENSION -> value.xmlString = ElementParser.obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG_EXTENSION = "Extension"
        const val ATTRIBUTE_TYPE = "type"
        private const val TAG_AD_VERIFICATIONS = "adverifications"
        private const val TAG_VERIFICATION = "verification"
        private const val TAG_AD_CONTEXT = "adcontext"
        private const val TAG_POSITION = "position"
        private const val TAG_COMPANION_ZONE_ID = "companionzoneid"
    }
}
