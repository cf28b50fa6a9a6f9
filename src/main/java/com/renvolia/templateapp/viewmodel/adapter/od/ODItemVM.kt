/*
 * Backs one on-demand item row. init turns an ODItem into display text, a lock flag and a fallback
 * image, then hands playback and download to a child DownloadableItemVM. player and
 * downloadManager must be assigned before init, because init passes them straight to that child.
 * contentLocked is recomputed whenever the login LiveData emits, and taps go through
 * onPlaybackToggle so that a locked item is routed to login.
 */
package com.renvolia.templateapp.viewmodel.adapter.od

import download.DownloadManager2
import download.DownloadRequest2 as DownloadRequest

import base.BaseViewModel

import app.color.PrimaryColor as ThemeColor

import app.playback.viewmodel.DownloadViewModel as DownloadableItemVM

import rk.PlaybackService as PlayableService

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager

import time.toDate
import time.toDateAsString

import app.artwork.StationFeedDefaultImage as FeedHeroResource

class ODItemVM : BaseViewModel<ODItemVM.ODItemView>() {

    var theme                   : Startup.LayoutType?   = null
    var odItem                  : ODItem?               = null

    var title                   : String?               = null
    var publishDate             : String?               = null

    lateinit var downloadManager: DownloadManager2
    private var downloadRequest: DownloadRequest?       = null
    lateinit var player         : AIMPlayer<*>

    lateinit var primaryColor   : ThemeColor

    lateinit var strings        : Languages.Language.Strings
    lateinit var style          : Styles.Style

    val downloadableItemVM: DownloadableItemVM by ChildAIMViewModelLazy(this, DownloadableItemVM::class)

    private var loggedInObs         : MutableLiveData<Boolean>? = null

    private val loginObserver       = Observer<Boolean> { updateLockState(it) }
    var contentLocked               = MutableLiveData<Boolean>()
    var defaultImageRes             : Int? = null

    /**
     * When the item or its feature is null, the current value is written back unchanged, and
     * observers of contentLocked are still notified.
     */
    private fun updateLockState(loggedIn: Boolean) {
        contentLocked.value = if (odItem != null && odItem!!.feature != null) {
            odItem!!.feature.shouldLockForLoginState(loggedIn)
        } else {
            contentLocked.value
        }
    }

    interface ODItemView : BaseViewModel.BaseViewI<ODItemVM> {
        override fun bindData(vm: ODItemVM) {}

        fun startDownload(downloadRequest: DownloadRequest)
    }

    /**
     * Asks the view to start a new request titled with the item's downloadTitle. Nothing happens
     * without an item or an attached view.
     */
    fun download() {
        odItem?.let {
            view?.startDownload(DownloadRequest(it.downloadTitle, content = it))
        }
    }

    /**
     * HTML in the title is reduced to plain text, so "Tom &amp; Jerry" becomes "Tom & Jerry" and a
     * null title becomes empty. publishDate is null when the item has no publish date or toDate
     * returns null.
     */
    fun init(theme: Startup.LayoutType, odItem: ODItem, playlist: List<ODItem>) {
        // Set data
        this.theme = theme
        this.odItem = odItem

        // Set the publish date
        publishDate = odItem.publishDate?.let { it.toDate()?.toDateAsString(format = "d MMM yyyy") }

        // Set the title
        title = HtmlCompat.fromHtml(odItem.title ?: "", 0).toString()

        // Add login state handling
        contentLocked.value = odItem.feature.shouldLockForLoginState(LoginManager.isLoggedIn())
        // observeForever has no lifecycle owner, so the observer stays registered until onCleared
        // removes it.
        loggedInObs = LoginManager.getLoggedInObs().apply {
            observeForever(loginObserver)
        }

        // Set default image
        val stationId = TemplateAppCore.getCurrentStation()?.stationId
        val itemFeatureId = odItem.feature.id
        val itemFeedId = odItem.feed.id

        // All three ids are needed to pick the fallback image; if any is missing, defaultImageRes
        // keeps its previous value.
        if (stationId != null && itemFeatureId != null && itemFeedId != null) {
            defaultImageRes = FeedHeroResource(stationId, itemFeatureId, itemFeedId).resourceId
        }

        // Create download request
        downloadRequest = DownloadRequest(content = odItem)

        // Init the downloadable item
        downloadableItemVM.init(player = player, downloadManager = downloadManager, service = odItem, playlist = playlist)
    }

    fun isCurrentService(service: PlayableService) = downloadableItemVM.isCurrentService(service)

    override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loginObserver)
    }

    /**
     * A locked item starts the login flow and returns without toggling. A missing item or feature
     * goes straight to the child toggle.
     */
    fun onPlaybackToggle() {
        // Handle non login play
        if (odItem != null) {
            val itemFeature = odItem!!.feature
            if (itemFeature != null) {
                if (itemFeature.shouldLockForLoginState(LoginManager.isLoggedIn())) {
                    LoginManager.startLoginProcess(false)
                    return
                }
            }
        }
        downloadableItemVM.onPlaybackToggle()

    }

}
