/*
 * Vertical list backed by an ODItemAdapter. The adapter is kept in its own field so cleanUp can
 * release it, and setAdapter always cleans up the previous one first.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.ui.diff.ODItemAdapter

class ODItemRecyclerView : AdapterResources {

    private var adapter: ODItemAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    /**
     * The vertical, non-reversed linear layout is set after the base setup has run.
     */
    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setAdapter(adapter: ODItemAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(this.adapter)
    }
}
