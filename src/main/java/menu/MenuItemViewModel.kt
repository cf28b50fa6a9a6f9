package menu

import androidx.lifecycle.MutableLiveData
import app.menu.MenuItemListener
import app.mvvm.LifecycleViewModel
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.styles.Styles
import home.feature.MenuItemData

/**
 * One row (list layout) or cell (grid layout) of the drawer menu; a tap goes to [listener].
 */
class MenuItemViewModel : LifecycleViewModel() {

    lateinit var menuItem: MenuItemData
    lateinit var style: Styles.Style

    /** The row shows its icon only when the item has one. */
    var displayRowIcon = false

    /** Icons are tinted with [menuIconColor] when the station masks menu icons. */
    var maskMenuItem = false
    var menuIconColor: Int? = null

    /** True while the item's feature is the page shown. */
    val isSelected = MutableLiveData(false)

    private var listener: MenuItemListener? = null

    fun init(menuItem: MenuItemData, style: Styles.Style, maskMenuItem: Boolean, selected: Boolean, listener: MenuItemListener?) {
        this.menuItem = menuItem
        this.style = style
        this.maskMenuItem = maskMenuItem
        this.listener = listener
        displayRowIcon = menuItem.iconUrl != null || menuItem.iconResId != null
        menuIconColor = style.menuIconColor?.takeIf { it.isNotEmpty() }?.toColor()
        isSelected.value = selected
    }

    fun getSelectedColorSolid(): Int? = style.menuGridSelectedColorSolid?.takeIf { it.isNotEmpty() }?.toColor()

    fun getUnselectedColor(): Int? = style.menuGridUnselectedColor?.takeIf { it.isNotEmpty() }?.toColor()

    fun menuItemSelected() {
        listener?.onMenuItemSelected(menuItem)
    }

    override fun onCleared() {
        super.onCleared()
        listener = null
    }
}
