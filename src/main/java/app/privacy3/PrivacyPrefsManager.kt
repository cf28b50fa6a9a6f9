/*
 * Declares a generic contract for holding and changing a user's privacy preference choices, with
 * storage and UI left to implementations. The nested remote variant adds nothing beyond the base
 * contract.
 */
package app.privacy3

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.startup.Startup

interface PrivacyPrefsManager<T : Startup.PrivacyPref> {
    fun launchPrivacyCenter(context: Context)
    fun init()
    fun cleanUp()
    fun selectAll()
    fun clearAll()
    fun acceptAll()
    fun rejectAll()
    fun addSelectedPref(pref: T)
    fun removeSelectedPref(pref: T)
    val selectedPrefs: List<T>?
    val privacyPrefs: List<T>?
    fun hasEdited(): MutableLiveData<Boolean>

    interface RemotePrivacyPrefsManager<T : Startup.PrivacyPref> : PrivacyPrefsManager<T>
}
