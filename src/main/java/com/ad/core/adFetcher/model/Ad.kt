/*
 * Holds one parsed ad entry with optional inline or wrapper content and its raw XML text, and maps
 * the free-form adType string onto AdType.
 */
package com.ad.core.adFetcher.model

import ad.model.InLine
import ad.model.Wrapper
import ad.model.XmlSource

data class Ad @JvmOverloads constructor(
    var id: String? = null,
    var sequence: Int? = -1,
    var conditionalAd: Boolean? = false,
    var adType: String? = null,
    var inLine: InLine? = null,
    var wrapper: Wrapper? = null,
    override var xmlString: String? = null

) : XmlSource {

    fun adTypeEnumValue(): AdType? {

        adType?.let { value ->

            for (item in AdType.values()) {

                // The input is trimmed and matched without case, so " Video " yields VIDEO; a null
                // or unmatched adType yields null.
                if (item.rawValue.equals(value.trim(), ignoreCase = true)) return item
            }

            return null
        }

        return null
    }

    enum class AdType constructor(val rawValue: String) {
        VIDEO("video"), AUDIO("audio"), HYBRID("hybrid"),
    }
}
