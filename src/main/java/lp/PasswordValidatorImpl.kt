/*
 * Validates passwords by length alone: null fails and eight or more characters pass.
 */
package lp

import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import app.auth5.PasswordValidator

class PasswordValidatorImpl internal constructor() : PasswordValidator {

    override val passwordInvalidText: String get() {
       // Falls back to an empty string when the language feed lacks this entry.
       return LanguagesFeedRepo.strings.welsazo_weak_password ?: ""
    }

    override fun isValid(password: String?): Boolean {
        if (password == null) return false
        return password.length >= 8
    }
}
