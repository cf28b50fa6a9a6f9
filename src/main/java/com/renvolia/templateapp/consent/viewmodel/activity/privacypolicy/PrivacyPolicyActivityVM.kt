/*
 * Drives the privacy policy screen, where a first decline only moves to an uninstall prompt and a
 * second decline records the denial. The declined flag picks both which fragment the view is asked
 * to load and what each button does. Accept always clears the flag, records acceptance and then
 * completes consent through ConsentManager. Every view call is null-safe, so nothing is shown
 * unless a view is set before init.
 */
package com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.styles.Styles
import app.consent3.ConsentManager
import base.BaseViewModel
import app.color.PrimaryColor as ThemeColor

class PrivacyPolicyActivityVM : BaseViewModel<PrivacyPolicyActivityVM.PrivacyPolicyActivityView>() {

    interface PrivacyPolicyActivityView : BaseViewModel.BaseViewI<PrivacyPolicyActivityVM> {
        override fun bindData(vm: PrivacyPolicyActivityVM)
        fun loadPrivacyPolicyFragment()
        fun loadPrivacyPolicyUninstallFragment()
    }

    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    lateinit var primaryColor: ThemeColor

    /**
     * Starts false and becomes true after the first decline, while the uninstall fragment is
     * shown.
     */
    var declined = MutableLiveData(false)

    private fun onConsentComplete() {
        ConsentManager.consentComplete()
    }

    private fun trackButton(buttonId: String) {
        // Button presses are not tracked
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

    fun accept() {
        // Comparing with true also treats a null value as not declined.
        if (declined.value == true) {
            trackButton("gdprDeclinedAccept")
        } else {
            trackButton("gdprAccept")
        }
        declined.value = false
        // Acceptance is recorded before consent is marked complete.
        markPrivacyPolicyAccepted()
        onConsentComplete()
    }

    fun decline() {
        // Second press, for example on the uninstall fragment, calls setPrivacyPolicyDenied and
        // loads no fragment.
        if (declined.value == true) {
            // Decline again
            trackButton("gdprCloseApp")
            ConsentManager.setPrivacyPolicyDenied()
        } else {
            // Decline
            trackButton("gdprDecline")
            declined.value = true
            // Show the uninstall fragment
            init(true)
        }
    }

    /**
     * Always starts from the not-declined state, so the privacy policy fragment loads, and then
     * hands this view model to the view to bind.
     */
    fun init() {
        init(false)
        view?.bindData(this)
    }

    /**
     * The flag is written before the fragment is requested; init(true) loads the uninstall
     * fragment, init(false) the policy fragment.
     */
    private fun init(declined: Boolean) {
        this.declined.value = declined
        if (declined) {
            // Load privacy policy uninstall app fragment
            loadPrivacyPolicyUninstallFragment()
        } else {
            // Load privacy policy fragment
            loadPrivacyPolicyFragment()
        }
    }
}
