/*
 * Starts the app for the automotive media library. initialiseApp marks AutoMediaCatalog as
 * initialising, asks AppManager to start up with Core and Player, and clears the flag whatever
 * status comes back. Only STATUS_INITIALISED then runs onAppInitialised and notifies that the
 * children of "__ROOT__" changed, so subscribers to that id reload them.
 */
package com.renvolia.templateapp.service

import app.auto.AutoMediaCatalog
import com.renvolia.framework.core.Core
import com.renvolia.framework.player.Player
import com.renvolia.templateapp.autmotiveservicelib.service.AutoLibService
import com.renvolia.templateapp.model.startup.StartupHelper
import app.logging3.d
import app.resources4.AppManager

class AndroidAutoService : AutoLibService() {

    override fun initialiseApp() {
        d(this, "initialiseApp()")
        AutoMediaCatalog.isInitialising = true
        AppManager.instance?.startup(
            object : StartupHelper.StartupCallback {
                override fun onCompleteWithStatus(status: StartupHelper.StartupCallback.Status) {
                    AutoMediaCatalog.isInitialising = false
                    if (status == StartupHelper.StartupCallback.Status.STATUS_INITIALISED) {
                        onAppInitialised()
                        notifyChildrenChanged("__ROOT__")
                    }
                }
            },
            Core, Player
        )
    }

    /**
     * False when AppManager has no instance.
     */
    override val isAppInitialised: Boolean
        get() = AppManager.instance?.isInitialised == true

    override val isAppInitialising: Boolean get() = AutoMediaCatalog.isInitialising
}
