/*
 * Data-binding adapter that initialises an AIMYouTubePlayerView from its config and listener
 * attributes and skips the call until both are non-null.
 */
@file:JvmName("YouTubePlayerBindingsKt")

package app.youtube2

import androidx.databinding.BindingAdapter
import com.renvolia.framework.youtube.AIMYouTubePlayerView

@BindingAdapter("config", "listener", requireAll = true)
fun AIMYouTubePlayerView.initialiseView(
	config: PlayerConfig?,
	listener: PlayerInitListener?
) {
	if (config == null || listener == null) return
	initialiseView(config, listener)
}
