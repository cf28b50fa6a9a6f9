/*
 * Shows a list of social items or, when there are none, a no-data panel with a message and an
 * image in its place. Each constructor calls init, which inflates the layout into this frame,
 * keeps the list and panel views in the public fields and styles the message from the current
 * station style. Callers give the list its adapter through setAdapter and call handleEmptyState
 * when the items change, which switches visibility between the two views.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import app.binding.adapters.setTextSizeSP
import app.databinding2.SocialItemEmptyStateBinding
import app.resources4.DimenIds
import app.resources4.DrawableIds2 as DrawableIds
import app.social4.SocialItemAdapter
import kotlin.math.roundToInt

class EmptyStateSocialItemRecyclerView : FrameLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Null until init runs; every constructor runs it, so these are set once construction ends,
     * and the methods still reach them through safe calls.
     */
    var socialItemRecyclerView: SocialItemRecyclerView? = null

    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    fun applyPaddingForPlayBar() {
        // getDimension returns pixels as a float, and the value is rounded, so 56.4 becomes 56.
        // Left, top and right come from this container's padding, not from the list's own.
        val bottomPadding = context.resources.getDimension(DimenIds.play_bar_height)
        socialItemRecyclerView?.setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            bottomPadding.roundToInt()
        )
        // With clipping off in both the list and this container, rows can draw into the bottom
        // padding and scroll out from under the play bar.
        socialItemRecyclerView?.clipToPadding = false
        socialItemRecyclerView?.clipChildren = false
        clipToPadding = false
        clipChildren = false
    }

    fun handleEmptyState(odItems: List<SocialItem>, feature: Startup.Station.Feature?, @DrawableRes noEntriesDrawableRes: Int?) {
        // Only emptiness decides; GONE takes the list out of layout so the panel gets its space.
        if (odItems.isEmpty()) {
            lytNoData?.setVisibility(View.VISIBLE)
            socialItemRecyclerView?.setVisibility(View.GONE)
            txVwNoData?.let { it.text = LanguagesFeedRepo.strings.social_no_data }
            imgVwNoData?.let {
                // A failed feature gets the error image; otherwise the caller's image is used, or
                // the default social image when that is null. A null feature counts as not failed.
                it.setImageDrawable(ContextCompat.getDrawable(context, if (feature?.failed == true) DrawableIds.aim_error_feed else noEntriesDrawableRes ?: DrawableIds.aim_noentries_social))
            }
        } else {
            lytNoData?.setVisibility(View.GONE)
            socialItemRecyclerView?.setVisibility(View.VISIBLE)
        }
    }

    fun init() {
        // attachToParent is true, so the inflated views become children of this frame.
        val binding = SocialItemEmptyStateBinding.inflate(LayoutInflater.from(context), this, true)
        socialItemRecyclerView = binding.recyclerView
        lytNoData = binding.lytNoData
        txVwNoData = binding.txVwNoData
        imgVwNoData = binding.imgVwNoData

        binding.strings = LanguagesFeedRepo.strings
        val stationStyle = TemplateAppCore.currentStationStyle

        // Falls back to black when the station style has no color.
        txVwNoData?.setTextColor(stationStyle.listErrorTextColor?.let { it.toColor() } ?: Color.BLACK)
        txVwNoData?.let { it.setTextSizeSP(stationStyle.listErrorFontSize) }
    }

    fun setAdapter(adapter: SocialItemAdapter) {
        socialItemRecyclerView?.setAdapter(adapter)
    }
}
