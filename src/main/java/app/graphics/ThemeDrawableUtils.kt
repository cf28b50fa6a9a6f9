/*
 * Resolves a theme attribute to the drawable it points to, using the context's own theme.
 */
package app.graphics

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes

fun Context.getDrawableFromAttribute(@AttrRes attributeId: Int): Drawable {
    val value = TypedValue()
    // With resolveRefs true, chained references are followed, so resourceId holds the final
    // drawable. If the attribute is not found, resourceId stays 0 and getDrawable throws.
    this.theme.resolveAttribute(attributeId, value, true)
    return resources.getDrawable(value.resourceId, this.theme)
}

/**
 * Class-style access to the extension function above.
 */
object ThemeDrawableUtils {
    fun getDrawableFromAttribute(context: Context, attributeId: Int): Drawable = context.getDrawableFromAttribute(attributeId)
}
