package app.menu

import home.feature.MenuItemData

/**
 * Told when an item of the drawer menu is tapped.
 */
interface MenuItemListener {
    fun onMenuItemSelected(menuItem: MenuItemData)
}
