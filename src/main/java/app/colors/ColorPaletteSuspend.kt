/*
 * Turns the colour palette held by a ColorState's provider into a ThemeSettings value by passing
 * sixteen colour fields across one for one. The primary palette wins whenever it is non-null. The
 * fallback is read only after that, and null comes back when neither exists.
 */
package app.colors

import colorstate.ColorState
import com.inmobi.cmp.data.model.ChoiceColor
import ui.labels.ThemeSettings

// Builds the theme colours from the primary palette, falling back to the secondary one.
suspend fun ColorPaletteSuspend(
    colorState: ColorState
): ThemeSettings? {
    val colorPaletteProvider = colorState.provider
    // Reading the palette into a local val lets the null check below smart-cast it, which a
    // property read through the provider would not allow.
    val primary: ChoiceColor? = colorPaletteProvider.primary
    if (primary != null) {
        // Arguments are positional, so their order must match the ThemeSettings constructor.
        // Swapping two lines of the same type compiles but swaps the colours on screen.
        return ThemeSettings(
            primary.dividerColor,
            primary.tabBackgroundColor,
            primary.searchBarBackgroundColor,
            primary.searchBarForegroundColor,
            primary.toggleActiveColor,
            primary.toggleInactiveColor,
            primary.globalBackgroundColor,
            primary.titleTextColor,
            primary.bodyTextColor,
            primary.tabTextColor,
            primary.menuTextColor,
            primary.linkTextColor,
            primary.buttonTextColor,
            primary.buttonDisabledTextColor,
            primary.buttonBackgroundColor,
            primary.buttonDisabledBackgroundColor
        )
    }

    // Reached only when primary is null, so a primary palette is never mixed with fallback
    // colours.
    val fallbackColorPalette: ChoiceColor? = colorPaletteProvider.fallback
    if (fallbackColorPalette != null) {
        return ThemeSettings(
            fallbackColorPalette.dividerColor,
            fallbackColorPalette.tabBackgroundColor,
            fallbackColorPalette.searchBarBackgroundColor,
            fallbackColorPalette.searchBarForegroundColor,
            fallbackColorPalette.toggleActiveColor,
            fallbackColorPalette.toggleInactiveColor,
            fallbackColorPalette.globalBackgroundColor,
            fallbackColorPalette.titleTextColor,
            fallbackColorPalette.bodyTextColor,
            fallbackColorPalette.tabTextColor,
            fallbackColorPalette.menuTextColor,
            fallbackColorPalette.linkTextColor,
            fallbackColorPalette.buttonTextColor,
            fallbackColorPalette.buttonDisabledTextColor,
            fallbackColorPalette.buttonBackgroundColor,
            fallbackColorPalette.buttonDisabledBackgroundColor
        )
    }
    // Null means the provider had neither palette, and callers have to handle that case
    // themselves.
    return null
}
