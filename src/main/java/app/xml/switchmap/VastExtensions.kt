/*
 * Builds a CreativeExtension from one CreativeExtension element. The start tag splits the
 * attributes: type goes to its own field and every other attribute goes into the attributes map.
 * The end tag attaches a text value and the element's XML string. The text value does not come
 * from the pull parser but from the companion's valuesList, which every instance shares and which
 * must be filled before parsing. Each closing tag takes the next entry and advances valuesIndex.
 */
package app.xml.switchmap

import ad.model.CreativeExtension
import com.obleno.core.handlers.ParserEvent as VastParserEvent
import org.xmlpull.v1.XmlPullParser
import vast.parser.ElementParser
import vast.parser.VastParser

class VastExtensions : ElementParser {
    private val value: CreativeExtension = CreativeExtension()
    private var startLine: Int? = null

    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: VastParserEvent, route: String) {
        val xmlPullParser: XmlPullParser = vastParser.xmlPullParser

        when (vastParserEvent) {
            VastParserEvent.START_TAG_EVENT -> {
                val tag = xmlPullParser.name
                when (tag) {
                    TAG_CREATIVE_EXTENSION -> {
                        startLine = xmlPullParser.columnNumber
                        for (index in 0 until xmlPullParser.attributeCount) {

                            // first retrieve the 'type' attribute in its own field
                            if (xmlPullParser.getAttributeName(index) == ATTRIBUTE_CREATIVE_EXTENSION_TYPE) {
                                value.type = xmlPullParser.getAttributeValue(index)
                            }
                            // the remaining attributes are stored in the attributes map
                            else {
                                value.attributes[xmlPullParser.getAttributeName(index)] = xmlPullParser.getAttributeValue(index)
                            }
                        }
                    }
                }
            }

            VastParserEvent.END_TAG_EVENT -> {
                val tag = xmlPullParser.name
                when (tag) {
                    TAG_CREATIVE_EXTENSION -> {
                        // When the shared list runs out, value.value keeps the model's default.
                        // For example, with two stored values the third CreativeExtension gets
                        // none.
                        if (valuesIndex < valuesList.size) {
                            value.value = valuesList[valuesIndex]
                            valuesIndex++
                        }

                        value.xmlString = ElementParser.obtainXmlString(vastParser.xmlString, startLine, xmlPullParser.columnNumber)
                        return
                    }
                }
            }

            else -> {}
        }
    }

    override val encapsulatedValue get() = value

    companion object {
        // consumed in order, one entry per closing CreativeExtension tag
        val valuesList = arrayListOf<String>()
        /**
         * Nothing in this class resets valuesIndex, so entries taken during one parse are not
         * offered to the next.
         */
        var valuesIndex = 0
        val regex = Regex("""<\s*CreativeExtension(\s[^>]*)?>((?!</\s*CreativeExtension\s*>).)*</\s*CreativeExtension\s*>""")
        const val ATTRIBUTE_CREATIVE_EXTENSION_TYPE = "type"
        const val TAG_CREATIVE_EXTENSION = "CreativeExtension"

    }
}
