/*
 * Mutable holder for an optional user, log-in/sign-up/pending type, and exception.
 */
package com.renvolia.framework.base.authentication

import app.user.User

class AIMAuthLoginSignUpResponse(var user: User? = null, var type: LoginOrSignUp?, var e: Exception?) {

    enum class LoginOrSignUp {
        LOG_IN, SIGN_UP, PENDING
    }
}
