/*
 * Hosts the category-picking screen. The multi-stack navigator fills the frame container with a
 * CategoriesFragment, and the CategoriesActivityVM is created lazily with the activity's default
 * factory. The activity layout binding receives that view model through bindData. The on-boarding
 * flag comes from the launching intent and is read both for the fragment and for the view model's
 * init. When the view model calls showNextPage, control passes to StartupFlow.
 */
package com.renvolia.templateapp.view.activity.categories

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewBindingDelegate
import app.categories.CategoriesFragment
import categories.CategoriesListener
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.templateapp.core.ActivityViewModelLazy
import com.renvolia.templateapp.model.startup.StartupFlow
import app.databinding2.CategoriesActivityBinding
import app.resources4.LayoutIds
import app.resources4.ViewIds
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM

class CategoriesActivity :
    CategoriesActivityBase(), CategoriesActivityVM.View, CategoriesListener {

    companion object {
        const val EXTRA_ON_BOARDING = "on_boarding"

        /**
         * Missing extras or a missing key both give false, so an intent without extras builds
         * newInstance(false).
         */
        private fun createFragment(activity: CategoriesActivity, tabIndex: Int) =
            CategoriesFragment.newInstance(activity.intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }

    // ---------- props ---------- //

    init {
        // the owner provider is created but not handed to the view model lazy
        ActivityProvider(this)
    }

    /**
     * The delegate is first read in onCreate, after super.onCreate and the core check, so no view
     * model is requested when setup is skipped.
     */
    private val viewModel: CategoriesActivityVM by ActivityViewModelLazy(
        this,
        CategoriesActivityVM::class,
        null,
        ViewModelFactoryProvider(this)
    )

    private class ActivityProvider(private val activity: AppCompatActivity) :
        () -> AppCompatActivity {
        override fun invoke(): AppCompatActivity = activity
    }

    /**
     * The factory is fetched only when invoked. Property initialisers run before onCreate, and the
     * default factory needs the activity to be attached to its application.
     */
    private class ViewModelFactoryProvider(private val activity: AppCompatActivity) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    /**
     * The binding is tied to the activity_categories layout id; bindData reaches it through the
     * binding property below.
     */
    private val bindingDelegate = ViewBindingDelegate<CategoriesActivityBinding>(LayoutIds.activity_categories)

    private val binding by bindingDelegate

    // ---------- navigation ---------- //

    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(1, ViewIds.frameContainer) {
        // Each fragment the navigator asks for is built from the intent's on-boarding flag alone.
        createFragment(
            this,
            it
        )
    }

    /**
     * Uses the CategoriesActivityVM.View default of changeStation rather than the one from
     * CategoriesListener.
     */
    override fun changeStation(stationId: String) = super<CategoriesActivityVM.View>.changeStation(stationId)

    // ---------- lifecycle methods ---------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves setView and init uncalled for this launch.
        if (isCoreUninitialised()) return

        // The view is attached first, so the view model already has it when init runs.
        viewModel.setView(this)
        viewModel.init(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }

    override fun showNextPage() {
        StartupFlow.proceedToNextPage(this)
    }

    /**
     * The view model is handed to the generated binding so the layout can read from it.
     */
    override fun bindData(vm: CategoriesActivityVM) = binding.setViewModel(vm)
}
