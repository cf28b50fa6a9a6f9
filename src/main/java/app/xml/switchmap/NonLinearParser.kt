/*
 * Builds one NonLinear ad model from the VastParser's events. The start tag fills the scalar
 * attributes, nested tags are either delegated to element parsers via vastParser.parseElement or
 * read as plain strings via parseStringElement, and the closing NonLinear tag validates the model
 * and records its XML. Under a route containing InLine the model is rejected, making
 * encapsulatedValue null, unless it has at least one usable resource and both dimensions; under
 * any other route it is returned.
 */
package app.xml.switchmap

import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.handlers.ParserEvent
import ad.model.NonLinear as NonLinearAd
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses [NonLinearAd] tags from a VAST document.
 */
class NonLinearParser : ElementParser {
  private val nonLinear: NonLinearAd = NonLinearAd()
  private var startColumn: Int? = null
  // Cleared when an inline non-linear ad lacks a usable resource or its size
  private var valid = true

  override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
    val parser = vastParser.xmlPullParser

    when (vastParserEvent) {
      ParserEvent.START_TAG_EVENT -> {
        startColumn = parser.columnNumber
        nonLinear.id = parser.getAttributeValue(null, ATTRIBUTE_ID)
        // toIntOrNull turns a missing or non-numeric value, such as 300px, into null rather than
        // throwing, and a null width or height later fails the InLine check.
        nonLinear.width = parser.getAttributeValue(null, ATTRIBUTE_WIDTH)?.toIntOrNull()
        nonLinear.height = parser.getAttributeValue(null, ATTRIBUTE_HEIGHT)?.toIntOrNull()
        nonLinear.expandedHeight = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_HEIGHT)?.toIntOrNull()
        nonLinear.expandedWidth = parser.getAttributeValue(null, ATTRIBUTE_EXPANDED_WIDTH)?.toIntOrNull()
        nonLinear.scalable = parser.getAttributeValue(null, ATTRIBUTE_SCALABLE)?.toBooleanPermissive()
        nonLinear.maintainAspectRatio = parser.getAttributeValue(null, ATTRIBUTE_MAINTAIN_ASPECT_RATIO)?.toBooleanPermissive()
        nonLinear.apiFramework = parser.getAttributeValue(null, ATTRIBUTE_API_FRAMEWORK)
        nonLinear.minSuggestedDuration = parser.getAttributeValue(null, ATTRIBUTE_MIN_SUGGESTED_DURATION)?.parseToDurationInDouble()
      }
      ParserEvent.NEXT_TAG_EVENT -> {
        val nextRoute = VastParser.addTagToRoute(route, TAG_NON_LINEAR)
        when (parser.name) {
          "AdParameters" -> {
            // Single-valued children such as AdParameters and NonLinearClickThrough overwrite
            // their field, so when repeated the last one wins.
            nonLinear.adParameters = vastParser.parseElement(AdParametersParser::class.java, nextRoute).encapsulatedValue
          }
          "StaticResource" -> {
            val staticResource = vastParser.parseElement(StaticResourceParser::class.java, nextRoute).encapsulatedValue
            if (staticResource != null) {
              // let on a present list yields Unit, so run creates the list only for the first
              // accepted child; each of these lists stays null when no such child appears.
              nonLinear.staticResources?.let {} ?: run {
                nonLinear.staticResources = ArrayList()
              }
              nonLinear.staticResources?.add(staticResource)
            }
          }
          TAG_I_FRAME_RESOURCE -> {
            // IFrameResource and HTMLResource are kept as plain strings rather than delegated to
            // an element parser, and a null result adds nothing.
            val iFrameResource = vastParser.parseStringElement()
            if (iFrameResource != null) {
              nonLinear.iFrameResources?.let {} ?: run {
                nonLinear.iFrameResources = ArrayList()
              }
              nonLinear.iFrameResources?.add(iFrameResource)
            }
          }
          TAG_HTML_RESOURCE -> {
            val htmlResource = vastParser.parseStringElement()
            if (htmlResource != null) {
              nonLinear.htmlResources?.let {} ?: run {
                nonLinear.htmlResources = ArrayList()
              }
              nonLinear.htmlResources?.add(htmlResource)
            }
          }
          TAG_NON_LINEAR_CLICK_THROUGH -> {
            nonLinear.nonLinearClickThrough = vastParser.parseStringElement()
          }
          TAG_NON_LINEAR_CLICK_TRACKING -> {
            val ct = vastParser.parseElement(ClickTrackingParser::class.java, nextRoute).encapsulatedValue
            if (ct != null) {
              nonLinear.nonLinearClickTrackingList?.let {} ?: run {
                nonLinear.nonLinearClickTrackingList = ArrayList()
              }
              nonLinear.nonLinearClickTrackingList?.add(ct)
            }
          }
        }
      }
      ParserEvent.END_TAG_EVENT -> {
        if (parser.name == TAG_NON_LINEAR) {
          if (route.contains("InLine")) {
            // Keeps only static resources with both a value and a creativeType; for example, a
            // StaticResource lacking creativeType does not count as a usable resource.
            val inlineStaticResources = nonLinear.staticResources?.mapNotNull { if (it.value != null && it.creativeType != null) it else null }
            val inlineIFrameResources = nonLinear.iFrameResources
            val inlineHtmlResources = nonLinear.htmlResources
            // The iframe and HTML lists only exist once a non-null string was added, so any one
            // non-empty list of the three is enough to keep the ad.
            if (inlineStaticResources.isNullOrEmpty() && inlineIFrameResources.isNullOrEmpty() && inlineHtmlResources.isNullOrEmpty()) {
              valid = false
            }
            // Example: width="300" with height missing leaves height null, so an InLine NonLinear
            // is dropped even when its resources are fine.
            if (nonLinear.width == null || nonLinear.height == null) {
              valid = false
            }
          }
          // Recorded even for a rejected ad, since the validity flag only affects
          // encapsulatedValue.
          nonLinear.xmlString =
            ElementParser.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
        }
      }
      else -> {
      }
    }
  }

  override val encapsulatedValue: NonLinearAd?
    get() {
      if (valid) {
        return nonLinear
      } else {
        return null
      }
    }

  companion object {
    const val TAG_NON_LINEAR = "NonLinear"
    const val TAG_I_FRAME_RESOURCE = "IFrameResource"
    const val TAG_HTML_RESOURCE = "HTMLResource"
    const val TAG_NON_LINEAR_CLICK_THROUGH = "NonLinearClickThrough"
    const val TAG_NON_LINEAR_CLICK_TRACKING = "NonLinearClickTracking"
    const val ATTRIBUTE_ID = "id"
    const val ATTRIBUTE_WIDTH = "width"
    const val ATTRIBUTE_HEIGHT = "height"
    const val ATTRIBUTE_EXPANDED_HEIGHT = "expandedHeight"
    const val ATTRIBUTE_EXPANDED_WIDTH = "expandedWidth"
    const val ATTRIBUTE_SCALABLE = "scalable"
    const val ATTRIBUTE_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
    const val ATTRIBUTE_API_FRAMEWORK = "apiFramework"
    const val ATTRIBUTE_MIN_SUGGESTED_DURATION = "minSuggestedDuration"
  }
}
