/*
 * Shows a play-and-progress button over a track preview, together with a progress panel and an art
 * overlay. The setters store playback state, progress, colour and strings in fields and push them
 * to the child views when those exist. onFinishInflate looks the children up and replays the
 * stored values, so values set before the children are found are not lost. The playback state
 * decides which children are visible, and together with the strings it picks the accessibility
 * label.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.resources4.LayoutIds
import app.resources4.ViewIds
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.templateapp.core.languages.Languages

class TrackPreviewView : FrameLayout {

    private var playAndProgressButton: AIMPlayAndProgressButton? = null
    private var progressPanel: AIMHorizontalProgressPanel? = null
    private var overlayView: View? = null

    /**
     * Cached so that onFinishInflate and setStrings can apply them again; null means never set,
     * and these are replayed as UNKNOWN and 0.
     */
    private var playbackState: PlaybackState? = null
    private var progress: Int? = null
    private var progressColor: Int? = null
    private var strings: Languages.Language.Strings? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(LayoutIds.track_preview_view, this)
    }

    /**
     * Android calls this only when the view comes from an XML layout. A view built in code never
     * looks up its children, so the child setters have nothing to act on.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        playAndProgressButton = findViewById(ViewIds.playAndProgressBtn)
        progressPanel = findViewById<AIMHorizontalProgressPanel?>(ViewIds.progPanelPreview)
        overlayView = findViewById<View?>(ViewIds.vWArtOverlay)
        setPlaybackState(playbackState ?: PlaybackState.UNKNOWN)
        setProgress(progress ?: 0)
        // Colour has no default, so it is applied only if a caller has set one.
        progressColor?.let {
            setProgressColor(it)
        }
    }

    fun setContentDescriptionFor(playbackState: PlaybackState?) {
        val strs = this.strings
        contentDescription = strs?.access_home_play_button
        // The play label is set before this return, so a null state still gets it; with no strings
        // set, the description ends up null.
        playbackState ?: return
        when (playbackState) {
            PlaybackState.UNKNOWN, PlaybackState.STOPPED, PlaybackState.PAUSED -> {
                contentDescription = strs?.access_home_play_button
            }
            PlaybackState.BUFFERING, PlaybackState.PLAYING -> {
                contentDescription = strs?.access_home_pause_button
            }
        }
    }

    fun setPlaybackState(playbackState: PlaybackState) {
        this.playbackState = playbackState
        when (playbackState) {
            PlaybackState.UNKNOWN, PlaybackState.STOPPED -> {
                // INVISIBLE rather than GONE keeps the panel and the overlay taking up their
                // layout space.
                progressPanel?.visibility = View.INVISIBLE
                overlayView?.visibility = View.INVISIBLE
                playAndProgressButton?.visibility = View.VISIBLE
            }
            PlaybackState.PAUSED, PlaybackState.BUFFERING, PlaybackState.PLAYING -> {
                progressPanel?.visibility = View.VISIBLE
                // Pushes the stored progress again, so the panel shows the last value as it
                // becomes visible.
                setProgress(progress ?: 0)
                overlayView?.visibility = View.VISIBLE
                playAndProgressButton?.visibility = View.VISIBLE
            }
        }
        playAndProgressButton?.setPlaybackState(playbackState, true)
        setContentDescriptionFor(playbackState)
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        progressPanel?.setProgress(progress)
    }

    fun setProgressColor(color: Int) {
        this.progressColor = color
        playAndProgressButton?.setProgressColor(color)
        progressPanel?.setBackgroundColor(color)
    }

    fun setStrings(strings: Languages.Language.Strings) {
        this.strings = strings
        setContentDescriptionFor(this.playbackState)
    }
}
