/*
 * Holds an AuthPresenter plus gender names and a gender hint, which both default to empty.
 */
package app.auth2

import app.auth.presenter.AuthPresenter

open class AuthConfig(open var authentication : AuthPresenter,
                 open var genderNames: List<String> = ArrayList<String>(),
                 open var genderHint: String = "") {

    companion object
}
