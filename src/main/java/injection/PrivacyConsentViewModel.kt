/*
 * Builds a two-section consent list from PrivacyPrefsManager's prefs and records which prefs the
 * user picks, then writes the outcome back to that manager. Callers set strings and the view, then
 * call init(), which groups the prefs under two headers, fills prefRows and passes itself to
 * view.bindData. The callback object collects picks into selectedPrefs and keeps a Disposable,
 * which onCleared disposes. acceptAll, rejectAll and savePreferences each update the manager and
 * then ask the view to finish.
 */
package injection

import androidx.lifecycle.ViewModel
import app.mvvm.ViewBoundViewModel
import app.privacy5.PrivacyHeader
import app.privacy5.PrivacyListItem
import app.privacy5.PrivacyPrefsManager
import app.welsazo.privacy.WelsazoPrivacyPrefCallback
import app.resource.Disposable
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles

class PrivacyConsentViewModel : ViewBoundViewModel<PrivacyConsentViewModel.ConsentView>() {

    interface ConsentView : ViewBoundViewModel.ViewBinderI<PrivacyConsentViewModel> {
        fun finish()
    }

    /**
     * Must be assigned before init(), which reads it; reading an unassigned lateinit property
     * throws.
     */
    lateinit var strings: Languages.Language.Strings
    lateinit var style: Styles.Style
    val selectedPrefs = mutableListOf<Startup.WelsazoPrivacyPref>()
    /**
     * Stays null until init() runs.
     */
    var prefRows: List<PrivacyListItem>? = null

    var disposer: Disposable? = null
    var callback: WelsazoPrivacyPrefCallback = object : WelsazoPrivacyPrefCallback {
        override fun acquire(disposer: Disposable) {
            this@PrivacyConsentViewModel.disposer = disposer
        }

        override fun onPrefSelected(pref: Startup.WelsazoPrivacyPref) {
            // This guard keeps the list free of duplicates, so a second select of the same pref is
            // ignored.
            if (selectedPrefs.contains(pref)) return
            selectedPrefs.add(pref)
        }

        override fun onPrefRemoved(pref: Startup.WelsazoPrivacyPref) {
            selectedPrefs.remove(pref)
        }

    }

    fun init() {
        val requiresHeader = PrivacyHeader(strings.welsazo_privacy_need_your_consent_header ?: "", strings.welsazo_privacy_need_your_consent_subhead ?: "")
        val requiresDoNotHeader = PrivacyHeader(strings.welsazo_privacy_do_not_need_your_consent_header ?: "", strings.welsazo_privacy_do_not_need_your_consent_subhead ?: "")

        val groupedPrefs = mutableMapOf<PrivacyHeader, MutableList<Startup.WelsazoPrivacyPref>>()

        val sorted = PrivacyPrefsManager.privacyPrefs
        val docTypes = mutableListOf<Startup.WelsazoPrivacyPref>()
        // A null list leaves both groups empty, but the rows still get both headers.
        sorted?.forEach { pref ->
            when (pref.type) {
                Startup.WelsazoPrefType.CONSENTIMIENTO -> {
                    groupedPrefs.getOrPut(requiresHeader) { mutableListOf() }.add(pref)
                }
                Startup.WelsazoPrefType.OPOSICION -> {
                    groupedPrefs.getOrPut(requiresDoNotHeader) { mutableListOf() }.add(pref)
                }
                // Inserting at index 0 puts later items ahead of earlier ones. For example, A
                // (CONSENTIMIENTO), then B and C (ROBINSON3), gives C, B, A.
                Startup.WelsazoPrefType.ROBINSON3 -> {
                    groupedPrefs.getOrPut(requiresHeader) { mutableListOf() }.apply {
                        add(0, pref)
                    }
                }
                Startup.WelsazoPrefType.ROBINSON -> {
                    groupedPrefs.getOrPut(requiresDoNotHeader) { mutableListOf() }.apply {
                        add(0, pref)
                    }
                }
                Startup.WelsazoPrefType.TITULAR -> {
                    docTypes.add(pref)
                }
                // Prefs with no type are dropped from every group.
                null -> {}
            }
        }
        // Titular prefs are placed at the end of the second group
        groupedPrefs.getOrPut(requiresDoNotHeader) { mutableListOf() }.addAll(docTypes)

        // Header rows carry true and a header; pref rows carry false and a pref.
        prefRows = mutableListOf<PrivacyListItem>().apply {
            add(PrivacyListItem(true, null, requiresHeader))

            groupedPrefs[requiresHeader]
                ?.forEach { pref ->
                    add(PrivacyListItem(false, pref, null))
                }

            add(PrivacyListItem(true, null, requiresDoNotHeader))

            groupedPrefs[requiresDoNotHeader]
                ?.forEach { pref ->
                    add(PrivacyListItem(false, pref, null))
                }
        }

        // With no view attached, prefRows is still filled but nothing is bound.
        view?.bindData(this)
    }


    override fun onCleared() {
        super.onCleared()
        // Releases what the callback acquired once the view model is cleared.
        disposer?.dispose()
    }

    fun acceptAll() {
        PrivacyPrefsManager.acceptAll()
        view?.finish()
    }

    fun rejectAll() {
        PrivacyPrefsManager.rejectAll()
        view?.finish()
    }

    fun savePreferences() {
        // Clearing runs before the adds, so the current selections are added after the reset.
        PrivacyPrefsManager.clearAll()
        selectedPrefs.forEach {
            PrivacyPrefsManager.addSelectedPref(it)
        }
        view?.finish()
    }

}
