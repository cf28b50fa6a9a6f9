/*
 * Prepares display data for one news entry. init copies the item, feed and feature out of a
 * NewsItem, turns the HTML title into plain text, formats the publish date and looks up a default
 * image from the station, feature and feed ids. It also tracks whether the content is locked: it
 * takes an initial value from the current login state, and a forever-observer on the login
 * LiveData updates it. onCleared removes that observer.
 */
package com.renvolia.templateapp.viewmodel.adapter.news

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.core.text.HtmlCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager
import time.toDate
import time.toDateAsString
import app.feed2.RssItem
import app.artwork.StationFeedDefaultImage as FeedHeroResource

class NewsItemVM : BaseViewModel<Any>() {

    private var feature: Startup.Station.Feature? = null
    var theme: Startup.LayoutType? = null
    var item: RssItem? = null
    var title: String? = null
    var time: String? = null
    var feed: Startup.Station.Feed? = null
    var defaultImageRes: Int? = null
    private var loggedInObs: MutableLiveData<Boolean>? = null
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    /**
     * Kept as a field so the exact instance can be removed from the login LiveData in onCleared.
     */
    private val loginObserver = Observer<Boolean> { onLoginStateChanged(it)}

    // Keeps the current lock state when there is no feature to check against
    private fun onLoginStateChanged(isLoggedIn: Boolean) {
        contentLocked.value = feature?.shouldLockForLoginState(isLoggedIn) ?: contentLocked.value
    }

    var contentLocked = MutableLiveData<Boolean>()

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {
        this.theme = theme
        item = newsItem.item
        feed = newsItem.feed
        feature = newsItem.feature

        // A null title becomes "", so title is never null after init; entities are decoded, e.g.
        // "A &amp; B" becomes "A & B".
        title = HtmlCompat.fromHtml(newsItem.item.title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

        // Stays null when pubDate is null or toDate yields null; otherwise it gives the
        // abbreviated weekday, day without padding, abbreviated month and four-digit year.
        time = newsItem.item.pubDate
            ?.let { it.toDate() }
            ?.let { it.toDateAsString(format = "EEE, d MMM yyyy") }

        contentLocked.value = feature?.shouldLockForLoginState(LoginManager.isLoggedIn())
        // The LiveData reference is kept so onCleared detaches from the same object it attached
        // to.
        loggedInObs = LoginManager.getLoggedInObs()

        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onCleared removes it.
        loggedInObs?.observeForever(loginObserver)

        TemplateAppCore.currentStation?.stationId?.let{ stationId ->
            val featureId = newsItem.feature.id
            val feedId = newsItem.feed.id
            // Both ids are required; otherwise defaultImageRes keeps its previous value, which is
            // null on a first init.
            if(featureId != null && feedId != null) {
                val lookup = FeedHeroResource(stationId, featureId, feedId)
                defaultImageRes = lookup.resourceId
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        loggedInObs?.removeObserver(loginObserver)
    }
}
