/*
 * Extends RecyclerView so that each of its three constructors runs the overridable init hook, and
 * nests base classes for adapters and view holders. When a holder is recycled,
 * BaseAdapter.onViewRecycled passes it to the holder's own cleanUp, which tells the holder's view
 * model, if one was set through setViewModel, that its view and then the model itself are cleared.
 */
package app.binding.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView

import app.mvvm.LifecycleListener

open class AdapterResources : RecyclerView {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    // Called once from every constructor; subclasses may override to set themselves up.
    open fun init() {}

    abstract class BaseAdapter<VH : BaseViewHolder<*>> : RecyclerView.Adapter<VH>() {
        // A new store on every access.
        open val viewModelStore: ViewModelStore
            get() = ViewModelStore()

        /**
         * Subclasses decide what their own teardown releases; nothing in BaseAdapter calls it.
         */
        abstract fun cleanUp()
        override fun onViewRecycled(holder: VH) {
            super.onViewRecycled(holder)
            // Runs after the superclass call for every recycled holder, so each bound view model
            // is told it is cleared once its row leaves use.
            holder.cleanUp()
        }
    }

    abstract class BaseViewHolder<T : LifecycleListener>(view: View) :
        RecyclerView.ViewHolder(view) {

        var vm: T? = null


        open fun setViewModel(vm: T) {
            this.vm = vm
        }

        /**
         * Calls onViewCleared before onCleared; vm is not reset to null, so calling this again
         * notifies the same object again.
         */
        open fun cleanUp() {
            vm?.onViewCleared()
            vm?.onCleared()
        }
    }
}
