/*
 * Names a theme mode with optional colour sets for light and dark display.
 */
package consent.portal

import com.inmobi.cmp.data.model.ChoiceColor

internal data class ThemeConfig(
    val themeMode: String,
    val lightModeColors: ChoiceColor?,
    val darkModeColors: ChoiceColor?
)
