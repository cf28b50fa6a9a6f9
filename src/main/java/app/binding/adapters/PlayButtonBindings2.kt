/*
 * Does the same data-binding forwarding as PlayButtonBindings, but for AIMPlayButton, which takes
 * no progress, colour or canSeek attributes. Drawables and content descriptions are assigned as
 * given, null included.
 */
package app.binding.adapters

import android.graphics.drawable.Drawable
import androidx.databinding.BindingAdapter
import com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState
import com.renvolia.framework.mvvvm.view.AIMPlayButton

object PlayButtonBindings2 {

    @JvmStatic
    @BindingAdapter(
        value = ["contentDescriptionPlay", "contentDescriptionPause", "contentDescriptionStop"],
        requireAll = false
    )
    /**
     * Any subset of the three descriptions may be bound; unbound ones reach the view as null.
     */
    fun setContentDescription(
        view: AIMPlayButton,
        play: String?,
        pause: String?,
        stop: String?
    ) {
        view.setContentDescription(play, pause, stop)
    }

    @JvmStatic
    @BindingAdapter("pauseDrawable")
    fun setPauseDrawable(view: AIMPlayButton, pauseDrawable: Drawable?) {
        view.pauseDrawable = pauseDrawable
    }

    @JvmStatic
    @BindingAdapter("playDrawable")
    fun setPlayDrawable(view: AIMPlayButton, playDrawable: Drawable?) {
        view.playDrawable = playDrawable
    }

    @JvmStatic
    @BindingAdapter("playbackState", "canPause")
    fun setPlaybackState(view: AIMPlayButton, newValue: PlaybackState?, canPause: Boolean?) {
        // Runs only when both playbackState and canPause are bound; a null state becomes
        // PlaybackState.UNKNOWN.
        view.setPlaybackState(newValue ?: PlaybackState.UNKNOWN, canPause)
    }

    @JvmStatic
    @BindingAdapter("stopDrawable")
    fun setStopDrawable(view: AIMPlayButton, stopDrawable: Drawable?) {
        view.stopDrawable = stopDrawable
    }
}
