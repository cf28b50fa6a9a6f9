/*
 * Meets the remote privacy-preferences contract without holding any preferences: both lists are
 * empty, every action does nothing, and the edited flag is always false.
 */
package app.privacy4

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.privacy3.PrivacyPrefsManager
import com.renvolia.templateapp.core.startup.Startup

class NoOpPrivacyCenter : PrivacyPrefsManager.RemotePrivacyPrefsManager<Startup.WelsazoPrivacyPref> {

    override val privacyPrefs: List<Startup.WelsazoPrivacyPref> = emptyList()

    /**
     * This is the same empty list as privacyPrefs, so nothing is ever selected.
     */
    override val selectedPrefs: List<Startup.WelsazoPrivacyPref> = privacyPrefs

    override fun init() {
    }

    override fun cleanUp() {
    }

    override fun addSelectedPref(pref: Startup.WelsazoPrivacyPref) {
    }

    override fun removeSelectedPref(pref: Startup.WelsazoPrivacyPref) {
    }

    override fun selectAll() {
    }

    override fun acceptAll() {
    }

    override fun rejectAll() {
    }

    override fun clearAll() {
    }

    override fun launchPrivacyCenter(context: Context) {
    }

    /**
     * Every call returns a new LiveData holding false, so observers of different calls never share
     * state.
     */
    override fun hasEdited(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
