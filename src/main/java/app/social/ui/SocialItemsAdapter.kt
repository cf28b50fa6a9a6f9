/*
 * RecyclerView adapter for a belt of social items capped at five rows, binding each row to an item
 * view model from a view-model factory through a data-bound layout. updateList diffs the new list
 * against the current one, with both capped at five, then swaps in the new list and dispatches the
 * changes. Item view models report selections back to the adapter, which passes them on to the
 * listener along with the feature. cleanUp drops the context, lifecycle owner and listener, and
 * each holder's cleanUp stops image loading on its artwork view.
 */
package app.social.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapters.CappedAdapter
import app.binding.adapters.AdapterResources
import app.databinding2.HomeContentBeltSocialItemViewBinding
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.social.ContentBeltSocialItemVM
import app.resources4.LayoutIds
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.social.SocialItem
import com.renvolia.templateapp.core.startup.Startup
import ui.window.isDestroyedActivity

class SocialItemsAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val theme: Startup.LayoutType,
    var items: List<SocialItem>,
    val feature: Startup.Station.Feature,
    var listener: SocialItemsAdapterCallback?
) : CappedAdapter<SocialItemsAdapter.SocialViewHolder>(), ContentBeltSocialItemVM.SocialItemView {

    /**
     * After this runs, new holders get a null lifecycle owner and selections are ignored, because
     * the listener call is null-safe.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    // Shows at most five items
    override fun getItemCount(): Int {
        // This cap must match the maxSize passed to the diff callback in updateList, or the
        // dispatched changes won't agree with the count RecyclerView sees.
        return if (items.size >= 5) 5 else items.size
    }

    fun updateList(newList: List<SocialItem>) {
        // The new list comes first and the old list second, as the callback's constructor expects;
        // for example, 8 old and 3 new items are diffed as 5 against 3.
        val diffCallback = SocialItemDiffCallback(newList, this.items, 5)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The list is replaced before dispatching because the dispatched notifications can rebind
        // rows, and rebinding reads items.
        items = newList

        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: SocialViewHolder, position: Int) {
        val item = items[position]

        // Use a RecyclerView ViewModel Lazy Factory to setup the ContentBeltSocialItemVM
        val viewModel: ContentBeltSocialItemVM = recyclerViewAdapterAIMViewModelLazy(this, ContentBeltSocialItemVM::class)
        // The adapter registers itself as the item view, so a selection in any row comes back
        // through onItemSelected.
        viewModel.setView(this)
        viewModel.init(item)
        holder.setViewModel(viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The cast holds only while this layout inflates to this binding class; any other binding
        // would throw ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            LayoutIds.home_content_belt_social_item_view,
            parent,
            false
        ) as HomeContentBeltSocialItemViewBinding
        // This is null once the adapter's cleanUp has run.
        binding.lifecycleOwner = lifecycleOwner

        return SocialItemViewHolder(binding = binding)
    }

    override fun onItemSelected(socialItem: SocialItem) {
        listener?.onSocialItemSelected(socialItem, feature)
    }

    /**
     * An abstract base lets onCreateViewHolder return the concrete item holder while the adapter
     * stays typed to this class.
     */
    abstract class SocialViewHolder(view: View) : AdapterResources.BaseViewHolder<ContentBeltSocialItemVM>(view)

    class SocialItemViewHolder(
        val binding: HomeContentBeltSocialItemViewBinding
    ) : SocialViewHolder(binding.root) {

        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context

            // Clearing is skipped for a destroyed activity, because Glide.with rejects destroyed
            // activities.
            if (!isDestroyedActivity(context)) {
                Glide.with(context).clear(binding.imgVwArt)
            }
        }

        override fun setViewModel(vm: ContentBeltSocialItemVM) {
            super.setViewModel(vm)
            // The view model also goes on the binding so the layout's expressions can read it.
            binding.viewModel = vm
        }
    }

    interface SocialItemsAdapterCallback {
        fun onSocialItemSelected(socialItem: SocialItem, feature: Startup.Station.Feature)
    }
}
