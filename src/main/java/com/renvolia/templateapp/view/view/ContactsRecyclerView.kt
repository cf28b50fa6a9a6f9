/*
 * Lays contacts out in a two-column vertical grid and keeps the ContactAdapter it shows so cleanUp
 * can release it. Installing and releasing are separate calls here: setStationSwitcherAdapter only
 * stores and shows the adapter, while cleanUp releases it and clears the list. No detach hook is
 * overridden, so release depends on a caller invoking cleanUp.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.adapters.AdapterResources
import app.contacts.ContactAdapter

class ContactsRecyclerView : AdapterResources {

    private var contactAdapter: ContactAdapter? = null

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
        contactAdapter?.cleanUp()
        contactAdapter = null
        // Clearing the inherited adapter leaves the grid empty until a new adapter is set.
        adapter = null
    }

    override fun init() {
        // A span count of 2 with vertical orientation gives two columns, filled row by row.
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setStationSwitcherAdapter(adapter: ContactAdapter) {
        // Any previously held adapter is replaced here without its cleanUp being called.
        this.contactAdapter = adapter
        this.adapter = adapter
    }

    // endregion COMMON
    // =============================================================================================
}
