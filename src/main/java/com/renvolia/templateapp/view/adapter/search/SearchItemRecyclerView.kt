package com.renvolia.templateapp.view.adapter.search

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources
import app.search.SearchPresenter

/**
 * RecyclerView host for search results; it holds the presenter so the presenter can be cleaned up
 * along with its adapter.
 */
class SearchItemRecyclerView : AdapterResources {

    private var searchFactory: SearchPresenter? = null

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
        // Release the old presenter before dropping it, so a replaced presenter is never left
        // running.
        searchFactory?.cleanUp()
        searchFactory = null
        adapter = null
    }

    override fun init() {
        super.init()
        // Nested scrolling is off so an enclosing scroll container handles the scroll gestures.
        isNestedScrollingEnabled = false
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setSearchAdapter(factory: SearchPresenter, lifecycleOwner: LifecycleOwner) {
        // Clearing first means calling this again with a new presenter tears the old one down
        // before it is replaced.
        cleanUp()
        searchFactory = factory
        // The presenter builds the adapter, so the adapter lives no longer than the presenter that
        // made it.
        adapter = factory.getAdapter(context, lifecycleOwner)
    }

    // endregion COMMON
    // =============================================================================================
}
