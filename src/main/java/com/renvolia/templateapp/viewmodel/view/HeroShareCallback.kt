/*
 * Forwards a non-null share task to the view model's view; a null task or missing view does
 * nothing.
 */
package com.renvolia.templateapp.viewmodel.view

import app.share.ShareSheet as ShareTask

class HeroShareCallback(private val vm: HomeHeroVM) : (ShareTask?) -> Unit {

    override fun invoke(task: ShareTask?) {
        if (task != null) {
            vm.view?.share(task)
        }
    }
}
