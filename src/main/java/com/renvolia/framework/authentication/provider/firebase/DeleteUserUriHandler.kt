package com.renvolia.framework.authentication.provider.firebase

import android.net.Uri
import app.auth.presenter.AsyncCompleteListener
import app.lifecycle.AppLaunchUriObserver
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse

/**
 * DeleteUserUriHandler
 *
 * Completes a pending delete user operation when the app is launched with a new uri.
 */
class DeleteUserUriHandler(
    private val user: User,
    private val listener: AsyncCompleteListener<AIMAuthDeleteUserResponse>
) : AppLaunchUriObserver {

    /**
     * onNewAppLaunchUri
     *
     * @see AppLaunchUriObserver
     * @param uri Uri
     */
    override fun onNewAppLaunchUri(uri: Uri) {
        // Any new launch uri triggers this check; the uri itself is ignored and only the pending
        // delete flag decides whether to complete.
        if (AuthProviderFirebase.isPendingDeleteUserOperation()) {
            AuthProviderFirebase.completePendingDeleteUserOperation(user, listener)
        }
    }
}
