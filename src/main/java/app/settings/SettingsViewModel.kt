/*
 * Backs the settings screen. `init` fills the visibility flags, switch states and titles from app
 * configuration, the notification repo and login state, then hands the view model to the bound
 * view. Click handlers move to other pages through `pageIndexer` or call the login, notification
 * and settings singletons, and report back through `SettingsView`. `isLoggedIn` and
 * `loggedInObserver` are replaced at run time, and `onCleared` removes the observers that `init`
 * and `onLoginLogoutClick` add. `strings` and `player` are `lateinit`, so they must be set before
 * `init` and before any handler that reads them, or Kotlin throws
 * `UninitializedPropertyAccessException`.
 */
package app.settings

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import cmp.CmpRepo
import app.consent2.ConsentManager
import app.tallatro.TallaTro
import app.di2.CmpRepoDelegate
import app.logging3.debug
import app.logging3.error
import app.mvvm.ViewBoundViewModel
import app.res.ids.DebugManager
import app.resources4.AppManager
import app.shutdown.AppResourceCleaner
import app.station2.DefaultStationManager
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AuthenticationOperationCanceled
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.isPlaying
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.utils.PageIndexer
import login2.LoginDelegate
import login2.NineSsoLogin

class SettingsViewModel : ViewBoundViewModel<SettingsViewModel.SettingsView>() {

    companion object {
        /**
         * `init` compares this against the running package name, and only that app shows the extra
         * logout option.
         */
        const val AIM_RADIO_PKG_NAME = "com.renvolia.aimradio"
    }

    lateinit var strings: Languages.Language.Strings
    lateinit var player: PlayerController
    lateinit var style: Styles.Style
    lateinit var primaryColor: PrimaryColor
    /**
     * Stays null until `init`, and `init` may store null. While it is null, every navigation click
     * does nothing.
     */
    private var pageIndexer: PageIndexer? = null
    /**
     * Set to true when a logout leaves the user on a station that needs login, and set back to
     * false by `switchToDefaultStation`.
     */
    var isLoginRequiredForCurrentStation = false

    /**
     * Registered in `init` and removed in `onCleared`. Each change of the default station rebuilds
     * `defaultStationTitle`.
     */
    private val stationObserver = Observer<Startup.Station> { onDefaultStationChanged(it) }

    val autoPlayState = MutableLiveData<Boolean?>()
    val useHQState = MutableLiveData<Boolean?>()
    val notifEnabledState = MutableLiveData<Boolean?>()
    val notificationsVisible = MutableLiveData<Boolean?>()
    val areasVisible = MutableLiveData<Boolean?>()
    val categoriesVisible = MutableLiveData<Boolean?>()
    val privacyVisible = MutableLiveData<Boolean?>()
    val termsVisible = MutableLiveData<Boolean?>()
    val loginLogoutVisible = MutableLiveData<Boolean?>()
    val deleteAccountVisible = MutableLiveData<Boolean?>()
    val logoutAimRadioVisible = MutableLiveData<Boolean?>()
    val defaultStationVisible = MutableLiveData<Boolean?>()
    val cmpPreferencesVisible = MutableLiveData<Boolean?>()
    var hqStreamSettingsVisible = MutableLiveData<Boolean?>()
    var userProfileVisible = MutableLiveData<Boolean?>()
    /**
     * A bare `LiveData` with no value until `init` swaps in the one owned by the active login
     * provider.
     */
    var isLoggedIn = MutableLiveData<Boolean>()
    /**
     * The handler does nothing. `onLoginLogoutClick` swaps in a working observer, and `onCleared`
     * removes whichever one is current.
     */
    var loggedInObserver = Observer<Boolean> {
        onLoggedInStateChanged(it)
    }
    var loading = MutableLiveData<Boolean?>()
    var cmpRepo: CmpRepo by CmpRepoDelegate()
    val areasTitle = MutableLiveData<String?>()
    val categoriesTitle = MutableLiveData<String?>()
    val defaultStationTitle = MutableLiveData<String?>()

    /**
     * Assigns every `LiveData` before `bindData`, so the view reads complete state when it binds.
     */
    fun init(pageIndexer: PageIndexer?) {
        this.pageIndexer = pageIndexer
        pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SETTINGS)

        // A null `AppManager` or context gives null, which never equals the constant, so the
        // option stays hidden.
        logoutAimRadioVisible.value = AppManager.instance?.context?.packageName == AIM_RADIO_PKG_NAME
        loginLogoutVisible.value = (TemplateAppCore.hasNineGroupSSOLogin() || TemplateAppCore.hasLogin())
        // Only the plain login path offers deletion, and only while a user is logged in. SSO login
        // alone never shows it.
        deleteAccountVisible.value = (TemplateAppCore.hasLogin() && LoginDelegate.isLoggedIn())
        areasVisible.value = TemplateAppCore.hasAreas()
        areasTitle.value = TemplateAppCore.areaConfig?.title
        // `== true` treats a missing push config or a missing topic list the same as false, which
        // hides the entry.
        categoriesVisible.value = TemplateAppCore.getPushNotificationConfig()?.displayPushTopicsScreen == true &&
                NotificationRepo.notificationCategoryTopics?.isNotEmpty() == true
        categoriesTitle.value = TemplateAppCore.getPushNotificationConfig()?.pushTopicsScreenTitle
        isLoggedIn = if (TemplateAppCore.hasNineGroupSSOLogin()) 
            NineSsoLogin.getLoggedInObs() as MutableLiveData<Boolean>
        else 
            LoginDelegate.getLoggedInObs()
        hqStreamSettingsVisible.value = TemplateAppCore.isHqStreamSettingsEnabled()
        useHQState.value = TemplateAppCore.shouldUseHQStreamOnMobile()
        autoPlayState.value = TemplateAppCore.shouldAutoPlayOnStartup()
        notificationsVisible.value = NotificationRepo.hasPushNotifications()
        notifEnabledState.value = NotificationRepo.arePushNotificationsEnabled()
        // The entry shows only when the user may choose a default station and the app launches on
        // the primary station.
        defaultStationVisible.value = TemplateAppCore.userCanSelectDefaultStation() && TemplateAppCore.launchOnPrimaryStation()
        updateDefaultStationTitle()
        // A station change after this point reaches `onDefaultStationChanged` through
        // `stationObserver`.
        DefaultStationManager.startObservingDefaultStation(stationObserver)
        // Needs one of the three listed CMP types and initialised consent. A null `cmp` makes
        // every comparison false.
        cmpPreferencesVisible.value = (
                TemplateAppCore.cmp?.type == Startup.CMPType.DIDOMI || 
                TemplateAppCore.cmp?.type == Startup.CMPType.SOURCEPOINT ||
                TemplateAppCore.cmp?.type == Startup.CMPType.INMOBI
        ) && ConsentManager.consentInitState == AIMConsentEvent.ConsentInitState.INITIALISED
        privacyVisible.value = TemplateAppCore.hasPrivacyUrl()
        termsVisible.value = TemplateAppCore.hasTermsUrl()
        // Shown only when the login offers a profile URL and the user is logged in right now.
        userProfileVisible.value = TemplateAppCore.loginHasProfileUrl() && isLoggedIn.value == true
        view?.bindData(this)
    }

    /**
     * Wipes stored settings, metrics, the current station and area, notification topics and both
     * login sessions, then restarts the app. If `AppManager` or its settings are null, the
     * settings are left as they are, but every other step still runs.
     */
    fun onAimRadioLogoutClick(){
        AppManager.instance?.appSettings?.edit()?.let {
            it.clear().commit()
        }
        TallaTro.clearStoredMetrics()
        TemplateAppCore.clearCurrentStation()
        TemplateAppCore.clearCurrentArea()
        NotificationRepo.unsubscribeFromAllTopics()
        NotificationRepo.clearNotificationSettings()
        AppResourceCleaner().clearDown()
        LoginDelegate.logout()
        NineSsoLogin.logout()
        view?.restartApp()
    }

    fun onAreasClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.AREA_SETTINGS)
    }

    fun onAutoPlaySettingChanged(autoPlay : Boolean) {
        TemplateAppCore.setAutoPlayOnStartup(autoPlay)
    }

    fun onCMPPreferencesClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.CMP_PREFERENCES)
    }

    fun onCategoriesClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.CATEGORY_SETTINGS)
    }

    public override fun onCleared() {
        super.onCleared()
        DefaultStationManager.stopObservingDefaultStation(stationObserver)
        isLoggedIn.removeObserver(loggedInObserver)
    }

    fun onDefaultStationClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.DEFAULT_STATION_SETTINGS)
    }

    /**
     * Null strings become empty text. The user's yes/no answer goes to `confirmDeleteUser`.
     */
    fun onDeleteUserClick() {
        view?.deleteAreYouSure(
            strings.account_delete_alert_title ?: "",
            strings.account_delete_alert_text ?: "",
            strings.ok ?: "",
            strings.cancel ?: "",
        ) { confirmDeleteUser(it) }
    }

    private fun confirmDeleteUser(result: Boolean) {
        // On false (the user cancelled), nothing happens and no request is sent.
        if (result)
            LoginDelegate.deleteUser { onDeleteUserResponse(it) }
    }

    private fun login() {
        LoginDelegate.startLoginProcess(false)
    }

    /**
     * When the app requires login, logging out also stops playback and restarts the app. Otherwise
     * only the session ends, and any follow-up comes from the observer that `onLoginLogoutClick`
     * installs.
     */
    private fun logout() {
        if (TemplateAppCore.isLoginRequired()) {
            LoginDelegate.logout()
            player.stop()
            view?.restartApp()
        }
        else LoginDelegate.logout()
    }

    fun onLoginLogoutClick() {
        // The field is replaced before registering so that onCleared removes the observer added
        // most recently. observeForever is not tied to a lifecycle. LiveData also delivers an
        // existing value to it at once; that value is skipped, so onLoginResult only sees the
        // change that logout or login causes.
        isLoggedIn.removeObserver(loggedInObserver)
        var attached = false
        loggedInObserver = Observer { if (attached) onLoginResult(it) }
        isLoggedIn.observeForever(loggedInObserver)
        attached = true
        // The value is read after the observer is attached, so the flip that logout or login
        // causes reaches `onLoginResult`. The SSO branch restarts the app straight away and skips
        // the player stop in `logout`.
        if (isLoggedIn.value == true) {
            if (TemplateAppCore.hasNineGroupSSOLogin()) {
                NineSsoLogin.logout()
                view?.restartApp()
            }
            else logout()
        }
        else login()
    }

    fun onNotificationsEnabledChanged(enabled: Boolean) {
        NotificationRepo.setPushNotificationsEnabled(enabled)
    }

    /**
     * Returns true, consuming the long click, only in "dev" or "debug" builds that have push
     * notifications. In that case the token is fetched asynchronously and handed to
     * `onPushTokenResult`.
     */
    fun onNotificationsLongClicked(view: View): Boolean {
        return if ((DebugManager.getBuildInfo(view.context).buildType == "dev" ||
                    DebugManager.getBuildInfo(view.context).buildType == "debug") &&
            NotificationRepo.hasPushNotifications()) {
            NotificationRepo.getFirebaseMessagingToken { token, e -> onPushTokenResult(token, e) }
            true
        } else {
            false
        }
    }

    fun onPrivacyClick(){
        pageIndexer?.showPageFor(
            PageIndexer.Page.WEB,
            Startup.Station.Feature().apply { type = Startup.FeatureType.PRIVACY ; title = strings.settings_menu_option_privacy },
            content = TemplateAppCore.privacyUrl
        )
    }

    fun onTermsClick(){
        pageIndexer?.showPageFor(
            PageIndexer.Page.WEB,
            Startup.Station.Feature().apply { type = Startup.FeatureType.TERMS ; title = strings.settings_menu_option_terms },
            content = TemplateAppCore.termsUrl
        )
    }

    fun onUseHQStreamSettingChanged(useHQStream : Boolean) {
        TemplateAppCore.setUseHQStreamOnMobile(useHQStream)
    }

    fun onUserProfileClick(){
        pageIndexer?.showPageFor(
            PageIndexer.Page.WEB,
            Startup.Station.Feature().apply { type = Startup.FeatureType.WEB ; title = strings.settings_menu_user_profile },
            content = TemplateAppCore.getProfileUrl()
        )
    }


    /**
     * On success the user sees a toast and is then logged out, which may restart the app. A
     * cancellation is only logged, and any other failure shows the error toast.
     */
    private fun onDeleteUserResponse(response: AIMAuthDeleteUserResponse) {
        when {
            response.result == AIMAuthDeleteUserResponse.Result.SUCCESS -> {
                view?.toast(strings.account_deleted ?: "")
                logout()
            }
            response.e is AuthenticationOperationCanceled -> debug("Delete user operation canceled")
            else -> view?.toast(strings.error_deleting_account ?: "")
        }
    }

    private fun onDefaultStationChanged(station: Startup.Station?) {
        updateDefaultStationTitle()
    }

    private fun updateDefaultStationTitle() {
        // For example, a prefix of "Change default station" with a station named "News" gives
        // "Change default station (News)". With no default station the result is "Change default
        // station ()".
        defaultStationTitle.value =
            strings.settings_menu_change_default_station + " (${DefaultStationManager.getDefaultStation()?.name ?: ""})"
    }

    /**
     * When the user is logged out on a LOCKED or WHEN_LOGGED_IN station, this flags the station
     * and starts login again. When the user is logged in on a WHEN_LOGGED_OUT station, it switches
     * to the first other station that is not WHEN_LOGGED_OUT. If there is no current station or no
     * match, it does nothing.
     */
    private fun onLoginResult(loggedIn: Boolean) {
        if (!loggedIn) {
            if (TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED ||
                TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
            ) {
                isLoginRequiredForCurrentStation = true
                login()
            }
        }
        else if (TemplateAppCore.currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT) {
            TemplateAppCore.getOtherStations().firstOrNull {
                it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT }?.stationId?.let {
                // The second argument is true while playback is running, so the play bar opens on
                // the new station.
                view?.switchStation(it, player.playbackState.isPlaying())
            }
        }
    }

    // No-op until onLoginLogoutClick installs its own observer.
    private fun onLoggedInStateChanged(it: Boolean) {
    }

    /**
     * The token and the error are handled separately, so a call that carries both shows the token
     * and also logs the error.
     */
    private fun onPushTokenResult(token: String?, e : Exception?) {
        token?.let { view?.showPushNotificationToken(it) }
        e?.let { error(it) }
    }

    /**
     * Clears the login flag. If the default station needs login, this switches to the first other
     * station that needs none, and it does not switch if no such station exists. Otherwise it
     * switches to the default station itself. A null default station or a null `stationId` does
     * nothing.
     */
    fun switchToDefaultStation() {
        isLoginRequiredForCurrentStation = false
        DefaultStationManager.getDefaultStation()?.let {
            if (it.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED ||
                it.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
            ) {
                TemplateAppCore.getOtherStations().firstOrNull {
                    it.loginStationVisibility != Startup.LoginFeatureVisibility.LOCKED &&
                            it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_IN
                }?.stationId?.let {
                    view?.switchStation(it, player.playbackState.isPlaying())
                }
            }
            else {
                it.stationId?.let {
                    view?.switchStation(it, player.playbackState.isPlaying())
                }
            }
        }
    }

    /**
     * Implemented by the screen. The view model only calls it through `view`, which may be null,
     * so each call is skipped when no view is bound.
     */
    interface SettingsView : ViewBinderI<SettingsViewModel> {
        fun showPushNotificationToken(token: String)
        override fun bindData(viewModel: SettingsViewModel)
        fun deleteAreYouSure(title: String, message: String, yes: String, no: String, callback: (Boolean) -> Unit)
        fun restartApp()
        fun switchStation(stationId: String, openPlayBar: Boolean)
        fun toast(message: String)
    }
}
