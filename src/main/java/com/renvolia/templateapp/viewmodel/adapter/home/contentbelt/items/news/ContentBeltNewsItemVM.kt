/*
 * Holds one news item for a content belt: init keeps the item and passes it with the theme to a
 * NewsItemVM child, and selection either opens login or forwards the item to the view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.news

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM

class ContentBeltNewsItemVM :
    BaseViewModel<ContentBeltNewsItemVM.View>() {

    interface View : BaseViewModel.BaseViewI<ContentBeltNewsItemVM> {
        override fun bindData(vm: ContentBeltNewsItemVM) {

        }

        fun onNewsItemSelected(item: NewsItem)
    }

    private val newsItemVMLazy: Lazy<NewsItemVM> = ChildAIMViewModelLazy(this, NewsItemVM::class)
    val newsItemVM by newsItemVMLazy

    private var newsItem: NewsItem? = null

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {
        this.newsItem = newsItem
        newsItemVM.init(theme, newsItem)
    }

    fun onItemSelected() {
        // Does nothing before init. When the item's feature is locked for the current login state,
        // the login process starts and the view is not told; otherwise the view receives the item.
        newsItem?.let { item ->
            if (item.feature.shouldLockForLoginState(LoginManager.isLoggedIn()))
                LoginManager.startLoginProcess(false)
            else view?.onNewsItemSelected(item)
        }
    }

}
