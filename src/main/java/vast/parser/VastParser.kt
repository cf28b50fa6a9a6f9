/*
 * Walks an XML string with a pull parser, passing each event to a handler created by reflection
 * for the current element. parse strips newlines, builds a fresh parser and checks the root tag;
 * parseElement then reports child starts, text and end tags along with a route string. Handlers
 * share the parser, so parse must run first, and they may consume nested content through
 * parseElement or parseStringElement.
 */
package vast.parser

import app.xml.switchmap.CreativeExtensionValues
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.UnexpectedEventException
import com.obleno.core.handlers.UnexpectedTagException
import java.io.ByteArrayInputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

@Suppress("BlockingMethodInNonBlockingContext")
class VastParser(
    rawXmlString: String,
    internal val acceptInvalidPayload: Boolean = false
) {
    companion object {
        fun addTagToRoute(route: String, tag: String): String =
            "$route -> $tag" // возвращает строки, разделенные " -> " (к примеру, VAST -> Ad)
    }
    /**
     * Newlines are stripped before any parsing, so text content and the extension step never see
     * them.
     */
    internal val xmlString = rawXmlString.replace("\n", "")
    internal lateinit var parser: XmlPullParser
    internal val xmlSource get() = xmlString
    internal val xmlPullParser get() = parser
    /** A wrapped document's elements are accepted even when incomplete. */
    internal val isWrapped get() = acceptInvalidPayload

    //region parsing
    internal fun <T : ElementParser> parse(classT: Class<T>, tagString: String): T {
        // Runs before the pull parser exists; its return value is not kept.
        CreativeExtensionValues().parseCreativeExtensionValues(xmlString) // извлечение расширений
        parser = XmlPullParserFactory.newInstance().newPullParser() // инициализация парсера
        return ByteArrayInputStream(xmlString.toByteArray()).use {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(it, null)
            parseRootElement(classT, tagString)
        }
    }

    private fun <T : ElementParser> parseRootElement(classT: Class<T>, tagString: String): T {
        parser.require(XmlPullParser.START_DOCUMENT, null, null)
        parser.next()
        parser.require(XmlPullParser.START_TAG, null, null)
        if (parser.name != tagString) {
            throw UnexpectedTagException("Unexpected tag <" + parser.name + "> found instead of <" + tagString + ">")
        }
        val result = parseElement(classT, "")
        // Only one root is allowed: anything after its closing tag fails the END_DOCUMENT check.
        parser.require(XmlPullParser.END_TAG, null, null)
        parser.next()
        parser.require(XmlPullParser.END_DOCUMENT, null, null)
        return result
    }

    internal fun <T : ElementParser> parseElement(classT: Class<T>, route: String): T {
        parser.require(XmlPullParser.START_TAG, null, null)
        // Needs a public no-argument constructor; this per-element handler is the returned result.
        val eventHandler = classT.newInstance() // инициализация обработчика
        eventHandler.onVastParserEvent(this, ParserEvent.START_TAG_EVENT, route)

        val tag = parser.name

        // Ends only on an END_TAG named like this element. For <Ad><Error>x</Error></Ad>, a
        // handler that consumes nothing gets NEXT_TAG_EVENT, TEXT_TAG_EVENT and END_TAG_EVENT for
        // Error, then END_TAG_EVENT for Ad.
        while (parser.eventType != XmlPullParser.END_TAG || parser.name != tag) { // читаем пока не достигнем конца текущего тега
            // next() skips comments and reports CDATA as TEXT, so END_DOCUMENT from truncated
            // input lands in the else branch.
            when(parser.next()) { // получаем тип следующего события
                XmlPullParser.START_TAG -> eventHandler.onVastParserEvent(this, ParserEvent.NEXT_TAG_EVENT, route)
                XmlPullParser.TEXT -> eventHandler.onVastParserEvent(this, ParserEvent.TEXT_TAG_EVENT, route)
                XmlPullParser.END_TAG -> eventHandler.onVastParserEvent(this, ParserEvent.END_TAG_EVENT, route)
                else -> throw UnexpectedEventException()
            }
        }
        return eventHandler
    }
    //endregion

    //region parser tools
    internal fun parseStringElement(): String? {
        parser.require(XmlPullParser.START_TAG, null, null)
        var result: String? = null
        // Stops at the first END_TAG, which leaves the parser on this element's closing tag, as
        // parseElement expects.
        while (parser.eventType != XmlPullParser.END_TAG) {
            when(parser.next()) {
                XmlPullParser.START_TAG -> throw UnexpectedEventException()
                XmlPullParser.TEXT -> {
                    if (null == result) {
                        result = parser.text
                    } else {
                        throw UnexpectedEventException()
                    }
                }
                XmlPullParser.END_TAG -> {}
                else -> throw UnexpectedEventException()
            }
        }
        // ' 00:00:15 ' becomes '00:00:15'; an empty element returns null.
        result?.let {
            result = result?.trim()
        }
        return result
    }
    //endregion
}
