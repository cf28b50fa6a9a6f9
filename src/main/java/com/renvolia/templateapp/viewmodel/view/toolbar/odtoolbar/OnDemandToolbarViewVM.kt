/*
 * Drives the on-demand section's toolbar: init wires a child ToolbarViewVM to a callback,
 * remembers the OnDemandPageIndexer, registers as its page listener and starts watching login
 * state. Each page change goes to updateToolbar, which sets the title, elevation and
 * downloads-button visibility for that page. Login changes re-evaluate only the downloads button,
 * and only on the ON_DEMAND and ON_DEMAND_CHANNELS pages. onCleared undoes both registrations, so
 * init must run once before the view model is cleared.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar

import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.utils.OnDemandPageIndexer
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * VM for OnDemandToolbarView
 */
class OnDemandToolbarViewVM : BaseViewModel<OnDemandToolbarViewVM.View>(), PageIndexer.PageChangeListener {

    /**
     * View interface for OnDemandToolbarViewVM
     */
    interface View : BaseViewModel.BaseViewI<OnDemandToolbarViewVM> {        override fun bindData(vm: OnDemandToolbarViewVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    // STRINGS
    lateinit var strings: Languages.Language.Strings

    // INNER VIEW VMs
    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)
    val elevateToolbar = MutableLiveData<Boolean>()

    // CB - TOOLBAR
    var toolbarVMCallback: ToolbarViewVM.ToolbarCallback = object : ToolbarViewVM.ToolbarCallback {

        override fun onDownloadsSelected() {
            // Tapping the downloads button only asks the indexer for the downloads page; the
            // toolbar title and button are set later, in updateToolbar.
            pageIndexer?.showPageFor(PageIndexer.Page.ON_DEMAND_DOWNLOADS)
        }

        override fun onSendRecordingSelected() {}
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    // INTERNAL
    private var pageIndexer: OnDemandPageIndexer? = null
    private var loggedInObs: MutableLiveData<Boolean>? = null
    /**
     * Kept in a field so that onCleared removes the same observer instance that init added with
     * observeForever.
     */
    private val loggedInObserver: Observer<Boolean> = Observer(::updateButton)

    private fun updateButton(isLoggedIn: Boolean) {
        // Other pages keep their button state; updateToolbar already sets them to true or false.
        when (pageIndexer?.currentPage) {
            PageIndexer.Page.ON_DEMAND, PageIndexer.Page.ON_DEMAND_CHANNELS -> {
                val enabled = TemplateAppCore.shouldShowDownloadOptions()
                tbViewVM.showDownloadsActionButton(enabled)
            }
            else -> {}
        }
    }

    private fun updateToolbar(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        // Every page except ON_DEMAND starts elevated, for example ON_DEMAND_SEARCH gives true,
        // and ON_DEMAND_DETAIL then sets it back to false.
        elevateToolbar.value = page != PageIndexer.Page.ON_DEMAND
        when (page) {
            PageIndexer.Page.ON_DEMAND_DETAIL -> {
                elevateToolbar.value = false
                tbViewVM.showDownloadsActionButton(true)
                // The feed title wins over the feature title; if both are null the previous title
                // stays.
                when {
                    feed?.title != null -> tbViewVM.setTitle(feed.title)
                    feature?.title != null -> tbViewVM.setTitle(feature.title)
                }
            }
            PageIndexer.Page.ON_DEMAND_CHANNELS -> {
                tbViewVM.setTitle(feature?.title)
                tbViewVM.showDownloadsActionButton(
                    TemplateAppCore.shouldShowDownloadOptions()
                )
            }
            PageIndexer.Page.ON_DEMAND -> {
                tbViewVM.setTitle(feed?.title)
                tbViewVM.showDownloadsActionButton(
                    TemplateAppCore.shouldShowDownloadOptions()
                )
            }
            PageIndexer.Page.ON_DEMAND_SEARCH -> {
                tbViewVM.setTitle(feature?.title)
                tbViewVM.showDownloadsActionButton(false)
            }
            PageIndexer.Page.ON_DEMAND_DOWNLOADS -> {
                // strings is lateinit, so it must be assigned before this page is reached.
                tbViewVM.setTitle(strings.podcasts_downloads)
                tbViewVM.showDownloadsActionButton(false)
            }
            else -> {}
        }
    }

    // INIT
    fun init(title: String?, onDemandPageIndexer: OnDemandPageIndexer) {
        // The callback is set before init, so the child toolbar can already call back into this
        // view model.
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(title)
        // The indexer is stored before registering, so updateButton can read its current page once
        // callbacks arrive.
        this.pageIndexer = onDemandPageIndexer
        onDemandPageIndexer.addPageChangeListener(this)
        loggedInObs = LoginManager.getLoggedInObs()
        // observeForever ignores lifecycles and delivers the current value at once if one is set,
        // so the observer must be removed in onCleared.
        loggedInObs!!.observeForever(
                loggedInObserver
        )
        view?.bindData(this)
    }

    // CLEANUP
    override fun onCleared() {
        super.onCleared()
        // Both registrations are dropped so that neither the indexer nor the login LiveData keeps
        // this cleared view model alive.
        pageIndexer?.removePageChangeListener(this)
        loggedInObs?.removeObserver(loggedInObserver)
    }

    // PAGE CHANGE LISTENER
    override fun onPageChanged(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        updateToolbar(page, feature, feed)
    }
}
