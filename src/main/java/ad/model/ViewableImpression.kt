package ad.model

/**
 * ViewableImpression resource used to reflect the viewability of impressions.
 * Contains an optional id attribute that reflects a provider-specific session identifier.
 **/
data class ViewableImpression(

  /**
   * The viewable element reflects a viewable state.
   **/
  var viewable: MutableList<String> = mutableListOf(),

  /**
   * The notViewable element reflects a not viewable state.
   **/
  var notViewable: MutableList<String> = mutableListOf(),

  /**
   * The viewUndetermined element reflects a state whereby it is not certain whether
   * the resource is not viewable or viewable.
   **/
  var viewUndetermined: MutableList<String> = mutableListOf(),

  /**
   * The id attribute is used for provider-specific session IDs
   **/
  var viewableImpressionId: String? = null,

  override var xmlString: String? = null
) : XmlSource
