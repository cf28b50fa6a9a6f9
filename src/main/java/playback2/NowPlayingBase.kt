/*
 * Base view model for now-playing screens; by default it reports banner content with three null
 * values and two empty strings, and subclasses may override this.
 */
package playback2

import app.actionsheet.BannerContent
import app.mvvm.ViewBoundViewModel

abstract class NowPlayingBase<T : ViewBoundViewModel.ViewBinderI<*>> : ViewBoundViewModel<T>() {

    protected open fun getNowPlayingMetadata(): BannerContent {

        var playbackContent: BannerContent

        playbackContent =
            BannerContent(null, null, null, "", "")

        return playbackContent

    }


}
