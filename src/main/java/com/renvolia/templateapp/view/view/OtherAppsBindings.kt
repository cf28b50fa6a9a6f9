/*
 * Binds the station's apps to an OtherAppsRecyclerView, can pad its bottom for the play bar, and
 * hands the view's cleanup to the callback.
 */
package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.apps.AppsAdapter
import app.resource.Disposable
import app.resources4.DimenIds
import com.renvolia.templateapp.core.startup.Startup
import kotlin.math.roundToInt

@Suppress("UNUSED")
object OtherAppsBindings {

    @JvmStatic
    @BindingAdapter(requireAll = true, value = ["apps", "lifecycleOwner", "callback", "addPlayBarPadding"])
    fun OtherAppsRecyclerView.setOtherApps(
        apps: List<Startup.Station.App>?,
        lifecycleOwner: LifecycleOwner?,
        callback: OtherAppsCallback?,
        addPlayBarPadding: Boolean
    ) {
        // With no owner no adapter is set, yet the padding and disposal below still apply; a null
        // list gives an empty adapter.
        if (lifecycleOwner != null) {
            setOtherAppsAdapter(AppsAdapter(context, lifecycleOwner, apps ?: emptyList(), callback))
        }

        if (addPlayBarPadding) {
            val bottomNavHeight = context.resources.getDimension(DimenIds.play_bar_height).roundToInt()

            // Only the bottom padding changes, to the play bar height rounded to whole pixels
            // (56.4 becomes 56); turning clipping off lets items draw into that padding.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomNavHeight)
            clipToPadding = false
            clipChildren = false
        }

        callback?.acquire(object : Disposable {
            override fun dispose() {
                cleanUp()
            }
        })
    }
}
