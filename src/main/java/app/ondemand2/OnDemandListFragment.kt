/*
 * Shows a channel list whose view model is started with a feature id and a page indexer taken from
 * whichever owner hosts the fragment. The owner is looked up in onAttach, so it is already set
 * when onViewCreated registers this fragment as the view model's ChannelListView and passes the
 * indexer on. The view model is then expected to call bindData, which hands it and the view
 * lifecycle owner to the layout binding.
 */
package app.ondemand2

import android.content.Context
import android.os.Bundle
import android.view.View
import app.channelsearch.ChannelListViewModel
import app.channelsearch.ChannelListViewModel.ChannelListView
import app.databinding2.FragmentOnDemandChannelsBinding
import app.logging3.error
import app.resources4.LayoutIds
import app.binding.FragmentBindingDelegate
import com.renvolia.templateapp.core.aimViewModels

class OnDemandListFragment : InjectableFragment(LayoutIds.fragment_on_demand_channels),
  ChannelListView {

  // region Properties

  private var pageIndexerOwner: PageIndexerOwner? = null
  private val viewModel: ChannelListViewModel by aimViewModels()
  private val binding: FragmentOnDemandChannelsBinding by FragmentBindingDelegate()
  private var featureId: String? by argument()

  // endregion Properties

  // region Object Creation

  companion object {

    fun newInstance(featureId: String?): OnDemandListFragment =
      OnDemandListFragment().apply { this.featureId = featureId }
  }

  // endregion Object Creation

  // region Lifecycle

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // The parent fragment is preferred as owner, and the hosting context is the fallback. If
      // neither implements PageIndexerOwner, the failure is only logged, the owner stays null, and
      // init then receives a null indexer.
      pageIndexerOwner = (if (parentFragment == null) context as PageIndexerOwner
      else try {
        parentFragment as PageIndexerOwner
      } catch (_: ClassCastException) {
        context as PageIndexerOwner
      })
    } catch (_: ClassCastException) {
      error(
        this,
        "${context.javaClass.simpleName} must implement ${PageIndexerOwner::class.java.simpleName}"
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.setView(this)
    viewModel.init(featureId, pageIndexerOwner?.pageIndexer)
  }

  // endregion Lifecycle

  // region Data Binding

  override fun bindData(vm: ChannelListViewModel) {
    binding.viewModel = vm
    binding.lso = viewLifecycleOwner
  }

  // endregion Data Binding

}
