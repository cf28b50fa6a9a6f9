/*
 * Models an icon with its resource lists, tracking URLs, click data, size, position, timing and
 * pixel ratio; every field is mutable and defaults to null.
 */
package ad.model

import java.math.BigDecimal

/**
 * JvmOverloads makes Java callers get constructors that leave off trailing arguments.
 */
data class VastIcon @JvmOverloads constructor(
	var iconViewTrackingList: MutableList<String>? = null,
	var staticResources: MutableList<StaticResource>? = null,
	var iFrameResources: MutableList<String>? = null,
	var htmlResources: MutableList<String>? = null,
	var iconClicks: IconClicks? = null,
	var program: String? = null,
	var width: Int? = null,
	var height: Int? = null,
	var xPosition: String? = null,
	var yPosition: String? = null,
	var duration: Double? = null,
	var offset: String? = null,
	var apiFramework: String? = null,
	var pxratio: BigDecimal? = null,
	override var xmlString: String? = null,
) : XmlSource
