package com.renvolia.templateapp.viewmodel.adapter.home.hero.latestpodcast1

import app.playback.viewmodel.DownloadViewModel as DownloadableItemVM
import app.actionsheet.BannerContent as ActionSheetMetadata
import download.DownloadRequest2 as DownloadRequest
import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.AIMPlayer
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.view.view.OptionType
import com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM
import time.toDateAsString
import base.BaseViewModel as ViewModelBase
import app.artwork.StationFeatureDefaultImage as FeatureHeroResource
import java.util.Date
import java.util.Locale

class LatestPodcast1VM : ViewModelBase<LatestPodcast1VM.LatestPodcast1View>(), ODItemVM.ODItemView {

    interface LatestPodcast1View : BaseViewModel.BaseViewI<LatestPodcast1VM> {

        fun startDownload(downloadRequest: DownloadRequest)


        override fun bindData(vm: LatestPodcast1VM) {}

        fun onOptionSelected(type: OptionType)

    }

    private var heroSlide: Startup.Station.Feature.HeroSlide? = null

    /**
     * Gets primary color.
     *
     * @return the primary color
     */
    lateinit var primaryColor: ThemeColor

    /**
     * Gets strings.
     *
     * @return the strings
     */
    lateinit var strings: Languages.Language.Strings

    /**
     * Gets style.
     *
     * @return the style
     */
    lateinit var style: Styles.Style

    /**
     * Gets player.
     *
     * @return the player
     */
    lateinit var player: AIMPlayer<*>

    /**
     * Null emissions are ignored, so the last shown podcast stays in place rather than being
     * cleared.
     */
    private val itemObserver = Observer<ODItem> { item -> item?.let { refresh(it) } }

    fun init(slide: Startup.Station.Feature.HeroSlide) {
        heroSlide = slide

        // Pushes the podcast already held by the repo before observing, so the hero shows data
        // even if no new value is emitted; an observer delivery may refresh again.
        ODFeedRepo.getLatestPodcast()?.let { refresh(it) }
        ODFeedRepo.startObservingLatestPodcast(itemObserver)
    }

    /**
     * Description available.
     *
     *  Tells us we have a description
     */
    val descriptionAvailable = MutableLiveData<Boolean>()
    private val odItemVMLazy = ChildAIMViewModelLazy(this, ODItemVM::class)
    val odItemVM
        get() = odItemVMLazy.value

    /**
     * Date.
     *
     * Mutable live data of the latest item's date.
     * Converted from a publishDateMs timestamp.
     *
     * @property date
     */
    var date = MutableLiveData<String>()

    fun refresh(latestODItem: ODItem) {
        // Requires player to be assigned before any refresh, including the one in init, or the
        // lateinit access throws.
        DownloadableItemVM().init(latestODItem, listOf(latestODItem), this.player)

        // set the latest item date string from MS timestamp
        val currentLocale: Locale = Locale.getDefault()
        // Uses the device locale at refresh time; a publishDateMs of 0 would render as 1 Jan 1970
        // (in UTC and later zones), not as blank.
        date.setValue(Date(latestODItem.publishDateMs).toDateAsString(currentLocale, "d MMM yyyy"))

        odItemVM.init(
                theme = Startup.LayoutType.THEME_ONE,
                odItem = latestODItem,
                playlist = listOf(latestODItem)
        )
        // This view model acts as the child's view, so the child's download and metadata requests
        // come back through the overrides below.
        odItemVM.setView(this)

        // a description is available only if it is not null or empty
        descriptionAvailable.setValue(
                !latestODItem.description.isNullOrEmpty()
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Must pair with the observer added in init, otherwise the repo keeps a reference to this
        // cleared view model and keeps calling refresh.
        ODFeedRepo.stopObservingLatestPodcast(itemObserver)
    }

    // ODItemVM.ODItemView

    fun getNowPlayingMetadata(): ActionSheetMetadata {
        // Every field falls back instead of failing: null parts give no image or watermark, and
        // title and subtitle become empty strings before refresh has run.
        return ActionSheetMetadata(
                imageUrl = odItemVM.odItem?.imageUrl,
                errorImageUrl = odItemVM.odItem?.feed?.thumbnailImageUrl,
                errorImageRes = odItemVM.odItem?.feature?.id?.let { featureId ->
                    TemplateAppCore.currentStation?.stationId?.let { stationId ->
                        FeatureHeroResource(
                                stationId = stationId,
                                featureId = featureId
                        ).resourceId
                    }
                },
                title = odItemVM.odItem?.title ?: "",
                subTitle = date.value ?: ""
        )
    }

    /**
     * on more info selected
     *
     *  This describes what we should do when more info is selected
     */
    fun onMoreInfoSelected() {
        // update view
        (getView())?.onOptionSelected(OptionType.MORE_INFO)
    }

    /**
     * Start download.
     *
     * @param downloadRequest the download request
     */
    override fun startDownload(downloadRequest: DownloadRequest) {
        (getView())?.startDownload(downloadRequest)
    }
}
