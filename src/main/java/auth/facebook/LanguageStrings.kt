package auth.facebook

import android.content.Context

/**
 * Holds the facebook strings.
 */
class LanguageStrings(context: Context?) {
    /**
     * network error
     */
    var networkError: String = context?.getString(R.string.auth_network_error) ?: ""

    /**
     * facebook generic error
     */
    var facebookGenericError: String = context?.getString(R.string.auth_facebook_generic_error) ?: ""

    /**
     * To string
     *
     * @return A string representation of the object.
     */
    override fun toString(): String {
        // Both strings are empty when no context was supplied, because a null context skips the
        // resource lookup.
        return "LanguageStrings(networkError='$networkError', facebookGenericError='$facebookGenericError')"
    }

}
