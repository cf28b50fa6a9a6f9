/*
 * Base adapter for a list of content rows, where each view holder may carry its own inner
 * RecyclerView. When a row is bound, its horizontal position is restored from the item last
 * highlighted in it. A LiveData flag tracks whether row headings are shown, starting from the
 * constructor default.
 */
package com.renvolia.framework.tv.view.adpater.content.rows

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import rows.HighlightingRowPresenter as HighlightTracker
import android.view.View
import app.mvvm.LifecycleListener as BaseFragment
import app.binding.adapters.AdapterResources as SourceChange
import com.renvolia.framework.tv.view.view.content.row.AIMTVContentRowBaseLinearLayoutManager
import app.content.ContentRow as RowItem

abstract class AIMTVContentRowsAdapter<VH : AIMTVContentRowsAdapter.ViewHolder<*>, T>(
    open var rows: List<RowItem<out T>> = listOf(),
    open val showHeadingsByDefault: Boolean = false
) : SourceChange.BaseAdapter<VH>() {

    // Shown state of row headers
    val shouldShowHeadings: MutableLiveData<Boolean> by lazy {
        MutableLiveData(showHeadingsByDefault)
    }

    fun shouldShowHeadings(show: Boolean) {
        shouldShowHeadings.value = show
    }

    abstract class ViewHolder<T : BaseFragment>(
        view: View,
        var recyclerView: RecyclerView?
    ) : SourceChange.BaseViewHolder<T>(view)

    override fun onBindViewHolder(holder: VH, position: Int) {
        /**
         * The row's item id is the key under which its last highlighted position is looked up.
         */
        val id = getItemId(holder.adapterPosition)

        // Scroll the row back to the item that was last highlighted in it
        val pos = HighlightTracker.getLastHighlightedPosition(holder.itemView.context, id)
        val layoutManager = holder.recyclerView?.layoutManager
        /**
         * Only this layout manager accepts a target position, so holders with no inner
         * RecyclerView or a different layout manager are left untouched.
         */
        if (layoutManager is AIMTVContentRowBaseLinearLayoutManager) {
            layoutManager.setTargetPosition(pos)
        }
    }
}
