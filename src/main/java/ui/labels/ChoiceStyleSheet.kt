/*
 * Collects nullable Int values named for the elements they colour: dividers, tabs, search bar,
 * toggles, text and buttons.
 */
package ui.labels

/**
 * No field has a default, so every value must be passed, even when it is null.
 */
data class ChoiceStyleSheet(
    val dividerColor: Int?,

    val tabBackgroundColor: Int?,

    val searchBarBackgroundColor: Int?,
    val searchBarForegroundColor: Int?,

    val toggleActiveColor: Int?,
    val toggleInactiveColor: Int?,

    val globalBackgroundColor: Int?,
    val titleTextColor: Int?,
    val bodyTextColor: Int?,
    val tabTextColor: Int?,
    val menuTextColor: Int?,
    val linkTextColor: Int?,

    val buttonTextColor: Int?,
    val buttonDisabledTextColor: Int?,
    val buttonBackgroundColor: Int?,
    val buttonDisabledBackgroundColor: Int?
)
