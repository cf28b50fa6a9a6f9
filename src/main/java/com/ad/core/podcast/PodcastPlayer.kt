package com.ad.core.podcast

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import lorveno.AdSdk
import lorveno.PlayerProxy
import ad.podcast.base.DownloadManager2
import ad.podcast.base.PodcastAdBaseManager
import ads4.AdBaseManager
import obleno.core.AdUtils
import app.player4.tryToGetInternalAdPlayerInstance
import playback.PlayHeadMonitor
import app.podcast2.PodcastPlayerListener as PodcastPlayerListener2
import com.ad.core.podcast.DownloadListener
import config.PlayerSettings
import com.obleno.common.AdPlayer
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import z0.ModuleAd

/**
 * Wraps a main player and an optional extended-ad player. isPlayingExtendedAd decides which of the
 * two pause, resume and skipAd act on.
 */
abstract class PodcastPlayer(settings: PlayerSettings?) {

	val player: PlayerProxy

	/**
	 * Player used for extended ads.
	 */
	internal val extendedPlayer: AdPlayer?

	val listeners: MutableList<AdPodcastListener> = ArrayList()
	val automaticallySecureConnectionForAdURL: Boolean

	private var playerListener: PodcastPlayerListener? = null
	private var adPlayerListener: PodcastPlayerListener2? = null

	// main-thread handler used for play-head monitoring
	internal val handler = Handler(Looper.getMainLooper())

	private var playHeadMonitor: PlayHeadMonitor? = null

	var latestUri: Uri? = null
	interface AdPodcastListener {

		/**
		 * Callback method when PlayHead timer is up.
		 * @param adPodcastManager instance of the PodcastPlayer
		 * @param elapsedSec elapsed playback time in seconds
		 * @param durationSec playback duration in seconds
		 */
		fun onPlayHeadReport(adPodcastManager: PodcastPlayer, elapsedSec: Double, durationSec: Double)

		/**
		 * Callback method when ad break start.
		 * @param adPodcastManager instance of the PodcastPlayer
		 * @param adBaseManager active adBlock manager
		 */
		fun adBreakStarted(adPodcastManager: PodcastPlayer, adBaseManager: AdBaseManager)

		/**
		 * Callback method when ad break finished.
		 * @param adPodcastManager instance of the PodcastPlayer
		 * @param adBaseManager active adBlock manager
		 */
		fun adBreakEnded(adPodcastManager: PodcastPlayer, adBaseManager: AdBaseManager)

		/**
		 * Callback when the podcast playback finishes.
		 * @param adPodcastManager instance of the PodcastPlayer
		 * @param url podcast's URL
		 */
		fun didFinishPlayingUrl(adPodcastManager: PodcastPlayer, url: Uri)

		/**
		 * Callback when the podcast playback is going to start.
		 * @param adPodcastManager instance of the PodcastPlayer
		 * @param url podcast's URL
		 * @param adBaseManager active adBlock manager
		 */
		fun willStartPlayingUrl(adPodcastManager: PodcastPlayer, url: Uri, adBaseManager:AdBaseManager?)

		/**
		 * Callback when Error is thrown.
		 * @param adPodcastManager instance of the PodcastPlayer
		 * @param error type of error raised
		 */
		fun onError(adPodcastManager: PodcastPlayer, error: Error)

		fun didPausePlayingUrl(adPodcastManager: PodcastPlayer, url: Uri)

		fun didResumePlayingUrl(adPodcastManager: PodcastPlayer, url: Uri)
	}

	internal var adBreakManager: PodcastAdBaseManager? = null

	val settings: PlayerSettings? = settings
	internal var adDownloadManager: DownloadManager2? = null
	internal var isPlayingExtendedAd = false

	init {
		// A supplied player gets enqueue and asset caching turned off. Without one, the internal
		// player is loaded instead.
		var adPlayer: AdPlayer? = this.settings?.adPlayerInstance
		if(adPlayer!=null) {
			adPlayer.enqueueEnabledHint = false
			adPlayer.cacheAssetsHint = false
		} else {
			adPlayer = tryToGetInternalAdPlayerInstance(false, false, null, this.settings?.automaticallyManageAudioFocus ?: false)
		}
		this.player = PlayerProxy(adPlayer)

		// Without an application context no download manager is created, and the download-listener
		// methods do nothing.
		AdSdk.applicationContext?.let { context ->
			this.adDownloadManager = DownloadManager2(context, this, this.settings?.conditions)
		}

		var extendedPlayerInstance: AdPlayer? = null
		// Any failure here leaves extendedPlayer null. The extended-ad calls below are all
		// null-safe.
		try {
			extendedPlayerInstance = tryToGetInternalAdPlayerInstance(false, false, null, this.settings?.automaticallyManageAudioFocus ?: false)
		} catch (e: Exception) {
		}
		this.extendedPlayer = extendedPlayerInstance
		// Defaults to true when there are no settings or the value is absent.
		this.automaticallySecureConnectionForAdURL = this.settings?.automaticallySecureConnectionForAdURL ?: true


		this.playerListener = PodcastPlayerListener(this)
		this.adPlayerListener = PodcastPlayerListener2(this)
		this.playHeadMonitor = PlayHeadMonitor(this)

		this.playerListener?.let { this.player.addListener(it) }
		val adPlayerListener = this.adPlayerListener
		// The second listener is attached only when an extended player exists.
		if (adPlayerListener != null && this.extendedPlayer != null) {
			this.extendedPlayer.addListener(adPlayerListener)
		}
	}

	/**
	 * Adds a listener to this ad podcast listener.
	 * @param listener the AdPodcastListener to add.
	 */
	fun addListener(listener: AdPodcastListener) {
		// Duplicates are ignored, so each listener gets each event once.
		if (!this.listeners.contains(listener))
			this.listeners.add(listener)
	}

	/**
	 * Removes a listener from this ad podcast listener.
	 * @param listener the AdPodcastListener to remove.
	 */
	fun removeListener(listener: AdPodcastListener) {
		this.listeners.remove(listener)
	}

	/**
	 * Adds a listener to get the status of ad block download/cache
	 * @param listener the DownloadListener to add
	 */
	fun addDownloadListener(listener: DownloadListener) {
		this.adDownloadManager?.listenerList?.let {
			it.addIfAbsent(listener)
		}
	}

	/**
	 * Removes a listener to get the status of ad block download/cache
	 * @param listener the DownloadListener to remove
	 */
	fun removeDownloadListener(listener: DownloadListener) {
		this.adDownloadManager?.listenerList?.let {
			it.remove(listener)
		}
	}

	/**
	 * Plays a podcast or ad block.
	 * @param uri of the podcast/adBlock.
	 */
	open fun play(uri: Uri) {
		// Local resources are not played.
		if (Utils.isLocalResource(uri)) {
			// Returns silently: no listener callback and no error is logged.
			return
		}

		internalPlay(uri, false)
	}

	/**
	 * Pause the playback of a playing podcast or ad block.
	 */
	fun pause() {
		// During an extended ad the main player stays paused, so the extended player is the one
		// paused or resumed.
		if (!isPlayingExtendedAd) {
			this.player.pause()
		} else {
			this.extendedPlayer?.pause()
		}

	}

	/**
	 * Resume the playback of a paused podcast or ad block.
	 */
	fun resume() {
		if (!isPlayingExtendedAd) {
			this.player.play()
		} else {
			this.extendedPlayer?.play()
		}

	}

	/**
	 * Force stop the playback.
	 */
	open fun stop() {
		// Monitoring is cancelled before the players are reset, so no play-head report reads a
		// player that is being reset.
		this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
		adBreakManager?.endCurrentAd()
		this.player.reset()
		this.extendedPlayer?.reset()
	}

	/**
	 * Restarts the periodic play-head reports.
	 */
	internal fun startMonitoringPlayHead() {
		// Pending callbacks are removed first, so repeated starts never leave two report chains
		// running.
		this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
		this.playHeadMonitor?.run()
	}

	/**
	 * Stops the periodic play-head reports.
	 */
	internal fun stopMonitoringPlayHead() {
		this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
	}

	/**
	 * Set seek position to specified elapsed duration.
	 *
	 * @param position : Time in Second.
	 */
	open fun seekTo(position: Double) {
		this.player.seekTo(position)
	}

	/**
	 * Clean the listeners and release the managers
	 */
	open fun cleanup() {
		// Only listeners and managers are released here; neither player is reset.
		this.playerListener?.let { this.player.removeListener(it) }
		this.playerListener = null
		this.adPlayerListener?.let { this.extendedPlayer?.removeListener(it) }
		this.adPlayerListener = null
		this.playHeadMonitor?.let { this.handler.removeCallbacks(it) }
		this.playHeadMonitor = null
		this.adBreakManager?.cleanup()
		this.adBreakManager = null
		this.adDownloadManager?.listenerList?.clear()
		this.adDownloadManager = null
	}

	fun skipAd() {
		adBreakManager?.skipAd()
		// Skipping an extended ad drops the extended player and resumes the main player that
		// playMediaFile paused.
		if(isPlayingExtendedAd) {
			extendedPlayer?.reset()
			isPlayingExtendedAd = false
			player.play()
		}
	}

	internal fun onAdBreakStarted() {
		this.adBreakManager?.let {adBreakManager ->
			this.listeners.forEach {
				it.adBreakStarted(this, adBreakManager)
			}
		}
	}

	internal fun onAdBreakEnded() {
		this.adBreakManager?.let { adBreakManager ->
			this.listeners.forEach {
				it.adBreakEnded(this, adBreakManager)
			}
		}
	}

	internal fun update() {
		val timeSec: Double = this.player.currentPlayHeadWithDurationCap
		// The ad break manager is updated before listeners get the report, so they see any break
		// change at this position.
		this.adBreakManager?.updateAdBreakIfNeeded(timeSec)

		//update listeners on UI thread context
		AdUtils.runIfOnMainThread {
			for (l in this@PodcastPlayer.listeners) {
					l.onPlayHeadReport(this@PodcastPlayer, timeSec, player.duration)
			}
		}
	}

	internal fun playMediaFile(ad: ModuleAd): Boolean {
		val mediaFileToPlay = ad.mediaUrlString

		if (mediaFileToPlay != null) {
			try {
				if(extendedPlayer != null && (Patterns.WEB_URL.matcher(mediaFileToPlay).matches() || mediaFileToPlay.startsWith("rawresource://"))) {
					// The flag is set before switching players so that pause and resume go to the
					// extended player from here on.
					isPlayingExtendedAd = true
					this.player.pause()
					extendedPlayer?.load(mediaFileToPlay)
					adBreakManager?.insertExtendedAd(ad, true)
					extendedPlayer?.play()
					return true
				}
			} catch (e: Exception) {
				return false
			}
		}

		return false
	}

	open fun onEndPlayback() {}
	open fun onRadMetadata(podcastUri: String, json: String){}

	internal fun logPlayError(error: String) {
		val analyticsEventParams: MutableMap<String, String> = LinkedHashMap()
		analyticsEventParams["error"] = SDKError.SDKErrorCode.PLAYBACK_ERROR.rawValue.toString()
		// Long messages are cut to 200 characters; a 500-character message keeps its first 200.
		analyticsEventParams["errorMessage"] = error.take(200)
		val events = AnalyticsEvent("ad-podcast-manager-play-error", "ADREN", AnalyticsCollector.Level.ERROR, analyticsEventParams)

		AdSdk.analytics?.log(events)
	}

	fun internalPlay(uri: Uri, isReconnecting: Boolean) {
		try {
			this.player.load(uri.toString())
			this.player.enqueue(uri.toString(),0)

			// On a reconnect willStartPlayingUrl is not sent again for the same playback.
			if (!isReconnecting) {
				for (l in this.listeners) {
					l.willStartPlayingUrl(this, uri, this.adBreakManager)
				}
			}

			this.player.play()
			// latestUri changes only after play() returns. If load or play throws, it keeps its
			// previous value, and the failure is only logged.
			this.latestUri = uri
			// Activation happens after playback starts and receives both players.
			adBreakManager?.activate(this.player, this.extendedPlayer)
		} catch(exception: Exception) {
			logPlayError(exception.message ?: "unknown")
		}
	}
}
