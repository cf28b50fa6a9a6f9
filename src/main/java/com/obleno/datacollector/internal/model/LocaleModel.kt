package com.obleno.datacollector.internal.model

import app.datacollector.mapping.LocaleMapper
import com.obleno.datacollector.internal.proto.messages.Profile

/**
 * The device locale, language, country, currency and time offsets.
 */
data class LocaleModel(val locale: String, val lang: String, val country: String, val currency: String, val dstOffset: Int, val gmt: Int) {
    companion object {
        fun instanceFromProtoStructure(proto: Profile.Locale): LocaleModel = LocaleMapper(null).instanceFromProtoStructure(proto)
    }
}
