/*
 * Keeps the display state of one YouTube entry, including a contentLocked flag that follows the
 * user's login state. init copies the item, feed and feature, sets the lock from the current login
 * state and registers a forever observer on the login LiveData. onCleared removes that observer,
 * so the registration does not outlive the view model.
 */
package com.renvolia.templateapp.viewmodel.adapter.youtube

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import app.youtube2.YouTubeItem2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.core.youtube.YouTubeItem
import login2.LoginDelegate as LoginManager

class YouTubeItemVM() : BaseViewModel<Any>() {

    var theme: Startup.LayoutType? = null
    var item: YouTubeItem2? = null
    var feed: Startup.Station.Feed? = null
    var date: String? = null
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings

    private var loggedInObs: MutableLiveData<Boolean>? = null
    private var feature: Startup.Station.Feature? = null

    // Re-evaluates the content lock whenever the login state changes
    private val loggedInObserver = Observer<Boolean> { loggedIn ->
        updateContentLocked(this, loggedIn)
    }

    var contentLocked = MutableLiveData<Boolean>()

    companion object {
        // Keeps the existing contentLocked value when no feature has been set, so a login change
        // can only alter the flag after init.
        private fun updateContentLocked(youTubeItemVM: YouTubeItemVM, loggedIn: Boolean) {
            youTubeItemVM.contentLocked.value =
                youTubeItemVM.feature?.shouldLockForLoginState(loggedIn) ?: youTubeItemVM.contentLocked.value
        }
    }

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.theme = theme
        this.item = youTubeItem.item
        this.feed = youTubeItem.feed
        this.feature = youTubeItem.feature
        // Sets the flag at once from the current login state, and the observer registered below
        // keeps it in step with later changes.
        contentLocked.value = youTubeItem.feature.shouldLockForLoginState(LoginManager.isLoggedIn())
        loggedInObs = LoginManager.getLoggedInObs()
        loggedInObs?.observeForever(loggedInObserver)
    }

    override fun onCleared() {
        super.onCleared()

        loggedInObs?.removeObserver(loggedInObserver)
    }
}
