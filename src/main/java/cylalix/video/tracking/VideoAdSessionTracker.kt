/*
 * Connects an ad video player to an OM SDK video ad session, with VIDEO creatives and
 * BEGIN_TO_RENDER impressions, using AdVideoManager callbacks. At construction the tracker
 * subscribes to AdVideoManager and looks up its video view by the id in the tracker data. Every
 * id-carrying callback is ignored unless its id matches that id. Friendly obstructions are
 * mirrored in a local list, so each is added to the session once and removed only if known. Player
 * states are handled on the inherited coroutine scope: queued before the session starts, forwarded
 * while it is active, and dropped afterwards.
 */
package cylalix.video.tracking

import android.view.View

import androidx.annotation.VisibleForTesting

import com.ad.core.video.AdVideoFriendlyObstructionPurpose
import com.ad.core.video.AdVideoView
import com.obleno.common.log.DefaultLogger
import com.obleno.common.video.AdVideoState
import com.iab.omid.library.adswizz.adsession.CreativeType
import com.iab.omid.library.adswizz.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.adswizz.adsession.ImpressionType
import com.iab.omid.library.adswizz.adsession.media.InteractionType
import com.iab.omid.library.adswizz.adsession.media.PlayerState

import app.overlay.obstruction.AdVideoManager
import app.overlay.obstruction.AdVideoFriendlyObstruction as FriendlyObstruction

import kotlinx.coroutines.launch

import com.iab.omid.library.adswizz.adsession.VerificationScriptResource

import cylalix.CylalixAdEventsFactory
import cylalix.CylalixAdSessionFactory
import cylalix.CylalixTracker
import cylalix.CylalixTrackerData
import cylalix.CylalixVideoEventsFactory

class VideoAdSessionTracker internal constructor(
    verificationScriptResources: List<VerificationScriptResource>,
    cylalixAdSessionFactory: CylalixAdSessionFactory,
    cylalixAdEventsFactory: CylalixAdEventsFactory,
    cylalixVideoEventsFactory: CylalixVideoEventsFactory,
    cylalixVideoData: CylalixTrackerData
) : CylalixTracker(
    cylalixAdSessionFactory, cylalixAdEventsFactory, cylalixVideoEventsFactory, verificationScriptResources, cylalixVideoData,
    CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER
), AdVideoManager.AdVideoListener {

    /**
     * Set by the onStartTracking coroutine to whether registerVideoView found a media view; while
     * it is false, onSetSurface registers whatever view it is given.
     */
    internal var videoViewRegistered = false
    /**
     * Last state known to this tracker, seeded from the view at construction; processPlayerState
     * compares against it to skip repeats and updates it after each forwarded change.
     */
    @VisibleForTesting
    internal var currentVideoState: AdVideoState? = null

    init {
        // Subscribes this tracker to AdVideoManager callbacks; onLifecycleDestroy removes it
        // again.
        AdVideoManager.addListener(this)
    }

    private val videoViewId: Int? = cylalixVideoData.videoViewId
    internal var videoView: AdVideoView? = null

    init {
        // With a null videoViewId, videoView and currentVideoState both stay null; otherwise the
        // manager lookup may itself return null.
        videoView = videoViewId?.let {
            AdVideoManager.getVideoView(it)
        }
        videoView?.let {
            currentVideoState = it.state
        }
    }

    /**
     * Local mirror of the obstructions handed to the ad session, used for duplicate checks and
     * removal; entries are added even when adSession is null.
     */
    @VisibleForTesting
    internal val friendlyObstructions = ArrayList<FriendlyObstruction>()

    @VisibleForTesting
    internal fun addFriendlyObstructions(view: AdVideoView) {
        // Adds only obstructions not yet known: if the view lists A and B and A is already
        // registered, only B reaches the session.
        view.friendlyObstructionList.forEach {
            if (!isFriendlyObstructionRegistered(it)) {
                friendlyObstructions.add(it)
                adSession?.addFriendlyObstruction(
                    it.view,
                    generateFriendlyObstructionPurpose(it.purpose),
                    it.detailedReason
                )
            }
        }
    }

    @VisibleForTesting
    internal fun generateAdVideoStateFromPlayerState(playerState: PlayerState): AdVideoState =
        when (playerState) {
            PlayerState.NORMAL -> AdVideoState.NORMAL
            PlayerState.EXPANDED -> AdVideoState.EXPANDED
            PlayerState.FULLSCREEN -> AdVideoState.FULLSCREEN
            PlayerState.COLLAPSED -> AdVideoState.COLLAPSED
            PlayerState.MINIMIZED -> AdVideoState.MINIMIZED
        }

    @VisibleForTesting
    internal fun generateFriendlyObstructionPurpose(obstructionPurpose: AdVideoFriendlyObstructionPurpose): FriendlyObstructionPurpose =
        when (obstructionPurpose) {
            AdVideoFriendlyObstructionPurpose.CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
            // The only case whose name differs between the two enums.
            AdVideoFriendlyObstructionPurpose.MEDIA_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
            AdVideoFriendlyObstructionPurpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
            AdVideoFriendlyObstructionPurpose.OTHER -> FriendlyObstructionPurpose.OTHER
        }

    @VisibleForTesting
    internal fun generatePlayerStateFromAdViewState(adVideoState: AdVideoState): PlayerState {
        return when (adVideoState) {
            AdVideoState.NORMAL -> PlayerState.NORMAL
            AdVideoState.EXPANDED -> PlayerState.EXPANDED
            AdVideoState.FULLSCREEN -> PlayerState.FULLSCREEN
            AdVideoState.COLLAPSED -> PlayerState.COLLAPSED
            AdVideoState.MINIMIZED -> PlayerState.MINIMIZED
        }
    }

    @VisibleForTesting
    internal fun isFriendlyObstructionRegistered(friendlyObstruction: FriendlyObstruction): Boolean {
        // Matches by FriendlyObstruction equality, which is the same test as contains.
        return friendlyObstructions.firstOrNull { it == friendlyObstruction } != null
    }

    /**
     * The view reference is released and the listener is removed from AdVideoManager here.
     */
    override fun onLifecycleDestroy() {
        AdVideoManager.removeListener(this)
        videoView = null
    }

    /**
     *  Set the PlayerState of the video to notify OM SDK
     *
     */
    fun onPlayerStateChange(playerState: PlayerState) {
        // State handling runs in a coroutine, so the caller returns at once; the order of
        // concurrent changes follows the scope's dispatcher.
        coroutineScope.launch {
            processPlayerState(playerState)
        }
    }

    // Queues the state until the session starts, forwards changes while it is active and drops it afterwards
    internal fun processPlayerState(state: PlayerState) {
        // Queued states are not compared with currentVideoState, so repeated states are all kept.
        if (notStarted()) {
            DefaultLogger.i(
                "CylalixTracker",
                "processPlayerState(): Adding pending state $state since ad Session is NOT started yet"
            )
            pendingStates.add(state)
            return
        }
        if (isSessionActive()) {
            // With currentVideoState FULLSCREEN, a FULLSCREEN state does nothing, while NORMAL is
            // sent and recorded; a null currentVideoState lets any state through.
            if (currentVideoState?.let { generatePlayerStateFromAdViewState(it) } != state) {
                DefaultLogger.i(
                    "CylalixTracker",
                    "processPlayerState(): Calling videoEvents.playerStateChange for $state (during active session)"
                )
                mediaEvents?.playerStateChange(state)
                // Recorded even if mediaEvents is null.
                currentVideoState = generateAdVideoStateFromPlayerState(state)
            }
            return
        }
        DefaultLogger.d("CylalixTracker", "Dropping PlayerState: $state as the ad session is finished")
    }

    override fun onRegisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: FriendlyObstruction) {
        // A null own id never matches, because the callback id is a non-null Int.
        if (videoViewId == this.videoViewId) {
            if (!isFriendlyObstructionRegistered(friendlyObstruction)) {
                friendlyObstructions.add(friendlyObstruction)
                adSession?.addFriendlyObstruction(
                    friendlyObstruction.view,
                    generateFriendlyObstructionPurpose(friendlyObstruction.purpose),
                    friendlyObstruction.detailedReason
                )
            }
        }
    }

    override fun onSetSurface(view: View, adVideoView: AdVideoView) {
        // Not filtered by view id; the given view is registered directly, then the obstructions of
        // adVideoView are added.
        if (!videoViewRegistered) {
            adSession?.registerAdView(view)
            addFriendlyObstructions(adVideoView)
        }
    }

    override fun onStartTracking(): Boolean {
        // Returns true before registration happens; videoViewRegistered stays false until the
        // coroutine runs, and stays false if videoView is null.
        coroutineScope.launch {
            videoView?.let {
                videoViewRegistered = registerVideoView(it)
            }
        }
        return true
    }

    /**
     * Unregister friendly obstructions when the app wants to
     */
    override fun onUnregisterAllFriendlyObstruction(videoViewId: Int) {
        if (videoViewId == this.videoViewId) {
            // Clears every obstruction, including those added through onSetSurface or
            // registerVideoView.
            removeAllFriendlyObstructions()
        }
    }

    override fun onUnregisterFriendlyObstruction(videoViewId: Int, friendlyObstruction: FriendlyObstruction) {
        if (videoViewId == this.videoViewId) {
            removeFriendlyObstruction(friendlyObstruction)
        }
    }

    /**
     * Notify OM SDK of a click through on the tracked video view
     *
     */
    @VisibleForTesting
    override fun onVideoClickThrough(videoViewId: Int) {
        if (videoViewId == this.videoViewId) {
            // The interaction is reported through the inherited onUserInteraction.
            onUserInteraction(InteractionType.CLICK)
        }
    }

    /**
     * Forward a state change of the tracked video view to OM SDK
     *
     */
    @VisibleForTesting
    override fun onVideoStateChanged(videoViewId: Int, newState: AdVideoState) {
        if (videoViewId == this.videoViewId) {
            // Takes the same asynchronous path as an app call to onPlayerStateChange.
            onPlayerStateChange(generatePlayerStateFromAdViewState(adVideoState = newState))
        }
    }

    override fun onVideoViewChanged(videoViewId: Int, adVideoView: AdVideoView?) {
        if (videoViewId == this.videoViewId) {
            // An equal view is not registered again; a null view only clears the reference. The
            // Boolean result is not stored, so videoViewRegistered keeps its earlier value.
            if (adVideoView != videoView) {
                videoView = adVideoView
                adVideoView?.let { registerVideoView(it) }
            }
        }
    }

    @VisibleForTesting
    internal fun registerVideoView(videoView: AdVideoView): Boolean {
        // Obstructions come first; surfaceView is preferred over textureView, and true is returned
        // when either exists, even with a null adSession.
        addFriendlyObstructions(videoView)
        // Register the media view of the player to CYLALIX
        videoView.surfaceView?.let {
            adSession?.registerAdView(it)
            return true
        }
        videoView.textureView?.let {
            adSession?.registerAdView(it)
            return true
        }
        return false
    }

    @VisibleForTesting
    internal fun removeAllFriendlyObstructions() {
        // The local list is emptied even when there is no session to update.
        friendlyObstructions.clear()
        adSession?.removeAllFriendlyObstructions()
    }

    @VisibleForTesting
    internal fun removeFriendlyObstruction(friendlyObstruction: FriendlyObstruction) {
        // Unknown obstructions are ignored; known ones are removed from the session by their view.
        if (friendlyObstructions.contains(friendlyObstruction)) {
            friendlyObstructions.remove(friendlyObstruction)
            adSession?.removeFriendlyObstruction(friendlyObstruction.view)
        }
    }
}
