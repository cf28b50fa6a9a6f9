package toolbar

import base.BaseViewModel
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.utils.YouTubePageIndexer
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM

/**
 * Toolbar of the YouTube screen: the shared toolbar titled with the YouTube feature the page indexer
 * was set up with. Cast and back are passed on to the view.
 */
class YouTubeToolbarViewModel : BaseViewModel<YouTubeToolbarViewModel.YouTubeToolbarCallback>() {

    interface YouTubeToolbarCallback : BaseViewModel.BaseViewI<YouTubeToolbarViewModel> {
        override fun bindData(vm: YouTubeToolbarViewModel) {}
        fun initMediaRouter()
        fun onBackPressed()
    }

    val tbViewVM: ToolbarViewVM by ChildAIMViewModelLazy(this, ToolbarViewVM::class)

    private val tbViewCallback: ToolbarViewVM.ToolbarCallback = object : ToolbarViewVM.ToolbarCallback {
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
        tbViewVM.setView(tbViewCallback)
        tbViewVM.init(YouTubePageIndexer.currentFeature?.title)
        view?.bindData(this)
    }
}
