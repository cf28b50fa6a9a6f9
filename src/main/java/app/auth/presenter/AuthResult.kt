/*
 * Carries a link outcome: a success flag, an optional exception and an optional user.
 */
package app.auth.presenter

import app.user.User

open class AuthResult(var user: User? = null, var success: Boolean, var e: Exception?)
