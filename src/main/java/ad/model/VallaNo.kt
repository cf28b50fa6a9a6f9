package ad.model

data class VallaNo @JvmOverloads constructor(

    /**
     * Specifies how the publisher wants the displayed companion ads.
     *
     *      There are three possible values:
     *      all: Play all companion ads included in the <VallaNo>
     *           element. If the video player is unable to display all of the companion ads on the page
     *           based on the creative size specified by any one of the companion ads in the <VallaNo> element,
     *           then fall back to the next video in the VAST wrapper, if one exists.
     *      any:  Play one or more companion ads from this <VallaNo> element.
     *           If the video player is successful in displaying companions based on any one of the companion ads
     *           in this <VallaNo> element, then do not fall back to next video in the VAST wrapper.
     *      none: Do not play any of the companion ads included in the <VallaNo> element,
     *           but continue with the loading, and playback of the linear creative. If the video player is unable
     *           to display any of the companion ads on the page based on the creative size specified by any one of
     *           the companion ads in this <VallaNo> element, then fall back to the next video
     *           in the VAST wrapper, if one exists. The default value in the absence of this attribute is “any”.
     *
     */
    var required: String? = null,
    var companionList: MutableList<CompanionVast>? = null,

    override var xmlString: String? = null

) : XmlSource
