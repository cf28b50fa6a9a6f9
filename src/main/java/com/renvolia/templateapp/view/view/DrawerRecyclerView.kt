/*
 * Shows the navigation menu from a NavMenuAdapter, choosing its layout once in init from the
 * current station's menu layout type. A GRID type gives a two-column staggered grid with a
 * SpaceItemDecoration, and any other type gives a vertical linear list. setDrawerAdapter releases
 * the previously held adapter before installing the new one, and cleanUp releases it and clears
 * the list.
 */
package com.renvolia.templateapp.view.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.adapters.AdapterResources
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.startup.Startup
import app.menu.NavMenuAdapter
import app.resources4.DimenIds

class DrawerRecyclerView : AdapterResources {

    private var menuAdapter: NavMenuAdapter? = null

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
        menuAdapter?.cleanUp()
        menuAdapter = null
        // The inherited adapter is cleared as well, so the list stays empty until a new adapter is
        // set.
        super.setAdapter(null)
    }

    override fun init() {
        super.init()
        // The layout type is read only here, so a later change to the station's menu layout does
        // not reach an already built drawer.
        if (TemplateAppCore.getCurrentStationMenuLayout() == Startup.LayoutType.GRID) {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // getDimension returns pixels as a float, which toInt truncates; for example, 12.75
            // becomes 12.
            addItemDecoration(
                SpaceItemDecoration(
                    resources.getDimension(DimenIds.default_spacing).toInt(),
                    resources.getDimension(DimenIds.drawer_fade_overlay_height).toInt()
                )
            )
        } else {
            layoutManager = LinearLayoutManager(context)
        }
    }

    // endregion LIFECYCLE
    // =============================================================================================

    // =============================================================================================
    // region COMMON
    // =============================================================================================

    fun setDrawerAdapter(adapter: NavMenuAdapter?) {
        // The old adapter is released before the field is overwritten; passing null leaves an
        // empty drawer.
        cleanUp()
        this.menuAdapter = adapter
        super.setAdapter(adapter)
    }

    // endregion COMMON
    // =============================================================================================
}
