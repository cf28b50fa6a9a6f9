/*
 * Vertical list of content rows for the browser. It supplies a vertical
 * AIMTVBrowserRowsLinearLayoutManager and adds a zero-sized SpaceItemDecoration whenever an
 * adapter is set.
 */
package com.renvolia.framework.tv.view.view.content.browser

import app.binding.adapters.AdapterResources
import android.content.Context
import android.util.AttributeSet
import com.renvolia.framework.tv.view.view.content.rows.ContentRowsView

open class AIMTVBrowserContentRows : ContentRowsView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getContentRowLayoutManager(): AIMTVBrowserRowsLinearLayoutManager? {
        // This returns null only when there is no context.
        context?.let { ctx -> return AIMTVBrowserRowsLinearLayoutManager(ctx, VERTICAL, false) }
        return null
    }

    override fun setContentRowsAdapter(adapter: AdapterResources.BaseAdapter<*>?) {
        super.setContentRowsAdapter(adapter)
        // Each call adds one more decoration instance. With a size of 0 it adds no offsets, but it
        // still sets each item's alpha.
        addItemDecoration(SpaceItemDecoration(0))
    }
}
