/*
 * Shows a content belt's items using an adapter built by a FeatureAdapterFactory, and keeps the
 * factory rather than the adapter so the factory can be cleaned up. setContentBeltAdapter tears
 * down any previous factory, stores the new one and installs the adapter it builds for the given
 * context and LifecycleOwner. cleanUp releases the factory and empties the list.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.AdapterResources

class ContentBeltItemRecyclerView : AdapterResources {

    private var factory: FeatureAdapterFactory? = null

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
        factory?.cleanUp()
        factory = null
        adapter = null
    }

    override fun init() {
        super.init()
        // With nested scrolling off, this list does not dispatch its scrolls to a nested-scrolling
        // parent.
        isNestedScrollingEnabled = false
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setContentBeltAdapter(factory: FeatureAdapterFactory, lifecycleOwner: LifecycleOwner) {
        // Runs before the new factory is stored, so the outgoing factory is the one released.
        cleanUp()
        this.factory = factory
        // Only the factory is held, so this adapter is released through factory.cleanUp in
        // cleanUp.
        adapter = factory.getAdapter(context, lifecycleOwner)
    }

    // endregion COMMON
    // =============================================================================================
}
