/*
 * Builds one Impression model from the VastParser's events, recording the id attribute and start
 * column on the start tag, the trimmed text as its value, and the element's XML on the closing
 * Impression tag. Under a route containing InLine, an impression with an empty value is rejected,
 * and encapsulatedValue then returns null instead of the model.
 */
package app.xml.switchmap

import com.obleno.core.handlers.ParserEvent
import ad.model.Impression
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses [Impression] tags from a VAST document.
 */
class ImpressionParser : ElementParser {
  private val impression: Impression
  private var startColumn: Int? = null
  // Cleared when an inline impression has no value
  private var valid = true

  override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
    val parser = vastParser.xmlPullParser
    when (vastParserEvent) {
      ParserEvent.START_TAG_EVENT -> {
        startColumn = parser.columnNumber
        impression.impressionId = parser.getAttributeValue(null, ATTRIBUTE_IMPRESSION_ID)
      }
      ParserEvent.TEXT_TAG_EVENT -> {
        impression.value = parser.text.trim()
      }
      ParserEvent.END_TAG_EVENT -> {
        if (parser.name == TAG_IMPRESSION) {
          // Example: <Impression id="x">   </Impression> trims to an empty value, so under an
          // InLine route it yields null, while the same tag under any other route is kept.
          if (route.contains("InLine") && impression.value.isEmpty()) {
            valid = false
          }
          impression.xmlString = ElementParser.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
        }
      }
      else -> {}
    }
  }

  init {
    impression = Impression()
  }

  override val encapsulatedValue: Impression?
    get() {
      if (valid) {
        return impression
      }
      return null
    }

  companion object {
    const val TAG_IMPRESSION: String = "Impression"
    const val ATTRIBUTE_IMPRESSION_ID: String = "id"
  }
}
