/*
 * Builds one ClickThrough model from the VastParser's events: the start tag records the id
 * attribute and the starting column, text becomes the trimmed value, and the matching end tag
 * passes both columns to ElementParser.obtainXmlString to store the element's XML.
 */
package app.xml.switchmap

import com.obleno.core.handlers.ParserEvent
import ad.model.ClickThrough
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses [ClickThrough] tags from a VAST document.
 */
class ClickThroughParser : ElementParser {
  private val clickThrough = ClickThrough()

  /**
   * Set on the start event and read on the end event; it is null until a start tag has been seen.
   */
  private var startColumn: Int? = null

  override val encapsulatedValue: ClickThrough?
    get() {
      return clickThrough
    }

  override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
    val parser = vastParser.xmlPullParser

    when (vastParserEvent) {
      ParserEvent.START_TAG_EVENT -> {
        startColumn = parser.columnNumber
        clickThrough.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
      }
      ParserEvent.TEXT_TAG_EVENT -> {
        clickThrough.value = parser.text.trim()
      }
      ParserEvent.END_TAG_EVENT -> {
        if (parser.name == TAG_CLICK_THROUGH) {
          clickThrough.xmlString =
            ElementParser.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
        }
      }
      else -> {
      }
    }
  }

  companion object {
    const val TAG_CLICK_THROUGH = "ClickThrough"
    const val ATTRIBUTE_ID = "id"
  }
}
