package com.renvolia.framework.authentication.provider.firebase

import android.net.Uri
import app.auth.presenter.AsyncCompleteListener
import app.lifecycle.AppLaunchUriObserver
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthLoginSignUpResponse

/**
 * LoginSignUpUriHandler
 *
 * Completes a pending login / sign up operation when the app is launched with a new uri.
 */
class LoginSignUpUriHandler(
    private val user: User,
    private val listener: AsyncCompleteListener<AIMAuthLoginSignUpResponse>
) : AppLaunchUriObserver {

    /**
     * onNewAppLaunchUri
     *
     * @see AppLaunchUriObserver
     * @param uri Uri
     */
    override fun onNewAppLaunchUri(uri: Uri) {
        // Any new launch uri triggers this check; the uri itself is ignored and only the pending
        // login flag decides whether to complete.
        if (AuthProviderFirebase.isPendingLoginSignUpOperation()) {
            AuthProviderFirebase.completePendingLoginSignUpOperation(user, listener)
        }
    }
}
