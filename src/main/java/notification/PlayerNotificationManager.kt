/*
 * Builds and posts the player's media notification, keeping the last shown NotificationDetail as
 * current state so later calls can patch it instead of rebuilding it. Each post method fills or
 * updates a detail and ends in showNotification, which stores that detail as current and hands it
 * to the NotificationController made by init. Before init, or after cleanUp, every controller call
 * is skipped. A detail with an image URL but no bitmap is posted at once without artwork while the
 * image loads, and posted again with the bitmap if that detail and URL are still current when
 * loading finishes. The button helpers pick which transport actions fit the detail's playback
 * state.
 */
package notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.graphics.ImageLoader
import app.logging3.debug
import app.logging3.warning
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.base.player.NotificationDetail
import com.renvolia.framework.base.player.shouldShowPauseAction
import com.renvolia.framework.base.player.shouldShowPlayAction
import com.renvolia.framework.base.player.shouldShowStopAction
import com.renvolia.framework.player.PlayerService
import com.renvolia.framework.player.common.R
import app.imagerequest.ImageLoadListener
import app.imagerequest.ImageRequestFactory
import rk.NotificationButton
import rk.PlaySource
import rk.PlaybackService
import rk.PlayerConfig

internal class PlayerNotificationManager {

    /**
     * Last detail passed to showNotification or set through currentNotificationDetail;
     * postServiceInfoNotification and postPlayerStateNotification change it in place, and
     * image-load callbacks compare against it by identity.
     */
    private var notificationDetail: NotificationDetail? = null
    /**
     * Null until init runs and again after cleanUp, so posting, cancelling and cleanup do nothing
     * in those windows.
     */
    private var controller: NotificationController? = null

    fun cancel() {
        // Does nothing before init; the stored detail is kept, so a later state post still patches
        // it.
        controller?.cancel(12345678)
    }

    /**
     * Creates a controller from the service and player config and stores it, replacing any stored
     * controller without calling cleanUp on it.
     */
    fun init(service: PlayerService, config: PlayerConfig): NotificationController {

        debug(this, "setLogger")

        return NotificationController(
            NotificationConfig(
                context = service,
                playerClass = service.javaClass,
                pendingIntentClass = config.notifPendingIntentClass,
                notifColorStr = config.notifColorStr,
                mediaButtonConfig = config.notifMediaButtonConfig,
                dismissibleNotifications = config.dismissibleNotifications,
                lifecycleManager = config.lifecycleManager
            )
        ).also { controller = it }
    }

    /**
     * Setting this replaces the detail that later state and service-info posts patch, and makes
     * any image load started for the previous detail discard its result.
     */
    var currentNotificationDetail: NotificationDetail?
        get() {
            return notificationDetail
        }
        set(notificationDetail) {
            this.notificationDetail = notificationDetail
        }

    fun postServiceInfoNotification(context: Context,
                                    messageTitle: String?,
                                    messageText: String?,
                                    largeImage: Bitmap?,
                                    largeImageUrl: String?,
                                    largeImageErrorUrl: String?,
                                    largeImageErrorRes: Int?,
                                    imageRequestFactory: ImageRequestFactory?
    ) {

        // Patches the current detail in place, or a fresh one when none exists; only non-null
        // arguments overwrite fields, so passing a null title keeps the shown title.
        val notificationToShow: NotificationDetail =
            (notificationDetail ?: NotificationDetail())
                .also { newDetail ->

                    messageTitle?.let { newDetail.messageTitle = it }
                    messageText?.let { newDetail.messageText = it }
                    largeImage?.let { newDetail.largeImage = it }

                    // A new image URL drops the cached bitmap, unless one was passed in this call,
                    // so the old artwork is not shown under the new URL; the same URL keeps the
                    // bitmap and avoids a reload.
                    largeImageUrl?.let { liu ->

                        if (liu != newDetail.largeImageUrl && largeImage == null) {
                            newDetail.largeImage = null
                        }

                        // The error URL and error resource are replaced together with the URL,
                        // even when they are null, so a fallback meant for the previous image is
                        // not kept.
                        newDetail.largeImageUrl = liu
                        newDetail.largeImageErrorUrl = largeImageErrorUrl
                        newDetail.largeImageErrorRes = largeImageErrorRes
                    }
                }

        // If the patched detail has a URL but no bitmap, showNotification starts the image load.
        showNotification(context, notificationToShow, imageRequestFactory)
    }

    fun postPlayerStateNotification(context: Context,
                                    playbackState: PlaybackState,
                                    imageRequestFactory: ImageRequestFactory?,
                                    currentService: PlaybackService?,
                                    currentSource: PlaySource?,
                                    hasNext: Boolean,
                                    hasPrevious: Boolean,
                                    isRemoteConnection: Boolean,
                                    subText: String,
                                    duration: Long = -1L
    ) {


        // With no source, canPause is false, which feeds the pause and stop choice in
        // getDefaultMediaButtons and shouldAddActionForButton.
        val canPause = currentSource?.canPause() ?: false

        // With a current detail, only playback fields are overwritten and its text and artwork
        // stay; duration is written even when it is the -1 default.
        notificationDetail?.also { newDetail ->

            newDetail.playbackState = playbackState
            newDetail.canPause = canPause
            newDetail.hasNext = hasNext
            newDetail.hasPrevious = hasPrevious
            newDetail.isRemoteConnection = isRemoteConnection
            newDetail.subText = subText
            newDetail.duration = duration

            showNotification(context, newDetail, imageRequestFactory)
            return

        }

        // Without a current detail, one is built from the service, and the -1 default leaves the
        // service's duration in place: a duration of 180000 replaces it, while -1 keeps
        // currentService.duration, or -1 if the service is null.
        showNotification(
            context = context,
            notificationDetail = generateDefaultNotificationDetail(
                currentService, playbackState, canPause, hasNext, hasPrevious, isRemoteConnection, subText
            ).also { if (duration != -1L) it.duration = duration },
            imageRequestFactory = imageRequestFactory
        )

    }

    /**
     * Always builds a fresh detail from the service, dropping the current one, so text or artwork
     * set by postServiceInfoNotification is lost; canPause is left at its false default here.
     */
    fun postDefaultNotification(context: Context,
                                currentService: PlaybackService?,
                                playbackState: PlaybackState,
                                imageRequestFactory: ImageRequestFactory?,
                                hasNext: Boolean,
                                hasPrevious: Boolean,
                                isRemoteConnection: Boolean,
                                subText: String,
                                forceForeground: Boolean = false) {

        showNotification(
            context = context,
            notificationDetail = generateDefaultNotificationDetail(
                currentService = currentService,
                playbackState = playbackState,
                hasNext = hasNext,
                hasPrevious = hasPrevious,
                isRemoteConnection = isRemoteConnection,
                subText = subText
            ),
            imageRequestFactory = imageRequestFactory,
            forceForeground = forceForeground
        )
    }

    /**
     * Builds a fresh detail from explicit fields rather than from a service, with canPause left
     * false and no bitmap, so a non-null URL always leads to an image load.
     */
    fun postDefaultNotification(context: Context,
                                messageTitle: String?,
                                messageText: String?,
                                largeImageUrl: String?,
                                largeImageErrorUrl: String?,
                                largeImageErrorRes: Int?,
                                playbackState: PlaybackState,
                                imageRequestFactory: ImageRequestFactory?,
                                hasNext: Boolean,
                                hasPrevious: Boolean,
                                isRemoteConnection: Boolean,
                                subText: String,
                                forceForeground: Boolean = false,
                                duration: Long = -1L) {

        showNotification(
            context = context,
            notificationDetail = createNotificationDetail(
                messageTitle = messageTitle,
                messageText = messageText,
                largeImageUrl = largeImageUrl,
                largeImageErrorUrl = largeImageErrorUrl,
                largeImageErrorRes = largeImageErrorRes,
                playbackState = playbackState,
                hasNext = hasNext,
                hasPrevious = hasPrevious,
                isRemoteConnection = isRemoteConnection,
                subText = subText,
                duration = duration
            ),
            imageRequestFactory = imageRequestFactory,
            forceForeground = forceForeground
        )
    }

    /**
     * True only for PAUSED and STOPPED; every other state returns false.
     */
    fun isNotificationDismissibleForState(playbackState: PlaybackState): Boolean {
        return playbackState == PlaybackState.PAUSED || playbackState == PlaybackState.STOPPED
    }

    /**
     * Returns one or two buttons: exactly one of pause, stop or play, with pause checked first, so
     * a state where both pause and stop apply gets only pause; disconnect is appended for remote
     * connections.
     */
    fun getDefaultMediaButtons(context: Context, detail: NotificationDetail): List<NotificationButton> {
        val buttons = ArrayList<NotificationButton>()

        if (detail.playbackState.shouldShowPauseAction(detail.canPause)) {
            buttons.add(MediaButton(context.getString(R.string.talkback_pause_button), ".action.PAUSE", R.drawable.pause_button))
        }
        else if (detail.playbackState.shouldShowStopAction(detail.canPause)) {
            buttons.add(MediaButton(context.getString(R.string.talkback_stop_button), ".action.STOP", R.drawable.stop_button))
        }
        else {
            buttons.add(MediaButton(context.getString(R.string.talkback_play_button), ".action.PLAY", R.drawable.play_button))
        }
        
        if (detail.isRemoteConnection) {
            buttons.add(MediaButton(context.getString(R.string.talkback_disconnect), ".action.DISCONNECT", R.drawable.disconnect))
        }

        return buttons
    }

    /**
     * Stores the detail as current before posting, so image loads started earlier for another
     * detail see that they are stale when they finish.
     */
    private fun showNotification(context: Context,
                                 notificationDetail: NotificationDetail,
                                 imageRequestFactory: ImageRequestFactory?,
                                 forceForeground: Boolean = false) {

        this.notificationDetail = notificationDetail

        // A detail that already has a bitmap is posted once and no image load starts.
        notificationDetail.largeImage?.also {

            if (forceForeground) {
                controller?.pushToForeground(notificationDetail)
            }
            else {
                controller?.postNotification(notificationDetail)
            }
            return
        }


        // Without a bitmap the load is started and the notification is posted right away without
        // artwork; with a null imageRequestFactory no load happens and no image arrives. The load
        // is always given forceForeground false, so the repost with the image goes through
        // postNotification.
        notificationDetail.largeImageUrl?.also {
            loadLargeImageThenShow(context, notificationDetail, it, imageRequestFactory, false)
        }

        if (forceForeground) {
            controller?.pushToForeground(notificationDetail)
        }
        else {
            controller?.postNotification(notificationDetail)
        }
    }

    /**
     * Every detail gets the status icon and uses the title as ticker text; omitted flags default
     * to false and duration to -1.
     */
    private fun createNotificationDetail(messageTitle: String?,
                                         messageText: String?,
                                         largeImageUrl: String?,
                                         largeImageErrorUrl: String?,
                                         largeImageErrorRes: Int?,
                                         playbackState: PlaybackState,
                                         canPause: Boolean = false,
                                         hasNext: Boolean = false,
                                         hasPrevious: Boolean = false,
                                         isRemoteConnection: Boolean = false,
                                         subText: String? = null,
                                         duration: Long = -1L): NotificationDetail {

        return NotificationDetail(
            icon = R.drawable.status,
            largeImageUrl = largeImageUrl,
            largeImageErrorUrl = largeImageErrorUrl,
            largeImageErrorRes = largeImageErrorRes,
            subText = subText,
            messageTitle = messageTitle,
            tickerText = messageTitle,
            messageText = messageText,
            playbackState = playbackState,
            canPause = canPause,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            duration = duration
        )
    }

    /**
     * A null service gives an empty title and text, no image URL or fallbacks, and duration -1, so
     * the notification shows blank text and no artwork.
     */
    fun generateDefaultNotificationDetail(currentService: PlaybackService?,
                                          playbackState: PlaybackState,
                                          canPause: Boolean = false,
                                          hasNext: Boolean = false,
                                          hasPrevious: Boolean = false,
                                          isRemoteConnection: Boolean = false,
                                          subText: String? = null): NotificationDetail {
        return createNotificationDetail(
            messageTitle = currentService?.title ?: "",
            messageText = currentService?.description ?: "",
            largeImageUrl = currentService?.imageUrl,
            largeImageErrorUrl = currentService?.imageErrorUrl,
            largeImageErrorRes = currentService?.imageErrorRes,
            playbackState = playbackState,
            canPause = canPause,
            hasNext = hasNext,
            hasPrevious = hasPrevious,
            isRemoteConnection = isRemoteConnection,
            subText = subText,
            duration = currentService?.duration ?: -1L
        )
    }

    /**
     * Loads the image bounded to NOTIFICATION_IMAGE_SIZE in both dimensions; nothing happens when
     * imageRequestFactory is null.
     */
    private fun loadLargeImageThenShow(context: Context,
                                       notificationDetail: NotificationDetail,
                                       imageUrl: String,
                                       imageRequestFactory: ImageRequestFactory?,
                                       forceForeground: Boolean = false) {

        debug(this, "updateNotificationWithImageUrl")

        imageRequestFactory?.also {

            ImageLoader.loadImage(imageUrl, imageRequestFactory)
                .setErrorImageUrl(notificationDetail.largeImageErrorUrl ?: "")
                .setErrorImageRes(notificationDetail.largeImageErrorRes ?: -1)
                .setMaxHeight(NOTIFICATION_IMAGE_SIZE)
                .setMaxWidth(NOTIFICATION_IMAGE_SIZE)
                .load(context, object : ImageLoadListener {

                    // A failed load only logs; the notification already posted without artwork
                    // stays as it is.
                    override fun onException(e: Exception): Boolean {
                        warning(this@PlayerNotificationManager, e, "Problem loading image for notification ${notificationDetail.largeImageUrl}")
                        return true
                    }

                    override fun onResourceReady(drawable: Drawable): Boolean {
                        debug(this@PlayerNotificationManager, "Notification image resource ready")

                        // A result for a detail or URL that is no longer current is ignored.
                        if (notificationDetail !== this@PlayerNotificationManager.notificationDetail
                            || notificationDetail.largeImageUrl != imageUrl) {
                            return true
                        }

                        // Only bitmap-backed drawables can be stored in the detail;
                        // showNotification then finds largeImage set and posts without loading
                        // again.
                        if (drawable is BitmapDrawable) {
                            notificationDetail.largeImage = drawable.bitmap
                            showNotification(context, notificationDetail, imageRequestFactory, forceForeground)
                        }
                        else {
                            warning(this@PlayerNotificationManager, "Could not apply image, image is not of type BitmapDrawable")
                        }

                        return true
                    }
                })

        }
    }

    /**
     * After this the manager keeps its current detail but cannot post or cancel until init
     * supplies a new controller.
     */
    fun cleanUp() {
        controller?.cleanUp()
        controller = null
    }

    /**
     * Next, previous and disconnect follow the detail's flags; buttons with any other action are
     * always allowed; play, pause and stop follow the playback state, and play ignores canPause.
     */
    fun shouldAddActionForButton(button: NotificationButton, detail: NotificationDetail): Boolean {

        val isNextButton = button.isNextButton()
        val isPreviousButton = button.isPreviousButton()

        when {
            isNextButton -> {
                return detail.hasNext
            }
            isPreviousButton -> {
                return detail.hasPrevious
            }
            button.isDisconnectButton() -> {
                return detail.isRemoteConnection
            }
            else -> {
                val isStopButton = button.isStopButton()
                val isPlayButton = button.isPlayButton()
                val isPauseButton = button.isPauseButton()

                // all other buttons allowed
                if (!isStopButton && !isPlayButton && !isPauseButton) return true

                // Each button is checked only against its own rule, so a pause button never
                // consults shouldShowStopAction, even when stop would apply to the state.
                return (isStopButton && detail.playbackState.shouldShowStopAction(detail.canPause)
                        || (isPauseButton && detail.playbackState.shouldShowPauseAction(detail.canPause))
                        || (isPlayButton && detail.playbackState.shouldShowPlayAction())
                        )
            }
        }
    }

    /**
     * Actions are compared exactly, so they must match the strings used in getDefaultMediaButtons,
     * such as ".action.STOP"; a button whose action differs in prefix or case counts as a custom
     * button and is always allowed.
     */
    private fun NotificationButton.isStopButton(): Boolean {
        return this.action.equals(".action.STOP")
    }

    private fun NotificationButton.isPlayButton(): Boolean {
        return this.action.equals(".action.PLAY")
    }

    private fun NotificationButton.isPauseButton(): Boolean {
        return this.action.equals(".action.PAUSE")
    }

    private fun NotificationButton.isNextButton(): Boolean {
        return this.action.equals(".action.NEXT")
    }

    private fun NotificationButton.isPreviousButton(): Boolean {
        return this.action.equals(".action.PREVIOUS")
    }

    private fun NotificationButton.isDisconnectButton(): Boolean {
        return this.action.equals(".action.DISCONNECT")
    }
    companion object {
        /**
         * Maximum width and height passed to the image loader for notification artwork.
         */
        const val NOTIFICATION_IMAGE_SIZE = 512
    }
}
