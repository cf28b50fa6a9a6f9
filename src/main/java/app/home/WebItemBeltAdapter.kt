/*
 * Shows a list of web links as themed rows. Each row uses one of three data-bound layouts, chosen
 * by the adapter's theme. Every bind builds a WebItemVM, sets this adapter as its view and
 * initializes it with the theme, that position's link and the shared feature. Item selections come
 * back through onItemSelected and go to the listener together with the feature. cleanUp releases
 * the context and lifecycle owner, while each holder's own cleanUp clears its Glide image.
 */
package app.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.adapters.CappedAdapter
import app.binding.adapters.AdapterResources
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.web.WebItemVM as WebItemViewModel
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup
import app.databinding2.HomeContentBeltWebItemViewThemeOneBinding
import app.databinding2.HomeContentBeltWebItemViewThemeThreeBinding
import app.databinding2.WebItemViewBinding as HomeContentBeltWebItemViewThemeTwoBinding
import ui.window.isDestroyedActivity

/**
 * getItemCount caps rows at five: eight links show 5, three show 3 and an empty list shows none.
 */
class WebItemBeltAdapter(var context: Context?,
                              var lifecycleOwner: LifecycleOwner?,
                              val theme: Startup.LayoutType,
                              var links: List<Startup.Station.Link>,
                              val feature: Startup.Station.Feature,
                              var listener: WebItemListener?) : CappedAdapter<WebItemBeltAdapter.BaseViewHolder>(),  WebItemViewModel.WebItemView {

    // The belt shows at most five links.
    override fun getItemCount(): Int = if (links.size >= 5) 5 else links.size


    /**
     * THEME_THREE and THEME_TWO get their own layouts, and any other theme falls back to theme
     * one. Each binding gets the adapter's current lifecycleOwner, which is null once cleanUp has
     * run.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (theme) {
            Startup.LayoutType.THEME_THREE -> ThemeThreeViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.home_content_belt_web_item_view_theme_three, parent, false) as HomeContentBeltWebItemViewThemeThreeBinding).apply {
                lifecycleOwner = this@WebItemBeltAdapter.lifecycleOwner
            })
            Startup.LayoutType.THEME_TWO -> ThemeTwoViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.home_content_belt_web_item_view_theme_two, parent, false) as HomeContentBeltWebItemViewThemeTwoBinding).apply {
                lifecycleOwner = this@WebItemBeltAdapter.lifecycleOwner
            })
            else -> ThemeOneViewHolder((DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.home_content_belt_web_item_view_theme_one, parent, false) as HomeContentBeltWebItemViewThemeOneBinding).apply {
                lifecycleOwner = this@WebItemBeltAdapter.lifecycleOwner
            })
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A model is fetched for every bind. Its view is set before init, and links[position]
        // stays in range because positions come from the capped count.
        holder.setViewModel(recyclerViewAdapterAIMViewModelLazy(this, WebItemViewModel::class).apply {
            view = this@WebItemBeltAdapter
            init(this@WebItemBeltAdapter.theme, links[position], feature)
        })
    }

    override fun cleanUp() {
        // Only context and lifecycleOwner are dropped; listener keeps its reference.
        context = null
        lifecycleOwner = null
    }

    override fun onItemSelected(link: Startup.Station.Link) {
        // Forwards the adapter's feature with the link and does nothing when no listener is set.
        listener?.onWebItemSelected(link, feature)
    }

    override fun bindData(viewModel: WebItemViewModel) {
        // Only delegates to the inherited behaviour.
        super.bindData(viewModel)
    }

    interface WebItemListener {
        fun onWebItemSelected(link: Startup.Station.Link, feature: Startup.Station.Feature)
    }

    /**
     * Common base lets onCreateViewHolder return one type for all three themed holders.
     */
    abstract class BaseViewHolder(view: View) : AdapterResources.BaseViewHolder<WebItemViewModel>(view)

    class ThemeTwoViewHolder(val binding: HomeContentBeltWebItemViewThemeTwoBinding) : BaseViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            // Glide rejects requests for a destroyed activity, so the image is cleared only while
            // that activity is alive.
            binding.root.context!!.let {
                if (!it.isDestroyedActivity())
                    Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebItemViewModel) {
            // The base holder receives the model before the layout binding does.
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeOneViewHolder(val binding: HomeContentBeltWebItemViewThemeOneBinding) : BaseViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()
            // Same guarded clear as the theme-two holder, applied to this layout's imgVwArt.
            binding.root.context!!.let {
                if (!it.isDestroyedActivity())
                    Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

    class ThemeThreeViewHolder(val binding: HomeContentBeltWebItemViewThemeThreeBinding) : BaseViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
            // Same guarded clear as the other holders, for the theme-three image view.
            binding.root.context!!.let {
                if (!it.isDestroyedActivity())
                    Glide.with(it).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: WebItemViewModel) {
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }
}
