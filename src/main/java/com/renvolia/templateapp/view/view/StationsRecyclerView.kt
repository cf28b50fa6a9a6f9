/*
 * Lays stations out in a vertical grid of two columns. It keeps the StationsAdapter it is given so
 * that cleanUp can release it and clear the recycler view's adapter.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.adapters.AdapterResources
import station.grid.StationsAdapter

class StationsRecyclerView : AdapterResources {

    private var stationsAdapter: StationsAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        val gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        layoutManager = gridLayoutManager
    }

    fun setStationsAdapter(adapter: StationsAdapter) {
        stationsAdapter = adapter
        setAdapter(stationsAdapter)
    }

    fun cleanUp() {
        stationsAdapter?.cleanUp()
        stationsAdapter = null
        // Null resolves to RecyclerView's own setAdapter, which removes the grid's adapter after
        // the stations adapter has been released.
        setAdapter(null)
    }

}
