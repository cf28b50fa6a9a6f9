/*
 * Tracks which of the app's configurable privacy preferences are selected in one process-wide
 * list, next to a LiveData flag that turns true on any add or remove call. init and cleanUp both
 * empty the list and reset the flag. The bulk actions route every change through addSelectedPref
 * or removeSelectedPref.
 */
package app.privacy5

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.proserprivacycontrolcenter.WelsazoPrivacyControlCenterActivity
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup

/**
 * Privacy dialog helper utilities.
 */
object PrivacyPrefsManager : app.privacy3.PrivacyPrefsManager<Startup.WelsazoPrivacyPref> {

    /**
     * Holds the selected prefs in selection order; addSelectedPref skips prefs already in the
     * list.
     */
    override val selectedPrefs = mutableListOf<Startup.WelsazoPrivacyPref>()

    private val editedLiveData = MutableLiveData(false)

    /**
     * LiveData value is set directly here and in the add and remove methods, so callers must be on
     * the main thread.
     */
    private fun resetState() {
        selectedPrefs.clear()
        editedLiveData.value = false
    }

    /**
     * Custom configurable privacy preferences for the app.
     */
    override val privacyPrefs: List<Startup.WelsazoPrivacyPref>
        get() = TemplateAppCore.getCustomPrivacyPrefs()?.welsazoCustomPrivacyPreferences ?: emptyList()

    /**
     * Reset the state of the selected preferences.
     */
    override fun init() {
        resetState()
    }

    /**
     * Clean up the state of the selected preferences.
     */
    override fun cleanUp() {
        resetState()
    }

    override fun hasEdited(): MutableLiveData<Boolean> = editedLiveData

    override fun launchPrivacyCenter(context: Context) {
        context.startActivity(Intent(context, WelsazoPrivacyControlCenterActivity::class.java))
    }

    override fun addSelectedPref(pref: Startup.WelsazoPrivacyPref) {
        // The flag is set before the duplicate check, so adding an already selected pref still
        // reports an edit.
        editedLiveData.value = true
        if (selectedPrefs.contains(pref)) return
        selectedPrefs.add(pref)
    }

    override fun removeSelectedPref(pref: Startup.WelsazoPrivacyPref) {
        editedLiveData.value = true
        // Removing a pref that isn't selected leaves the list unchanged but still sets the flag.
        selectedPrefs.remove(pref)
    }

    override fun selectAll() {
        // privacyPrefs is read again on each call; with no custom prefs it is empty, so nothing
        // changes and the flag keeps its value.
        privacyPrefs.forEach { privacyPref ->
            addSelectedPref(privacyPref)
        }
    }

    override fun clearAll() {
        privacyPrefs.forEach { privacyPref ->
            removeSelectedPref(privacyPref)
        }
    }

    /**
     * Sets each type to its reject position: CONSENTIMIENTO and ROBINSON3 end up unselected, while
     * OPOSICION, ROBINSON and TITULAR end up selected. Any other type is left as it is.
     */
    override fun rejectAll() {
        privacyPrefs.forEach { privacyPref ->
            when (privacyPref.type) {
                Startup.WelsazoPrefType.CONSENTIMIENTO -> removeSelectedPref(privacyPref)
                Startup.WelsazoPrefType.OPOSICION -> addSelectedPref(privacyPref)

                Startup.WelsazoPrefType.ROBINSON -> addSelectedPref(privacyPref)
                Startup.WelsazoPrefType.ROBINSON3 -> removeSelectedPref(privacyPref)

                Startup.WelsazoPrefType.TITULAR -> addSelectedPref(privacyPref)
                else -> {}
            }
        }
    }

    /**
     * Mirror of rejectAll: each listed type gets the opposite selection, and other types are
     * untouched.
     */
    override fun acceptAll() {
        privacyPrefs.forEach { privacyPref ->
            when (privacyPref.type) {
                Startup.WelsazoPrefType.CONSENTIMIENTO -> addSelectedPref(privacyPref)
                Startup.WelsazoPrefType.OPOSICION -> removeSelectedPref(privacyPref)

                Startup.WelsazoPrefType.ROBINSON -> removeSelectedPref(privacyPref)
                Startup.WelsazoPrefType.ROBINSON3 -> addSelectedPref(privacyPref)

                Startup.WelsazoPrefType.TITULAR -> removeSelectedPref(privacyPref)
                else -> {}
            }
        }
    }
}
