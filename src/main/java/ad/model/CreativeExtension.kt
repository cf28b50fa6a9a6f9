package ad.model

/**
 * CreativeExtension class defines any creative specific extensions or proprietary parameters.
 **/
data class CreativeExtension @JvmOverloads constructor(

  /**
   * Any data that suits or validates the [CreativeExtension]
   **/
  var value: String = "",

  /**
   * The type of extension
   **/
  var type: String? = null,

  /**
   * [CreativeExtension] attributes
   **/
  var attributes: MutableMap<String, String> = mutableMapOf(),

  override var xmlString: String? = null
) : XmlSource {
}
