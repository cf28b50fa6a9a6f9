/*
 * Supplies the current station style, colors and UI strings. It reads them from TemplateAppCore
 * and LanguagesFeedRepo on every call and wraps each color in a small typed holder. Nothing is
 * cached, so each call reflects the values as they stand at that moment.
 */
package app.color

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.styles.Styles

object ProvidersModule {
    fun provideStationStyle(): Styles.Style {
        return TemplateAppCore.currentStationStyle
    }

    fun providePrimaryColor(): PrimaryColor {
        // A missing primary color becomes an empty string, while the play bar color is passed
        // through even when it is null.
        return PrimaryColor(color = TemplateAppCore.primaryColor ?: "")
    }

    fun providePlayBarBgColor(): PlayBarBgColor {
        return PlayBarBgColor(color = TemplateAppCore.playBarBgColor)
    }

    fun provideAppStrings(): Languages.Language.Strings {
        return LanguagesFeedRepo.getStrings()
    }

    fun provideHeroIconColor(): HeroIconColor {
        return HeroIconColor(color = TemplateAppCore.heroIconColor)
    }
}
