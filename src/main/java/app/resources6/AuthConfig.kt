/*
 * Extends the base auth config with a LanguageStrings object, built by default from AuthManager's
 * context at construction time, and keeps one shared default config whose presenter is a
 * NoOpAuthPresenter.
 */
package app.resources6

import app.auth.presenter.AuthPresenter
import app.auth.presenter.NoOpAuthPresenter
import app.auth2.AuthConfig as BaseAuthConfig

open class AuthConfig(override var authentication: AuthPresenter,
                 override var genderNames: List<String> = ArrayList(),
                 override var genderHint: String = "",
                 var languageStrings: LanguageStrings = LanguageStrings(context = AuthManager.context)) : BaseAuthConfig(authentication, genderNames, genderHint) {
    companion object {
        var defaultConfig: AuthConfig = AuthConfig(authentication = NoOpAuthPresenter())
    }
}
