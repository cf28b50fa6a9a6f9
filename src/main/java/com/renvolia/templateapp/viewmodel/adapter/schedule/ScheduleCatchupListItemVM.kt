/*
 * Prepares one catch-up row of the schedule. It initialises a child episode model with the
 * episode, the surrounding list and the feature, builds the tinted overlay colour used for the
 * now-playing highlight, and formats the episode's date and time. strings and style are both read
 * inside init, so they must be set before it is called.
 */
package com.renvolia.templateapp.viewmodel.adapter.schedule

import base.BaseViewModel
import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.schedule.getDateTime
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import kotlin.math.roundToInt

class ScheduleCatchupListItemVM : BaseViewModel<ScheduleCatchupListItemVM.ScheduleCatchupListItemView>() {

    interface ScheduleCatchupListItemView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun bindData(vm: ScheduleCatchupListItemVM) {}
    }

    private var episode: Episode? = null

    var nowPlayingOverlayColor: Int? = null

    var dateTime: String? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Created through ChildAIMViewModelLazy on first access, which happens in init.
     */
    val episodeVM: ScheduleEpisodeVM by ChildAIMViewModelLazy(this, ScheduleEpisodeVM::class)

    fun init(
        item: Episode,
        episodes: List<Episode>,
        feature: Startup.Station.Feature
    ) {
        this.episode = item

        episodeVM.init(item, episodes, feature)

        // Primary colour with the style's overlay opacity as alpha (fully transparent if unset)
        val alpha = style.nowPlayingOverlayOpacity?.let { opacity -> (opacity * 255).roundToInt() } ?: 0
        // An opacity of 0.5, for example, gives alpha 128 (127.5 rounded) and keeps the red, green
        // and blue of the primary colour. Without a primary colour the overlay stays null.
        nowPlayingOverlayColor = TemplateAppCore.primaryColor?.let { primaryColor ->
            primaryColor.toColor().let { color ->
                Color.argb(
                    alpha,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
            }
        }

        dateTime = item.getDateTime(strings)
    }
}
