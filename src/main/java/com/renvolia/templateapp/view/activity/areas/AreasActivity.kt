/*
 * Hosts the areas screen. It binds a data-bound layout to a view model from the default factory
 * and stacks fragments in frameContainer, starting from an AreasFragment. The onboarding flag from
 * the launching intent is read twice, for the root fragment and for the view model, so both see
 * the same value.
 */
package com.renvolia.templateapp.view.activity.areas

import android.os.Bundle
import app.areas.ui.AreasFragment
import com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.databinding2.ActivityAreasBinding2
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.binding.ViewBindingDelegate

class AreasActivity : AreasActivityBase(),
    AreasActivityVM.View {

    private val binding by ViewBindingDelegate<ActivityAreasBinding2>(LayoutIds.activity_areas)
    private val viewModel : AreasActivityVM
        by ActivityViewModelLazy(this, AreasActivityVM::class, null) { defaultViewModelProviderFactory }
    private val multiStackNavigatorLazy =
        multiStackNavigationController(1, ViewIds.frameContainer) {
            // Missing extras or a missing key both give false, so a plain launch is treated as
            // non-onboarding.
            AreasFragment.newInstance(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
        }

    override val multiStackNavigator: MultiStackNavigator get() = multiStackNavigatorLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the core is not ready, the view model is never attached or initialised.
        if (isCoreUninitialised()) return

        viewModel.setView(this)
        viewModel.init(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }

    override fun bindData(vm: AreasActivityVM) {
        binding.viewModel = vm
    }

    companion object {
        /**
         * Intent extra key that callers set to true to open this screen in onboarding mode.
         */
        const val EXTRA_ON_BOARDING = "on_boarding"
    }
}
