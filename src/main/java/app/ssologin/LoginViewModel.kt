/*
 * Backs the SSO login screen with a version label and a flag saying whether the login web view
 * should be visible. The LoginWebCallback starts login as soon as it receives controls and toggles
 * that flag as the web login state changes. It also keeps the Disposable it is given so that
 * onCleared can dispose it.
 */
package app.ssologin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login5.LoginControls
import app.login5.LoginWebCallback
import app.mvvm.ViewBoundViewModel
import app.resource.Disposable
import com.renvolia.templateapp.ninessologin.NineSSOLogin
import com.renvolia.templateapp.ninessologin.view.view.LoginWebViewState

class LoginViewModel : ViewBoundViewModel<LoginViewModel.LoginView>() {

    private var disposable: Disposable? = null

    val version = MutableLiveData<String>()

    var showWebView = MutableLiveData<Boolean>()

    var callback = object : LoginWebCallback {

        override fun acquire(disposer: Disposable) {
            disposable = disposer
        }

        override fun onLoginStateChange(state: LoginWebViewState) {
            // A login prompt shows the web view. Auth-code exchange and token refresh hide it.
            // Completion hands off to NineSSOLogin.loginComplete.
            when (state) {
                LoginWebViewState.LOGIN_PROMPT -> showWebView.value = true
                LoginWebViewState.AUTH_CODE_EXCHANGE, LoginWebViewState.TOKEN_REFRESH -> showWebView.value =
                    false
                LoginWebViewState.LOGIN_COMPLETE -> NineSSOLogin.loginComplete()
            }
        }

        override fun setControls(controls: LoginControls) {
            controls.startLoginProcess()
        }

    }

    fun init(versionName: String, versionCode: Long) {
        // For example, "1.2" and 34 give "v 1.2 : 34".
        version.value = "v $versionName : $versionCode"

        view?.bindData(this)
    }

    override fun onCleared() {
        super.onCleared()
        // This releases the Disposable taken through acquire when the view model is cleared.
        disposable?.dispose()
        disposable = null
    }

    interface LoginView : ViewBoundViewModel.ViewBinderI<LoginViewModel> {
        override fun bindData(viewModel: LoginViewModel)
    }

}
