/*
 * Hosts the stations screen. onAttach finds a StationsHost, trying the parent fragment first and
 * then the activity. onViewCreated hands this fragment and the host's page indexer to the view
 * model, then sets the binding's lifecycle owner.
 */
package app.stations2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.R
import com.renvolia.templateapp.core.aimViewModels
import app.databinding2.FragmentStationsBinding
import app.logging3.e
import app.stations.StationsViewModel

class StationsFragment : StationsFragmentBase(R.layout.fragment_stations), StationsViewModel.StationsView {

    private var host: StationsHost? = null

    private val viewModel: StationsViewModel by aimViewModels()

    private val binding: FragmentStationsBinding by FragmentBindingDelegate()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // With as?, a parent that is not a host falls back to the context. Only a context that
            // is not a host throws, which is logged and leaves host null.
            host = parentFragment as? StationsHost ?: context as StationsHost
        } catch (ex: ClassCastException) {
            e("${context.javaClass.simpleName} must implement ${StationsHost::class.java.simpleName}")
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setView(this)
        // A null host gives init a null page indexer.
        viewModel.init(host?.pageIndexer)
        binding.lso = viewLifecycleOwner
    }

    override fun bindData(vm: StationsViewModel) {
        binding.viewModel = vm
    }
}
