/*
 * Builds one VideoClicks model from a VideoClicks element: the start tag records its column, each
 * nested ClickTracking, CustomClick or ClickThrough tag is parsed by its own element parser with
 * VideoClicks appended to the route, and the closing VideoClicks tag stores the element's XML.
 * Other nested tag names are ignored, and encapsulatedValue always returns the model, even when no
 * child was found.
 */
package app.xml.switchmap

import com.obleno.core.handlers.ParserEvent
import ad.model.VideoClicks
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses [VideoClicks] tags from a VAST document.
 */
class VideoClicksParser : ElementParser {
  private val videoClicks: VideoClicks = VideoClicks()

  private var startColumn: Int? = null

  override val encapsulatedValue: VideoClicks?
    get() {
      return videoClicks
    }

  override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
    val parser = vastParser.xmlPullParser

    when (vastParserEvent) {
      ParserEvent.START_TAG_EVENT -> {
        startColumn = parser.columnNumber
      }
      ParserEvent.NEXT_TAG_EVENT -> {
        val nextRoute = VastParser.addTagToRoute(route, TAG_VIDEO_CLICKS)
        when (parser.name) {
          "ClickTracking" -> {
            val element = vastParser.parseElement(ClickTrackingParser::class.java, nextRoute).encapsulatedValue
            if (element != null) {
              // Both lists are created lazily: the run block executes only while the list is null,
              // and a child parser returning null adds nothing.
              videoClicks.clickTrackingList?.let {} ?: run {
                videoClicks.clickTrackingList = ArrayList()
              }
              videoClicks.clickTrackingList?.add(element)
            }
          }
          "CustomClick" -> {
            val element = vastParser.parseElement(CustomClickParser::class.java, nextRoute).encapsulatedValue
            if (element != null) {
              videoClicks.customClicks?.let {} ?: run {
                videoClicks.customClicks = ArrayList()
              }
              videoClicks.customClicks?.add(element)
            }
          }
          ClickThroughParser.TAG_CLICK_THROUGH -> {
            // A repeated ClickThrough replaces the earlier one; ClickThroughParser never returns
            // null, so this field is set whenever the tag appears.
            videoClicks.clickThrough = vastParser.parseElement(ClickThroughParser::class.java, nextRoute).encapsulatedValue
          }
        }
      }
      ParserEvent.END_TAG_EVENT -> {
        if (parser.name == TAG_VIDEO_CLICKS) {
          videoClicks.xmlString =
            ElementParser.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
        }
      }
      else -> {
      }
    }
  }

  companion object {
    const val TAG_VIDEO_CLICKS = "VideoClicks"
  }
}
