/*
 * Collects one ExecutableResource from a single element. It reads apiFramework and type from the
 * start tag and stores the trimmed body as the value. Once the ExecutableResource end tag arrives,
 * it stores the raw element XML, using the column saved at the start.
 */
package app.xml.switchmap

import ad.model.ExecutableResource
import com.obleno.core.handlers.ParserEvent
import vast.parser.ElementParser as VastElementParser
import vast.parser.VastParser

class ExecutableResourceParser: VastElementParser {

    /**
     * Set on the start tag and read on the end tag, where the end tag's own column completes the
     * span.
     */
    private var column: Int? = null

    private val executableResource = ExecutableResource()

    companion object {
        const val TAG_EXECUTABLE_RESOURCE = "ExecutableResource"
        const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_TYPE = "type"
    }

    override val encapsulatedValue: ExecutableResource get() {
        return executableResource
    }

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
        val parser = vastParser.parser
        when (vastParserEvent) {
            ParserEvent.START_TAG_EVENT -> {
                column = parser.columnNumber
                // Both attributes are assigned without a null check, so an absent one replaces any
                // earlier value with the lookup's result.
                executableResource.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
                executableResource.type = parser.getAttributeValue(null, ATTRIBUTE_TYPE)
            }
            ParserEvent.TEXT_TAG_EVENT -> {
                executableResource.value = parser.text.trim()
            }
            ParserEvent.END_TAG_EVENT -> {
                if (parser.name == TAG_EXECUTABLE_RESOURCE) {
                    executableResource.xmlString = VastElementParser.obtainXmlString(vastParser.xmlSource, column, parser.columnNumber)
                }
            }
            else -> {}
        }
    }
}
