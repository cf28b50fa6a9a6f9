/*
 * Sets up a SearchItemRecyclerView from data-binding layouts. It picks a horizontal grid or a
 * horizontal list from the first sub-feature's row count, snaps items to the start edge and
 * installs the adapter. It then hands the listener a Disposable that cleans up the view.
 */
package app.search

import android.view.Gravity
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.comparison.isGreaterThan
import app.resource.Disposable
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.model.search.SearchRepo
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView

/**
 * Because requireAll is true, data binding calls this only when the layout sets all four
 * attributes.
 */
@BindingAdapter(
    value = ["feature", "theme", "lifecycleOwner", "callback"],
    requireAll = true
)
fun SearchItemRecyclerView.setSearchFeature(
    feature: SearchRepo.SearchFeature?,
    theme: Startup.LayoutType?,
    lifecycleOwner: LifecycleOwner?,
    callback: SearchListener?
) {
    // callback is not checked and may be null. In that case it still goes to the adapter factory,
    // and the acquire call is skipped.
    if (lifecycleOwner == null || feature == null || theme == null) {
        return
    }

    // For example, rows 3 on the first sub-feature gives a grid of 3 horizontal rows, and rows 1
    // gives a one-row list.
    layoutManager = if (feature.features.firstOrNull()?.rows.isGreaterThan(1)) {
        GridLayoutManager(
            context,
            feature.features.first().rows,
            GridLayoutManager.HORIZONTAL,
            false
        )
    } else {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }



    val snapHelper = GravitySnapHelper(Gravity.START)
    snapHelper.attachToRecyclerView(this)

    setSearchAdapter(SearchAdapterFactory(feature, theme, callback), lifecycleOwner)

    adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Items inserted at the head scroll into view only if the list is snapped at position
            // 0 or 1. For example, it scrolls when snapped at 1, but not at 5.
            if (positionStart == 0 && snapHelper.currentSnappedPosition <= 1)
                scrollToPosition(positionStart)
        }
    })

    callback?.acquire(object : Disposable {
        override fun dispose() {
            cleanUp()
        }
    })
}
