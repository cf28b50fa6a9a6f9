/*
 * Builds one JavaScriptResource model from the VastParser's events. The start tag records the
 * column plus the apiFramework and browserOptional attributes, the text becomes the trimmed value,
 * and the closing JavaScriptResource tag stores the element's XML via
 * ElementParser.obtainXmlString.
 */
package app.xml.switchmap

import com.obleno.core.handlers.ParserEvent
import ad.model.JavaScriptResource
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses [JavaScriptResource] tags from a VAST document.
 */
class JavaScriptResourceParser : ElementParser {
  private val javaScriptResource: JavaScriptResource = JavaScriptResource()

  private var startColumn: Int? = null

  override val encapsulatedValue: JavaScriptResource?
    get() {
      return javaScriptResource
    }

  override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
    val parser = vastParser.xmlPullParser
    when (vastParserEvent) {
      ParserEvent.START_TAG_EVENT -> {
        startColumn = parser.columnNumber
        javaScriptResource.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)

        // Only the exact lowercase strings true and false change the flag; a missing attribute or
        // any other spelling, such as TRUE or 1, leaves the model's default untouched.
        val browserOptional = parser.getAttributeValue(null, ATTRIBUTE_BROWSER_OPTIONAL)
        if (browserOptional == "true") {
          javaScriptResource.browserOptional = true
        } else if (browserOptional == "false") {
          javaScriptResource.browserOptional = false
        }
      }
      ParserEvent.TEXT_TAG_EVENT -> {
        // Trimming drops the whitespace and line breaks that often surround the text inside the
        // tag.
        javaScriptResource.value = parser.text.trim()
      }
      ParserEvent.END_TAG_EVENT -> {
        when (parser.name) {
          TAG_JAVASCRIPT_RESOURCE -> {
            javaScriptResource.xmlString =
              ElementParser.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
          }
        }
      }
      else -> {
      }
    }
  }

  companion object {
    const val TAG_JAVASCRIPT_RESOURCE = "JavaScriptResource"
    const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
    const val ATTRIBUTE_BROWSER_OPTIONAL = "browserOptional"
  }
}
