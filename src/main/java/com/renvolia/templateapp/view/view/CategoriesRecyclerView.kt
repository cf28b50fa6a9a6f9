/*
 * Shows categories from a CategoryAdapter in a vertical list and makes the view responsible for
 * that adapter's cleanup. setAdapter releases any previously held adapter before storing and
 * installing the new one. Detaching from the window runs the same cleanUp, which also clears the
 * displayed adapter. After a detach the list stays empty until setAdapter is called again.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.ui.category.CategoryAdapter

class CategoriesRecyclerView : AdapterResources {

    private var categoryAdapter: CategoryAdapter? = null

    // =============================================================================================
    // region CONSTRUCTORS
    // =============================================================================================

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // endregion CONSTRUCTORS
    // =============================================================================================

    // =============================================================================================
    // region LIFECYCLE
    // =============================================================================================

    fun cleanUp() {
        categoryAdapter?.cleanUp()
        categoryAdapter = null
        // Resetting the inherited adapter too means no released adapter stays attached to the
        // list.
        super.setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region EVENTS
    // =============================================================================================

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the superclass's detach handling; removing the view from the window is enough
        // to release its adapter.
        cleanUp()
    }

    // endregion EVENTS
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setAdapter(adapter: CategoryAdapter) {
        // The old adapter is released before the field is overwritten, and passing the same
        // adapter again still runs its cleanUp first.
        cleanUp()
        this.categoryAdapter = adapter
        // super is needed to avoid resolving to this more specific overload, which would recurse.
        super.setAdapter(adapter)
    }

    // endregion COMMON
    // =============================================================================================
}
