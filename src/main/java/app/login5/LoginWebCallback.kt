/*
 * Receives LoginWebView state changes and the controls that start login; as a ResourceAcquirer it
 * also takes Disposables handed to it.
 */
package app.login5

import com.renvolia.templateapp.ninessologin.view.view.LoginWebViewState
import app.resource.Disposable
import app.resource.ResourceAcquirer

interface LoginWebCallback : ResourceAcquirer {
    abstract override fun acquire(disposable: Disposable)
    fun setControls(controls: LoginControls)
    fun onLoginStateChange(state: LoginWebViewState)
}
