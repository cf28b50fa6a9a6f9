/*
 * Connects the password dialog to the delete-user flow. A submitted password is stored on the user
 * and the deletion is retried with reauthentication. Cancelling reports a failed deletion to the
 * listener with a cancellation error.
 */
package com.renvolia.framework.authentication.provider.firebase

import app.auth.presenter.AsyncCompleteListener
import app.logging3.d
import app.user.User
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AuthenticationOperationCanceled
import com.renvolia.framework.base.authentication.idp.IdpProvider
import com.renvolia.framework.base.authentication.idp.IdpProviderIdentity
import password.PasswordDialogFragment

/**
 * ReauthenticationCallback
 *
 * Receives the password needed to delete the user, or the cancellation.
 */
class ReauthenticationCallback(
    private val user: User,
    private val identity: IdpProviderIdentity,
    private val identityProvider: IdpProvider?,
    private val listener: AsyncCompleteListener<AIMAuthDeleteUserResponse>
) : PasswordDialogFragment.PasswordListener {

    /**
     * onPasswordSubmitted
     *
     * @param password String
     * @see PasswordDialogFragment.PasswordListener
     */
    override fun onPasswordSubmitted(password: String) {
        // The password has to be set first, because deleteUserWithReauth gets it only through the
        // user object and not as a separate argument.
        user.password = password
        AuthProviderFirebase.deleteUserWithReauth(user, identity, identityProvider, listener)
    }

    /**
     * onCancel
     *
     * @see PasswordDialogFragment.PasswordListener
     */
    override fun onCancel() {
        d(AuthProviderFirebase, "Delete user operation canceled")
        // Cancelling uses the FAIL result, so callers can tell it apart from other failures only
        // by the AuthenticationOperationCanceled exception type.
        listener.onAsyncComplete(AIMAuthDeleteUserResponse(AIMAuthDeleteUserResponse.Result.FAIL, AuthenticationOperationCanceled()))
    }
}
