/*
 * Lets code that produces only a manager invoke a result-and-error callback, always with a null
 * exception.
 */
package com.obleno.core.callback

import ad.podcast.base.PodcastAdBaseManager

internal class AdBaseManagerPassthrough(private val callback: (PodcastAdBaseManager?, Exception?) -> Unit) : (PodcastAdBaseManager?) -> Unit {
    override fun invoke(adBaseManager: PodcastAdBaseManager?) {
        callback.invoke(adBaseManager, null)
    }
}
