/*
 * Backs a privacy policy screen. init copies the station logo URL and resource into LiveData,
 * along with whether privacy and terms URLs exist, then hands itself to the attached view through
 * bindData. The click handlers pass the matching URL and localized title to the view's
 * launchInBrowser. strings is lateinit, so it must be assigned before either click handler runs.
 */
package com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy

import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PrivacyPolicyFragmentVM : BaseViewModel<PrivacyPolicyFragmentVM.PrivacyPolicyFragmentView>() {
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor

    var stationLogoUrl = MutableLiveData<String?>()
    var stationLogoRes = MutableLiveData<Int?>()
    var hasPrivacyPage = MutableLiveData(false)
    var hasTermsPage = MutableLiveData(false)

    fun init() {
        stationLogoUrl.value = TemplateAppCore.currentStationSwitcherLogo
        stationLogoRes.value = TemplateAppCore.currentStationSwitcherLogoRes

        hasPrivacyPage.value = TemplateAppCore.hasPrivacyUrl()
        hasTermsPage.value = TemplateAppCore.hasTermsUrl()

        // Binding comes after all four LiveData values are set, so the view reads current values
        // when it binds.
        view?.bindData(this)
    }

    fun onPrivacyClick() {
        trackClick("gdprPrivacyPolicy")
        // A missing URL or title becomes an empty string rather than null, so the view may receive
        // empty values and must handle them itself.
        launchInBrowser(TemplateAppCore.privacyUrl ?: "", strings.settings_menu_option_privacy ?: "")
    }

    fun onTermsClick() {
        trackClick("gdprTerms")
        launchInBrowser(TemplateAppCore.termsUrl ?: "", strings.settings_menu_option_terms ?: "")
    }

    private fun trackClick(buttonId: String) {
        // No tracking is done for these clicks.
    }

    private fun launchInBrowser(url: String, title: String) {
        // When no view is attached, view is null and the click has no effect.
        view?.launchInBrowser(url, title)
    }

    interface PrivacyPolicyFragmentView : BaseViewModel.BaseViewI<PrivacyPolicyFragmentVM> {
        override fun bindData(viewModel: PrivacyPolicyFragmentVM)

        fun launchInBrowser(url: String, title: String)
    }
}
