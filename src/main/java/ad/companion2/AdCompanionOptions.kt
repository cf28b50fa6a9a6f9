/*
 * Mutable display settings for ad companions, with a toString that prints every field.
 */
package ad.companion2

import com.ad.core.companion.AdCompanionResourceType

/**
 * Defaults add no extra exposure time and take the first available resource type.
 */
class AdCompanionOptions (var extraExposureTime: Double = 0.0,
                          var preferredResourceType: AdCompanionResourceType = AdCompanionResourceType.FIRST_RESOURCE_AVAILABLE,
                          var optimizeCompanionDisplay: Boolean = true) {

  override fun toString(): String {
    return "AdCompanionOptions (extraExposureTime = $extraExposureTime, preferredResourceType: $preferredResourceType, optimizeCompanionDisplay: $optimizeCompanionDisplay)"
  }
}
