/*
 * Data-binding adapters that pass layout values to the search bar only once those values are
 * non-null.
 */
package tvbinding

import androidx.databinding.BindingAdapter

import app.lifecycle.AppLifecycleManager
import app.permission.PermissionRationaleText
import com.renvolia.framework.tv.view.view.AIMTVSearchBar

@BindingAdapter(
    requireAll = true,
    value = ["lifecycleManager", "permissionRationalText", "listener"]
)
fun AIMTVSearchBar.init(
    lifecycleManager: AppLifecycleManager?,
    permissionRationalText: PermissionRationaleText?,
    listener: SearchBarCallback?
) {
    // requireAll only makes all three attributes required in the layout. Their bound values can
    // still be null, so the bar is initialised only once all three are set.
    if (lifecycleManager == null || permissionRationalText == null || listener == null) return
    init(lifecycleManager, permissionRationalText, listener)
}

@BindingAdapter(
    requireAll = true,
    value = ["showVoiceSearchButton"]
)
fun AIMTVSearchBar.showVoiceSearchButton(
    showVoiceSearchButton: Boolean?
) {
    if (showVoiceSearchButton == null) return
    showVoiceSearchButton(showVoiceSearchButton)
}
