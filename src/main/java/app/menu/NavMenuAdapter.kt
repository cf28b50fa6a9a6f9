package app.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources
import app.databinding2.MenuGridCellBinding
import app.databinding2.MenuListRowBinding
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import com.renvolia.templateapp.utils.PageNavigator
import home.feature.MenuItemData
import menu.MenuItemViewModel

/**
 * The drawer menu: one row per feature (or one cell in the grid layout). The item of the page
 * shown by [pageNavigator] is marked selected; taps go to [listener].
 */
class NavMenuAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val menuItems: List<MenuItemData>,
    val style: Styles.Style,
    val menuLayout: Startup.LayoutType?,
    var pageNavigator: PageNavigator?,
    var listener: MenuItemListener?,
) : AdapterResources.BaseAdapter<NavMenuAdapter.MenuItemViewHolder>() {

    class MenuItemViewHolder(
        val binding: ViewDataBinding,
        private val bind: (MenuItemViewModel) -> Unit,
    ) : AdapterResources.BaseViewHolder<MenuItemViewModel>(binding.root) {
        override fun setViewModel(vm: MenuItemViewModel) {
            super.setViewModel(vm)
            bind(vm)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int = menuItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = if (menuLayout == Startup.LayoutType.GRID) {
            MenuGridCellBinding.inflate(inflater, parent, false).let { b -> MenuItemViewHolder(b) { b.setViewModel(it) } }
        } else {
            MenuListRowBinding.inflate(inflater, parent, false).let { b -> MenuItemViewHolder(b) { b.setViewModel(it) } }
        }
        holder.binding.setLifecycleOwner(lifecycleOwner)
        return holder
    }

    override fun onBindViewHolder(holder: MenuItemViewHolder, position: Int) {
        val menuItem = menuItems[position]
        val vm = recyclerViewAdapterAIMViewModelLazy(this, MenuItemViewModel::class)
        val selected = pageNavigator?.currentFeature?.id != null && pageNavigator?.currentFeature?.id == menuItem.featureId
        vm.init(menuItem, style, TemplateAppCore.maskMenuIcons(), selected, listener)
        holder.setViewModel(vm)
    }

    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        pageNavigator = null
        listener = null
    }
}
