/*
 * Wraps a news-feed list in a frame that shows either the list or a styled no-data panel.
 * Constructors run init, which inflates the layout into this frame, stores the list and panel
 * views, and applies the current station style to the panel text. handleEmptyState then chooses
 * between list and panel from the item count. For the panel, it also picks an image from the
 * feed's failure flag and an optional caller-supplied drawable. applyPaddingForPlayBar and cleanUp
 * work on the stored list view.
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
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.EmptyStateNewsRecyclerViewBinding
import kotlin.math.roundToInt
import app.newslist.NewsFeedAdapter
import app.resources4.DimenIds
import app.resources4.DrawableIds2 as DrawableIds

class EmptyStateNewsFeedItemsRecyclerView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    var newsItemRecyclerView: NewsFeedItemsRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    /**
     * The bottom padding becomes the play bar height in pixels, rounded with roundToInt, so 48.4
     * becomes 48. Left, top and right padding are copied from this frame. Unclipping both views
     * lets rows scroll under the bar.
     */
    fun applyPaddingForPlayBar() {
        val playLytHeight = context.resources.getDimension(DimenIds.play_bar_height)
        newsItemRecyclerView?.setPadding(
            paddingLeft, paddingTop,paddingRight, playLytHeight.roundToInt()
        )
        newsItemRecyclerView?.clipToPadding = false
        newsItemRecyclerView?.clipChildren = false
        this.clipToPadding = false
        this.clipChildren = false
    }

    fun cleanUp() {
        newsItemRecyclerView?.cleanUp()
    }

    /**
     * For the image, a failed feed wins and shows the error image even when noEntriesDrawableRes
     * is given. Otherwise the caller's drawable is used, then the default. For example, a null
     * feed with a null noEntriesDrawableRes gives aim_noentries_rss. A non-empty list only swaps
     * visibility and leaves the panel content as it was.
     */
    fun handleEmptyState(odItems: List<NewsItem>, feed: Startup.Station.Feed?, noEntriesDrawableRes: Int?) {
        if(odItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            newsItemRecyclerView?.visibility = View.GONE
            txVwNoData?.setText(LanguagesFeedRepo.strings.rss_no_data)
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (feed?.failed == true) DrawableIds.aim_error_feed
                    else noEntriesDrawableRes ?: DrawableIds.aim_noentries_rss
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            newsItemRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        val binding = EmptyStateNewsRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
        newsItemRecyclerView = binding.recyclerView
        lytNoData = binding.lytNoData
        txVwNoData = binding.txVwNoData
        imgVwNoData = binding.imgVwNoData
        binding.strings = LanguagesFeedRepo.strings

        // Styles
        val style = TemplateAppCore.currentStationStyle

        // If the style has no color, or toColor yields null, the text falls back to black.
        txVwNoData?.setTextColor(style.listErrorTextColor?.toColor()?:Color.BLACK)
        txVwNoData?.also {
            it.setTextSizeSP(style.listErrorFontSize)
        }

    }

    fun setAdapter(adapter: NewsFeedAdapter) {
        newsItemRecyclerView?.setAdapter(adapter)
    }

}
