/*
 * Shows an action sheet's items in a vertical list and keeps its own reference to the
 * ActionSheetAdapter so that adapter can be released later. setContentBeltAdapter cleans up
 * whatever adapter was held before, then stores and installs the new one. Detaching from the
 * window runs the same cleanUp. Assigning adapter directly skips the held reference, so cleanUp
 * would not reach that adapter.
 */
package com.renvolia.templateapp.view.view

import app.actionsheet2.ActionSheetAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.adapters.AdapterResources

class ActionBottomSheetRecyclerView : AdapterResources {

    private var actionSheetAdapter: ActionSheetAdapter? = null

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
        // Releases only the held adapter and does nothing when none is held; the list's installed
        // adapter property is not cleared here.
        actionSheetAdapter?.cleanUp()
        actionSheetAdapter = null
    }

    override fun init() {
        super.init()
        // Single-column vertical list, since LinearLayoutManager defaults to a vertical
        // orientation.
        layoutManager = LinearLayoutManager(context)
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region EVENTS
    // =============================================================================================

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window releases the held adapter, so a reattached view holds none until
        // setContentBeltAdapter is called again.
        cleanUp()
    }

    // endregion EVENTS
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setContentBeltAdapter(adapter: ActionSheetAdapter?) {
        // Cleanup must run before the field is overwritten, or the old adapter would never be
        // released; a null argument ends with an empty list.
        cleanUp()
        actionSheetAdapter = adapter
        this.adapter = adapter
    }

    // endregion COMMON
    // =============================================================================================
}
