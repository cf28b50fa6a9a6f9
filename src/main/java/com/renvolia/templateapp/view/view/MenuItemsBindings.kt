/*
 * Binds navigation menu items to a drawer list. With a lifecycle owner, it installs a
 * NavMenuAdapter built from the current station's style and menu layout, then gives the callback a
 * Disposable that cleans up the drawer.
 */
@file:JvmName("MenuItemsBindings")

package com.renvolia.templateapp.view.view

import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.utils.PageNavigator
import home.feature.MenuItemData
import app.menu.NavMenuAdapter
import app.resource.Disposable

@BindingAdapter("menuItems", "lifecycleOwner", "callback", "pageIndexer", requireAll = true)
fun DrawerRecyclerView.setMenuItems(
    menuItems: ArrayList<MenuItemData>?,
    lifecycleOwner: LifecycleOwner?,
    callback: MenuCallback?,
    pageIndexer: PageNavigator?
) {
    // A null owner skips both the adapter and the Disposable; a null item list becomes an empty
    // one.
    lifecycleOwner?.let {
        setDrawerAdapter(
            NavMenuAdapter(
                context = context,
                lifecycleOwner = it,
                menuItems = menuItems ?: arrayListOf(),
                style = TemplateAppCore.currentStationStyle,
                menuLayout = TemplateAppCore.getCurrentStationMenuLayout(),
                pageNavigator = pageIndexer,
                listener = callback
            )
        )
        // The same callback serves as the adapter's listener and as the owner of this Disposable.
        callback?.acquire(object : Disposable {
            override fun dispose() =
                cleanUp()
        })
    }
}
