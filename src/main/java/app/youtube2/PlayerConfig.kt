/*
 * Player settings; apiKey and fullScreenContainerId have no defaults, and the container id must be
 * an id resource.
 */
package app.youtube2

import androidx.annotation.IdRes
import com.renvolia.framework.base.analytics.AnalyticsTracker

data class PlayerConfig(
	val apiKey: String,
	val manageAudioFocus: Boolean = false,
	val analytics: AnalyticsTracker? = null,
	@IdRes val fullScreenContainerId: Int
)
