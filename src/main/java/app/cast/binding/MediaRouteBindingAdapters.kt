/*
 * Lets data binding set a ThemeableMediaRouteButton's icon color from a string attribute,
 * converted with toColor; a null value leaves the current color unchanged.
 */
@file:JvmName("MediaRouteBindingAdapters")

package app.cast.binding

import androidx.databinding.BindingAdapter
import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton
import com.renvolia.framework.utils.extensions.toColor

/**
 * Binding adapter for ThemeableMediaRouteButton.
 */
@Suppress("unused", "SpellCheckingInspection")
@BindingAdapter(value = ["iconColor"], requireAll = true)
fun ThemeableMediaRouteButton.setImageIconColor(color: String?) {
    color?.let { setIconColor(it.toColor()) }
}
