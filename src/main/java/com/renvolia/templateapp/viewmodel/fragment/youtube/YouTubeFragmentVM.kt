/*
 * Resolves a feature by id, reports the YouTube feeds page with it to the page indexer, and asks
 * the view to bind. The feed receives renviVoCallback and hands a disposable over through it. That
 * disposable is held until the view is cleared, then disposed and released.
 */
package com.renvolia.templateapp.viewmodel.fragment.youtube

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.view.view.DisposeOnlyCallback as RenviVoCallback
import app.resource.Disposable as Disposer

class YouTubeFragmentVM : BaseViewModel<YouTubeFragmentVM.YouTubeView>() {

    // disposer
    private var disposer: Disposer? = null

    // feature and page indexer
    var feature: Startup.Station.Feature? = null
    private var pageIndexer: PageIndexer? = null

    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor

    /**
     * The indexer is notified even when featureId is null or does not resolve, in which case
     * feature is null.
     */
    fun init(featureId: String?, pageIndexer: PageIndexer?) {
        // page indexer
        this.pageIndexer = pageIndexer
        feature = featureId?.let { TemplateAppCore.getCurrentStationFeatureById(it) }
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.YOU_TUBE_FEEDS, feature)
        // bind data
        getView()?.bindData(this)
    }

    // youtube feeds
    var renviVoCallback: RenviVoCallback? = object : RenviVoCallback {
        // Each acquire replaces the stored disposer, so only the one held when the view clears is
        // disposed.
        override fun acquire(disposer: Disposer) {
            this@YouTubeFragmentVM.disposer = disposer
        }
    }

    // clearing
    override fun onViewCleared() {
        super.onViewCleared()
        // Nulling the field after disposing means a later view clear finds nothing to dispose.
        disposer?.dispose()
        disposer = null
    }

    interface YouTubeView : BaseViewModel.BaseViewI<YouTubeFragmentVM> {
        override fun bindData(viewModel: YouTubeFragmentVM)
    }
}
