/*
 * Data binding adapter: a "callback" attribute in layout XML is passed to
 * LoginWebView.setCallback.
 */
@file:JvmName("LoginWebViewBindingsKt")

package app.login5

import androidx.databinding.BindingAdapter
import com.renvolia.templateapp.ninessologin.view.view.LoginWebView

@BindingAdapter("callback")
fun LoginWebView.startCallback(callback: LoginWebCallback) {
    setCallback(callback);
}
