/*
 * Image view that shows a play, pause or stop drawable and a matching content description for a
 * playback state. setPlaybackState stores the state and the pause flag, then picks the icon. The
 * description follows the same rule, so the three-string setContentDescription can be called
 * before or after the state and still labels the current icon. Drawables come from styled
 * attributes or are assigned directly.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.renvolia.framework.base.player.AIMPlayerEvent
import app.binding.StyleableAttributes

open class AIMPlayButton : AIMImageView {
    var playDrawable: Drawable? = null
    var stopDrawable: Drawable? = null
    var pauseDrawable: Drawable? = null

    /**
     * The last state and pause flag are kept so that new description strings can relabel the icon
     * that is already showing.
     */
    private var playbackState = AIMPlayerEvent.PlaybackState.UNKNOWN
    private var canPause = false
    private var playDescription: String? = null
    private var pauseDescription: String? = null
    private var stopDescription: String? = null

    constructor(context: Context) : super(context) {}

    private fun setDrawables(typedArray: TypedArray) {
        playDrawable = typedArray.getDrawable(StyleableAttributes.AIMPlayButton_pbPlayDrawable)
        stopDrawable = typedArray.getDrawable(StyleableAttributes.AIMPlayButton_pbStopDrawable)
        pauseDrawable = typedArray.getDrawable(StyleableAttributes.AIMPlayButton_pbPauseDrawable)
    }

    fun setContentDescription(play: String?, pause: String?, stop: String?) {
        playDescription = play
        pauseDescription = pause
        stopDescription = stop

        setContentDescription(playbackState, canPause)
    }

    /**
     * Playing or buffering with canPause true shows pause, playing or buffering otherwise shows
     * stop, and every other state, including UNKNOWN, shows play. For example, BUFFERING with
     * canPause null shows stop. A null canPause is stored as false.
     */
    fun setPlaybackState(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        this.playbackState = playbackState
        this.canPause = canPause ?: false

        if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) && canPause == true) {
            setImageDrawable(pauseDrawable)
        } else if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
            setImageDrawable(stopDrawable)
        } else {
            setImageDrawable(playDrawable)
        }

        setContentDescription(playbackState, canPause)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.AIMPlayButton, defStyle, 0)
        setDrawables(typedArray)
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.AIMPlayButton, 0, 0)
        setDrawables(typedArray)
        typedArray.recycle()
    }

    /**
     * The branches must match those in setPlaybackState, or the spoken label will not match the
     * icon; a null description string clears the label.
     */
    fun setContentDescription(playbackState: AIMPlayerEvent.PlaybackState, canPause: Boolean?) {
        contentDescription = if ((playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) && canPause == true) {
            pauseDescription
        } else if (playbackState == AIMPlayerEvent.PlaybackState.PLAYING || playbackState == AIMPlayerEvent.PlaybackState.BUFFERING) {
            stopDescription
        } else {
            playDescription
        }
    }
}
