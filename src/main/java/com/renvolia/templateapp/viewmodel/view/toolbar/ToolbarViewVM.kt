/*
 * Keeps toolbar state, the title and the downloads button visibility, in LiveData and routes
 * toolbar actions to a ToolbarCallback view. player must be assigned before init. init then sets
 * the title, initialises the media router child, sets up the live indicator and finally binds the
 * view. Child view models are created lazily on first access. The navigation listener's Disposer
 * is released in onViewCleared.
 */
package com.renvolia.templateapp.viewmodel.view.toolbar

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import cast.MediaRouterViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.framework.base.player.AIMPlayer
import app.binding.adapters.NavigationClickListener as ViewCallbacks
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM
import app.resource.Disposable as Disposer

class ToolbarViewVM : BaseViewModel<ToolbarViewVM.ToolbarCallback>() {

    /**
     * Only navigationClickListener.acquire sets this, and only onViewCleared disposes and clears
     * it.
     */
    private var disposer: Disposer? = null

    /**
     * These must be assigned before they are read; reading one first throws. init reads player
     * immediately.
     */
    lateinit var player: AIMPlayer<*>
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor
    /**
     * LiveData setValue must run on the main thread, so init, setTitle and
     * showDownloadsActionButton must be called from it.
     */
    var title = MutableLiveData<String?>()
    val showDownloadsActionButton = MutableLiveData<Boolean>()

    /**
     * The first read of mediaRouterViewModel creates the child through ChildAIMViewModelLazy, and
     * later reads reuse it.
     */
    private val mediaRouterLazy: Lazy<MediaRouterViewModel> = ChildAIMViewModelLazy(this@ToolbarViewVM, MediaRouterViewModel::class)
    val mediaRouterViewModel: MediaRouterViewModel get() = mediaRouterLazy.value

    private val liveIndicatorLazy: Lazy<LiveIndicatorVM> = ChildAIMViewModelLazy(this@ToolbarViewVM, LiveIndicatorVM::class)
    val liveIndicatorViewModel: LiveIndicatorVM get() = liveIndicatorLazy.value

    /**
     * The callback looks up the current view when it fires, so a switch-to-live request is dropped
     * while no view is attached.
     */
    private fun setupLiveIndicator() {
        liveIndicatorViewModel.init()
        liveIndicatorViewModel.setView(object : LiveIndicatorVM.LiveIndicatorView {
            override fun switchToLiveSelected() {
                getView()?.onSwitchToLiveSelected()
            }
        })
    }

    /**
     * The child is initialised with the player before the view is told, so the view sees a ready
     * media router.
     */
    private fun setupMediaRouter(player: AIMPlayer<*>) {
        mediaRouterViewModel.init(player)
        getView()?.initMediaRouter()
    }

    /**
     * Calling init again repeats the media router and live indicator setup.
     */
    fun init(title: String? = null) {
        this@ToolbarViewVM.title.apply {
            value = title
        }

        setupMediaRouter(player)
        setupLiveIndicator()
        getView()?.bindData(this@ToolbarViewVM)
    }

    /**
     * After this, binding code sees no navigation listener.
     */
    override fun onCleared() {
        super.onCleared()
        navigationClickListener = null
    }

    /**
     * Downloads open if the user is logged in or download options are unlocked. Otherwise login
     * starts with false, and downloads are not opened in this call.
     */
    fun onDownloadsActionButtonClicked() {
        if(LoginManager.isLoggedIn() || !TemplateAppCore.dowloadOptionsLocked()) {
            getView()?.onDownloadsSelected()
        }else{
            LoginManager.startLoginProcess(false)
        }
    }

    fun onSendRecordingActionButtonClicked() {
        getView()?.onSendRecordingSelected()
    }

    /**
     * Reading liveIndicatorViewModel here creates the child if it was never accessed.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        liveIndicatorViewModel.onViewCleared()
        disposer?.dispose()
        disposer = null
    }

    /**
     * acquire stores the disposer handed over by the binding, and a navigation click is forwarded
     * as a back press to the current view, if any.
     */
    var navigationClickListener: ViewCallbacks? = object : ViewCallbacks {
        override fun acquire(disposer: Disposer) {
            this@ToolbarViewVM.disposer = disposer
        }

        override fun onNavigationClick() {
            getView()?.onBackPressed()
        }
    }

    /**
     * Has the same name as the LiveData property; it only sets that property's value.
     */
    fun showDownloadsActionButton(
        show: Boolean
    ) {
        showDownloadsActionButton.value = show
    }

    /**
     * Updates only the title, without repeating init's setup.
     */
    fun setTitle(title: String?) {
        this@ToolbarViewVM.title.apply {
            value = title
        }
    }

    /**
     * bindData and onSwitchToLiveSelected default to doing nothing, and implementers must supply
     * the other four methods.
     */
    interface ToolbarCallback : BaseViewModel.BaseViewI<ToolbarViewVM> {        override fun bindData(vm: ToolbarViewVM) {}
        fun initMediaRouter()
        fun onSendRecordingSelected()
        fun onDownloadsSelected()
        fun onSwitchToLiveSelected() {}
        fun onBackPressed()
    }

}
