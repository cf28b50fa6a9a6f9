/*
 * Wraps a favourite-track list in a frame that shows either the list or a no-data panel made of a
 * text and an image. Every constructor calls init, which inflates the layout into this frame and
 * stores the list and panel views in the nullable fields. Callers then attach a layout manager and
 * adapter and call handleEmptyState whenever the track list changes. applyPaddingForPlayBar and
 * cleanUp only act on the stored list view.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvolia.framework.mvvvm.view.AIMImageView
import com.renvolia.framework.mvvvm.view.AimTextView
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.model.favourite.tracks.FavouriteTrack
import app.databinding2.FavouriteTracksEmptyStateBinding as EmptyStateFavouriteTrackRecyclerViewBinding
import favourites2.FavouriteTrackAdapter
import kotlin.math.roundToInt
import app.resources4.DimenIds
import app.resources4.DrawableIds2 as DrawableIds

class EmptyStateFavouriteTrackItemsRecyclerView : FrameLayout {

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
     * These stay null until init runs. The `= null` initializers execute before each constructor
     * body, so the values that init assigns are kept.
     */
    var favouriteTrackRecyclerView: FavouriteTrackItemsRecyclerView? = null
    var lytNoData: ViewGroup? = null
    var txVwNoData: AimTextView? = null
    var imgVwNoData: AIMImageView? = null

    /**
     * Only the bottom padding of the list becomes the play bar height; left, top and right are
     * copied from this frame's own padding. getDimension returns pixels as a float, so 56.4 rounds
     * to 56. Clipping is turned off on both views so rows can scroll into that bottom gap instead
     * of being cut at the padding edge.
     */
    fun applyPaddingForPlayBar() {
        val playLytHeight = context.resources.getDimension(DimenIds.play_bar_height)
        favouriteTrackRecyclerView?.setPadding(
            paddingLeft, paddingTop,paddingRight, playLytHeight.roundToInt()
        )
        favouriteTrackRecyclerView?.clipToPadding = false
        favouriteTrackRecyclerView?.clipChildren = false
        this.clipToPadding = false
        this.clipChildren = false
    }

    fun cleanUp() {
        favouriteTrackRecyclerView?.cleanUp()
    }

    /**
     * This only chooses which child is shown; the items are not handed to the adapter. GONE
     * removes the hidden child from layout. The else branch leaves the panel's text and image as
     * the last empty call set them.
     */
    fun handleEmptyState(favouritesItems: List<FavouriteTrack>) {
        if(favouritesItems.isEmpty()) {
            lytNoData?.visibility = View.VISIBLE
            favouriteTrackRecyclerView?.visibility = View.GONE
            txVwNoData?.setText(LanguagesFeedRepo.strings.favourite_tracks_no_data)
            imgVwNoData?.setImageDrawable(
                ContextCompat.getDrawable(
                    context, DrawableIds.aim_noentries_favourites
                )
            )
        } else {
            lytNoData?.visibility = View.GONE
            favouriteTrackRecyclerView?.visibility = View.VISIBLE
        }
    }

    fun init() {
        // attachToRoot is true, so the inflated layout becomes this frame's child without any
        // further add.
        val binding = EmptyStateFavouriteTrackRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)
        favouriteTrackRecyclerView = binding.recyclerView
        lytNoData = binding.lytNoData
        txVwNoData = binding.txVwNoData
        imgVwNoData = binding.imgVwNoData
        // Gives the layout's binding expressions the current string set.
        binding.strings = LanguagesFeedRepo.strings
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        favouriteTrackRecyclerView?.setLayoutManager(layoutManager)
    }

    fun setAdapter(adapter: FavouriteTrackAdapter) {
        favouriteTrackRecyclerView?.setAdapter(adapter)
    }

}
