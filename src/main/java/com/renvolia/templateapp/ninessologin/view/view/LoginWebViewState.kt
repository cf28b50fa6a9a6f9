/*
 * Login stages that LoginWebView reports to its LoginWebCallback.
 */
package com.renvolia.templateapp.ninessologin.view.view

enum class LoginWebViewState {
    LOGIN_PROMPT, AUTH_CODE_EXCHANGE, TOKEN_REFRESH, LOGIN_COMPLETE
}
