/*
 * Shows episode catch-up items from an EpisodeCatchupAdapter in a vertical list and holds that
 * adapter so it can be cleaned up. setAdapter releases the previous adapter before installing the
 * next one. cleanUp releases the held adapter and clears the displayed one. No window-detach hook
 * is overridden, so the adapter is released only when cleanUp or setAdapter is called.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import schedule2.EpisodeCatchupAdapter

class CatchupItemRecyclerView : AdapterResources {

    private var catchupAdapter: EpisodeCatchupAdapter? = null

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
        catchupAdapter?.cleanUp()
        catchupAdapter = null
        // Clearing the inherited adapter keeps the shown list in step with the emptied reference.
        super.setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setAdapter(adapter: EpisodeCatchupAdapter) {
        // Cleanup comes first so it releases the outgoing adapter rather than the one being
        // installed.
        cleanUp()
        this.catchupAdapter = adapter
        // Qualified with super because an unqualified call would resolve to this overload and
        // recurse.
        super.setAdapter(adapter)
    }

    // endregion COMMON
    // =============================================================================================
}
