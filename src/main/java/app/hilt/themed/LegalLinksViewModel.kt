/*
 * Backs a legal-links view. init copies the station switcher logo and the presence of privacy and
 * terms pages from TemplateAppCore into LiveData, then asks any bound view to bind this model.
 * Each click handler passes the matching URL and localized title to the view's launchInBrowser,
 * and null values become empty strings. The lateinit strings must be assigned before any click, or
 * reading it throws.
 */
package app.hilt.themed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class LegalLinksViewModel : ViewBoundViewModel<LegalLinksViewModel.LegalLinksView>() {

    interface LegalLinksView : ViewBoundViewModel.ViewBinderI<LegalLinksViewModel> {
        override fun bindData(viewModel: LegalLinksViewModel)

        fun launchInBrowser(url: String, title: String)
    }

    lateinit var style: Styles.Style
    lateinit var strings: Languages.Language.Strings
    lateinit var primaryColor: PrimaryColor

    var stationLogoUrl = MutableLiveData<String?>()
    var stationLogoRes = MutableLiveData<Int?>()
    /**
     * Both flags start false and change only when init asks TemplateAppCore whether each URL
     * exists.
     */
    var hasPrivacyPage = MutableLiveData<Boolean>(false)
    var hasTermsPage = MutableLiveData<Boolean>(false)

    fun init() {
        stationLogoUrl.value = TemplateAppCore.currentStationSwitcherLogo
        stationLogoRes.value = TemplateAppCore.currentStationSwitcherLogoRes
        hasPrivacyPage.value = TemplateAppCore.hasPrivacyUrl()
        hasTermsPage.value = TemplateAppCore.hasTermsUrl()
        // Does nothing if no view is bound yet.
        view?.bindData(this)
    }

    fun onPrivacyClick() {
        trackClick("gdprPrivacyPolicy")
        launchInBrowser(
                TemplateAppCore.privacyUrl ?: "",
                strings.settings_menu_option_privacy ?: ""
        )
    }

    fun onTermsClick() {
        trackClick("gdprTerms")
        launchInBrowser(
                TemplateAppCore.termsUrl ?: "",
                strings.settings_menu_option_terms ?: ""
        )
    }

    // Intentionally empty; clicks are not tracked here.
    private fun trackClick(buttonId: String) {
    }

    /**
     * Forwards only when a view is bound. Otherwise the click is silently dropped.
     */
    private fun launchInBrowser(
        url: String,
        title: String
    ) {
        view?.launchInBrowser(url, title)
    }
}
