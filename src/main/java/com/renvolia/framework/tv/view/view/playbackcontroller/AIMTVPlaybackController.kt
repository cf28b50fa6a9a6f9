/*
 * A TV playback control bar that slides up from the bottom edge, puts focus on its play button,
 * and slides away after a stretch with no control activity. Inflation in init parks it offscreen
 * and marks it hidden. show starts a once-per-second ticker that counts dismissCountdownMs down
 * and calls hide at zero, while key presses and global focus changes that land on a control reset
 * the count. The view model reports button visibility changes, and each one relinks left/right
 * focus so D-pad navigation skips buttons that are not visible. setPlaybackControllerVM wires up
 * the view model and focus listener, and cleanUp removes the listeners and stops the countdown.
 */
package com.renvolia.framework.tv.view.view.playbackcontroller

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import databinding.TvPlaybackControllerBinding
import app.input.KeyEventDispatcher
import app.input.KeyEventListenerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch
import app.resources7.LayoutIds
import viewmodel.PlaybackControllerViewModel

class AIMTVPlaybackController : FrameLayout, ViewTreeObserver.OnGlobalFocusChangeListener, PlaybackControllerViewModel.View {

    companion object {
        const val CONTROLLER_DISMISS_INTERVAL_MS = 10000L

        private fun moveOffscreen(playbackController: AIMTVPlaybackController) {
            // Depends on measuredHeight, so it only works after layout. Shifting down by the full
            // height moves the bar just below its bottom-gravity resting place.
            playbackController.translationY = playbackController.measuredHeight.toFloat()
        }
    }

    private var listener: PlaybackControllerListener? = null

    private var layoutInflater: LayoutInflater? = null
    private var binding: TvPlaybackControllerBinding? = null
    private var tickerChannel: ReceiveChannel<Unit>? = null
    /**
     * True from inflation until the first show. It guards hide and show so each animation and
     * listener callback runs once per real transition.
     */
    private var hidden = false
    /**
     * Time left before auto-hide. It drops by 1000 on each tick and goes back to the full 10000
     * whenever a control or the seek bar gains focus.
     */
    internal var dismissCountdownMs: Long = CONTROLLER_DISMISS_INTERVAL_MS

    /**
     * Select and Enter on a control that already has focus cause no focus change, so these
     * handlers reset the countdown for those presses.
     */
    private val keyListener = object : KeyEventListenerAdapter() {

        override fun onButtonSelect() {
            findFocus()?.let { onControlFocused(it) }
        }

        override fun onEnter() {
            findFocus()?.let { onControlFocused(it) }
        }

    }

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }

    @MainThread
    private fun linkControlButtons() {
        // The order here is the left-to-right order used to find neighbours. Null entries from a
        // missing binding are kept so indices stay aligned.
        val controlViews = mutableListOf<View?>()
        controlViews.apply {
            add(binding?.imgBtCustomLeft)
            add(binding?.imgBtSkipBack)
            add(binding?.imgBtSeekBack)
            add(binding?.imgBtPlay)
            add(binding?.imgBtSeekForward)
            add(binding?.imgBtSkipForward)
            add(binding?.imgBtCustomRight)
        }
        binding?.imgBtCustomLeft?.let { linkFocusNeighbours(it, controlViews) }
        binding?.imgBtSkipBack?.let { linkFocusNeighbours(it, controlViews) }
        binding?.imgBtSeekBack?.let { linkFocusNeighbours(it, controlViews) }
        binding?.imgBtPlay?.let { linkFocusNeighbours(it, controlViews) }
        binding?.imgBtSeekForward?.let { linkFocusNeighbours(it, controlViews) }
        binding?.imgBtSkipForward?.let { linkFocusNeighbours(it, controlViews) }
        binding?.imgBtCustomRight?.let { linkFocusNeighbours(it, controlViews) }
    }

    // Points left/right focus at the nearest visible control, or at the button itself if there is none.
    private fun linkFocusNeighbours(button: View, viewList: MutableList<View?>) {
        // Scans outward from the button in each direction and takes the first VISIBLE entry,
        // skipping INVISIBLE and GONE ones. Example: with both seek buttons gone, Play's left
        // neighbour becomes imgBtSkipBack.
        val index = viewList.indexOf(button)
        var i = index - 1
        button.nextFocusLeftId = button.id
        while (i >= 0) {
            val nextView = viewList[i]
            if (nextView?.visibility == View.VISIBLE) {
                button.nextFocusLeftId = viewList[i]?.id ?: -1
                break
            }
            --i
        }
        i = index + 1
        button.nextFocusRightId = button.id
        while (i < viewList.size) {
            val nextView = viewList[i]
            if (nextView?.visibility == View.VISIBLE) {
                button.nextFocusRightId = viewList[i]?.id ?: -1
                break
            }
            ++i
        }
    }

    private fun onControlFocused(focus: View) {
        // Only direct children of lytPlaybackControls and the seek bar count. Focus on nested
        // views or anywhere else leaves the countdown running.
        if ((binding?.lytPlaybackControls?.indexOfChild(focus) ?: -1) != -1 ||
                focus == binding?.seekBar
        ) dismissCountdownMs = CONTROLLER_DISMISS_INTERVAL_MS
    }

    @MainThread
    private fun focusPlayWhenHidden(visible: Boolean) {
        // Any button turning invisible moves focus to Play, whether or not that button held focus.
        if (!visible) binding?.imgBtPlay?.requestFocus()
    }

    @MainThread
    private fun inflateLayout() {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater!!, LayoutIds.tv_playback_controller, this, true)
        // Pins the inflated root to the bottom of this FrameLayout, but only when its layout
        // params are FrameLayout params.
        binding?.root.let { view ->
            view?.layoutParams.takeIf { it is LayoutParams }?.let { lp ->
                view?.layoutParams = (lp as LayoutParams).apply { gravity = Gravity.BOTTOM }
            }
        }
        setClipChildren(false)
        setClipToPadding(false)
        // Starts hidden. The offscreen move is posted because measuredHeight is still zero before
        // the first layout pass.
        hidden = true
        post { moveOffscreen(this) }
        // Registers with the global dispatcher at inflation, so cleanUp must be called to
        // unregister it.
        KeyEventDispatcher.addKeyEventListener(keyListener)
    }

    fun cleanUp() {
        KeyEventDispatcher.removeKeyEventListener(keyListener)
        viewTreeObserver.removeOnGlobalFocusChangeListener(this)
        cancelDismissCountdown()
        listener = null
    }

    fun getLeftCustomButtonDrawable(): Drawable? = binding?.imgBtCustomLeft?.drawable

    fun getRightCustomButtonDrawable(): Drawable? = binding?.imgBtCustomRight?.drawable

    @MainThread
    fun hide() {
        if (!hidden) {
            hidden = true
            // Slides down by measuredHeight to move out of view. Because of the hidden flag,
            // repeated calls do nothing.
            ObjectAnimator.ofFloat(this, "translationY", this.measuredHeight.toFloat()).apply {
                duration = 500
                interpolator = OvershootInterpolator()
                start()
            }
            cancelDismissCountdown()
            listener?.onHidePlaybackController()
        }
    }

    @MainThread
    fun init() { inflateLayout() }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) { newFocus?.let { onControlFocused(it) } }

    @MainThread
    override fun onLeftCustomButtonVisible(visible: Boolean) {
        focusPlayWhenHidden(visible)
        linkControlButtons()
    }

    @MainThread
    override fun onRightCustomButtonVisible(visible: Boolean) {
        focusPlayWhenHidden(visible)
        linkControlButtons()
    }

    @MainThread
    override fun onSeekButtonsVisible(visible: Boolean) {
        focusPlayWhenHidden(visible)
        linkControlButtons()
    }

    @MainThread
    override fun onSkipBackwardButtonVisible(visible: Boolean) {
        focusPlayWhenHidden(visible)
        linkControlButtons()
    }

    @MainThread
    override fun onSkipForwardButtonVisible(visible: Boolean) {
        focusPlayWhenHidden(visible)
        linkControlButtons()
    }

    fun setControllerBackgroundColor(color: Int) { binding?.cardViewPlaybackController?.setBackgroundColor(color) }

    fun setLeftCustomButtonDrawable(@DrawableRes drawable: Int?) = setLeftCustomButtonDrawable(drawable?.let { ContextCompat.getDrawable(context, it) })

    fun setLeftCustomButtonDrawable(drawable: Drawable?) { binding?.imgBtCustomLeft?.setImageDrawable(drawable) }

    fun setListener(listener: PlaybackControllerListener?) { this.listener = listener }

    /**
     * Call this once the view is attached, since findViewTreeLifecycleOwner returns null when no
     * owner is set on the view tree.
     */
    fun setPlaybackControllerVM(vm: PlaybackControllerViewModel) {
        binding?.viewModel = vm
        binding?.lifecycleOwner = findViewTreeLifecycleOwner()
        viewTreeObserver.addOnGlobalFocusChangeListener(this)
        vm.setView(this)
        // The initial linking uses whatever visibility the bound views have at this moment.
        linkControlButtons()
    }

    fun setRightCustomButtonDrawable(@DrawableRes drawable: Int?) = setRightCustomButtonDrawable(drawable?.let { ContextCompat.getDrawable(context, it) })

    fun setRightCustomButtonDrawable(drawable: Drawable?) { binding?.imgBtCustomRight?.setImageDrawable(drawable) }

    @MainThread
    fun show() {
        // Each call restarts the full countdown, even when the bar is already showing. Cancelling
        // first stops an older ticker from also decrementing the count.
        cancelDismissCountdown()
        startDismissCountdown()
        if (hidden) {
            hidden = false
            ObjectAnimator.ofFloat(this, "translationY", 0F).apply {
                duration = 500
                interpolator = OvershootInterpolator()
                start()
            }
            // Focus and the listener callback only happen on a real hidden-to-shown transition.
            binding?.imgBtPlay?.requestFocus()
            listener?.onShowPlaybackController()
        }
    }

    @MainThread
    private fun startDismissCountdown() {
        // Ticks every 1000 ms with no initial delay, so the first tick comes at once. The count
        // reaches 0 on the tenth tick, about 9 seconds after show.
        val channel = ticker(1000, 0)
        tickerChannel = channel
        dismissCountdownMs = CONTROLLER_DISMISS_INTERVAL_MS
        // The loop ends once the channel is cancelled, which happens on the next show, on hide or
        // on cleanUp.
        CoroutineScope(Dispatchers.Main).launch {
            for (event in channel) {
                dismissCountdownMs -= 1000
                // hide cancels this same channel, so the loop stops right after the dismiss.
                if (dismissCountdownMs <= 0) hide()
            }
        }
    }

    @MainThread
    private fun cancelDismissCountdown() {
        tickerChannel?.cancel()
        tickerChannel = null
    }

}
