/*
 * Lists a feature's web links in a RecyclerView and picks one of three item layouts from the
 * theme. On each bind, a row view model is obtained, given this adapter as its view, initialized
 * with the feature and the link, and then handed to the view holder, which sets it on its binding.
 * Selections travel from the row view model to onWebLinkSelected and on to callback. cleanUp drops
 * the context, the lifecycle owner and the callback, so later bindings get a null lifecycle owner
 * and selections are ignored. Holders clear pending Glide loads on their art image when they are
 * cleaned up.
 */
package app.web

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder
import app.databinding2.WebItemThemeOneBinding
import app.databinding2.WebItemThemeThreeBinding
import app.databinding2.WebItemThemeTwoBinding
import app.resources4.LayoutIds
import com.renvolia.templateapp.viewmodel.adapter.web.WebDetailListItemViewVM as WebLinkViewModel
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.styles.Styles
import ui.window.isDestroyedActivity

/**
 * context, lifecycleOwner and callback are vars so cleanUp can release them; theme fixes the item
 * layout for every row this adapter creates.
 */
class WebLinksAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    val strings: Languages.Language.Strings,
    val style: Styles.Style,
    var webLinks: List<Startup.Station.Link>,
    val feature: Startup.Station.Feature,
    var callback: WebLinkListener?
) : BaseAdapter<WebLinksAdapter.WebLinkViewHolder>(), WebLinkViewModel.View {

    /**
     * ================================================================================================================
     * Interfaces
     * ================================================================================================================
     */

    interface WebLinkListener {

        /**
         * Receives the link the user picked in any row.
         */
        fun onWebLinkSelected(webLink: Startup.Station.Link)

    }

    /**
     * ================================================================================================================
     * Overrides
     * ================================================================================================================
     */

    override fun cleanUp() {
        // Releasing these references keeps the adapter from holding the screen after teardown.
        callback = null
        context = null
        lifecycleOwner = null
    }

    /**
     * The row count follows webLinks directly, so an empty list shows no rows.
     */
    override fun getItemCount() = webLinks.size

    override fun onBindViewHolder(holder: WebLinkViewHolder, position: Int) {

        val webLink = webLinks[position]

        // A row view model is obtained on each bind, so a recycled holder always receives a model
        // for its current link.
        val webLinkVM: WebLinkViewModel = recyclerViewAdapterAIMViewModelLazy(this, WebLinkViewModel::class)
        // Registering the adapter as the view routes this row's selection back to
        // onWebLinkSelected below; init then loads the feature and the link.
        webLinkVM.setView(this)
        webLinkVM.init(feature, webLink)

        holder.setViewModel(webLinkVM)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WebLinkViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // viewType is ignored, so all rows share one layout; THEME_THREE and THEME_TWO get their
        // own layouts, and every other theme falls back to the theme-one layout.
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> {
                // attachToParent is false because RecyclerView attaches item views itself; the
                // cast needs the layout to produce this binding class, otherwise it throws
                // ClassCastException.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, LayoutIds.web_item_theme_three, parent,
                    false
                ) as WebItemThemeThreeBinding
                // This is null if cleanUp ran before the holder was created.
                binding.lifecycleOwner = lifecycleOwner
                ThemeThreeViewHolder(binding)
            }
            Startup.LayoutType.THEME_TWO -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, LayoutIds.web_item_theme_two, parent,
                    false
                ) as WebItemThemeTwoBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeTwoViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, LayoutIds.web_item_theme_one, parent,
                    false
                ) as WebItemThemeOneBinding
                binding.lifecycleOwner = lifecycleOwner
                ThemeOneViewHolder(binding)
            }
        }

    }

    override fun onWebLinkSelected(webLink: Startup.Station.Link) {
        // The selection is dropped once cleanUp has nulled the callback.
        callback?.onWebLinkSelected(webLink)
    }

    /**
     * ================================================================================================================
     * View Holders
     * ================================================================================================================
     */

    abstract class WebLinkViewHolder(view: View) : BaseViewHolder<WebLinkViewModel>(view)

    class ThemeOneViewHolder(val binding: WebItemThemeOneBinding) : WebLinkViewHolder(binding.root) {

        /**
         * Clearing the art image's Glide request stops a recycled row from loading its previous
         * image; it is skipped for a destroyed activity, because Glide refuses to start requests
         * for one.
         */
        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.apply {
                if (!isDestroyedActivity()) Glide.with(this).clear(binding.imgVwArt)
            }
        }

        /**
         * The base holder handles the model first, then the layout binding receives it so its
         * expressions read from it.
         */
        override fun setViewModel(vm: WebLinkViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    /**
     * Same cleanup and binding steps as the theme-one holder, using the theme-two layout binding.
     */
    class ThemeTwoViewHolder(val binding: WebItemThemeTwoBinding) : WebLinkViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.apply {
                if (!isDestroyedActivity()) Glide.with(this).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebLinkViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    /**
     * Same cleanup and binding steps as the theme-one holder, using the theme-three layout
     * binding.
     */
    class ThemeThreeViewHolder(val binding: WebItemThemeThreeBinding) : WebLinkViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            binding.root.context.apply {
                if (!isDestroyedActivity()) Glide.with(this).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebLinkViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }

    }

    /**
     * ================================================================================================================
     * End of class
     * ================================================================================================================
     */

}
