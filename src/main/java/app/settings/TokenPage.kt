/*
 * Page view model that holds a token for display. `init` stores the token and binds the view, and
 * `copyToken` hands the stored token to the view.
 */
package app.settings

import androidx.lifecycle.ViewModel

import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel

import com.renvolia.templateapp.core.languages.Languages

class TokenPage : ViewBoundViewModel<TokenPage.TokenView>() {

    interface TokenView : ViewBoundViewModel.ViewBinderI<TokenPage> {
        override fun bindData(viewModel: TokenPage)

        fun copyToken(token: String)
        fun close()
    }

    var token: String? = null

    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    /**
     * Does nothing when no token has been set or no view is bound.
     */
    fun copyToken() {
        token?.let { view?.copyToken(it) }
    }

    fun init(
        token: String,
    ) {
        this.token = token

        view?.bindData(this)
    }

}
