/*
 * Debug-menu home page that inflates a data-bound layout and hands a fragment-scoped
 * BugReportViewModel to it through bindData. The fragment registers itself as that model's view
 * and then initialises it with DebugManager. Login requests go to the parent fragment.
 */
package app.debug.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.res.ids.DebugManager
import app.res.ids.R
import bugreport.BugReportViewModel
import app.databinding3.FragmentDebugHomeBinding
import debug2.DebugPage

class DebugHomeFragment : Fragment(), BugReportViewModel.BugReportView, DebugPage {

    private lateinit var viewModel: BugReportViewModel
    private lateinit var binding: FragmentDebugHomeBinding

    /**
     * Falls back to an empty title when DebugManager has no context.
     */
    override val title: String
        get() = DebugManager.context?.getString(R.string.debug_dialog_home_title) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debug_home, parent, false)
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes while the fragment stays alive.
        viewModel = ViewModelProvider(this).get(BugReportViewModel::class.java)
        // The view is registered before init, so any view callback init triggers, such as
        // bindData, finds this fragment.
        viewModel.setView(this)
        viewModel.init(DebugManager)
        // Without a lifecycle owner, LiveData bound in the layout would not push updates to the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Does nothing unless the parent fragment implements HomeFragmentParent.
     */
    override fun showLoginPage() {
        ((parentFragment as? HomeFragmentParent)?:return).showLoginPage()
    }

    override fun bindData(vm: BugReportViewModel) {
        binding.viewModel = vm
    }

}
