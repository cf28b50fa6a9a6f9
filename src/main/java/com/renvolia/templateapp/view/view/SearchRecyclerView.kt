/*
 * Shows search results in a vertical LinearLayoutManager list built on
 * DirectionalTouchRecyclerView, and keeps the SearchListAdapter it was given so that adapter can
 * be cleaned up.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.search.SearchListAdapter

class SearchRecyclerView : DirectionalTouchRecyclerView {

    var searchAdapter: SearchListAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )


    override fun init() {
        super.init()

        val linearLayoutManager = LinearLayoutManager(context)
        layoutManager = linearLayoutManager
    }

    fun cleanUp() {
        searchAdapter?.cleanUp()
        searchAdapter = null
        // Assigning null through the adapter property detaches the list from the recycler view
        // after the search adapter has been released.
        adapter = null
    }

    fun setSearchListAdapter(adapter: SearchListAdapter) {
        cleanUp()
        searchAdapter = adapter
        super.setAdapter(searchAdapter)
    }

}
