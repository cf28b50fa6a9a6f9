/*
 * Pairs a bold and a regular typeface, either of which may be null.
 */
package ui.labels

import android.graphics.Typeface

data class ChoiceFonts(
    val bold: Typeface?,
    val regular: Typeface?
)
