package com.renvolia.framework.utils.extensions

import android.util.Patterns

/**
 * Checks that a string is an e-mail address.
 */
class EmailValidator {
    fun validate(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
