/*
 * Wraps a schedule episode list in a frame that shows either the list or a styled no-data panel.
 * Each constructor calls init, which inflates the layout into this frame, stores the child views,
 * and applies the current station's list-error colour and text size to the panel text.
 * handleEmptyState then hides one child and shows the other depending on whether any episodes
 * exist, filling the panel with the schedule message and an image. applyPaddingForPlayBar and
 * cleanUp reach the list only through the stored field.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.adapters.setTextSizeSP
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.schedule.Episode
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.EmptyStateScheduleEpisodesBinding as EmptyStateScheduleRecyclerViewBinding
import kotlin.math.roundToInt
import app.resources4.DimenIds
import app.resources4.DrawableIds2 as DrawableIds
import app.schedule.ui.EpisodeAdapter

class EmptyStateScheduleEpisodesRecyclerView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Assigned only in init. The field's `= null` initializer runs before the constructor body, so
     * that assignment is kept.
     */
    var scheduleEpisodeRecyclerView: ScheduleEpisodesRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    /**
     * The list keeps this frame's left, top and right padding but gets the play bar height,
     * rounded to pixels, as bottom padding. Clipping is off on both views so content can scroll
     * into that space.
     */
    fun applyPaddingForPlayBar() {
        val playLytHeight = context.resources.getDimension(DimenIds.play_bar_height)
        scheduleEpisodeRecyclerView?.setPadding(
            paddingLeft, paddingTop,paddingRight, playLytHeight.roundToInt()
        )
        scheduleEpisodeRecyclerView?.clipToPadding = false
        scheduleEpisodeRecyclerView?.clipChildren = false
        this.clipToPadding = false
        this.clipChildren = false
    }

    fun cleanUp() {
        scheduleEpisodeRecyclerView?.cleanUp()
    }

    /**
     * Here the failure flag is read from the feature rather than a feed. A failed feature shows
     * the error image even when noEntriesDrawableRes is supplied. A null feature counts as not
     * failed, so it falls through to noEntriesDrawableRes or aim_noentries_schedule. The text is
     * always schedule_no_data.
     */
    fun handleEmptyState(episodes: List<Episode>, feature: Startup.Station.Feature?, noEntriesDrawableRes: Int?) {
        if(episodes.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            scheduleEpisodeRecyclerView?.visibility = View.GONE
            txVwNoData?.setText(
                LanguagesFeedRepo.strings.schedule_no_data
            )
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (feature?.failed == true) DrawableIds.aim_error_feed
                    else noEntriesDrawableRes ?: DrawableIds.aim_noentries_schedule
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            scheduleEpisodeRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        // The layout is inflated straight into this frame with attachToRoot set to true.
        val binding = EmptyStateScheduleRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
        scheduleEpisodeRecyclerView = binding.recyclerView
        lytNoData = binding.lytNoData
        txVwNoData = binding.txVwNoData
        imgVwNoData = binding.imgVwNoData
        binding.strings = LanguagesFeedRepo.strings

        // Styles
        val style = TemplateAppCore.currentStationStyle

        // Without a style color, or when toColor returns null, the text is black.
        txVwNoData?.setTextColor(style.listErrorTextColor?.toColor()?:Color.BLACK)
        txVwNoData?.also {
            it.setTextSizeSP(style.listErrorFontSize)
        }
    }

    fun setAdapter(adapter: EpisodeAdapter) {
        scheduleEpisodeRecyclerView?.setAdapter(adapter)
    }

}
