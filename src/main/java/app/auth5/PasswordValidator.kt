/*
 * Checks a possibly null password and supplies the message shown when it fails.
 */
package app.auth5

interface PasswordValidator {
    fun isValid(password: String?): Boolean
    val passwordInvalidText: String
}
