/*
 * Hosts the default-station selection screen. The multi-stack navigator places a
 * StationSelectionFragment in the frame container, while a lazily created
 * DefaultStationSelectionActivityVM backs the layout through the binding. The on-boarding flag
 * from the intent goes to both the fragment and the view model's init. Loading signals arriving
 * through loading are forwarded to the view model.
 */
package com.renvolia.templateapp.view.activity.defaultstationselection

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.binding.ViewBindingDelegate
import com.renvolia.framework.fragments.MultiStackNavigator
import com.renvolia.framework.fragments.multiStackNavigationController
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.databinding2.ActivityStationSelectionBinding
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.station.StationSelectionFragment
import app.station.StationSelectionListener

class DefaultStationSelectionActivity : DefaultStationSelectionActivityBase(),
    DefaultStationSelectionActivityVM.View, StationSelectionListener {

    companion object {
        const val EXTRA_ON_BOARDING = "on_boarding"

        /**
         * With null extras or no on_boarding key the flag is false, so newInstance(false) is
         * built.
         */
        private fun createFragment(activity: DefaultStationSelectionActivity, tabIndex: Int) =
            StationSelectionFragment.newInstance(activity.intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }

    // ---------- props ---------- //

    init {
        // the owner provider is created but not handed to the view model lazy
        ActivityProvider(this)
    }

    /**
     * The view model is resolved only on first read, which happens in onCreate once the core check
     * has passed.
     */
    private val viewModel: DefaultStationSelectionActivityVM by ActivityViewModelLazy(
        this,
        DefaultStationSelectionActivityVM::class,
        null,
        ViewModelFactoryProvider(this)
    )

    private class ActivityProvider(private val activity: AppCompatActivity) :
        () -> AppCompatActivity {
        override fun invoke(): AppCompatActivity = activity
    }

    /**
     * The factory is looked up on each invoke rather than stored. Construction happens during
     * field initialisation, before the activity is attached to its application.
     */
    private class ViewModelFactoryProvider(private val activity: AppCompatActivity) :
        () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    /**
     * The binding is created from the activity_default_station_selection layout id and read lazily
     * through binding.
     */
    private val bindingDelegate =
        ViewBindingDelegate<ActivityStationSelectionBinding>(LayoutIds.activity_default_station_selection)

    private val binding by bindingDelegate

    // ---------- navigation ---------- //

    override val multiStackNavigator: MultiStackNavigator by multiStackNavigationController(1, ViewIds.frameContainer) {
        // The navigator calls this when it needs the fragment. The fragment it gets depends only
        // on the intent's on-boarding flag.
        createFragment(
            this,
            it
        )
    }

    /**
     * changeStation is inherited from both interfaces, and Kotlin requires an explicit override in
     * that case. The qualified super call selects one of the two versions.
     */
    override fun changeStation(stationId: String) {
        // Uses the DefaultStationSelectionActivityVM.View default of changeStation rather than the
        // one from StationSelectionListener.
        super<DefaultStationSelectionActivityVM.View>.changeStation(stationId)
    }

    // ---------- loading ---------- //

    override fun loading(loading: Boolean) {
        // The flag is passed straight through, so the view model holds the current loading state.
        viewModel.setLoading(loading)
    }

    // ---------- lifecycle methods ---------- //

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this reports true, the view model is neither attached nor initialised.
        if (isCoreUninitialised()) return

        // setView precedes init, so the view model has its view before initialisation starts.
        viewModel.setView(this)
        viewModel.init(intent.extras?.getBoolean(EXTRA_ON_BOARDING) ?: false)
    }

    /**
     * The binding receives the view model, letting the station selection layout read its data.
     */
    override fun bindData(vm: DefaultStationSelectionActivityVM) = binding.setViewModel(vm)
}
