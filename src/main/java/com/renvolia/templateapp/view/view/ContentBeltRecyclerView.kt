/*
 * Hosts the content belts in a vertical DirectionalTouchRecyclerView and keeps the
 * ContentBeltAdapter it displays so that adapter can be released. setContentBeltAdapter cleans up
 * the previous adapter, then stores and shows the new one. cleanUp releases the adapter and clears
 * the list.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvolia.templateapp.view.adapter.home.contentbelt.ContentBeltAdapter

class ContentBeltRecyclerView : DirectionalTouchRecyclerView {

    /**
     * This field is public, so it can be reassigned from outside; doing so skips cleanUp of the
     * previous value and leaves the displayed adapter unchanged.
     */
    var contentAdapter: ContentBeltAdapter? = null

    // =============================================================================================
    // region CONSTRUCTORS
    // =============================================================================================

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // endregion CONSTRUCTORS
    // =============================================================================================

    // =============================================================================================
    // region LIFECYCLE
    // =============================================================================================

    fun cleanUp() {
        contentAdapter?.cleanUp()
        contentAdapter = null
        adapter = null
    }

    override fun init() {
        super.init()
        // LinearLayoutManager defaults to a vertical orientation.
        layoutManager = LinearLayoutManager(context)
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setContentBeltAdapter(adapter: ContentBeltAdapter?) {
        // Cleanup comes before the assignment so the old adapter, not the new one, is released;
        // null leaves the list empty.
        cleanUp()
        this.contentAdapter = adapter
        this.adapter = adapter
    }

    // endregion COMMON
    // =============================================================================================
}
