/*
 * Shows schedule episodes in a vertical list and keeps its own reference to the current
 * EpisodeAdapter, so the adapter's cleanUp runs before the adapter is replaced or removed.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.schedule.ui.EpisodeAdapter

class ScheduleEpisodesRecyclerView : AdapterResources {

    private var adapter: EpisodeAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null

        setAdapter(null)
    }

    fun setAdapter(adapter: EpisodeAdapter) {
        // Releases any previous adapter first, so at most one adapter is held and each one is
        // cleaned up before it is dropped.
        cleanUp()

        this.adapter = adapter
        setAdapter(this.adapter)
    }

}
