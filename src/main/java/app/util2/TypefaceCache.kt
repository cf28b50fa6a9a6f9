/*
 * Caches typefaces for the whole process, loaded from assets/fonts and keyed by file name.
 * getTypeface returns null until addTypeface has loaded that name.
 */
package app.util2

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {
    private var typefaces: HashMap<String, Typeface> = HashMap()

    fun getTypeface(fontName: String): Typeface? {
        return typefaces[fontName]
    }

    fun addTypeface(context: Context, fontName: String) {
        // Any exception while loading is swallowed, so the name stays unmapped. Adding a name
        // again replaces the earlier typeface.
        try {
            val typeface: Typeface? = Typeface.createFromAsset(context.assets, "fonts/$fontName")

            if (typeface != null) {
                typefaces.put(fontName, typeface)
            }
        } catch (exception: Exception) {
        }
    }
}
