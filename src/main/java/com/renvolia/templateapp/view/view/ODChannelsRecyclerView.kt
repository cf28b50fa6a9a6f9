/*
 * Channel list that holds its ChannelAdapter in its own field, so cleanUp can release and detach
 * it; it sets no layout manager itself.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import app.binding.adapters.AdapterResources
import app.channels.ChannelAdapter

class ODChannelsRecyclerView : AdapterResources {

    private var adapter: ChannelAdapter? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun cleanUp() {
        adapter?.cleanUp()
        adapter = null
        setAdapter(null)
    }

    /**
     * Cleaning up first lets the previous adapter release its resources before the new one is
     * attached.
     */
    fun setAdapter(adapter: ChannelAdapter) {
        cleanUp()
        this.adapter = adapter
        super.setAdapter(this.adapter)
    }
}
