/*
 * Hosts the almost-done step. In onCreate the activity registers itself as the view of
 * AlmostDoneViewModel and calls init, and through that view interface the view model can load the
 * fragment and bind itself to the layout. Progress reported by the fragment through
 * AlmostDoneProgressListener is forwarded to the view model.
 */
package com.renvolia.templateapp.authentication.ui.prisa.welsazo.view.activity.almostdone

import android.os.Bundle
import app.injection2.AlmostDoneViewModel
import almostdone2.AlmostDoneFragment
import almostdone2.AlmostDoneProgressListener
import com.renvolia.templateapp.core.ActivityViewModelLazy
import app.login.almostdone.AlmostDoneBinding
import proserres.R
import app.binding.ViewBindingDelegate

class AlmostDoneActivity :
    AlmostDoneBaseActivity(),
    AlmostDoneViewModel.AlmostDoneView,
    AlmostDoneProgressListener {

    /**
     * The view model is resolved lazily on first access, using the activity's default view model
     * factory.
     */
    private val viewModel: AlmostDoneViewModel by ActivityViewModelLazy(
        this,
        AlmostDoneViewModel::class,
        null
    ) { defaultViewModelProviderFactory }

    private val binding: AlmostDoneBinding by ViewBindingDelegate(R.layout.activity_welsazo_almost_done)

    override fun inProgress(value: Boolean) {
        viewModel.inProgress(value)
    }

    /**
     * Replace content with [AlmostDoneFragment].
     */
    override fun loadAlmostDoneFragment() {
        // Because this is a replace, repeated calls leave one AlmostDoneFragment in frameContainer
        // instead of stacking them; commit schedules the change and does not apply it at once.
        supportFragmentManager.beginTransaction().replace(
            R.id.frameContainer,
            AlmostDoneFragment()
        ).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When setup is skipped, the view model gets no view and is never initialised.
        if (shouldSkipSetup()) return

        // The view is set before init, so any view callback that init makes can reach this
        // activity.
        viewModel.setView(this)

        viewModel.init()
    }

    override fun bindData(vm: AlmostDoneViewModel) {
        binding.setViewModel(vm)
    }
}
