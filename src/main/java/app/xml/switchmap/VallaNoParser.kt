package app.xml.switchmap

import app.xml.switchmap.CompanionEventHandler as CompanionVastParser
import ad.model.VallaNo
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

/**
 * Builds one VallaNo from a VallaNo element, delegating each Companion child to
 * CompanionVastParser and keeping only children that parse to a non-null value.
 */
class VallaNoParser: VastElementParser {

    private var column: Int? = null

    private val companion = VallaNo()

    /**
     * Cleared only at the closing tag, so the encapsulated value is meaningful only after
     * END_TAG_EVENT has been handled.
     */
    private var valid = true

    companion object {
        const val ATTRIBUTE_REQUIRED = "required"
        const val TAG_COMPANION_ADS = "VallaNo"
    }

    override val encapsulatedValue: VallaNo? get() {
        return if (valid) {
            companion
        } else {
            null
        }
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                // Column of the opening tag is kept so the closing tag's column can bound the raw
                // XML slice stored in xmlString.
                column = parser.columnNumber
                companion.required = parser.getAttributeValue(null, ATTRIBUTE_REQUIRED)
            }
            ParserEvent.NEXT_TAG_EVENT -> {
                val newRoute = VastParser.addTagToRoute(route, TAG_COMPANION_ADS)
                if (parser.name == "Companion") {
                    // Each Companion is parsed under the route extended with VallaNo, which
                    // lets nested parsers see where they sit.
                    val vastParserHelperResult = vastParser.parseElement(CompanionVastParser::class.java, newRoute)
                    val companionVast = vastParserHelperResult.encapsulatedValue
                    if (companionVast != null) {
                        // The list stays null until the first accepted companion, so an element
                        // with no valid children leaves it null rather than empty.
                        if (companion.companionList == null) {
                            companion.companionList = ArrayList()
                        }
                        companion.companionList?.add(companionVast)
                    }
                }
            }
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_COMPANION_ADS) {
                    // Outside an InLine route an empty VallaNo is still returned; the check
                    // below applies only to InLine ads.
                    if (route.contains("InLine")) {
                        // Inside an InLine ad, VallaNo without any companion is treated as invalid.
                        if (companion.companionList == null || companion.companionList?.isEmpty() == true) {
                            valid = false
                        }
                    }
                    companion.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
