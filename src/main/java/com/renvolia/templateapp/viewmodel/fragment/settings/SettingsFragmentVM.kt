package com.renvolia.templateapp.viewmodel.fragment.settings

import app.color.PrimaryColor as ThemeColor
import app.station2.DefaultStationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import base.BaseViewModel
import base.BaseViewModel.BaseView
import cmp.CmpRepo
import com.renvolia.framework.base.authentication.AIMAuthDeleteUserResponse
import com.renvolia.framework.base.authentication.AuthenticationOperationCanceled
import com.renvolia.framework.base.consent.AIMConsentEvent
import com.renvolia.framework.base.player.PlayerController
import com.renvolia.framework.base.player.isPlaying
import app.res.ids.DebugManager
import app.resources4.AppManager as App
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import app.tallatro.TallaTro
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.model.login.NineSSOLoginRepo
import com.renvolia.templateapp.model.notification.NotificationRepo
import com.renvolia.templateapp.utils.PageIndexer
import app.consent2.ConsentManager
import app.di2.CmpRepoDelegate
import app.logging3.debug as logd
import app.logging3.error as loge
import app.shutdown.AppResourceCleaner

class SettingsFragmentVM : BaseViewModel<SettingsFragmentVM.View>() {

    // View
    interface View: BaseView {
        override fun bindData(viewModel: ViewModel)
        fun deleteAreYouSure(title: String, message: String, yes: String, no: String, callback:((action: Boolean) -> Unit))
        fun restartApp()
        fun showPushNotificationToken(token: String)
        fun switchStation(stationId: String, openPlayBar: Boolean)
        fun toast(message: String)
    }

    // Companion
    companion object {
        const val AIM_RADIO_PKG_NAME = "com.renvolia.aimradio"
    }

    // Variables
    private var pageIndexer: PageIndexer? = null

    /**
     * These lateinit fields must be assigned before init() runs. updateDefaultStationTitle() reads
     * strings during init, and any station switch reads player.playbackState.
     */
    lateinit var player: PlayerController
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: ThemeColor

    /*****************************************/
    /********************** CMP **************/
    /*****************************************/
    var cmpRepo: CmpRepo by CmpRepoDelegate()

    private var loginRequiredForCurrentStation = false

    /**
     * The same instance is passed to start and stop observing, so onCleared can remove exactly
     * this observer.
     */
    private val stationObserver = Observer<Startup.Station> { onDefaultStationChanged(it) }

    private val autoPlayState = MutableLiveData<Boolean>()
    private val useHQState = MutableLiveData<Boolean>()
    private val notifEnabledState = MutableLiveData<Boolean>()
    private val notificationsVisible = MutableLiveData<Boolean>()
    private val areasVisible = MutableLiveData<Boolean>()
    private val categoriesVisible = MutableLiveData<Boolean>()
    private val privacyVisible = MutableLiveData<Boolean>()
    private val termsVisible = MutableLiveData<Boolean>()
    private val loginLogoutVisible = MutableLiveData<Boolean>()
    private val deleteAccountVisible = MutableLiveData<Boolean>()
    private val logoutAimRadioVisible = MutableLiveData<Boolean>()
    private val defaultStationVisible = MutableLiveData<Boolean>()
    private val cmpPreferencesVisible = MutableLiveData<Boolean>()
    private var hqStreamSettingsVisible = MutableLiveData<Boolean>()
    private var userProfileVisible = MutableLiveData<Boolean>()
    private var loggedIn = MutableLiveData<Boolean>()
    /**
     * This starts as a no-op so that onCleared can always remove something, even if login/logout
     * was never tapped.
     */
    private var loggedInObserver = Observer<Boolean> { ignoreLoggedInChange(it) }
    private var loading = MutableLiveData<Boolean>()

    private val areasTitle = MutableLiveData<String>()
    private val categoriesTitle = MutableLiveData<String>()
    private val defaultStationTitle = MutableLiveData<String>()

    // Init
    fun init(pageIndexer: PageIndexer?) {

        this.pageIndexer = pageIndexer
        this.pageIndexer?.setPageAndNotifyListeners(PageIndexer.Page.SETTINGS)

        // Only show the AIM Radio logout option in the AIM Radio app
        val pkg = App.instance?.context?.packageName
        // If the app instance or context is null, pkg is null and the option stays hidden.
        logoutAimRadioVisible.value = pkg == AIM_RADIO_PKG_NAME

        loginLogoutVisible.value = TemplateAppCore.hasNineGroupSSOLogin() || TemplateAppCore.hasLogin()
        deleteAccountVisible.value = (TemplateAppCore.hasLogin() && LoginManager.isLoggedIn())

        areasVisible.value = TemplateAppCore.hasAreas()
        areasTitle.value = TemplateAppCore.areaConfig?.title

        // Push notification topics / categories
        val notCat = TemplateAppCore.getPushNotificationConfig()
        // Hidden when there is no push config, when the topics screen is disabled, or when the
        // topic list is null or empty.
        val visible = (notCat != null && notCat.displayPushTopicsScreen && !NotificationRepo.notificationCategoryTopics.isNullOrEmpty())
        categoriesVisible.value = visible
        categoriesTitle.value = TemplateAppCore.getPushNotificationConfig()?.pushTopicsScreenTitle

        // This replaces the placeholder LiveData with the shared one from the active login repo.
        // It must happen before line 145 reads its value and before onLoginLogoutClick attaches an
        // observer to it.
        loggedIn = if (TemplateAppCore.hasNineGroupSSOLogin()) {
            NineSSOLoginRepo.getLoggedInObs() as MutableLiveData<Boolean>
        } else {
            LoginManager.getLoggedInObs()
        }

        /*************************** Settings Variables ****************************/

        // HQ Stream Setting
        hqStreamSettingsVisible.value = TemplateAppCore.isHqStreamSettingsEnabled()
        useHQState.value = TemplateAppCore.shouldUseHQStreamOnMobile()
        autoPlayState.value = TemplateAppCore.shouldAutoPlayOnStartup()

        // Notifications enabled state
        notificationsVisible.value = NotificationRepo.hasPushNotifications()
        notifEnabledState.value = NotificationRepo.arePushNotificationsEnabled()

        // Shown only when the user may pick a default station and the app launches on the primary
        // station.
        defaultStationVisible.value = TemplateAppCore.userCanSelectDefaultStation() && TemplateAppCore.launchOnPrimaryStation()
        updateDefaultStationTitle()
        DefaultStationManager.startObservingDefaultStation(stationObserver)

        /*****************************************/
        /********************** CMP **************/
        /*****************************************/
        // CMP
        val cmp = TemplateAppCore.getCMP()
        // Show the cmp preferences for supported cmp types once consent is initialised
        cmpPreferencesVisible.value = (cmp != null && (cmp.type == Startup.CMPType.DIDOMI || cmp.type == Startup.CMPType.SOURCEPOINT || cmp.type == Startup.CMPType.INMOBI) && ConsentManager.consentInitState == AIMConsentEvent.ConsentInitState.INITIALISED)

        privacyVisible.value = TemplateAppCore.hasPrivacyUrl()
        termsVisible.value = TemplateAppCore.hasTermsUrl()

        val isLoggedIn = loggedIn.value
        // A null login value is treated as logged out, so the profile entry stays hidden.
        userProfileVisible.value = (TemplateAppCore.loginHasProfileUrl() && isLoggedIn != null && isLoggedIn)

        // Finally bind the data
        // Bound last, so the view sees every LiveData value set above.
        view?.bindData(this)
    }

    /** Switch station depending on current station and login state */
    fun switchToDefaultStation() {

        // Any pending login requirement set by handleLoggedInChange is cleared first.
        loginRequiredForCurrentStation = false
        val defaultStation = DefaultStationManager.getDefaultStation()
        // A default station that is LOCKED or WHEN_LOGGED_IN is not switched to directly. The
        // first other station without either restriction is used instead. If there is no such
        // station, or no default station, nothing happens.
        if (defaultStation?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED || defaultStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN) {
            TemplateAppCore.getOtherStations().firstOrNull { it.loginStationVisibility != Startup.LoginFeatureVisibility.LOCKED && it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_IN }?.stationId?.let {
                // openPlayBar is true only when the player is currently playing.
                view?.switchStation(it, player.playbackState.isPlaying())
            }
        } else {
            defaultStation?.stationId?.let {
                view?.switchStation(it, player.playbackState.isPlaying())
            }
        }
    }

    // Events
    override fun onCleared() {
        super.onCleared()

        // If we have observed default station then remove obs
        DefaultStationManager.stopObservingDefaultStation(stationObserver)

        // Only the observer currently held is removed.
        loggedIn.removeObserver(loggedInObserver)
    }

    /** When the user toggles the auto play setting */
    fun onAutoPlaySettingChanged(checked: Boolean) {
        TemplateAppCore.setAutoPlayOnStartup(checked)
    }

    /** When the use selects the areas option in the menu */
    fun onAreasClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.AREA_SETTINGS)
    }

    /** When the use selects the categories option in the menu */
    fun onCategoriesClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.CATEGORY_SETTINGS)
    }

    /** When the use selects the change default station option in the menu */
    fun onDefaultStationClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.DEFAULT_STATION_SETTINGS)
    }

    /** When the use selects log out option in the menu */
    fun onAimRadioLogoutClick() {
        // Remove all user data, start afresh
        val editor = App.instance?.appSettings?.edit()
        // commit() writes synchronously, so the cleared settings are on disk before restartApp
        // runs.
        editor?.clear()
        editor?.commit()

        // Clear contextual metrics, stations, push notifs, stored data and login
        TallaTro.clearStoredMetrics()
        // Every store is cleared before the restart, so the restarted app sees no previous user
        // state. Both login providers are logged out whichever one is active.
        TemplateAppCore.clearCurrentStation()
        TemplateAppCore.clearCurrentArea()
        NotificationRepo.unsubscribeFromAllTopics()
        NotificationRepo.clearNotificationSettings()
        AppResourceCleaner().clearDown()
        LoginManager.logout()
        NineSSOLoginRepo.logout()

        // Finally, tell the app to restart
        view?.restartApp()
    }

    /** When the use selects the HQ stream setting option in the menu */
    fun onUseHQStreamSettingChanged(checked: Boolean) {
        TemplateAppCore.setUseHQStreamOnMobile(checked)
    }

    /** When the use selects the push notifications settings option in the menu */
    fun onNotificationsEnabledChanged(checked: Boolean) {
        NotificationRepo.setPushNotificationsEnabled(checked)
    }

    /** When the use selects the cmp preferences */
    fun onCMPPreferencesClick() {
        pageIndexer?.showPageFor(PageIndexer.Page.CMP_PREFERENCES)
    }

    /** When the use selects the privacy settings option in the menu */
    fun onPrivacyClick() {
        pageIndexer?.showPageFor(
                PageIndexer.Page.WEB,
                Startup.Station.Feature().apply {
                    type = Startup.FeatureType.PRIVACY
                    title = strings.settings_menu_option_privacy
                },
                content = TemplateAppCore.privacyUrl)
    }

    /** When the use selects the terms settings option in the menu */
    fun onTermsClick() {
        pageIndexer?.showPageFor(
                PageIndexer.Page.WEB,
                Startup.Station.Feature().apply {
                    type = Startup.FeatureType.TERMS
                    title = strings.settings_menu_option_terms
                },
                content = TemplateAppCore.termsUrl)
    }

    /** When the use selects the user profile option in the menu */
    fun onUserProfileClick() {
        pageIndexer?.showPageFor(
                PageIndexer.Page.WEB,
                Startup.Station.Feature().apply {
                    type = Startup.FeatureType.WEB
                    title = strings.settings_menu_user_profile
                },
                content = TemplateAppCore.getProfileUrl())
    }

    /** When the use selects login in the menu */
    fun onLoginLogoutClick() {
        // The observer is registered before login or logout starts, so the state change they cause
        // reaches handleLoggedInChange; the current value LiveData delivers on registering is
        // skipped, so it does not start login a second time.
        loggedIn.removeObserver(loggedInObserver)
        var attached = false
        loggedInObserver = Observer { if (attached) handleLoggedInChange(it) }
        loggedIn.observeForever(loggedInObserver)
        attached = true

        // A null value counts as logged out and starts the login flow.
        if (loggedIn.value == true) {
            // Nine SSO logout always restarts the app, whatever isLoginRequired() says. Other
            // logins go through logout().
            if (TemplateAppCore.hasNineGroupSSOLogin()) {
                NineSSOLoginRepo.logout()
                view?.restartApp()
            } else {
                logout()
            }
        } else {
            login()
        }
    }

    /** When the use long clicks on the notifications toggle we must display the firebase token (dev and debug builds only) */
    fun onNotificationsLongClicked(view: android.view.View): Boolean {
        // Only dev and debug build types show the token, and only when push is configured.
        // Returning true consumes the long click. Returning false lets the default handling run.
        if ((DebugManager.getBuildInfo(view.context).buildType == "dev" ||
                        DebugManager.getBuildInfo(view.context).buildType == "debug")
                && NotificationRepo.hasPushNotifications()) {

            // The callback may deliver a token, an error, or both. Each one is handled
            // independently.
            NotificationRepo.getFirebaseMessagingToken { token, e ->
                token?.let { this@SettingsFragmentVM.view?.showPushNotificationToken(it) }
                e?.let { loge(e) }
            }

            return true
        }

        return false
    }

    /** When the default station changes update the default station title accordingly */
    private fun onDefaultStationChanged(station: Startup.Station) {
        updateDefaultStationTitle()
    }

    /** Update the change default station option title to the currently selected station when changed */
    private fun updateDefaultStationTitle() {
        val label = strings.settings_menu_change_default_station
        val ds = DefaultStationManager.getDefaultStation()
        val station = ds?.name ?: ""
        // The result is "<label> (<name>)". For example, a label of "Change default station" and a
        // station named "Station A" give "Change default station (Station A)". With no default
        // station the parentheses are empty.
        defaultStationTitle.value = "$label ($station)"
    }

    /*********************************************/
    /***************** Login/Logout **************/
    /*********************************************/

    /** Log user in */
    private fun login() {
        // Login is started with false, as used everywhere in this class.
        LoginManager.startLoginProcess(false)
    }

    /** When the use selects delete user option in the menu */
    fun onDeleteUserClick() {
        view?.deleteAreYouSure(
                strings.account_delete_alert_title ?: "",
                strings.account_delete_alert_text ?: "",
                strings.ok ?: "",
                strings.cancel ?: ""
        ) {
            if (it) {
                LoginManager.deleteUser {
                    // A failure caused by the user cancelling is only logged, with no toast. Any
                    // other failure shows the error toast.
                    if (it.result != AIMAuthDeleteUserResponse.Result.SUCCESS && it.e is AuthenticationOperationCanceled) {
                        logd("Delete user operation canceled")
                    } else {
                        if (it.result != AIMAuthDeleteUserResponse.Result.SUCCESS) {
                            view?.toast(strings.error_deleting_account ?: "")
                        } else {
                            view?.toast(strings.account_deleted ?: "")
                            // The local logout runs only after the server confirms deletion.
                            logout()
                        }
                    }
                }
            }
        }
    }

    /** Log user out */
    private fun logout() {
        // When the app requires login, playback is stopped and the app restarts after logout.
        // Otherwise the user is only logged out and stays on this screen.
        if (TemplateAppCore.isLoginRequired()) {
            LoginManager.logout()
            player.stop()
            view?.restartApp()
        } else {
            LoginManager.logout()
        }
    }

    /** Default login state observer, ignores changes */
    private fun ignoreLoggedInChange(loggedIn: Boolean) {}

    /** Handle the changing of login state */
    private fun handleLoggedInChange(loggedIn: Boolean) {

        if (loggedIn) {

            val currentStation = TemplateAppCore.getCurrentStation()
            // After login, a station visible only WHEN_LOGGED_OUT is left for the first other
            // station without that restriction. If there is none, the current station is kept.
            if (currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT) {
                val nonLockedWhenLoggedIn = TemplateAppCore.getOtherStations().firstOrNull { it.loginStationVisibility != Startup.LoginFeatureVisibility.WHEN_LOGGED_OUT }
                nonLockedWhenLoggedIn?.stationId?.let {
                    view?.switchStation(it, player.playbackState.isPlaying())
                }
            }
        } else {
            // Logged out on a station that needs login, so ask to log in again
            val currentStation = TemplateAppCore.getCurrentStation()
            // Logging out on a LOCKED or WHEN_LOGGED_IN station flags the requirement and
            // immediately starts login again.
            if (currentStation?.loginStationVisibility == Startup.LoginFeatureVisibility.LOCKED ||
                    TemplateAppCore.getCurrentStation()?.loginStationVisibility == Startup.LoginFeatureVisibility.WHEN_LOGGED_IN) {
                loginRequiredForCurrentStation = true
                login()
            }
        }
    }

    // Getters
    fun isLoggedIn(): MutableLiveData<Boolean> { return loggedIn }
    fun getAutoPlayState(): MutableLiveData<Boolean> { return autoPlayState }
    fun getUseHQState(): MutableLiveData<Boolean> { return useHQState }
    fun getNotifEnabledState(): MutableLiveData<Boolean> { return notifEnabledState }
    fun getNotificationsVisible(): MutableLiveData<Boolean> { return notificationsVisible }
    fun getAreasVisible(): MutableLiveData<Boolean> { return areasVisible }
    fun getCategoriesVisible(): MutableLiveData<Boolean> { return categoriesVisible }
    fun getPrivacyVisible(): MutableLiveData<Boolean> { return privacyVisible }
    fun getTermsVisible(): MutableLiveData<Boolean> { return termsVisible }
    fun getLoginLogoutVisible(): MutableLiveData<Boolean> { return loginLogoutVisible }
    fun getDeleteAccountVisible(): MutableLiveData<Boolean> { return deleteAccountVisible }
    fun getLogoutAimRadioVisible(): MutableLiveData<Boolean> { return logoutAimRadioVisible }
    fun getDefaultStationVisible(): MutableLiveData<Boolean> { return defaultStationVisible }
    fun getCmpPreferencesVisible(): MutableLiveData<Boolean> { return cmpPreferencesVisible }
    fun getAreasTitle(): MutableLiveData<String> { return areasTitle }
    fun getCategoriesTitle(): MutableLiveData<String> { return categoriesTitle }
    fun getDefaultStationTitle(): MutableLiveData<String> { return defaultStationTitle }
    fun getHqStreamSettingsVisible(): MutableLiveData<Boolean> { return hqStreamSettingsVisible }
    fun getUserProfileVisible(): MutableLiveData<Boolean> { return userProfileVisible }
    fun getLoading(): MutableLiveData<Boolean> { return loading }
    fun getLoggedInObserver(): Observer<Boolean> { return loggedInObserver }

    // Setters
    fun setHqStreamSettingsVisible(hqStreamSettingsVisible: MutableLiveData<Boolean>) {
        this.hqStreamSettingsVisible = hqStreamSettingsVisible
    }
    fun setUserProfileVisible(userProfileVisible: MutableLiveData<Boolean>) {
        this.userProfileVisible = userProfileVisible
    }
    fun setLoading(loading: MutableLiveData<Boolean>) {
        this.loading = loading
    }
    fun setLoggedIn(loggedIn: MutableLiveData<Boolean>) {
        this.loggedIn = loggedIn
    }
    fun setLoggedInObserver(loggedInObserver: Observer<Boolean>) {
        this.loggedInObserver = loggedInObserver
    }
    fun setLoginRequiredForCurrentStation(loginRequiredForCurrentStation: Boolean) {
        this.loginRequiredForCurrentStation = loginRequiredForCurrentStation
    }
    fun isLoginRequiredForCurrentStation(): Boolean {
        return loginRequiredForCurrentStation
    }
}
