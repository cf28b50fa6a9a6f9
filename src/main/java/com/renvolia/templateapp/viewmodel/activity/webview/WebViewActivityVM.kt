/*
 * Drives a web page screen through three lazily created child view models: a wearable model, a
 * web-view toolbar and a playbar. init wires them in a fixed order. First the wearable model gets
 * the attached view. Then the shared WebViewPageIndexer object is set for the WEB page, the
 * toolbar receives toolbarVMCallback as its view along with that indexer, and the playbar gets its
 * host. Only after that does the model bind itself to the view. onCleared resets the shared
 * indexer so later screens do not see this page's state.
 */
package com.renvolia.templateapp.viewmodel.activity.webview

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import station.StationChangeListener
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.ui2.AppNavigator as PageIndex
import com.renvolia.templateapp.utils.PageIndexer
import com.renvolia.templateapp.utils.WebViewPageIndexer
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM.WebViewView
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM
import com.renvolia.templateapp.viewmodel.view.toolbar.webview.WebViewToolbarViewVM
import wearable.WearableVM

class WebViewActivityVM : BaseViewModel<WebViewView>() {

    interface WebViewView : BaseViewModel.BaseViewI<WebViewActivityVM>, StationChangeListener {
        fun initMediaRouter()
        fun onBackPressed()
    }

    val wearableVM: WearableVM by ChildAIMViewModelLazy(this, WearableVM::class)

    val webViewTBViewVM: WebViewToolbarViewVM by ChildAIMViewModelLazy(this, WebViewToolbarViewVM::class)

    val phoneAndTabletPlayBarVM: PhoneAndTabletPlayBarVM by ChildAIMViewModelLazy(this, PhoneAndTabletPlayBarVM::class)

    /**
     * Both actions go through view?, so toolbar calls made while no view is attached do nothing
     * instead of failing.
     */
    var toolbarVMCallback: WebViewToolbarViewVM.View =
        object : WebViewToolbarViewVM.View {
            override fun initMediaRouter() {
                view?.initMediaRouter()
            }

            override fun onBackPressed() {
                view?.onBackPressed()
            }
        }

    private fun initPlayBar(playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        phoneAndTabletPlayBarVM.init(playBarHostView)
    }

    private fun initWebViewToolbar(title: String?, pageIndexer: WebViewPageIndexer) {
        webViewTBViewVM.setView(toolbarVMCallback)
        webViewTBViewVM.init(title, pageIndexer)
    }

    fun init(pageIndex: PageIndex?, title: String?, playBarHostView: PhoneAndTabletPlayBarVM.PlayBarHost) {
        wearableVM.init(view)
        val pageIndexer = WebViewPageIndexer.apply {
            init(pageIndex, PageIndexer.Page.WEB)
        }
        initWebViewToolbar(title, pageIndexer)
        initPlayBar(playBarHostView)
        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // The indexer is one shared object rather than a per-instance value, so it must be reset
        // here when this model is cleared.
        WebViewPageIndexer.cleanUp()
    }

    // region Styling

    lateinit var style: Styles.Style

    // endregion Styling

    // region Strings

    lateinit var primaryColor: ThemeColor

    lateinit var strings: Languages.Language.Strings

    // endregion Strings

}
