/*
 * Tracks whether one YouTube feed item is shown locked for the current login state. init copies
 * the item's layout type, item, feed and feature. It sets contentLocked from the feature and the
 * current login state. It then observes the global logged-in LiveData forever, so every later
 * login change re-runs the feature's lock rule. onCleared removes that observer. That removal is
 * needed because observeForever is not tied to any lifecycle and would otherwise keep this object
 * reachable.
 */
package app.youtube3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.color.PrimaryColor
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeItem
import login2.LoginDelegate
import app.mvvm.ViewBoundViewModel
import app.youtube2.YouTubeItem2 as YouTubeFeedItem

class YouTubeItemViewModel : ViewBoundViewModel<ViewBoundViewModel.ViewBinder>() {
    var theme: Startup.LayoutType? = null
    var item: YouTubeFeedItem? = null
    var feed: Startup.Station.Feed? = null
    var date: String? = null
    private var feature: Startup.Station.Feature? = null

    private var loggedInObs: MutableLiveData<Boolean>? = null

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.theme = theme
        this.item = youTubeItem.item
        this.feed = youTubeItem.feed
        this.feature = youTubeItem.feature
        // Assigning LiveData.value must happen on the main thread, so init must be called there.
        contentLocked.value = youTubeItem.feature.shouldLockForLoginState(LoginDelegate.isLoggedIn())
        val loggedInObs = LoginDelegate.getLoggedInObs()
        // If the logged-in LiveData already holds a value, it is delivered at once and the lock is
        // computed again.
        loggedInObs.observeForever(loggedInObserver)
        this.loggedInObs = loggedInObs
    }

    override fun onCleared() {
        super.onCleared()
        // When init never ran, loggedInObs is null and nothing is removed.
        loggedInObs?.removeObserver(loggedInObserver)
    }

    // Re-evaluates the lock on every login change; without a feature the current value is set again
    private val loggedInObserver = Observer { loggedIn: Boolean ->
        val feature = feature
        contentLocked.value = if (feature != null) feature.shouldLockForLoginState(loggedIn) else contentLocked.value
    }

    /**
     * The observer reads this field only when invoked after construction, so its later declaration
     * is fine.
     */
    var contentLocked: MutableLiveData<Boolean> = MutableLiveData()
}
