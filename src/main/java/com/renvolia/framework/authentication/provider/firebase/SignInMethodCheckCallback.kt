package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.w
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.GoogleAuthProvider
import com.renvolia.framework.base.authentication.idp.IdpProviders

/**
 * SignInMethodCheckCallback
 *
 * Tells the listener whether the sign in methods contain the given provider.
 */
class SignInMethodCheckCallback(private val providerName: String,
                                private val listener: AsyncCompleteListener<Pair<Boolean, Exception?>>,
                                private val email: String): AsyncCompleteListener<Pair<List<String>?, Exception?>?> {

    /**
     * onAsyncComplete
     *
     * @see AsyncCompleteListener
     * @param result Pair<List<String>?, Exception?>?
     */
    override fun onAsyncComplete(result: Pair<List<String>?, Exception?>?) {

        // get fb sign in method name
        var signInMethod = providerName
        // Google and Facebook names are mapped to their Firebase provider ids because the fetched
        // sign in methods use those ids; other names are compared as given.
        if (providerName == IdpProviders.GOOGLE.providerName) {
            signInMethod = GoogleAuthProvider.PROVIDER_ID
        }
        if (providerName == IdpProviders.FACEBOOK.providerName) {
            signInMethod = FacebookAuthProvider.PROVIDER_ID
        }

        // error, complete method
        if (result?.second != null) {
            // A lookup error is reported as false plus a localised exception, so callers must
            // check the exception before trusting false.
            val err = AuthProviderFirebase.resolveAndLocaliseException(result.second, AuthProviderFirebase.config.languageStrings)
            listener.onAsyncComplete(Pair(false, Exception(err)))
            return
        }

        // A null result or null or empty method list yields false with no exception, which reads
        // as "not registered with this provider".
        try {
            // success, complete method with the boolean value of if the sign in methods contains idp provider
            listener.onAsyncComplete(Pair(result?.first?.isNotEmpty() == true && result?.first?.contains(signInMethod) == true, null))
        } catch (ex: Exception) {
            w(AuthProviderFirebase, ex, "Problem fetching sign in methods for $email")
            // fail, complete method with exception
            val err = AuthProviderFirebase.resolveAndLocaliseException(ex, AuthProviderFirebase.config.languageStrings)
            listener.onAsyncComplete(Pair(false, Exception(err)))
        }
    }
}
