/*
 * Backs the navigation drawer by turning the current style, theme and station features into
 * colors, icons, a logo, a list of menu items and LiveData flags for the view. Callers must assign
 * strings and style before calling init, because init reads both. init also registers an alarm
 * listener and a login observer. Alarm callbacks and login changes later update alarmEnabled, the
 * alarm menu item and the station switcher. Menu selections go through drawerMenuCallback to
 * pageIndexer, and onCleared and onViewCleared release what init and acquire set up.
 */
package com.renvolia.templateapp.viewmodel.view

import alarms.AlarmEntry
import alarms.AlarmListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import com.renvolia.framework.alarm.Alarm
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.ChildAIMViewModelLazy
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager
import com.renvolia.templateapp.utils.PageNavigator as DefaultHomeCallbacks
import com.renvolia.templateapp.utils.PageIndexer
import app.base4.TransitionPairsProvider as TransitionPairProvider
import com.renvolia.templateapp.view.view.MenuCallback as DrawerMenuCallback
import app.resource.Disposable as Disposer
import home.feature.MenuItemData as DrawerMenuItem
import app.comparison.isGreaterThan
import alarm3.AlarmProvider
import app.artwork.AlarmIconDisabled as AlarmDisabledIconResource
import app.artwork.AlarmIconEnabled as AlarmEnabledIconResource
import app.artwork.FeatureIcon as FeatureIconResource
import app.artwork.StationHeaderLogoImage as ResourceIdResolver
import app.artwork.MenuSettingsIconEnabled as SettingsIconResource

class DrawerVM : BaseViewModel<DrawerVM.DrawerViewI>(), StationSwitcherVM.StationSwitcherView, AlarmListener {

    interface DrawerViewI : BaseViewModel.BaseViewI<DrawerVM> {
        fun dismissDrawer()
        override fun bindData(vm: DrawerVM) {}
        fun onStationSelected(stationItem: Startup.Station, transitionPairProvider: TransitionPairProvider?)
    }

    /**
     * Assigned only by drawerMenuCallback.acquire, and disposed and cleared in both onCleared and
     * onViewCleared.
     */
    private var disposer: Disposer? = null
    var theme: Startup.LayoutType? = null

    var drawerBackgroundColor: String? = null
    var drawerHeaderBackgroundColor: String? = null
    var menuLogoUrl: String? = null
    var menuLogoResId: Int? = null
    var menuIconColor: Int? = null
    var drawerBottomFadeGradient: IntArray? = null

    var menuSettingsIconResId: Int? = null
    var menuSettingsIconUrl: String? = null

    var menuAlarmDisabledIconResId: Int? = null
    var menuAlarmDisabledIconUrl: String? = null

    var menuAlarmEnabledIconResId: Int? = null
    var menuAlarmEnabledIconUrl: String? = null

    /**
     * Points at the item built for the ALARM feature so that alarm callbacks can flip its
     * showSecondary. It is null when no ALARM feature passes the menu filter.
     */
    private var alarmMenuItem: DrawerMenuItem? = null

    /**
     * These three are lateinit, so reading strings or style in init before they are assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var primaryColor: ThemeColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style

    var pageIndexer: DefaultHomeCallbacks? = null
    private var loggedInLiveData: MutableLiveData<Boolean>? = null
    /**
     * Assigned in init. In onCleared, loggedInLiveData is null before init, so the safe call skips
     * evaluating this argument and nothing throws.
     */
    private lateinit var loggedInObserver: Observer<Boolean>

    val alarmEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val alarmVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Keeps the default true until init copies the value from TemplateAppCore.
     */
    var maskMenuIcons = true

    var showStationSwitcher: MutableLiveData<Boolean> = MutableLiveData(true)

    // Station Switcher
    private val stationSwitcherLazy = ChildAIMViewModelLazy(this, StationSwitcherVM::class)
    val stationSwitcherVM: StationSwitcherVM
        get() = stationSwitcherLazy.value

    /**
     * Ignores loggedIn, because updateStationSwitcher reads the login state itself through
     * LoginManager.isLoggedIn().
     */
    private fun onLoginStateChanged(vm: DrawerVM, loggedIn: Boolean) {
        vm.updateStationSwitcher(vm.strings, vm.style)
    }

    // Menu
    val drawerMenuItems: MutableLiveData<ArrayList<DrawerMenuItem>> = MutableLiveData()

    private fun buildDrawerMenuItems() {
        // Works on a mutable copy, so the core's feature list is not changed here.
        val features = TemplateAppCore.getCurrentStationFeatures().toMutableList()
        val menuItems = ArrayList<DrawerMenuItem>()
        features.forEach { feature ->
            feature.type?.apply {
                // STATIONS is left out because it is shown through the station switcher instead.
                // MGS is left out as well.
                if (
                    feature.showOnMenu
                    && feature.type != Startup.FeatureType.STATIONS
                    && feature.type != Startup.FeatureType.MGS
                ) {
                    // The alarm item carries both icon pairs plus LiveData seeded from the current
                    // alarm state, which onAlarmUpdated and onAlarmCanceled keep in sync.
                    var menuItem = if (feature.type == Startup.FeatureType.ALARM) {
                        val alarmConfig = AlarmProvider.alarm
                        DrawerMenuItem(
                            feature.id,
                            feature,
                            feature.title,
                            feature.menuAlarmDisabledIconUrl,
                            AlarmDisabledIconResource().resourceId,
                            feature.menuAlarmEnabledIconUrl,
                            AlarmEnabledIconResource().resourceId,
                            MutableLiveData(alarmConfig.isEnabled)
                        ).apply { alarmMenuItem = this }
                    } else {
                        DrawerMenuItem(
                            feature.id,
                            feature,
                            feature.title,
                            feature.menuImageUrl,
                            feature.id?.let { FeatureIconResource(it).resourceId } ?: null
                        )
                    }
                    // When the app has login, only features that pass
                    // shouldShowForLoginState(false) are listed. alarmMenuItem is assigned before
                    // this check, so it can point at an item that never reaches the list.
                    if (!TemplateAppCore.hasLogin() || feature.shouldShowForLoginState(false)) {
                        menuItems.add(menuItem)
                    }
                }
            }
        }
        // Replaces the whole list in one setValue call, which LiveData requires on the main
        // thread.
        drawerMenuItems.value = menuItems
    }

    private fun updateStationSwitcher(strings: Languages.Language.Strings, style: Styles.Style) {
        // The always-true predicate makes this the same as plain firstOrNull().
        val stationFeature = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.STATIONS).firstOrNull {
            true
        }
        // With no STATIONS feature and two other stations for the current login state, the result
        // is true. A STATIONS feature with showOnMenu false gives false whatever the station
        // count.
        showStationSwitcher.value =
            (stationFeature == null || stationFeature.showOnMenu) &&
                    TemplateAppCore.getOtherStationsFilteredByState(LoginManager.isLoggedIn()).isNotEmpty()

        if (showStationSwitcher.value == true) {
            // The view is attached before init, so station picks made in the switcher come back
            // through onStationSelected.
            stationSwitcherVM.view = this
            stationSwitcherVM.init(strings, style, stationFeature, TemplateAppCore.getStations())
        }
    }

    fun init(theme: Startup.LayoutType?, pageIndexer: DefaultHomeCallbacks) {
        this.theme = theme
        this.pageIndexer = pageIndexer

        maskMenuIcons = TemplateAppCore.maskMenuIcons()
        menuIconColor = style.menuIconColor?.toColor()

        menuSettingsIconUrl = TemplateAppCore.menuSettingsIconUrl
        menuSettingsIconResId = SettingsIconResource().resourceId

        menuAlarmEnabledIconUrl = TemplateAppCore.menuAlarmEnabledIconUrl
        menuAlarmEnabledIconResId = AlarmEnabledIconResource().resourceId

        menuAlarmDisabledIconUrl = TemplateAppCore.menuAlarmDisabledIconUrl
        menuAlarmDisabledIconResId = AlarmDisabledIconResource().resourceId

        // A dark style or THEME_ONE uses the primary background. For example, a light style with
        // another theme gets the secondary background.
        drawerBackgroundColor =
                if (
                        style.type == Styles.StyleType.DARK || theme == Startup.LayoutType.THEME_ONE
                )
                    style.primaryBackgroundColor
                else
                    style.secondaryBackgroundColor

        // THEME_ONE has no separate header color, so the value is null. Other themes use the
        // opposite background to the drawer's in dark styles and the primary one in light styles.
        drawerHeaderBackgroundColor =
                if (theme != Startup.LayoutType.THEME_ONE)
                    if (style.type == Styles.StyleType.DARK)
                        style.secondaryBackgroundColor
                    else
                        style.primaryBackgroundColor
                else null

        menuLogoUrl = TemplateAppCore.getCurrentStationHeaderLogo()
        menuLogoResId = TemplateAppCore.getCurrentStation()?.stationId?.let {
            ResourceIdResolver(it).resourceId
        }

        // These are four ARGB stops with rising alpha, black for dark styles and white otherwise.
        // Literals above 0x7FFFFFFF are Long in Kotlin, hence the toInt() calls.
        drawerBottomFadeGradient =
                if (style.type == Styles.StyleType.DARK) intArrayOf(0x00000000, 0x45000000, 0x90000000.toInt(), 0xFF000000.toInt())
                else intArrayOf(0x00FFFFFF, 0x55FFFFFF, 0xAAFFFFFF.toInt(), 0xFFFFFFFF.toInt())

        alarmEnabled.value = AlarmProvider.alarm.isEnabled
        // The alarm shortcut is shown only when the station has no alarm feature
        alarmVisible.value = TemplateAppCore.getCurrentStationFeaturesByType(Startup.FeatureType.ALARM).firstOrNull() == null
        // Matched by removeAlarmListener in both onCleared and onViewCleared.
        Alarm.addAlarmListener(this)

        // Menu items are built before the switcher is updated, and both run after style and
        // strings are read above.
        buildDrawerMenuItems()
        updateStationSwitcher(strings, style)

        val vm = this
        loggedInObserver = Observer { loggedIn -> onLoginStateChanged(vm, loggedIn) }
        // observeForever is not tied to a lifecycle, so onCleared removes the observer by hand. If
        // the LiveData already holds a value, that value is delivered at once and triggers
        // updateStationSwitcher a second time.
        loggedInLiveData = LoginManager.getLoggedInObs().apply { observeForever(loggedInObserver) }
    }

    var drawerMenuCallback: DrawerMenuCallback = object : DrawerMenuCallback {
        override fun acquire(disposer: Disposer) {
            this@DrawerVM.disposer = disposer
        }

        // A WEB feature with two or more links opens WEB_DETAIL. All other items, including a WEB
        // feature with one link, open through the generic page lookup.
        override fun onMenuItemSelected(menuItem: DrawerMenuItem) {
            // Web features with more than one link open the web detail page
            if (
                menuItem.feature.type == Startup.FeatureType.WEB &&
                menuItem.featureId?.let { TemplateAppCore.getCurrentStationWebLinksForFeature(it)?.size }.isGreaterThan(
                    1
                )
            ) {
                pageIndexer?.showPageFor(PageIndexer.Page.WEB_DETAIL, menuItem.feature)
            } else {
                pageIndexer?.showPageFor(feature = menuItem.feature)
            }
        }
    }

    /**
     * Mirrors the entry's isEnabled into both the shortcut flag and the alarm menu item's
     * secondary state, just like onAlarmUpdated.
     */
    override fun onAlarmCanceled(canceledAlarm: AlarmEntry) {
        alarmEnabled.value = canceledAlarm.isEnabled
        alarmMenuItem?.showSecondary?.value = canceledAlarm.isEnabled
    }

    override fun onAlarmUpdated(alarm: AlarmEntry) {
        alarmEnabled.value = alarm.isEnabled
        alarmMenuItem?.showSecondary?.value = alarm.isEnabled
    }

    fun onBackSelected() {
        // Does nothing if no view is attached.
        view?.dismissDrawer()
    }

    /**
     * Releases everything init registered, including the login observer, which onViewCleared
     * leaves in place.
     */
    override fun onCleared() {
        super.onCleared()
        disposer?.dispose()
        disposer = null
        Alarm.removeAlarmListener(this)
        loggedInLiveData?.removeObserver(loggedInObserver)
        loggedInLiveData = null
    }

    override fun onStationSelected(stationItem: Startup.Station, transitionPairProvider: TransitionPairProvider?) {
        view?.onStationSelected(stationItem, transitionPairProvider)
    }

    /**
     * Drops the disposer and alarm listener but keeps the login observer until onCleared.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        disposer?.dispose()
        disposer = null
        Alarm.removeAlarmListener(this)
    }

    /**
     * Builds a throwaway Feature with only its type set, so pageIndexer chooses the page from the
     * type alone. showSettings works the same way.
     */
    fun showAlarmSettings() {
        pageIndexer?.showPageFor(
            feature = Startup.Station.Feature().apply { type = Startup.FeatureType.ALARM }
        )
    }

    fun showSettings() {
        pageIndexer?.showPageFor(
            feature = Startup.Station.Feature().apply { type = Startup.FeatureType.SETTINGS }
        )
    }
}
