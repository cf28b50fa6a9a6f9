/*
 * Drives the toolbar shown over a web view, which has a fixed title. init gives the child
 * ToolbarViewVM the title and a callback that forwards media-router setup and back presses to the
 * view and ignores the downloads and send-recording actions. It also registers as a listener on
 * the WebViewPageIndexer, but page changes leave the toolbar as it is, and onCleared removes the
 * listener again.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar.webview

import base.BaseViewModel
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.WebViewPageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * VM for WebViewToolbarView
 */
class WebViewToolbarViewVM : BaseViewModel<WebViewToolbarViewVM.View>(), PageIndexer.PageChangeListener {

    /**
     * View interface for WebViewToolbarViewVM
     */
    interface View : BaseViewModel.BaseViewI<WebViewToolbarViewVM> {        override fun bindData(vm: WebViewToolbarViewVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    // STRINGS
    lateinit var strings: Languages.Language.Strings

    // INNER VIEW VMs
    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    // CB - TOOLBAR
    var toolbarVMCallback: ToolbarViewVM.ToolbarCallback = object : ToolbarViewVM.ToolbarCallback {

        // This toolbar has no downloads or send-recording action, so those selections do nothing.
        override fun onDownloadsSelected() {}
        override fun onSendRecordingSelected() {}
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    // INTERNAL
    private var webViewPageIndexer: WebViewPageIndexer? = null

    // Page changes do not alter this toolbar
    private fun handlePageChange(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
    }

    // INIT
    fun init(title: String?, webViewPageIndexer: WebViewPageIndexer) {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(title)
        // The indexer is kept only so that onCleared can unregister from the same instance.
        this.webViewPageIndexer = webViewPageIndexer
        webViewPageIndexer.addPageChangeListener(this)
        view?.bindData(this)
    }

    // CLEANUP
    override fun onCleared() {
        super.onCleared()
        // Removing the listener keeps the indexer from holding this cleared view model.
        webViewPageIndexer?.removePageChangeListener(this)
    }

    // PAGE CHANGE LISTENER
    override fun onPageChanged(
        page: PageIndexer.Page,
        feature: Startup.Station.Feature?,
        feed: Startup.Station.Feed?
    ) {
        // The call goes to the empty handlePageChange, so any page keeps the title given to init.
        handlePageChange(page, feature, feed)
    }
}
