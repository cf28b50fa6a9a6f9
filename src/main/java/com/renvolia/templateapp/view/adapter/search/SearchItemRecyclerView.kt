package com.renvolia.templateapp.view.adapter.search

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources
import app.search.SearchAdapterFactory

/**
 * RecyclerView host for search results; it holds the factory so the factory can be cleaned up
 * along with its adapter.
 */
class SearchItemRecyclerView : AdapterResources {

    private var searchFactory: SearchAdapterFactory? = null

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
        // Release the old factory before dropping it, so a replaced factory is never left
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

    fun setSearchAdapter(factory: SearchAdapterFactory, lifecycleOwner: LifecycleOwner) {
        // Clearing first means calling this again with a new factory tears the old one down
        // before it is replaced.
        cleanUp()
        searchFactory = factory
        // The factory builds the adapter, so the adapter lives no longer than the factory that
        // made it.
        adapter = factory.getAdapter(context, lifecycleOwner)
    }

    // endregion COMMON
    // =============================================================================================
}
