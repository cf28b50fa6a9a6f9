/*
 * Holds the WebLinksAdapter currently shown and installs it on the recycler view, cleaning up the
 * previous one first so that only one adapter is kept.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import app.binding.adapters.AdapterResources
import app.web.WebLinksAdapter

class WebDetailItemRecyclerView : AdapterResources {

    private var adapter: WebLinksAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setAdapter(adapter: WebLinksAdapter) {
        cleanUp()

        this.adapter = adapter
        super.setAdapter(this.adapter)
    }

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null

        // Null goes to RecyclerView's setAdapter, not to the WebLinksAdapter overload.
        setAdapter(null)
    }

}
