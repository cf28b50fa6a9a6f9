/*
 * Drives a two-step privacy consent screen. The declined LiveData decides whether the view loads
 * the normal policy fragment or the uninstall fragment. accept records acceptance and completes
 * consent from either state. A first decline switches to the uninstall fragment, and a second
 * decline records the denial. The public init expects view to be set beforehand.
 */
package app.privacy2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.color.PrimaryColor
import app.consent3.ConsentManager
import app.mvvm.ViewBoundViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles

class PrivacyPolicyViewModel : ViewBoundViewModel<PrivacyPolicyViewModel.PrivacyPolicyView>() {

    interface PrivacyPolicyView : ViewBoundViewModel.ViewBinderI<PrivacyPolicyViewModel> {
        override fun bindData(viewModel: PrivacyPolicyViewModel)
        fun loadPrivacyPolicyFragment()
        fun loadPrivacyPolicyUninstallFragment()
    }

    lateinit var primaryColor: PrimaryColor
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    var declined = MutableLiveData(false) // will show decline fragment if true

    private fun completeConsent() {
        ConsentManager.consentComplete()
    }

    private fun trackEvent(buttonId: String) {

    }

    private fun markPrivacyPolicyAccepted() {
        ConsentManager.setPrivacyPolicyAccepted()
    }

    private fun loadPrivacyPolicyFragment() {
        view?.loadPrivacyPolicyFragment()
    }

    private fun loadPrivacyPolicyUninstallFragment() {
        view?.loadPrivacyPolicyUninstallFragment()
    }

    /**
     * Accepting from the uninstall screen is allowed too, and it resets declined before recording
     * acceptance and completing consent.
     */
    fun accept() {
        if (declined.value == true) trackEvent("gdprDeclinedAccept")
        else trackEvent("gdprAccept")

        declined.value = false
        markPrivacyPolicyAccepted()
        completeConsent()
    }

    /**
     * On the first call, declined becomes true and the uninstall fragment is shown. On a call
     * while already declined, the denial is recorded and declined stays true.
     */
    fun decline() {
        if (declined.value == true) {
            trackEvent("gdprCloseApp")
            ConsentManager.setPrivacyPolicyDenied()
        } else {
            trackEvent("gdprDecline")
            declined.value = true
            init(true)
        }
    }

    /**
     * Both the fragment load and the binding go through the nullable view, so with no view
     * attached they are silently skipped.
     */
    fun init() {
        init(false)

        // bind data
        view
            ?.bindData(this)
    }

    /**
     * The flag is written before the fragment is chosen, so anything observing declined already
     * sees the new state when the fragment loads.
     */
    private fun init(isDeclined: Boolean) {
        declined.value = isDeclined

        if (isDeclined) loadPrivacyPolicyUninstallFragment()
        else loadPrivacyPolicyFragment()
    }

}
