/*
 * Connects one station feature's screen to its view. init looks up the feature on the current
 * station by id, tells the page indexer that the YouTube feeds page is showing, then hands itself
 * to any attached view for binding. A disposer given through renviVoCallback is held until the
 * view is cleared, when it is disposed and dropped.
 */
package renvivo

import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.DisposeOnlyCallback

class RenviVoViewModel : ViewBoundViewModel<RenviVoViewModel.RenviVoView>() {

    interface RenviVoView : ViewBoundViewModel.ViewBinderI<RenviVoViewModel> {
        override fun bindData(viewModel: RenviVoViewModel)
    }

    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    var feature: Startup.Station.Feature? = null

    private var pageIndexer: PageIndexer? = null
    private var disposable: Disposable? = null

    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        this.pageIndexer = pageIndexer
        // A null id leaves feature null and skips the station lookup.
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_FEEDS, feature)
        // Binding happens after feature is set, so the view sees the resolved feature; with no
        // view attached nothing is bound.
        getView()?.bindData(this)
    }

    override fun onViewCleared() {
        super.onViewCleared()
        disposable?.dispose()
        disposable = null
    }

    var renviVoCallback: DisposeOnlyCallback? = object : DisposeOnlyCallback {
            override fun acquire(disposer: Disposable) {
                // Each acquire overwrites the stored disposer, so only the latest one is disposed
                // in onViewCleared.
                disposable = disposer
            }
        }

}
