/*
 * Data-binding adapter that runs when a layout sets prefs, lifecycleOwner and callback together.
 * It installs a new WelsazoPrivacyPrefsAdapter on the privacy-prefs recycler view and gives the
 * callback a disposable that cleans the view up.
 */
package app.welsazo.privacy

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.privacy5.PrivacyListItem
import app.resource.Disposable
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.adapter.WelsazoPrivacyPrefsAdapter
import com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.view.WelsazoPrivacyPrefsRecyclerView

object WelsazoPrivacyPrefsBindings {

    @JvmStatic
    @BindingAdapter("prefs",
                    "lifecycleOwner",
                    "callback",
                    requireAll = true)
    fun setPrefs(view: WelsazoPrivacyPrefsRecyclerView,
                 prefs: List<PrivacyListItem>?,
                 lifecycleOwner: LifecycleOwner?,
                 callback: WelsazoPrivacyPrefCallback?)
    {
        // Without a lifecycle owner nothing is installed; a null prefs list becomes an empty list.
        lifecycleOwner?.apply {
            view.adapter = WelsazoPrivacyPrefsAdapter(view.context,
                                                     this,
                                                     prefs ?: listOf(),
                                                     callback)
            // The callback owns this disposable, and disposing it calls the view's cleanUp. Each
            // rebinding creates another adapter and another disposable.
            callback?.acquire(object : Disposable {
                override fun dispose() {
                    view.cleanUp()
                }
            })
        }
    }

}
