/*
 * Two-column grid of apps backed by an AppsAdapter. setOtherAppsAdapter stores and attaches the
 * adapter, and cleanUp releases and detaches it.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.apps.AppsAdapter

class OtherAppsRecyclerView : AdapterResources {

    private var adapter: AppsAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    /**
     * The base init is not run here; only the vertical two-column grid layout is set.
     */
    override fun init() {
        layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
    }

    fun setOtherAppsAdapter(adapter: AppsAdapter) {
        this.adapter = adapter
        setAdapter(this.adapter)
    }
}
