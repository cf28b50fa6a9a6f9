/*
 * Makes the sleep timer screen get its page indexer from a host. On attach it finds a
 * PageIndexerHost, checking the parent fragment first and then the context. On view creation it
 * passes that host's page indexer to SleepTimerViewModel. The host is used only for this indexer,
 * and no actions are forwarded back to it.
 */
package app.ui.sleeptimer

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.FragmentBindingDelegate
import app.databinding2.FragmentSleepTimerBinding
import app.logging3.error
import app.resources.R
import talrilix.SleepTimerViewModel
import com.renvolia.templateapp.core.aimViewModels

class SleepTimerFragment : SleepTimerBaseFragment(R.layout.fragment_sleep_timer),
  SleepTimerViewModel.SleepTimerView {

  private val viewModel by aimViewModels<SleepTimerViewModel>()
  private val binding by FragmentBindingDelegate<FragmentSleepTimerBinding>()
  private var listener: PageIndexerHost? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    try {
      // A parent that is not a PageIndexerHost is skipped in favour of the context.
      listener = parentFragment?.let {
        try {
          it as PageIndexerHost
        } catch (e: ClassCastException) {
          context as PageIndexerHost
        }
      } ?: (context as PageIndexerHost)
    } catch (e: ClassCastException) {
      // Logs instead of throwing, leaving `listener` null so the view model's init gets a null
      // indexer.
      this.error("${context.javaClass.simpleName} must implement ${PageIndexerHost::class.java.simpleName}")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.setView(this)
    viewModel.init(listener?.pageIndexer)
  }

  override fun bindData(vm: SleepTimerViewModel) {
    binding.viewModel = vm
  }
}
