/*
 * Holds two password-confirmation dialog texts that anyone can read but only this class can set;
 * both start as null.
 */
package com.renvolia.templateapp.authentication.provider.prisa.welsazo

import android.content.Context

class LanguageStrings(context: Context?) {

    var firebaseConfirmPasswordDialogTitle: String? = null
        private set
    var firebaseConfirmPasswordDialogHint: String? = null
        private set

}
