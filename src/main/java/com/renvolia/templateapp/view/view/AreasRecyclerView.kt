/*
 * Displays areas from an AreaAdapter in a vertical list and ties that adapter's cleanUp to the
 * view. setAdapter releases any previous adapter before installing the new one, and detaching from
 * the window releases it as well. Because cleanUp empties both the held reference and the
 * inherited adapter, the list shows nothing after a detach until setAdapter is called again.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.startup.area.AreaAdapter
import app.binding.adapters.AdapterResources

class AreasRecyclerView : AdapterResources {

    private var areaAdapter: AreaAdapter? = null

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
        areaAdapter?.cleanUp()
        areaAdapter = null
        // Clearing the inherited adapter as well keeps the shown list and the held reference in
        // step.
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
        cleanUp()
    }

    // endregion EVENTS
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setAdapter(adapter: AreaAdapter) {
        // Order matters: cleaning up after the assignment would release the new adapter instead of
        // the old one. Passing the adapter already installed still runs its cleanUp before it is
        // reinstalled.
        cleanUp()
        this.areaAdapter = adapter
        // The super qualifier is needed, because an unqualified setAdapter(adapter) would pick
        // this more specific overload and call itself without end.
        super.setAdapter(adapter)
    }

    // endregion COMMON
    // =============================================================================================
}
