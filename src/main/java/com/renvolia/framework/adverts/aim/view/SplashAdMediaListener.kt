/*
 * Routes video playback callbacks to the splash view. Preparation hands over the player, reports
 * the load and starts playback; completion closes the advert; errors report FAILED.
 */
package com.renvolia.framework.adverts.aim.view

import android.media.MediaPlayer
import com.renvolia.framework.base.advert.AIMAdEvent

internal class SplashAdMediaListener(view: AIMSplashAdView?) :
    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    var view: AIMSplashAdView? = view

    fun cleanUp() {
        view = null
    }

    override fun onCompletion(mp: MediaPlayer?) {
        view?.closeAdvert()
    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        view?.getListeners()?.forEach {
            it.onAdvertEvent(AIMAdEvent(AIMAdEvent.AdvertEventType.FAILED))
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.also {
            view?.setMediaPlayer(it)
        }
        view?.onAdvertLoaded()
        mp?.start()
    }
}
