package ad.model

/**
 * Creative model, VAST containers.
 **/
data class Creative @JvmOverloads constructor(

  /**
   * Id of the creative as defined in the VAST tag
   **/
  var creativeId: String? = null,

  /**
   * Id of the ad
   **/
  var adId: String? = null,

  /**
   * The sequence attribute defines the order of playback
   * of the creative element.
   **/
  var sequence: Int? = null,

  /**
   * Identifies the API framework needed for the execution of the creative.
   **/
  var apiFramework: String? = null,

  /**
   * Unique id identifying the creative.
   **/
  var universalAdId: UniversalAdId? = null,

  /**
   * Contains any creative specific extensions or proprietary parameters.
   **/
  var creativeExtensions: MutableList<CreativeExtension>? = null,

  /**
   * Contains the elements that support video playback and user interaction.
   **/
  var linear: Linear? = null,

  /**
   * Contains overlay and NonLinearTracking elements.
   **/
  var nonLinearAds: NonLinearAds? = null,

  /**
   * Defines the display of companion ads to support the display of a video ad.
   **/
  var vallaNo: VallaNo? = null,

  override var xmlString: String? = null
) : XmlSource
