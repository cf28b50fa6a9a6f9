/*
 * Prepares one channel row of a feature: title, description, thumbnail, an episode-count subtitle
 * and a fallback image. All of these are filled in init and then pushed to any attached view.
 * contentLocked follows the login state as in ODItemVM: the observer is registered in init and
 * removed in onCleared.
 */
package com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem

import base.BaseViewModel

import app.color.PrimaryColor as ThemeColor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager

import app.artwork.StationFeedDefaultImage as FeedHeroResource

class ODChannelItemViewVM(var style: Styles.Style, var strings: Languages.Language.Strings) : BaseViewModel<ODChannelItemViewVM.ODChannelItemView>() {

    interface ODChannelItemView : BaseViewModel.BaseViewI<ODChannelItemViewVM> {
        override fun bindData(vm: ODChannelItemViewVM) {}
    }

    private var feature         : Startup.Station.Feature? = null
    private var feed            : Startup.Station.Feed? = null

    var title                   : String? = null
    var description             : String? = null
    var subTitle                : String? = null
    var subTitleVisible         : Boolean = false
    var imageUrl                : String? = null
    var defaultImageRes         : Int? = null

    lateinit var primaryColor   : ThemeColor
    private var loggedInObs     : MutableLiveData<Boolean>? = null
    private val loginObserver   = Observer<Boolean> { updateLockState(it) }
    var contentLocked           = MutableLiveData<Boolean>()

    private fun updateLockState(loggedIn: Boolean) {
        contentLocked.value = if (feature != null) {
            feature!!.shouldLockForLoginState(loggedIn)
        } else {
            contentLocked.value
        }
    }

    fun init(feature: Startup.Station.Feature, channel: Startup.Station.Feed) {
        this.feed = channel
        this.feature = feature

        imageUrl = channel.thumbnailImageUrl
        title = channel.title
        description = channel.description

        val featureId = feature.id
        val channelId = channel.id
        // The repo is queried only when both ids exist; otherwise items is null and the count
        // below is zero.
        val items = if (featureId != null && channelId != null) ODFeedRepo.getODItemsForId(featureId, channelId) else null

        val subSize = items?.size ?: 0
        // With 3 items the subtitle is "3 " followed by the localized episodes label. With none it
        // reads "0 " plus the label, but subTitleVisible is false.
        subTitle = (subSize).toString() + " " + strings.podcasts_channel_list_episodes
        subTitleVisible = if (subSize > 0) true else false

        // Add login state handling
        contentLocked.value = feature.shouldLockForLoginState(LoginManager.isLoggedIn())
        // observeForever is not tied to a lifecycle, so onCleared must remove the observer, or
        // login changes keep reaching this cleared instance.
        loggedInObs = LoginManager.getLoggedInObs().apply {
            observeForever(loginObserver)
        }

        // Set default image
        val stationId = TemplateAppCore.getCurrentStation()?.stationId
        val itemFeatureId = featureId
        val itemFeedId = channelId

        if (stationId != null && itemFeatureId != null && itemFeedId != null) {
            defaultImageRes = FeedHeroResource(stationId, itemFeatureId, itemFeedId).resourceId
        }

        // Called last so that the view binds after every field is set; nothing happens when no
        // view is attached.
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loginObserver)
    }

}
