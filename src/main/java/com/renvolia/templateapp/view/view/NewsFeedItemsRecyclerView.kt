/*
 * Vertical list of news feed items that owns its NewsFeedAdapter. setAdapter releases any previous
 * adapter through cleanUp before attaching the new one, and cleanUp is also what callers use when
 * the list is torn down.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.newslist.NewsFeedAdapter

class NewsFeedItemsRecyclerView : AdapterResources {

    private var adapter: NewsFeedAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Null goes to the inherited setAdapter, because the typed overload below does not accept
     * null, and this detaches the adapter from the list.
     */
    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setAdapter(adapter: NewsFeedAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(this.adapter)
    }


}
