@file:JvmName("SwipeRefreshBindingAdapter")

package app.binding.adapters

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull on the layout is handed to [listener]; a null listener ignores the pull.
 */
@BindingAdapter("onRefreshListener")
fun SwipeRefreshLayout.setOnRefreshListener(listener: RefreshListener?) {
    setOnRefreshListener { listener?.onRefresh() }
}

/**
 * Shows the refresh indicator while the view model is refreshing; null counts as not refreshing.
 */
@BindingAdapter("refreshing")
fun SwipeRefreshLayout.setEnabled(refreshing: Boolean?) {
    isRefreshing = refreshing ?: false
}
