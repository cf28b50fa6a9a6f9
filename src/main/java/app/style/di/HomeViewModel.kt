/*
 * A view-bound view model for the home pager that also acts as a PageIndexer. Most PageIndexer
 * members run the interface's own default bodies through super<PageIndexer>. The five-argument
 * showPageFor instead forwards to the indexer stored by the infix init. The expected order is to
 * call init first, which stores the features and the indexer, switches the indexer to the
 * HOME2PAGER page and binds the view. Later, the pager hands over a Disposable through
 * homePagerCallback, and onViewCleared releases it.
 */
package app.style.di

import androidx.lifecycle.ViewModel
import app.base4.TransitionPairsProvider
import app.color.PrimaryColor
import app.home3.HomeFeatures
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import app.ui2.AppNavigator
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.HomePagerCallback

class HomeViewModel : ViewBoundViewModel<HomeViewModel.HomeView>(), PageIndexer {

    interface HomeView : ViewBoundViewModel.ViewBinderI<HomeViewModel> {
        override fun bindData(viewModel: HomeViewModel)
    }

    /**
     * Set by the infix init. While it is null, forwarded page requests are skipped by the safe
     * call.
     */
    private var pageIndexer: PageIndexer? = null

    private var disposable: Disposable? = null

    /**
     * Null until init fills it from HomeFeatures.
     */
    var features: List<Startup.Station.Feature>? = null

    override var pageIndex: AppNavigator? = null
    override val pageChangeListeners: ArrayList<PageIndexer.PageChangeListener> =
        arrayListOf()
    override var currentPage: PageIndexer.Page? = null
    override var currentFeature: Startup.Station.Feature? = null
    override var currentFeed: Startup.Station.Feed? = null

    /**
     * Not assigned in this class, so reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: PrimaryColor

    lateinit var style: Styles.Style

    /**
     * Features and the indexer are stored before bindData runs, so the view sees both. With a null
     * indexer the page switch is skipped but the view is still bound.
     */
    infix fun init(pageIndexer: PageIndexer?) {
        features = HomeFeatures.swipeableHomePageTwoFeatures
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.HOME2PAGER, TemplateAppCore.getCurrentStationHomeFeature())

        getView()?.bindData(this)
    }

    override fun showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        // Runs the PageIndexer default body rather than the stored pageIndexer, unlike the
        // five-argument overload below.
        super<PageIndexer>.showPageFor(page, feature, feed)
    }

    override fun <ContentType> showPageFor(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?,
        content: ContentType?,
        transitionPairProvider: TransitionPairsProvider?
    ) {
        // The transition pair provider is forwarded, so shared-element transitions requested
        // through this view model reach the indexer.
        pageIndexer?.showPageFor(page, feature, feed, content, transitionPairProvider)
    }

    override fun addPageChangeListener(listener: PageIndexer.PageChangeListener) {
        super<PageIndexer>.addPageChangeListener(listener)
    }

    override fun removePageChangeListener(listener: PageIndexer.PageChangeListener) {
        super<PageIndexer>.removePageChangeListener(listener)
    }

    override fun setPageAndNotifyListeners(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        super<PageIndexer>.setPageAndNotifyListeners(page, feature, feed)
    }

    /**
     * Distinct from the infix init above: this overload runs the interface default and neither
     * stores an indexer nor binds the view.
     */
    override fun init(
        pageIndex: AppNavigator?,
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        super<PageIndexer>.init(pageIndex, page, feature, feed)
    }

    override fun cleanUp() {
        super<PageIndexer>.cleanUp()
    }

    /**
     * Keeps the most recently acquired Disposable so onViewCleared can release it.
     */
    val homePagerCallback = object : HomePagerCallback {
        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    /**
     * After disposing, the field is nulled, so a repeated clear does not dispose the same object
     * twice.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }
}
