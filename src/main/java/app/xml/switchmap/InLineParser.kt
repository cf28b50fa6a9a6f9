/*
 * Assembles an InLine model from one InLine element. It dispatches each nested tag seen on a
 * NEXT_TAG_EVENT either to a child element parser, under a route extended by InLine, or to a plain
 * string read. Scalar children overwrite their field, repeated children append to lists, and a
 * depth counter gates which Creative tags are parsed. AdServingId and AdTitle fall back to an
 * empty string, while an Expires that is not an integer, including a missing one read as an empty
 * string, aborts with UnexpectedValueException. At the end tag, impressions, creatives and
 * creative parser states decide validity, a wrapped parse overrides that result, and
 * encapsulatedValue is null when the InLine is invalid.
 */
package app.xml.switchmap

import ad.model.InLine
import com.obleno.core.handlers.ParserEvent
import com.obleno.core.handlers.ParserEvent.END_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.NEXT_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.START_TAG_EVENT
import com.obleno.core.handlers.ParserEvent.TEXT_TAG_EVENT
import com.obleno.core.handlers.UnexpectedValueException
import vast.parser.ElementParser as VastEventParser
import vast.parser.ElementParser.Companion.obtainXmlString
import vast.parser.VastParser
import vast.parser.VastParser.Companion.addTagToRoute

class InLineParser : VastEventParser {
    var startColumn: Int? = null
    /**
     * Counts the Creatives elements currently open. It rises on each Creatives tag and falls on
     * its end tag, so Creative tags are parsed only while exactly one is open.
     */
    var creativesDepth = 0
    var valid = true

    val inLine = InLine()

    override val encapsulatedValue: InLine?
        get() = if (valid) inLine else null

    /**
     * Holds the parser of every Creative that produced a value, so the end-tag check can ask
     * whether any of them stayed valid.
     */
    val creativeParsers = mutableListOf<CreativeParser>()

    companion object {
        // VAST Tags
        const val TAG_IN_LINE = "InLine"
        const val TAG_AD_SERVING_ID = "AdServingId"
        const val TAG_AD_TITLE = "AdTitle"
        const val TAG_DESCRIPTION = "Description"
        const val TAG_CREATIVES = "Creatives"
        const val TAG_AD_VERIFICATIONS = "AdVerifications"
        const val TAG_ERROR = "Error"
        const val TAG_EXPIRES = "Expires"
        const val TAG_EXTENSIONS = "Extensions"
    }

    override fun onVastParserEvent(vastParser: VastParser, event: ParserEvent, route: String) {
        val parser = getParser(event, "vastParserEvent", route, "route", vastParser)
        when(event) {
            START_TAG_EVENT -> {
                startColumn = parser.columnNumber
            }
            NEXT_TAG_EVENT -> {
                val inLineRoute = addTagToRoute(route, TAG_IN_LINE)
                when (parser.name) {

                    // AdVerifications
                    TAG_AD_VERIFICATIONS -> {
                        // The list is created once, on the first AdVerifications tag; later ones
                        // keep the existing entries.
                        if (inLine.adVerifications == null) inLine.adVerifications = mutableListOf()
                    }

                    // Verification
                    "Verification" -> {
                        val verificationRoute = addTagToRoute(inLineRoute, TAG_AD_VERIFICATIONS)
                        val verification = vastParser.parseElement<VerificationHandler>(
                            VerificationHandler::class.java, route = verificationRoute).encapsulatedValue
                        // If no AdVerifications tag created the list first, the safe call silently
                        // drops the verification.
                        verification?.let { inLine.adVerifications?.add(it) }
                    }

                    // AdSystem
                    "AdSystem" -> {
                        val adSystemParser = vastParser.parseElement<AdSystemParser>(
                            AdSystemParser::class.java, route = inLineRoute)
                        inLine.adSystem = adSystemParser.encapsulatedValue
                    }

                    // AdServingId
                    TAG_AD_SERVING_ID -> inLine.adServingId = vastParser.parseStringElement() ?: ""

                    // AdTitle
                    TAG_AD_TITLE -> inLine.adTitle = vastParser.parseStringElement() ?: ""

                    // Description
                    TAG_DESCRIPTION -> inLine.description = vastParser.parseStringElement()

                    // Expires
                    TAG_EXPIRES -> { val expires = vastParser.parseStringElement() ?: ""; try { inLine.expires = expires.toInt() } catch (e: NumberFormatException) { throw UnexpectedValueException(expires, TAG_EXPIRES) } }

                    // Pricing
                    "Pricing" -> {
                        val pricingParser = vastParser.parseElement<PricingParser>(PricingParser::class.java, route = inLineRoute)
                        inLine.pricing = pricingParser.encapsulatedValue
                    }

                    // Error
                    TAG_ERROR -> {
                        if (inLine.errors == null) inLine.errors = mutableListOf()
                        // A null string read adds nothing, but the list already exists, so an
                        // empty Error leaves an empty list rather than null.
                        vastParser.parseStringElement()?.let { inLine.errors?.add(it) }
                    }

                    // Impression
                    "Impression" -> {
                        val impressionParser = vastParser.parseElement<ImpressionParser>(
                            ImpressionParser::class.java, route = inLineRoute)
                        // Impressions that yield no value are skipped; an empty impressions list
                        // later makes the InLine invalid.
                        impressionParser.encapsulatedValue?.let { inLine.impressions.add(it) }
                    }

                    // Creatives
                    TAG_CREATIVES -> creativesDepth++

                    // Category
                    "Category" -> {
                        val categoryParser = vastParser.parseElement<CategoryParser>(
                            CategoryParser::class.java, route = inLineRoute
                        )
                        categoryParser.encapsulatedValue?.let {
                            // The category list appears only once a category has a value, so an
                            // InLine without valid categories leaves it null.
                            if (inLine.categories == null) { inLine.categories = mutableListOf() }
                            inLine.categories?.add(it)
                        }
                    }

                    // Creative
                    "Creative" -> {
                        // Depth 1 means this Creative sits inside exactly one open Creatives. A
                        // stray Creative at depth 0, or one at depth 2, is ignored.
                        if (creativesDepth == 1) {
                            val creativesRoute = addTagToRoute(inLineRoute, TAG_CREATIVES)
                            val creativeParser = vastParser.parseElement<CreativeParser>(
                                CreativeParser::class.java, route = creativesRoute
                            )
                            creativeParser.encapsulatedValue?.let {
                                inLine.creatives.add(it)
                                // Only parsers whose value was non-null are recorded, so creatives
                                // and creativeParsers grow together.
                                creativeParsers.add(creativeParser)
                            }
                        }
                    }

                    // Advertiser
                    "Advertiser" -> {
                        inLine.advertiser = vastParser.parseElement<AdvertiserParser>(
                            AdvertiserParser::class.java, route = inLineRoute
                        ).encapsulatedValue
                    }

                    // Survey
                    "Survey" -> {
                        val surveyParser = vastParser.parseElement<SurveyParser>(
                            SurveyParser::class.java, route = inLineRoute
                        )
                        inLine.survey = surveyParser.encapsulatedValue
                    }

                    // ViewableImpression
                    "ViewableImpression" -> {
                        val vImpParser = vastParser.parseElement<ViewableImpressionEventHandler>(
                            ViewableImpressionEventHandler::class.java, route = inLineRoute
                        )
                        inLine.viewableImpression = vImpParser.encapsulatedValue
                    }

                    // Extensions
                    TAG_EXTENSIONS -> {
                        if (inLine.extensions == null) inLine.extensions = mutableListOf()
                    }

                    // Extension
                    "Extension" -> {
                        val extensionRoute = addTagToRoute(inLineRoute, TAG_EXTENSIONS)
                        // Same rule as Verification: without a prior Extensions tag the list is
                        // null and the extension is dropped.
                        vastParser.parseElement<ExtensionParser>(
                            ExtensionParser::class.java, route = extensionRoute
                        ).encapsulatedValue?.let { inLine.extensions?.add(it) }
                    }

                    else -> {}
                }
            }
            TEXT_TAG_EVENT -> {
                val txt = parser.text.trim()
            }
            END_TAG_EVENT -> {
                when (parser.name) {
                    TAG_CREATIVES -> creativesDepth--
                    TAG_IN_LINE -> {
                        // Example: one impression and two creatives whose parsers both report
                        // valid = false gives invalid, because no creative parser is valid. When
                        // vastParser.isWrapped is true, valid is forced back to true regardless of
                        // these checks.
                        if (inLine.impressions.isEmpty()) valid = false
                        if (inLine.creatives.isEmpty() || !creativeParsers.any { it.valid }) valid = false
                        if (vastParser.isWrapped) { valid = true }
                        // The XML is stored whether or not the InLine ended up valid.
                        inLine.xmlString = obtainXmlString(vastParser.xmlSource, startColumn, parser.columnNumber)
                    }
                }
            }
            else -> {

            }
        }
    }
}
