/*
 * Binds a list of notification topics to category rows in a RecyclerView. Each row is inflated
 * with data binding and gets a CategoryRowVM on every bind. That view model's view is this
 * adapter, and the adapter forwards onCategorySelected calls to the optional callback. The binding
 * takes its lifecycle owner from the adapter when the row is inflated.
 */
package app.ui.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding2.CategoryRowBinding
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM as CategoryViewModel
import com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM.CategoryRowView as CategoryViewModelContract
import app.resources4.LayoutIds
import com.renvolia.templateapp.core.recyclerViewAdapterAIMViewModelLazy
import com.renvolia.templateapp.model.notification.NotificationRepo
import app.binding.adapters.AdapterResources.BaseAdapter
import app.binding.adapters.AdapterResources.BaseViewHolder

class CategoryAdapter(
    var context: Context?,
    var lifecycleOwner: LifecycleOwner?,
    var categories: List<NotificationRepo.NotificationTopic>,
    var callback: CategoryCallback?,
) : BaseAdapter<CategoryAdapter.CategoryViewHolder>(), CategoryViewModelContract {

    interface CategoryCallback {
        fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic)
    }

    /**
     * Only the context and the lifecycle owner are cleared, while categories and callback stay
     * referenced. Rows inflated after this get a null lifecycle owner.
     */
    override fun cleanUp() {
        context = null
        lifecycleOwner = null
    }

    override fun getItemCount(): Int = categories.size

    override fun onCategorySelected(notificationTopic: NotificationRepo.NotificationTopic) {
        callback?.onCategorySelected(notificationTopic)
    }

    override fun bindData(vm: CategoryViewModel) {
        super<CategoryViewModelContract>.bindData(vm)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // position indexes categories directly, so a list that changes without notifying the
        // adapter would make this lookup disagree with getItemCount.
        val category = categories[position]

        // A view model is fetched on every bind, and a recycled holder is rebound to whichever
        // topic now sits at this position.
        val categoryViewModel = recyclerViewAdapterAIMViewModelLazy(CategoryViewModel::class)
        // view is set before init, so the view model already points back at this adapter while it
        // initialises.
        categoryViewModel.view = this
        categoryViewModel.init(category)
        holder.setViewModel(categoryViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<CategoryRowBinding>(
            LayoutInflater.from(parent.context),
            LayoutIds.category_row,
            parent,
            false
        ).apply {
            // Copies the adapter's current lifecycle owner so the row's bindings follow it. After
            // cleanUp this copy is null.
            lifecycleOwner = this@CategoryAdapter.lifecycleOwner
        }
        return BoundCategoryViewHolder(binding)
    }

    abstract class CategoryViewHolder(view: View) : BaseViewHolder<CategoryViewModel>(view)
    class BoundCategoryViewHolder(val binding: CategoryRowBinding) : CategoryViewHolder(binding.root) {
        override fun cleanUp() {
            super.cleanUp()
        }

        override fun setViewModel(vm: CategoryViewModel) {
            super.setViewModel(vm)
            // The base class handles the view model first, and only then is it exposed to the
            // layout's binding variable.
            binding.viewModel = vm
        }
    }
}
