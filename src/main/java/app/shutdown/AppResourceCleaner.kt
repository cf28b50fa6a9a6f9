/*
 * Extends the player and core shutdown with the app's own singletons. clearDown first runs the
 * inherited teardown of the player, core, location, consent manager and activity tracking, then
 * clears each app-level repository, controller and login helper in turn. The exit handlers
 * inherited from PlayerCoreCleaner call this override, so both a full back-press exit and task
 * removal tear down both layers.
 */
package app.shutdown

import app.auto.AutoMediaCatalog
import app.downloads.DownloadedItemsRepo
import app.map.FrequenciesRepo
import app.hero.HeroSlideController
import app.logging3.debug
import app.station2.DefaultStationManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.analytics.AnalyticsRepo
import com.renvolia.templateapp.core.metadata.MetaDataRepo
import com.renvolia.templateapp.core.playbar.PlayBarController
import com.renvolia.templateapp.model.cmp.CMPRepo
import com.renvolia.templateapp.model.contacts.ContactManager
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.model.startup.StartupFlow
import com.renvolia.templateapp.wearable.common.model.WearableRepo
import login2.LoginDelegate
import login2.NineSsoLogin as SsoLogin

/**
 * This class is responsible for cleaning up app resources when the app is being shutdown.
 * It is a child class of [PlayerCoreCleaner]
 */
class AppResourceCleaner : PlayerCoreCleaner() {

    public override fun clearDown() {
        // The base teardown runs first, before any app-level object is cleared.
        super.clearDown()

        debug(this, "Clear down app resources")

        TemplateAppCore.clearDown()
        DownloadedItemsRepo.clearDown()
        FrequenciesRepo.clearDown()
        ContactManager.clearDown()
        StartupFlow.clearDown()
        HeroSlideController.clearDown()
        MetaDataRepo.clearDown()
        PlayBarController.clearDown()
        LoginDelegate.clearDown()
        NotificationRepo.clearDown()
        CMPRepo.clearDown()
        DefaultStationManager.clearDown()
        SsoLogin.clearDown()
        AnalyticsRepo.clearDown()
        AutoMediaCatalog.clearDown()
        WearableRepo.clearDown()
    }

}
