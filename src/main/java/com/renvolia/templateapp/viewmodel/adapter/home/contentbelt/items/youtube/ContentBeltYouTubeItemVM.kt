/*
 * Wraps a YouTube item for the home content belt and delegates its display state to a child
 * YouTubeItemVM created through ChildAIMViewModelLazy. On selection, it checks the item's feature
 * against the current login state. A locked item starts the login flow instead of reaching the
 * view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.youtube

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.youtube.YouTubeItem
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM

class ContentBeltYouTubeItemVM : BaseViewModel<ContentBeltYouTubeItemVM.ContentBeltYouTubeItemView>() {

    private var youTubeItem: YouTubeItem? = null
    /**
     * Created lazily as a child, so the first access in init builds it.
     */
    val youTubeItemVM: YouTubeItemVM by ChildAIMViewModelLazy(this, YouTubeItemVM::class)

    // region init

    fun init(theme: Startup.LayoutType, youTubeItem: YouTubeItem) {
        this.youTubeItem = youTubeItem
        youTubeItemVM.init(theme, youTubeItem)
    }

    // endregion

    // region actions

    fun onItemSelected() {

        // When the item has a feature that is locked for the current login state, login is started
        // and the return skips notifying the view. Items without a feature are never blocked here.
        youTubeItem?.let { youTubeItem ->
            youTubeItem.feature?.let { feature ->
                if (feature.shouldLockForLoginState(LoginManager.isLoggedIn())) {
                    LoginManager.startLoginProcess(false)
                    return
                }
            }
        }

        // Reached only when the item is unlocked or has no feature, and does nothing if init was
        // never called.
        youTubeItem?.let { youTubeItem -> view?.onItemSelected(youTubeItem) }
    }

    // endregion

    interface ContentBeltYouTubeItemView : BaseViewModel.BaseView {
        override fun bindData(vm: ViewModel)

        fun bindData(vm: ContentBeltYouTubeItemVM) {}

        fun onItemSelected(youTubeItem: YouTubeItem)
    }

}
