/*
 * Hosts the frequencies screen as the LocationView of a LocationViewModel. On attach, the hosting
 * context is taken as a PageIndexerHost. On view creation, the fragment registers with the view
 * model, passes it the host's page indexer, and gives the binding the child fragment manager. The
 * view model then calls back to bind itself into the layout, or to ask for a location through
 * LocationManager using this fragment's activity.
 */
package app.frequencies

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentFrequenciesBinding
import app.frequencies.logic.LocationViewModel
import app.frequencies.logic.LocationViewModel.LocationView
import app.location2.AIMLocationRequest
import app.logging3.e
import app.resources4.LayoutIds
import com.renvolia.framework.location.LocationManager
import com.renvolia.templateapp.core.aimViewModels

class FrequenciesFragment: BaseFrequenciesFragment(LayoutIds.fragment_frequencies), LocationView {
    private val binding by FragmentBindingDelegate<FragmentFrequenciesBinding>()
    private val viewModel: LocationViewModel by aimViewModels()
    private var pageIndexerHost: PageIndexerHost? = null

    /**
     * On attach
     * @param context the [Context]
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context is not a PageIndexerHost, the error is only logged and the host stays
            // null, so init later receives a null page indexer.
            pageIndexerHost = context as PageIndexerHost
        } catch (ex: ClassCastException) {
            e(
                this,
                "${context::class.java.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
        }
    }

    /**
     * On view created
     * @param view the [View]
     * @param savedInstanceState the saved instance state [Bundle]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.view = this
        viewModel.init(pageIndexerHost?.pageIndexer)
        binding.setFragmentManager(childFragmentManager)
    }

    /**
     * Requests location
     * @param request the [AIMLocationRequest]
     */
    override fun requestLocation(request: AIMLocationRequest) {
        LocationManager.requestLocation(request, this.activity)
    }

    /**
     * Binds data
     * @param vm the [LocationViewModel]
     */
    override fun bindData(vm: LocationViewModel) {
        binding.setViewModel(vm)
    }
}
