package com.lansano.otpublishers.headless.UI

/** A consent screen that its rows or sub-dialogs tell of an action on it (1: close). */
interface ConsentDialogListener {
    fun onDialogAction(dialogAction: Int)
}
