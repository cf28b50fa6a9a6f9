/*
 * Shows social items in a vertical list and owns the SocialItemAdapter it is given. Replacing that
 * adapter, or detaching the view from the window, runs the adapter's cleanUp and clears the
 * recycler view's adapter.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.AdapterResources
import app.social4.SocialItemAdapter

class SocialItemRecyclerView : AdapterResources {

    private var adapter: SocialItemAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init() {
        super.init()

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setLayoutManager(linearLayoutManager)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Because cleanup runs on detach, a view that is attached again has no adapter until
        // setAdapter is called again.
        cleanUp()
    }

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    fun setAdapter(adapter: SocialItemAdapter) {
        cleanUp()

        this.adapter = adapter
        super.setAdapter(this.adapter)
    }

}
