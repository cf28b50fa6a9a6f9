/*
 * Data-binding adapters for the now-playing view: focused requests or clears focus, and
 * setNowPlaying forwards its attributes.
 */
package tvbinding

import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.renvolia.framework.tv.view.view.AIMTVNowPlayingView

@BindingAdapter("focused")
fun AIMTVNowPlayingView.focused(focused: Boolean) {
    if (focused) requestFocus() else clearFocus()
}

/**
 * requireAll = false lets any subset of these attributes trigger the call, with the missing ones
 * passed as null.
 */
@BindingAdapter(
    requireAll = false,
    value = ["title", "subtitle", "imageUrl", "imageErrorUrl", "imageErrorRes"]
)
fun AIMTVNowPlayingView.setNowPlaying(
    title: String?,
    subtitle: String?,
    imageUrl: String?,
    imageErrorUrl: String?,
    @DrawableRes imageErrorRes: Int?
) = setNowPlaying(title, subtitle, imageUrl, imageErrorUrl, imageErrorRes)
