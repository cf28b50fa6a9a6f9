/*
 * Wraps an on-demand item list in a frame that shows either the list or a styled no-data panel.
 * Each constructor calls init, which inflates the layout into this frame, stores the list, panel,
 * text and image views, and colours and sizes the panel text from the current station style.
 * handleEmptyState switches between list and panel by item count. For the panel, the message
 * follows the feature type and the image follows the channel's failure flag.
 * applyPaddingForPlayBar and cleanUp act on the stored list view.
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
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.EmptyStateOdRecyclerViewBinding
import kotlin.math.roundToInt
import app.ui.diff.ODItemAdapter
import app.resources4.DimenIds
import app.resources4.DrawableIds2 as DrawableIds

class EmptyStateODItemRecyclerView : FrameLayout {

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
     * These are null until init assigns them. The declared initializers run before each
     * constructor body, so init's assignments are not overwritten.
     */
    var odItemRecyclerView: ODItemRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    /**
     * Only the bottom padding changes, to the play bar height rounded to whole pixels. Unclipping
     * the list and this frame keeps the last rows visible while they scroll beneath the bar.
     */
    fun applyPaddingForPlayBar() {
        val playLytHeight = context.resources.getDimension(DimenIds.play_bar_height)
        odItemRecyclerView?.setPadding(
            paddingLeft, paddingTop,paddingRight, playLytHeight.roundToInt()
        )
        odItemRecyclerView?.clipToPadding = false
        odItemRecyclerView?.clipChildren = false
        this.clipToPadding = false
        this.clipChildren = false
    }

    fun cleanUp() {
        odItemRecyclerView?.cleanUp()
    }

    /**
     * The message and image are chosen independently. A DOWNLOADS feature selects the no-downloads
     * text, and any other or null feature gets the general text. The image depends only on channel
     * failure, then noEntriesDrawableRes, then the podcasts default. For example, a failed channel
     * with a DOWNLOADS feature shows the no-downloads text beside the error image.
     */
    fun handleEmptyState(
        odItems: List<ODItem>, channel: Startup.Station.Feed?, feature: Startup.Station.Feature?, noEntriesDrawableRes: Int?
    ) {
        if(odItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            odItemRecyclerView?.visibility = View.GONE
            txVwNoData?.setText(
                if(feature?.type == Startup.FeatureType.DOWNLOADS) {
                    LanguagesFeedRepo.strings.podcasts_no_downloads
                } else {
                    LanguagesFeedRepo.strings.podcasts_no_data
                }
            )
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (channel?.failed == true) DrawableIds.aim_error_feed
                    else noEntriesDrawableRes ?: DrawableIds.aim_noentries_podcasts
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            odItemRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        // Because attachToRoot is true, the inflated views become children of this frame.
        val binding = EmptyStateOdRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
        odItemRecyclerView = binding.recyclerView
        lytNoData = binding.lytNoData
        txVwNoData = binding.txVwNoData
        imgVwNoData = binding.imgVwNoData
        binding.strings = LanguagesFeedRepo.strings

        // Styles
        val style = TemplateAppCore.currentStationStyle

        // A missing style color, or a null from toColor, falls back to black.
        txVwNoData?.setTextColor(style.listErrorTextColor?.toColor()?:Color.BLACK)
        txVwNoData?.also {
            it.setTextSizeSP(style.listErrorFontSize)
        }
    }

    fun setAdapter(adapter: ODItemAdapter) {
        odItemRecyclerView?.setAdapter(adapter)
    }

}
