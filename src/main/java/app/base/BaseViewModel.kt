/*
 * Supplies common LiveData for the title, progress, back button and logout visibility, plus the
 * navigation and login-completion flows, while subclasses supply screen actions such as finish,
 * showHome and finishTask. init sets the back button from isTaskRoot, so it must run only once the
 * subclass can answer that call. The navigation listener closes the screen on click and keeps the
 * disposer it is handed, which onCleared disposes and clears.
 */
package app.base

import androidx.lifecycle.MutableLiveData
import app.binding.adapters.NavigationClickListener
import app.resource.Disposable
import app.resources6.AuthManager
import app.view.ViewModelWithView

/**
 * Base class for MVVM view models.
 */
abstract class BaseViewModel<Z : ViewModelWithView.ViewTarget<*>> : ViewModelWithView<Z>() {
    var title = MutableLiveData<String?>()
    var showProgress = MutableLiveData<Boolean>()
    var showBackButton = MutableLiveData<Boolean>()
    var showLogout = MutableLiveData<Boolean>()

    /**
     * Sub classes should override this if they need to perform any startup operations.
     */
    open fun init() {
        showBackButton.value = !isTaskRoot()

    }

    abstract fun isTaskRoot(): Boolean

    open fun logout() {
        AuthManager.logout()
    }

    fun close() {
        finish()
    }
    abstract fun finish()

    abstract fun showHome()
    fun inProgress(value: Boolean) {
        showProgress.value = value
    }
    /**
     * Both branches mark the login process complete before navigating; the AuthManager flag
     * decides between opening home and finishing the whole task.
     */
    fun skip() {

        if (AuthManager.isFinishByLaunchingHome()) {
            //either way finish login first
            AuthManager.loginProcessComplete()
            showHome()
        }else {
            AuthManager.loginProcessComplete()
            finishTask()

        }
    }
    abstract fun finishTask()
    var navigationClickListener: NavigationClickListener = object : NavigationClickListener {
        override fun onNavigationClick() {
            close()
        }

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }
    }

    private var disposable: Disposable? = null
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

      interface Host<V: BaseViewModel<*>>:ViewModelWithView.ViewTarget<V>{
          fun finish()
          fun showHome()
          fun finishTask()
          fun isTaskRoot(): Boolean
      }
}
