/*
 * Holds the current TracksAdapter in a publicly readable field and installs it on the recycler
 * view, running the previous adapter's cleanUp before each replacement.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import app.binding.adapters.AdapterResources
import ui.tracklist.TracksAdapter

class TrackItemsRecyclerView : AdapterResources {

    var tracksAdapter: TracksAdapter? = null
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setAdapter(adapter: TracksAdapter) {
        cleanUp()

        this.tracksAdapter = adapter
        super.setAdapter(this.tracksAdapter)
    }

    fun cleanUp() {
        tracksAdapter?.cleanUp()
        tracksAdapter = null

        // Null cannot match the TracksAdapter overload, so this calls RecyclerView's setAdapter
        // and does not recurse.
        setAdapter(null)
    }

}
