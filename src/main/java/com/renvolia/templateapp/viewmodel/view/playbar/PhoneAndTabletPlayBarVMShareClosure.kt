/*
 * Forwards a ShareSheet to the play bar view model's host when called. The host is read at call
 * time, not at construction. A null sheet or a null host means nothing is shared.
 */
package com.renvolia.templateapp.viewmodel.view.playbar

import app.share.ShareSheet as ShareTask

internal class PhoneAndTabletPlayBarVMShareClosure constructor(private val playBarVm: PhoneAndTabletPlayBarVM) :
    (ShareTask?) -> Unit {

    override fun invoke(shareTask: ShareTask?) {
        shareTask?.let {shTask->
            playBarVm.playBarHost?.share(shTask)
        }
    }

}
