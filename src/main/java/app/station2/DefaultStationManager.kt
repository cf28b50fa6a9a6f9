/*
 * Keeps the user's chosen default station id in app settings and mirrors the resolved station into
 * LiveData that observers follow. init must run first; until it stores the app context, reading
 * the id gives null and saving does not persist. Setting a station publishes it, writes the id and
 * shows a confirmation toast.
 */
package app.station2

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.logging3.warning
import app.resources4.AppManager
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup

object DefaultStationManager {

  private var appInstance: AppManager.AppContextInfo? = null

  private val defaultStationLiveData: MutableLiveData<Startup.Station> = MutableLiveData()
  fun getDefaultStation(): Startup.Station? = defaultStationLiveData.value

  val usersDefaultStationId: String?
    get() {
      // A non-string value under the key makes getString throw. The entry is then removed with a
      // synchronous commit, and null is returned, which counts as no default.
      return try {
        appInstance?.appSettings?.getString("default_custom_station", null)
      } catch (e: ClassCastException) {
        warning(this, e)
        // A stored value of the wrong type is dropped
        appInstance?.appSettings?.edit()?.remove("default_custom_station")?.commit()
        null
      }
    }
  private val hasUsersDefaultStation: Boolean get() = usersDefaultStationId != null

  fun userShouldSelectDefaultStationAtStartup(): Boolean =
    TemplateAppCore.userCanSelectDefaultStation() && !hasUsersDefaultStation

  fun init(appInstance: AppManager.AppContextInfo) {
    this.appInstance = appInstance
    defaultStationLiveData.value =
      usersDefaultStationId?.let { TemplateAppCore.getStationWithId(it) }
  }

  fun clearDown() {
  }

  fun setUsersDefaultStation(stationId: String?) {
    // A null id publishes null; otherwise whatever getStationWithId returns is published.
    defaultStationLiveData.value = stationId?.let { TemplateAppCore.getStationWithId(it) }
    appInstance?.appSettings?.edit()?.putString("default_custom_station", stationId)?.apply()
    Toast.makeText(
      appInstance?.context,
      LanguagesFeedRepo.strings.default_station_set,
      Toast.LENGTH_SHORT
    ).show()
  }

  fun startObservingDefaultStation(observer: Observer<Startup.Station>) {
    defaultStationLiveData.observeForever(observer)
  }

  fun stopObservingDefaultStation(observer: Observer<Startup.Station>) {
    defaultStationLiveData.removeObserver(observer)
  }

}
