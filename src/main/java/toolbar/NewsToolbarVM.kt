package toolbar

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.utils.NewsPageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * Toolbar of the news screen: the shared toolbar titled with the news feature the page indexer
 * was set up with. Cast and back are passed on to the view.
 */
class NewsToolbarVM : BaseViewModel<NewsToolbarVM.ToolbarCallback>() {

    interface ToolbarCallback : BaseViewModel.BaseViewI<NewsToolbarVM> {
        override fun bindData(vm: NewsToolbarVM) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    var toolbarVMCallback: ToolbarViewVM.ToolbarCallback = object : ToolbarViewVM.ToolbarCallback {
        override fun initMediaRouter() {
            view?.initMediaRouter()
        }

        override fun onSendRecordingSelected() {}

        override fun onDownloadsSelected() {}

        override fun onBackPressed() {
            view?.onBackPressed()
        }
    }

    fun init() {
        tbViewVM.setView(toolbarVMCallback)
        tbViewVM.init(NewsPageIndexer.currentFeature?.title)
        view?.bindData(this)
    }
}
