/*
 * Backs one YouTube list row by formatting the item's publication date and setting up a child
 * YouTubeItemVM with the same theme and item. On selection, the row starts the login flow or hands
 * the item to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.youtube

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import login2.LoginDelegate as LoginManager
import time.toDateAsString
import time.toDate

class YouTubeListItemVM() : BaseViewModel<YouTubeListItemVM.View>() {
    var date: String? = null
    private var youTubeItem: YouTubeItem? = null
    private val youTubeItemVMLazy: Lazy<YouTubeItemVM> = ChildAIMViewModelLazy(this, YouTubeItemVM::class)

    fun getYouTubeItemVM(): YouTubeItemVM = youTubeItemVMLazy.value

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.youTubeItem = youTubeItem
        // date stays null when pubDate is missing or cannot be parsed. Otherwise it shows the day,
        // short month name, year and 24-hour time.
        this.date = youTubeItem.item.pubDate?.toDate()?.toDateAsString(format = "d MMM yyyy HH:mm")
        getYouTubeItemVM().init(theme, youTubeItem)
    }

    fun onItemSelected() {
        youTubeItem?.let {
            // Checks the lock again against the current login state, so a locked item starts login
            // instead of reaching the view.
            if (it.feature.shouldLockForLoginState(LoginManager.isLoggedIn())) {
                LoginManager.startLoginProcess(false)
            } else {
                getView()?.onYouTubeItemSelected(it)
            }
        }
    }

    interface View : BaseViewModel.BaseViewI<YouTubeListItemVM> {
        override fun bindData(vm: YouTubeListItemVM) {}

        fun onYouTubeItemSelected(item: YouTubeItem)
    }
}
