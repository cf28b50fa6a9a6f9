/*
 * Joins the favourite track adapter's listener with resource acquisition, so one object receives
 * action sheet and share requests from track items and takes ownership of disposables.
 */
package com.renvolia.templateapp.view.view

import app.actionsheet.BannerAction
import app.actionsheet.BannerContent
import com.renvolia.templateapp.core.tracks.TrackType
import favourites2.FavouriteTrackAdapter
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface TrackCallback : FavouriteTrackAdapter.TrackListener, ResourceAcquirer {
    override fun acquire(disposable: Disposable)
    override fun displayBottomActionSheet(
        bannerContent: BannerContent,
        actionsheetItemList: List<BannerAction>
    )
    override fun shareTrack(trackType: TrackType)
}
