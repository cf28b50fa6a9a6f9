/*
 * Backs one row of a news list by composing two child view models created lazily through
 * ChildAIMViewModelLazy. A NewsItemVM is initialised on every init, and an MPUAdvertVM only when
 * an advert is passed. Selecting the row checks the item's feature against the current login
 * state: if it is locked, login starts; if not, the view is told.
 */
package com.renvolia.templateapp.viewmodel.adapter.news

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM

class NewsListItemVM : BaseViewModel<NewsListItemVM.NewsListItemVMView>() {

    private var newsItem: NewsItem? = null

    private val newsItemVMLazy: Lazy<NewsItemVM> = ChildAIMViewModelLazy(this, NewsItemVM::class)
    private val mpuAdVMLazy: Lazy<MPUAdvertVM> = ChildAIMViewModelLazy(this, MPUAdvertVM::class)

    /**
     * Each read goes through the Lazy, so the first read creates the child.
     */
    val newsItemVM: NewsItemVM get() = newsItemVMLazy.value
    val mpuAdVM: MPUAdvertVM get() = mpuAdVMLazy.value

    val displayImage = MutableLiveData<Boolean>()

    fun init(theme: Startup.LayoutType, newsItem: NewsItem, advert: Startup.Advert? = null, position: Int) {
        this.newsItem = newsItem

        // False only for the two no-image layouts; e.g. LIST_NO_IMAGES gives false and any other
        // layout gives true.
        displayImage.value = !(theme == Startup.LayoutType.LIST_NO_IMAGES
                || theme == Startup.LayoutType.THEME_ONE_NOIMAGES)

        newsItemVM.init(theme, newsItem)

        advert?.let {
            mpuAdVM.init(it, position)
        }
    }

    fun onItemSelected() {
        // Does nothing before init, because newsItem is still null.
        newsItem?.let { newsItem ->
            if (newsItem.feature.shouldLockForLoginState(LoginManager.isLoggedIn())) {
                LoginManager.startLoginProcess(false)
            } else {
                view?.onNewsItemSelected(newsItem)
            }
        }
    }

    interface NewsListItemVMView : BaseViewModel.BaseViewI<NewsListItemVM> {        override fun bindData(vm: NewsListItemVM){}
        fun onNewsItemSelected(newsItem: NewsItem)
    }
}
