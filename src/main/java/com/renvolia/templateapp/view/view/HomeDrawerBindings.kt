/*
 * Sets up HomeDrawerLayout from data binding in two steps. initialise wires the side navigation
 * view, optional full-screen mode and, when enabled, a station switcher inflated from a ViewStub.
 * setToolBar attaches an ActionBarDrawerToggle to the given toolbar. The switcher is bound in
 * bindStationSwitcher only after the stub inflates, using the drawer view model's
 * stationSwitcherVM for both the binding and a StationDrawerAdapter.
 */
@file:JvmName("HomeDrawerBindings")

package com.renvolia.templateapp.view.view

import android.graphics.Color
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.navigation.NavigationView
import com.renvolia.framework.utils.extensions.toColor
import com.renvolia.templateapp.core.TemplateAppCore
import app.databinding2.StationSwitcherBinding3 as StationSwitcherBinding
import com.renvolia.templateapp.viewmodel.view.DrawerVM as DrawerViewModel
import extensions.getActivity
import app.resources4.StringResourceIds
import app.resources4.ViewIds
import app.drawer.stations.StationDrawerAdapter

@BindingAdapter(requireAll = true, value = ["drawerVM", "lifecycleOwner", "stationSwitcherListener", "showStationSwitcher", "fullScreen"])
fun HomeDrawerLayout.initialise(
    drawerVM: DrawerViewModel?,
    lifecycleOwner: LifecycleOwner?,
    stationSwitcherListener: StationSelectionCallback?,
    showStationSwitcher: Boolean?,
    fullScreen: Boolean?
) {

    // These run before the early return, so the navigation view and full-screen mode apply even
    // when no switcher is shown.
    setNavigationView(findViewById<NavigationView>(ViewIds.side_nav_view))
    if (fullScreen == true) setFullScreen()

    if (drawerVM == null || showStationSwitcher != true || lifecycleOwner == null) return

    // Only a ViewStub is handled. Once inflated, the stub leaves the layout, so a later call finds
    // no stub under this id and binds nothing again.
    findViewById<View>(ViewIds.lytStationSwitcherWrapper)?.let { view ->
        when (view) {
            is ViewStub -> {
                // The listener must be set before inflate(), because inflate() calls it with the
                // new view, and that call is where binding happens.
                view.setOnInflateListener { stub, inflated ->
                    bindStationSwitcher(
                        this,
                        lifecycleOwner,
                        drawerVM,
                        lifecycleOwner,
                        stationSwitcherListener,
                        stub,
                        inflated
                    )
                }
                view.inflate()
            }
        }
    }

}

@BindingAdapter(requireAll = true, value = ["toolbar", "showDrawerIndicator"])
fun HomeDrawerLayout.setToolBar(
    toolbar: Toolbar,
    showDrawerIndicator: Boolean?
) {

    with(
        ActionBarDrawerToggle(
            getActivity(this),
            this,
            toolbar,
            StringResourceIds.navigation_drawer_open,
            StringResourceIds.navigation_drawer_close
        )
    ) {
        addDrawerListener(this)
        // A null showDrawerIndicator counts as true.
        setDrawerIndicatorEnabled(showDrawerIndicator ?: true)
        // Makes the icon match whether the drawer is open right now.
        syncState()

        // Default to black
        drawerArrowDrawable.color =
            TemplateAppCore.primaryColor?.toColor() ?: Color.BLACK
    }

}

private fun bindStationSwitcher(
    homeDrawerLayout: HomeDrawerLayout,
    lifecycleOwner: LifecycleOwner,
    drawerVM: DrawerViewModel,
    stationSwitcherLifecycleOwner: LifecycleOwner,
    stationSwitcherListener: StationSelectionCallback?,
    viewStub: ViewStub,
    view: View
) {

    DataBindingUtil.bind<StationSwitcherBinding>(view)?.let { binding ->
        homeDrawerLayout.setStationSwitcherRecyclerView(binding.recyclerStationSwitcher)
        binding.setLifecycleOwner(lifecycleOwner)
        binding.viewModel = drawerVM.stationSwitcherVM
        // Scrolling is turned off only for a known list with fewer than four stations, for example
        // three. With null stations the check is false and scrolling is left as it is.
        if (drawerVM.stationSwitcherVM.stations?.let { it.size < 4 } == true) {
            binding.recyclerStationSwitcher.setScrollingEnabled(false)
        }
        binding.recyclerStationSwitcher.setStationSwitcherAdapter(
            StationDrawerAdapter(
                view.context,
                stationSwitcherLifecycleOwner,
                drawerVM.stationSwitcherVM.stations ?: listOf(),
                stationSwitcherListener
            )
        )
    }

}
