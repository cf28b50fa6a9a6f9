@file:JvmName("ImageViewExtensions")

package com.renvolia.framework.utils.extensions

import android.widget.ImageView
import app.graphics.color

/** Tints the drawable the image view holds; a null color leaves it as it is. */
fun ImageView.setDrawableColor(color: Int?) {
    if (color != null) drawable?.color(color)
}
