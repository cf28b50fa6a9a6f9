/*
 * Gathers the children of a MediaFiles element into one MediaFiles model. On each nested start tag
 * it hands the child to a dedicated parser through vastParser.parseElement, with MediaFiles
 * appended to the route, and stores the result; the closing MediaFiles tag records the element's
 * XML from the start column. ClosedCaptionFiles is not delegated: it only ensures its list exists
 * and raises a depth counter, so its ClosedCaptionFile children arrive here as further nested
 * tags.
 */
package app.xml.switchmap

import com.obleno.core.handlers.ParserEvent
import ad.model.MediaFiles
import vast.parser.ElementParser
import vast.parser.VastParser

/**
 * Parses [MediaFiles] tags from a VAST document.
 */
class MediaFilesParser : ElementParser {
  private val mediaFiles: MediaFiles = MediaFiles()
  // Nesting level of ClosedCaptionFiles; only direct children are collected
  private var closedCaptionDepth = 0

  private var startColumn: Int? = null

  override val encapsulatedValue: MediaFiles?
    get() {
      return mediaFiles
    }

  override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: ParserEvent, route: String) {
    val parser = vastParser.xmlPullParser

    when (vastParserEvent) {
      ParserEvent.START_TAG_EVENT -> {
        startColumn = parser.columnNumber
      }
      ParserEvent.NEXT_TAG_EVENT -> {
        val nextRoute = VastParser.addTagToRoute(route, TAG_MEDIA_FILES)
        when (parser.name) {
          "Mezzanine" -> {
            val mezzanine = vastParser.parseElement(MezzanineParser::class.java, nextRoute).encapsulatedValue
            if (mezzanine != null) {
              // let on a present list yields Unit, which is non-null, so run creates the list only
              // while it is still null; with no Mezzanine children the field stays null.
              mediaFiles.mezzanineList?.let {} ?: run {
                mediaFiles.mezzanineList = ArrayList()
              }
              mediaFiles.mezzanineList?.add(mezzanine)
            }
          }
          TAG_CLOSED_CAPTION_FILES -> {
            closedCaptionDepth++
            mediaFiles.closedCaptionFileList?.let {} ?: run {
              mediaFiles.closedCaptionFileList = ArrayList()
            }
          }
          "ClosedCaptionFile" -> {
            // Depth 1 means directly inside one ClosedCaptionFiles level; a ClosedCaptionFile
            // outside any group (depth 0) or inside a nested group (depth 2) is skipped.
            if (closedCaptionDepth == 1) {
              // Unlike the other children, this route carries the ClosedCaptionFiles level as well
              // as MediaFiles.
              val closedCaptionFile = vastParser.parseElement(ClosedCaptionFileParser::class.java, VastParser.addTagToRoute(nextRoute, TAG_CLOSED_CAPTION_FILES)).encapsulatedValue
              if (closedCaptionFile != null) {
                mediaFiles.closedCaptionFileList?.add(closedCaptionFile)
              }
            }
          }
          "MediaFile" -> {
            val mediaFile = vastParser.parseElement(MediaFileParser::class.java, nextRoute).encapsulatedValue
            mediaFiles.mediaFileList.add(mediaFile)
          }
          "InteractiveCreativeFile" -> {
            val interactiveCreativeFile = vastParser.parseElement(InteractiveCreativeFileParser::class.java, nextRoute).encapsulatedValue
            if (interactiveCreativeFile != null) {
              mediaFiles.interactiveCreativeFileList?.let {} ?: run {
                mediaFiles.interactiveCreativeFileList = ArrayList()
              }
              mediaFiles.interactiveCreativeFileList?.add(interactiveCreativeFile)
            }
          }
        }
      }
      ParserEvent.END_TAG_EVENT -> {
        when (parser.name) {
          TAG_MEDIA_FILES -> {
            mediaFiles.xmlString =
              ElementParser.obtainXmlString(vastParser.xmlString, startColumn, parser.columnNumber)
          }
          TAG_CLOSED_CAPTION_FILES -> {
            // Pairs with the increment on the start tag, so the depth returns to 0 after the group
            // closes.
            closedCaptionDepth--
          }
        }
      }
      else -> {
      }
    }
  }

  companion object {
    const val TAG_MEDIA_FILES = "MediaFiles"
    const val TAG_CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
  }
}
