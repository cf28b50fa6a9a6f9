/*
 * Sets the tab layout's selected indicator color from a bound String, converted with toColor, or
 * from an Int. Both overloads skip a null value, so the current color stays.
 */
@file:JvmName("TabLayoutBindings")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import com.renvolia.framework.mvvvm.view.AIMTabLayout
import com.renvolia.framework.utils.extensions.toColor

@BindingAdapter("selectedTabIndicatorColor")
fun AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: String?) {
    if (selectedTabIndicatorColor != null)
        setSelectedTabIndicatorColor(selectedTabIndicatorColor.toColor())
}

@BindingAdapter("selectedTabIndicatorColor")
fun AIMTabLayout.setSelectedTabIndicatorColor(selectedTabIndicatorColor: Int?) {
    if (selectedTabIndicatorColor != null)
        setSelectedTabIndicatorColor(selectedTabIndicatorColor)
}
