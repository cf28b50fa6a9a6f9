/*
 * Forwards data-binding attributes to AIMPlayAndProgressButton: progress colour, per-state content
 * descriptions, the play, pause and stop drawables and their colours, playback state and progress
 * value. Colour strings are converted and routed to the matching int overload. The drawable colour
 * adapters act on whatever drawable the view holds at the moment they run, and do nothing if that
 * drawable is null.
 */
package app.binding.adapters

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import app.graphics.DrawableUtils
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton
import com.renvolia.framework.utils.extensions.toColor

object PlayButtonBindings {

    @JvmStatic
    @BindingAdapter(value = ["progressColor"], requireAll = false)
    fun setColor(view: AIMPlayAndProgressButton, color: String?) {
        if (color == null) return
        // Only reached with a non-null string; the converted value goes to the Int overload below.
        setColor(view, toColor(color))
    }

    @JvmStatic
    @BindingAdapter(value = ["progressColor"], requireAll = false)
    fun setColor(view: AIMPlayAndProgressButton, color: Int?) {
        if (color == null) return
        view.setProgressColor(color)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["contentDescriptionPlay", "contentDescriptionPause", "contentDescriptionStop"],
        requireAll = false
    )
    /**
     * requireAll = false lets any subset of the three texts be bound; unbound ones arrive as null
     * and are passed to the view as they are.
     */
    fun setContentDescription(
        view: AIMPlayAndProgressButton,
        play: String?,
        pause: String?,
        stop: String?
    ) {
        view.setContentDescription(play, pause, stop)
    }

    @JvmStatic
    @BindingAdapter(value = ["hidePlayButtonWhenBuffering"], requireAll = false)
    fun setHidePlayButtonWhenBuffering(view: AIMPlayAndProgressButton, hide: Boolean) {
        view.setHidePlayButtonWhenBuffering(hide)
    }

    @JvmStatic
    @BindingAdapter("pauseDrawable")
    fun setPauseDrawable(view: AIMPlayAndProgressButton, pauseDrawable: Drawable?) {
        view.pauseDrawable = pauseDrawable
    }

    @JvmStatic
    @BindingAdapter(value = ["pauseDrawableColor"], requireAll = false)
    fun setPauseDrawableColor(view: AIMPlayAndProgressButton, pauseDrawableColor: Int?) {
        // Does nothing when the colour is null or no pause drawable is set; inside apply, this is
        // the colour Int.
        pauseDrawableColor?.apply { view.pauseDrawable?.let { DrawableUtils.color(it, this) } }
    }

    @JvmStatic
    @BindingAdapter("playDrawable")
    fun setPlayDrawable(view: AIMPlayAndProgressButton, playDrawable: Drawable?) {
        view.playDrawable = playDrawable
    }

    @JvmStatic
    @BindingAdapter(value = ["playDrawableColor"], requireAll = false)
    fun setPlayDrawableColor(view: AIMPlayAndProgressButton, playDrawableColor: Int?) {
        playDrawableColor?.apply { view.playDrawable?.let { DrawableUtils.color(it, this) } }
    }

    @JvmStatic
    @BindingAdapter("playbackState", "canPause", "canSeek")
    fun setPlaybackState(
        view: AIMPlayAndProgressButton,
        newValue: PlaybackState?,
        canPause: Boolean?,
        canSeek: Boolean?
    ) {
        // With requireAll left at its default of true, this runs only when all three attributes
        // are bound; a null state is replaced by PlaybackState.UNKNOWN while canPause and canSeek
        // are passed on still nullable.
        view.setPlaybackState(newValue ?: PlaybackState.UNKNOWN, canPause, canSeek)
    }

    @JvmStatic
    @BindingAdapter("progress")
    fun setProgress(view: AIMPlayAndProgressButton, progress: Int?) {
        // A null progress is sent as 0.
        view.setProgress(progress ?: 0)
    }

    @JvmStatic
    @BindingAdapter(value = ["showDeterminateProgress"], requireAll = false)
    fun setShowDeterminateProgesss(view: AIMPlayAndProgressButton, show: Boolean) {
        view.setShowDeterminateProgress(show)
    }

    @JvmStatic
    @BindingAdapter("stopDrawable")
    fun setStopDrawable(view: AIMPlayAndProgressButton, stopDrawable: Drawable?) {
        view.stopDrawable = stopDrawable
    }

    @JvmStatic
    @BindingAdapter(value = ["stopDrawableColor"], requireAll = false)
    fun setStopDrawableColor(view: AIMPlayAndProgressButton, stopDrawableColor: Int?) {
        // Same guard as the pause and play colour adapters: skipped when the colour or the current
        // stop drawable is null.
        stopDrawableColor?.apply { view.stopDrawable?.let { DrawableUtils.color(it, this) } }
    }
}
