/*
 * Loads the messages for Firebase sign-in errors and the confirm-password dialog from string
 * resources, once, at construction. Each field is a var, so callers can replace a message
 * afterwards.
 */
package com.renvolia.framework.authentication.provider.firebase

import android.content.Context

class FirebaseLanguageStrings(context: Context?) {

    /**
     * With a null context this becomes an empty string, while every other field below stays null,
     * so code reading those fields must handle null.
     */
    var networkError = context?.getString(R.string.auth_network_error).orEmpty()
    var firebaseInvalidCredential = context?.getString(R.string.firebase_invalid_credential)
    var firebaseBadlyFormattedEmail = context?.getString(R.string.firebase_badly_formatted_email)
    var firebaseInvalidPassword = context?.getString(R.string.firebase_invalid_password)
    var firebaseAccountAlreadyExistsWithDifferentCredentials = context?.getString(R.string.firebase_account_already_exists_with_different_credentials)
    var firebaseEmailAddressIsAlreadyInUseByAnotherAccount = context?.getString(R.string.firebase_email_address_in_use_by_another_account)
    var firebaseAccountDisabled = context?.getString(R.string.firebase_account_disabled)
    var firebaseUserNotFound = context?.getString(R.string.firebase_user_not_found)
    var firebaseWeakPassword = context?.getString(R.string.firebase_weak_password)
    var firebaseConfirmPasswordDialogTitle = context?.getString(R.string.firebase_confirm_password_dialog_title)
    var firebaseConfirmPasswordDialogHint = context?.getString(R.string.firebase_confirm_password_dialog_hint)
    var firebaseExpiredEmailLink = context?.getString(R.string.firebase_expired_email_link)
}
