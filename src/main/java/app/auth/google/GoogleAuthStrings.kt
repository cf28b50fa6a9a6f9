/*
 * Loads the localized messages that GoogleAuthProvider puts into sign-in failure exceptions, read
 * from string resources once at construction. Each field is a var, so callers can replace text
 * afterwards; a null context leaves every field empty. toString prints all seven messages.
 */
package app.auth.google

import android.content.Context

/**
 * Language string config for [GoogleAuthProvider]
 */
class GoogleAuthStrings(context: Context?) {
    /**
     * Used for NETWORK_ERROR; each other field answers one Google sign-in status code in
     * statusMessage.
     */
    var networkError: String = context?.getString(R.string.auth_network_error) ?: ""

    var googleSignInCanceled: String = context?.getString(R.string.auth_google_sign_in_canceled) ?: ""
    var googleSignInFailed: String = context?.getString(R.string.auth_google_sign_in_failed) ?: ""
    var googleSignInCurrentlyInProgress: String = context?.getString(R.string.auth_google_sign_in_progress) ?: ""
    var googleSignInRequired: String = context?.getString(R.string.auth_google_sign_in_required) ?: ""
    var googleSignInInvalidAccount: String = context?.getString(R.string.auth_google_sign_in_account_invalid) ?: ""
    var googleSignInInternalError: String = context?.getString(R.string.auth_google_sign_in_internal_error) ?: ""

    override fun toString(): String {
        return "IDPGoogleLanguageStrings(" +
                "networkError='$networkError', " +
                "googleSignInCanceled='$googleSignInCanceled', " +
                "googleSignInFailed='$googleSignInFailed', " +
                "googleSignInCurrentlyInProgress='$googleSignInCurrentlyInProgress', " +
                "googleSignInRequired='$googleSignInRequired', " +
                "googleSignInInvalidAccount='$googleSignInInvalidAccount', " +
                "googleSignInInternalError='$googleSignInInternalError'" +
                ")"
    }

}
