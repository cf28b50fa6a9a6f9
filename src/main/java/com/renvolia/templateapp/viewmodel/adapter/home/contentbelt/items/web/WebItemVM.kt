/*
 * Backs one web-link tile in the home content belt. init stores the layout theme, link and
 * feature, then sets contentLocked from the current login state. It then keeps contentLocked
 * updated by observing the login LiveData until onCleared unregisters that observer. Selecting the
 * tile hands the stored link to the attached view.
 */
package com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import login2.LoginDelegate as LoginManager

class WebItemVM : BaseViewModel<WebItemVM.WebItemView>() {

    // bound fields
    lateinit var primaryColor: ThemeColor
    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    var theme: Startup.LayoutType? = null
    var link: Startup.Station.Link? = null
    private var feature: Startup.Station.Feature? = null
    private var observedLoginState: MutableLiveData<Boolean>? = null
    /**
     * Held in a field so that the same observer instance registered in init can be removed in
     * onCleared.
     */
    private val loginStateObserver = Observer<Boolean> { onLoginStateChanged(this, it) }
    var contentLocked = MutableLiveData<Boolean>()

    // region init

    fun init(theme: Startup.LayoutType, link: Startup.Station.Link, feature: Startup.Station.Feature) {
        this.style = style
        this.strings = strings
        this.theme = theme
        this.link = link
        this.feature = feature
        // Seeds the locked flag right away so a view bound just after init sees a value before any
        // login change arrives.
        contentLocked.value = feature.shouldLockForLoginState(LoginManager.isLoggedIn())
        observedLoginState = LoginManager.getLoggedInObs()
        // observeForever is not tied to any lifecycle, so this registration stays active until the
        // removeObserver call in onCleared.
        observedLoginState?.observeForever(loginStateObserver)
    }

    // region overrides
    override fun onCleared() {
        super.onCleared()
        observedLoginState?.removeObserver(loginStateObserver)
    }
    // endregion

    // endregion

    // region actions

    fun onItemSelected() {
        // Does nothing if init has not supplied a link or no view is attached.
        link?.let { view?.onItemSelected(it) }
    }

    private fun onLoginStateChanged(context: WebItemVM, loginState: Boolean) {
        // If no feature was set, the current locked value is kept rather than replaced with null.
        contentLocked.value = feature?.shouldLockForLoginState(loginState) ?: contentLocked.value
    }

    // endregion

    interface WebItemView : BaseViewI<WebItemVM> {

        override fun bindData(vm: WebItemVM) {}

        fun onItemSelected(link: Startup.Station.Link)
    }
}
