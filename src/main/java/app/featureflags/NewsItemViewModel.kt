package app.featureflags

import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.news.NewsItem
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM
import login2.LoginDelegate as LoginManager

/**
 * One row of a news belt: holds the item's NewsItemVM (read by the row bindings as newsItemVM) and
 * passes a tap to the listener set as its view, starting login instead when the item is locked
 * (as NewsListItemVM does for the news list). Written from its callers (news.belt.NewsAdapter and
 * the HomeContentBeltNewsItemViewThemeOne/NewsItemViewThemeTwoBinding2/NewsItemBinding rows).
 */
class NewsItemViewModel : ViewBoundViewModel<NewsItemViewModel.NewsItemViewModelListener>() {

    interface NewsItemViewModelListener : ViewBoundViewModel.ViewBinderI<NewsItemViewModel> {
        override fun bindData(vm: NewsItemViewModel) {}

        fun onNewsItemSelected(item: NewsItem)
    }

    private var newsItem: NewsItem? = null

    private val newsItemVMLazy: Lazy<NewsItemVM> = ChildAIMViewModelLazy(this, NewsItemVM::class)

    val newsItemVM: NewsItemVM get() = newsItemVMLazy.value

    fun init(theme: Startup.LayoutType, newsItem: NewsItem) {
        this.newsItem = newsItem
        newsItemVM.init(theme, newsItem)
    }

    fun onItemSelected() {
        newsItem?.let { newsItem ->
            if (newsItem.feature.shouldLockForLoginState(LoginManager.isLoggedIn())) {
                LoginManager.startLoginProcess(false)
            } else {
                view?.onNewsItemSelected(newsItem)
            }
        }
    }
}
