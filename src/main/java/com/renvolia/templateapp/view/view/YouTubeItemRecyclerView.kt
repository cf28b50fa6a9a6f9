/*
 * A vertical list view that holds one YouTubeItemAdapter at a time and releases it when it is
 * replaced or cleaned up.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.ui.youtube.YouTubeItemAdapter

class YouTubeItemRecyclerView : AdapterResources {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Sets a vertical linear layout once the base initialization has run.
     */
    override fun init() {
        super.init()
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * With no adapter set, the release call is skipped; the stored reference and the view's
     * adapter are cleared either way.
     */
    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    private var adapter: YouTubeItemAdapter? = null

    /**
     * Cleans up the previous adapter before storing and attaching the new one, so replacing an
     * adapter releases the old one first.
     */
    fun setAdapter(adapter: YouTubeItemAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(adapter)
    }
}
