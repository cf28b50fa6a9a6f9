/*
 * Reads two auth error messages from string resources once, at construction, leaving each empty
 * when context is null.
 */
package app.resources6

import android.content.Context

class LanguageStrings(context: Context?) {
    var networkError: String = context?.getString(R.string.auth_network_error) ?: ""
    var firebaseAccountAlreadyExistsWithDifferentCredentials: String = context?.getString(R.string.firebase_account_already_exists_with_different_credentials) ?: ""
}
