/*
 * Keeps one favourite-track adapter and releases the previous one before a new one is attached, so
 * an old adapter is cleaned up and unhooked before being replaced.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import favourites2.FavouriteTrackAdapter

class FavouriteTrackItemsRecyclerView : AdapterResources {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var adapter: FavouriteTrackAdapter? = null

    fun cleanUp() {
        // The cast below picks the inherited setAdapter overload, not the typed one here, so
        // clearing cannot recurse.
        adapter?.cleanUp()
        adapter = null
        setAdapter(null as RecyclerView.Adapter<*>?)
    }

    fun setAdapter(adapter: FavouriteTrackAdapter) {
        // Clears first, so the old adapter is cleaned up even when none is set yet.
        cleanUp()
        this.adapter = adapter
        setAdapter(adapter as RecyclerView.Adapter<*>)
    }
}
