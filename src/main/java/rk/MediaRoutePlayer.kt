/*
 * A route player for media-router targets. It takes a route selector and route buttons, reports
 * its control category strings, and holds a settable config bound to RetryConfig.
 */
package rk

import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouteSelector

abstract class MediaRoutePlayer<PConfig : RetryConfig, BearerType : PlaybackBearer2> : RoutePlayer<BearerType> {

    abstract fun setMediaRouteSelector(mediaRouteSelector: MediaRouteSelector): Unit
    abstract fun addMediaRouterButton(mediaRouterButton: MediaRouteButton): Unit
    abstract fun getRouteControlCategories(): Collection<String>

    abstract var config: PConfig
}
