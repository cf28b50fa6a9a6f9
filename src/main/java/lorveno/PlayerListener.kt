package lorveno

import com.obleno.common.AdPlayer
import player2.PlayerStatus

/**
 * Optional callbacks for observing a proxy of player instance
 */
interface PlayerListener {
    /**
     * Called when the player starts buffering.
     */
    fun onBuffering() {}

    /**
     * Called when the player's buffering process is complete.
     */
    fun onBufferingFinished() {}
    /**
     * Called when the player ends playback.
     */
    fun onEnded() {}
    /**
     * Called when an error occurs during playback.
     */
    fun onError(mediaId: String?, playerError: PlayerStatus.PlayerError)  {}
    /**
     * Called when the player begins loading a player.
     *
     * @param index Identifies the specific player being loaded.
     */
    fun onLoading(index: Int?) {}
    /**
     * Called when the player finishes loading a player.
     *
     * @param index Identifies the specific player that has finished loading.
     */
    fun onLoadingFinished(index: Int?) {}
    /**
     * Called when metadata is available for the playing media.
     *
     * @param metadataList A list of metadata objects providing additional information about the media.
     */
    fun onMetadata(metadataList: List<AdPlayer.MetadataItem>) {}
    /**
     * Called when the player is paused.
     */
    fun onPause() {}
    /**
     * Called when playback starts.
     */
    fun onPlay() {}
    /**
     * Called when playback resumes after being paused.
     */
    fun onResume() {}
    /**
     * Called when the player seeks to the end of the current track.
     *
     * @param currentTrackIndex The index of the track where the seeking occurred.
     */
    fun onSeekToTrackEnd(currentTrackIndex: Int) {}
    /**
     * Called when an error occurs while skipping an ad.
     *
     * @param error The error that occurred.
     */
    fun onSkipAd(error: Error) {}
    /**
     * Called when an error occurs while skipping from the player.
     *
     * @param error The error that occurred.
     */
    fun onSkipFromPlayer(error: Error?) {}
    /**
     * Called when the player switches to a new track in its playlist.
     *
     * @param newTrackIndex The index of the newly active track.
     */
    fun onTrackChanged(newTrackIndex: Int) {}
    /**
     * Called when the video size changes for a player.
     *
     * @param playerId The identifier of the player whose video size changed.
     * @param width The new width of the video.
     * @param height The new height of the video.
     */
    fun onVideoSizeChanged(playerId: String, width: Int, height: Int) {}
    /**
     * Called when the player's volume changes.
     *
     * @param volume The new volume level.
     */
    fun onVolumeChanged(volume: Float) {}
}
