/*
 * Data-binding adapter that passes an optional listener, and then the config, to an AIMAdView
 * whenever the config attribute is set.
 */
package advert2

import androidx.databinding.BindingAdapter
import app.advert.AdvertConfig
import com.renvolia.framework.adverts.view.AIMAdView

@Suppress("unused")
object AdvertBindings {

    @JvmStatic
    @BindingAdapter(value = ["config", "listener"], requireAll = false)
    fun AIMAdView.setAdvertConfig(
        config: AdvertConfig?,
        listener: AdvertListener?
    ) {
        // A null config skips everything, so the listener is not attached either.
        if (config == null) return

        listener?.also {
            this.setListener(it)
        }

        this.setConfig(config)
    }
}
