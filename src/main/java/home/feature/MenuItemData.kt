/*
 * Holds one menu entry: its feature, its title, and optional primary and secondary icons given as
 * a URL or a resource id, plus observable visibility for the secondary icon.
 */
package home.feature

import androidx.lifecycle.MutableLiveData
import com.renvolia.templateapp.core.startup.Startup

class MenuItemData(
    val featureId: String?,
    val feature: Startup.Station.Feature,
    val title: String?,
    val iconUrl: String? = null,
    val iconResId: Int? = null,
    val secondaryIconUrl: String? = null,
    val secondaryIconResId: Int? = null,
    val showSecondary: MutableLiveData<Boolean> = MutableLiveData()
)
