package ad.model

/**
 * Each field is nullable and defaults to null, so a VideoClicks with no click elements still
 * builds.
 */
data class VideoClicks @JvmOverloads constructor(

    //Url that is used to display a page when the viewer clicks on the video creative.
    //There can be only one ClickThrough

    var clickThrough: ClickThrough? = null,

    //Url that is used to track clicks on the ClickThrough URL.
    //There can be multiple ClickTracking
    var clickTrackingList: MutableList<ClickTracking>? = null,

    var customClicks: MutableList<CustomClick>? = null,
    override var xmlString: String? = null

) : XmlSource
