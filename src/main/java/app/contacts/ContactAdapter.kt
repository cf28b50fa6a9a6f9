/*
 * Shows contacts as data-bound grid cells in a RecyclerView, one cell per Contact. On each bind
 * the adapter obtains a ContactVM, attaches itself as that model's ContactView, initialises it
 * with the row's contact and passes it to the single ContactViewHolder kind. Selections arrive at
 * onContactSelected and go to listener. cleanUp releases the adapter's context, lifecycle owner
 * and listener, while the holder clears its own Glide icon load.
 */
package app.contacts

import app.binding.adapters.AdapterResources
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.model.contacts.Contact
import com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM as ContactItemViewModel
import app.databinding2.ContactItemGridCellBinding
import app.resources4.LayoutIds
import ui.window.isDestroyedActivity

class ContactAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    val contacts: List<Contact>,
    var listener: ContactSelectionListener?
): AdapterResources.BaseAdapter<ContactAdapter.ViewHolder>(), ContactItemViewModel.ContactView {

    interface ContactSelectionListener {
        fun onContactSelected(item: Contact)
    }

    /**
     * Afterwards, selections are dropped and newly created cells bind with no lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
        listener = null
    }

    abstract class ViewHolder(itemView: View
    ) : AdapterResources.BaseViewHolder<ContactItemViewModel>(itemView)

    class ContactViewHolder(val binding: ContactItemGridCellBinding) :
        ViewHolder(binding.root) {
        /**
         * Glide is skipped when isDestroyedActivity reports true, since Glide.with rejects
         * destroyed activities; otherwise the icon load is cancelled so a recycled cell shows no
         * stale image.
         */
        override fun cleanUp() {
            super.cleanUp()

            val context = binding.root.context
            if (!context.isDestroyedActivity()) {
                Glide.with(context).clear(binding.imgVwContactIcon)
            }
        }
        override fun setViewModel(vm: ContactItemViewModel) {
            super.setViewModel(vm)

            binding.setViewModel(vm)
        }
    }

    override fun getItemCount(): Int = contacts.size

    override fun onContactSelected(contact: Contact) {
        listener?.onContactSelected(contact)
    }

    /**
     * The qualified super call runs the ContactView interface's implementation.
     */
    override fun bindData(vm: ContactItemViewModel) {
        super<ContactItemViewModel.ContactView>.bindData(vm)
    }

    /**
     * Position n reads contacts[n], and the model is initialised with only that contact.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = contacts[position]

        val vm = recyclerViewAdapterAIMViewModelLazy(ContactItemViewModel::class)
        vm.setView(this)
        vm.init(item)
        holder.setViewModel(vm)
    }

    /**
     * Only one cell layout exists, so viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder =
            ContactViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    LayoutIds.contact_item_grid_cell,
                    parent,
                    false
                ) as ContactItemGridCellBinding
            ).apply {
                binding.setLifecycleOwner(lifecycleOwner)
            }
}
