/*
 * Holds display state for one news item. init copies the item, feed and feature from a NewsItem,
 * derives a plain-text title and a formatted date, and works out whether the content is locked for
 * the current login state. It then observes login changes forever, so contentLocked follows later
 * logins and logouts. onCleared removes that observer again.
 */
package injection.theme

import androidx.core.text.parseAsHtml
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.artwork.StationFeedDefaultImage
import app.color.PrimaryColor
import app.feed2.RssItem
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate
import time.toDate
import time.toDateAsString

class NewsItemViewModel : ViewBoundViewModel<ViewBoundViewModel.ViewBinder>() {

    private var feature: Startup.Station.Feature? = null
    private var loggedInLiveData: MutableLiveData<Boolean>? = null

    var theme: Startup.LayoutType? = null
    var item: RssItem? = null
    var title: String? = null
    var time: String? = null

    var feed: Startup.Station.Feed? = null
    var defaultImageRes: Int? = null
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor
    lateinit var style: Styles.Style

    private val loginStateObserver = Observer<Boolean> {
        updateContentLocked(isLoggedIn = it)
    }

    private fun updateContentLocked(isLoggedIn: Boolean) {
        // When feature is null, the current locked value is written back unchanged rather than
        // replaced.
        contentLocked.value = feature?.shouldLockForLoginState(isLoggedIn) ?: contentLocked.value
    }

    var contentLocked = MutableLiveData<Boolean>()

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {

        this.theme = theme
        this.item = newsItem.item
        this.feed = newsItem.feed
        feature = newsItem.feature

        // A null title becomes empty, and parsing as HTML then taking the text drops tags and
        // decodes entities.
        this.title = (newsItem.item.title ?: "").parseAsHtml().toString()
        // Stays null when pubDate is missing or cannot be turned into a date. Otherwise it shows
        // day name, day, short month and year.
        this.time = newsItem.item.pubDate?.toDate()?.toDateAsString(format = "EEE, d MMM yyyy")

        // This is seeded from the current login state so the view has a value before the observer
        // fires. Unlike updateContentLocked, a null feature stores null here.
        contentLocked.value = feature?.shouldLockForLoginState(
            isLoggedIn = LoginDelegate.isLoggedIn()
        )

        loggedInLiveData = LoginDelegate.getLoggedInObs().also {
            it.observeForever(loginStateObserver)
        }

        // The default image is only resolved when all ids are known
        val stationId = TemplateAppCore.currentStation?.stationId
        val featureId = newsItem.feature.id
        val feedId = newsItem.feed.id
        if (stationId != null && featureId != null && feedId != null) {
            defaultImageRes = StationFeedDefaultImage(stationId, featureId, feedId).resourceId
        }
    }

    override fun onCleared() {
        super.onCleared()
        loggedInLiveData?.removeObserver(loginStateObserver)
    }

}
