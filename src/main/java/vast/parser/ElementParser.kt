package vast.parser

import com.obleno.core.handlers.ParserEvent
import org.xmlpull.v1.XmlPullParser

/**
 * Parser of one VAST element: [VastParser] creates one per element and hands it the parser events
 * until the element ends.
 */
interface ElementParser {
    /** The parsed value, or null when the element was not valid. */
    val encapsulatedValue: Any?

    fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String)

    /** The pull parser of [vastParser], positioned on the current event. */
    fun getParser(event: ParserEvent, eventName: String, route: String, routeName: String, vastParser: VastParser): XmlPullParser =
        vastParser.xmlPullParser

    companion object {
        fun obtainXmlString(initialXmlString: String, integer: Int?, indexEnd: Int): String? =
            XmlFragmentExtractor.obtainXmlString(initialXmlString, integer, indexEnd)
    }
}
