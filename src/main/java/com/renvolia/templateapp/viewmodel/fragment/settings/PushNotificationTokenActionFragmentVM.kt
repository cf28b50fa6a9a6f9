/*
 * Holds a push notification token for a settings screen: init stores the token and binds the
 * attached view, and copyToken passes the stored token on to that view.
 */
package com.renvolia.templateapp.viewmodel.fragment.settings

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages

class PushNotificationTokenActionFragmentVM: BaseViewModel<PushNotificationTokenActionFragmentVM.PushNotificationTokenActionView>() {

    var token: String? = null

    interface PushNotificationTokenActionView : BaseView {
        override fun bindData(viewModel: ViewModel)
        fun close()
        fun copyToken(token: String?)
    }

    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings

    /**
     * Does nothing until init has stored a token, or while no view is attached.
     */
    fun copyToken() {
        token?.let { tk ->
            view?.copyToken(tk)
        }
    }

    fun init(token: String) {
        this.token = token
        view?.bindData(this)
    }

}
