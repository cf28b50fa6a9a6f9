/*
 * Presents one Startup.Advert as a RecyclerView list with exactly one item. onCreateViewHolder
 * inflates the advert layout through data binding and gives it the adapter's lifecycleOwner.
 * onBindViewHolder builds an advert view model, registers this adapter as its view, initialises it
 * with the advert and position, and passes it to the holder, which sets it on the binding. cleanUp
 * nulls the shared context and lifecycleOwner fields, so a holder created afterwards gets a null
 * lifecycle owner.
 */
package app.home.advert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.adapters.CappedAdapter
import com.renvolia.templateapp.viewmodel.adapter.home.contentbelt.items.advert.ContentBeltAdvertVM as AdvertViewModel
import app.binding.adapters.AdapterResources
import app.databinding2.HomeContentBeltAdvertBinding
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.core.startup.Startup

/**
 * A [Startup.Advert] [RecyclerView.Adapter] class
 *
 * @param context the host context
 * @param lifecycleOwner the lifecycleOwner
 * @param advert the [Startup.Advert] to present
 */
class HomeBeltAdvertAdapter(
    var context: Context?, var lifecycleOwner: LifecycleOwner?,
    val advert: Startup.Advert
) : CappedAdapter<HomeBeltAdvertAdapter.AdvertBaseViewHolder>(), AdvertViewModel.View {

    /**
     * @see CappedAdapter.cleanUp
     */
    override fun cleanUp() {
        // After cleanUp the adapter no longer references the host context or lifecycle owner.
        context = null
        lifecycleOwner = null
    }

    /**
     * @see CappedAdapter.getItemCount
     */
    override fun getItemCount() = 1

    /**
     * @see CappedAdapter.onBindViewHolder
     */
    override fun onBindViewHolder(
        holder: AdvertBaseViewHolder,
        position: Int
    ) {
        // A view model is fetched on every bind; with getItemCount returning 1, position is always
        // 0.
        val vm: AdvertViewModel = recyclerViewAdapterAIMViewModelLazy(AdvertViewModel::class)
        vm.setView(this)
        vm.init(advert, position)
        holder.setViewModel(vm)
    }

    /**
     * Creates the [AdvertViewHolder] for the advert layout
     *
     * @see RecyclerView.Adapter.onCreateViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdvertBaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Get the binding
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            LayoutIds.home_content_belt_advert,
            parent,
            false
        ) as HomeContentBeltAdvertBinding
        // The owner is read from the mutable field at creation time, so it is null if cleanUp
        // already ran.
        binding.lifecycleOwner = lifecycleOwner
        return AdvertViewHolder(binding)
    }

    /**
     * @see RecyclerView.ViewHolder
     */
    abstract class AdvertBaseViewHolder(
        view: View
    ) : AdapterResources.BaseViewHolder<AdvertViewModel>(view)

    /**
     * An [AdvertBaseViewHolder] extension class representing a [Startup.Advert]
     *
     * @param binding the [HomeContentBeltAdvertBinding] for the [Startup.Advert]
     */
    class AdvertViewHolder(val binding: HomeContentBeltAdvertBinding) :
        AdvertBaseViewHolder(binding.root) {
        override fun setViewModel(vm: AdvertViewModel) {
            // The base holder handles the view model before it becomes the layout's binding
            // variable.
            super.setViewModel(vm)
            binding.viewModel = vm
        }
    }

}
