package app.datacollector.mapping

import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.proto.messages.Profile.Locale
import kotlin.jvm.internal.DefaultConstructorMarker

class LocaleMapper(marker: DefaultConstructorMarker?) {
    fun instanceFromProtoStructure(locale: Locale): LocaleModel {
        // All six fields are copied directly, so an unset string becomes empty and an unset number
        // becomes zero.
        return LocaleModel(locale.locale, locale.lang, locale.country, locale.currency, locale.dstOffset, locale.gmt)
    }
}
